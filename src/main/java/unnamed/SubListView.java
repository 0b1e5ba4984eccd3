package unnamed;

import java.util.List;
import java.util.RandomAccess;
import kotlin.collections.AbstractList;

/**
 * A view onto source starting at offset, with no copying. The size is fixed at creation.
 */
public final class SubListView extends AbstractList implements RandomAccess {
    public final AbstractList source;
    public final int offset;
    public final int size;

    public SubListView(AbstractList source, int fromIndex, int toIndex) {
        super();
        this.source = source;
        this.offset = fromIndex;
        // checkRangeIndexes checks the range against the source size before the size is stored.
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, source.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override // java.util.List
    public final Object get(int index) {
        int size = this.size;
        if (index >= 0 && index < size) {
            return this.source.get(this.offset + index);
        }
        // An out-of-range index throws IndexOutOfBoundsException with a message of the form "index: 5, size:
        // 3".
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, this.size);
        int offset = this.offset;
        // A nested view maps straight to the original source. For example, offset 2 with
        // subList(1, 3) covers source indices 3 to 5.
        return new SubListView(this.source, fromIndex + offset, offset + toIndex);
    }
}
