/*
 * Wraps a list of text context-menu components, with a shared empty instance and a readable
 * toString.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class TextContextMenuData {
    /**
     * Shared instance with no components.
     */
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyList.INSTANCE);
    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        List list = this.components;
        // A limit of -1 means no truncation, so the "..." marker never appears, and each element
        // after the first starts on a new tab-indented line.
        return "TextContextMenuData(components=" + CollectionsKt.joinToString(list, "\n\t", "", "", -1, "...", null) + ")";
    }
}
