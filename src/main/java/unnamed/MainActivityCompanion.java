package unnamed;

/** MainActivity.Companion: its navigation state and handleIntent are static members of MainActivity. */
public final class MainActivityCompanion {
}
