package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

/**
 * An inactive job state that exposes the NodeList it was built with.
 */
public final class FixedSizeSource implements Incomplete {
    public final NodeList list;

    public FixedSizeSource(NodeList list) {
        this.list = list;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final NodeList getList() {
        return this.list;
    }
}
