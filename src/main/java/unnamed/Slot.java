package unnamed;

import java.util.ArrayList;

public final class Slot {
    public final PrefetchState parent;
    public final int index;
    public final ArrayList items;

    /**
     * Keeps the parent state and this slot's index; items starts empty.
     */
    public Slot(PrefetchState parent, int index) {
        this.parent = parent;
        this.index = index;
        items = new ArrayList<>();
    }
}
