package unnamed;

/**
 * A source that always reports non-empty and exposes the store it was built with.
 */
public final class FixedSizeSource implements WaitingMarker {
    public final BackingStore backing;

    public FixedSizeSource(BackingStore backingStore) {
        this.backing = backingStore;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final BackingStore getBacking() {
        return this.backing;
    }
}
