package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A view onto source starting at offset, with no copying. The size is fixed at creation.
 */
public final class SubListView extends j0 implements RandomAccess {
    public final j0 source;
    public final int offset;
    public final int size;

    public SubListView(j0 source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // cv1.o checks the range against the source size before the size is stored.
        cv1.o(fromIndex, toIndex, source.a());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int a() {
        return this.size;
    }

    @Override // java.util.List
    public final Object get(int index) {
        int size = this.size;
        if (index >= 0 && index < size) {
            return this.source.get(this.offset + index);
        }
        // An out-of-range index goes to CryptoErrors.g with a message of the form "index: 5, size:
        // 3".
        CryptoErrors.g(rk1.h(index, size, "index: ", ", size: "));
        return null;
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        cv1.o(fromIndex, toIndex, this.size);
        int offset = this.offset;
        // A nested view maps straight to the original source. For example, offset 2 with
        // subList(1, 3) covers source indices 3 to 5.
        return new SubListView(this.source, fromIndex + offset, offset + toIndex);
    }
}
