/*
 * Pairs a prefetch state with an index and a mutable item list, which starts empty and is filled
 * after construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import java.util.ArrayList;

public final class Slot {
    public final LazyLayoutPrefetchState parent;
    public final int index;
    public final ArrayList items;

    public Slot(LazyLayoutPrefetchState parent, int index) {
        this.parent = parent;
        this.index = index;
        items = new ArrayList<>();
    }
}
