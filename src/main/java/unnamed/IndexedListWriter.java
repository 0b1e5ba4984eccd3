/*
 * Setter callback that takes a string and overwrites one slot of the shared list with a Pair,
 * returning Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Replaces the element at index with a Pair built from the new string and prefix.
 */
public final class IndexedListWriter implements Function1 {
    public final byte kind;
    public final List list;
    public final int index;
    public final String prefix;

    public IndexedListWriter(List list, int index, String prefix, byte kind) {
        this.kind = kind;
        this.list = list;
        this.index = index;
        this.prefix = prefix;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        Unit unit = Unit.INSTANCE;
        // Kind 0 puts the new text first and prefix second. Kind 1, and every other kind, put
        // prefix first and the text second.
        switch (kind) {
            case 0:
                // A null string fails here with a NullPointerException before the list is touched.
                text.getClass();
                // list.set needs index in 0 until size and a list that supports set; the previous
                // element is dropped.
                list.set(index, new Pair(text, prefix));
                return unit;
            case 1:
                text.getClass();
                list.set(index, new Pair(prefix, text));
                return unit;
            default:
                text.getClass();
                list.set(index, new Pair(prefix, text));
                return unit;
        }
    }
}
