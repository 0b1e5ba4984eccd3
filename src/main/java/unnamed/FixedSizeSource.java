package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

/**
 * A source that always reports non-empty and exposes the store it was built with.
 */
public final class FixedSizeSource implements Incomplete {
    public final NodeList backing;

    public FixedSizeSource(NodeList backingStore) {
        this.backing = backingStore;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final NodeList getList() {
        return this.backing;
    }
}
