package unnamed;

/** What an entered serial stands for: KIT is a recovery kit's serial. */
public enum ItemKind {
    KIT
}
