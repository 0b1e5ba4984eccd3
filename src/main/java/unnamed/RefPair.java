package unnamed;

/**
 * Holds two callbacks in fixed order. The constructor accepts any references unchecked.
 */
public final class RefPair {
    public final ActionCallback first;
    public final ActionCallback second;

    public RefPair(ActionCallback first, ActionCallback second) {
        this.first = first;
        this.second = second;
    }
}
