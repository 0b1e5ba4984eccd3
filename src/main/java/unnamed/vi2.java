package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class vi2 {
    /**
     * Shared instance built from xc0.f.
     */
    public static final vi2 b = new vi2(EmptyList.INSTANCE);
    public final List a;

    public vi2(List list) {
        this.a = list;
    }

    @Override
    public final String toString() {
        List list = this.a;
        // The components are listed with a newline and a tab between them.
        return "TextContextMenuData(components=" + CollectionsKt.joinToString(list, "\n\t", "", "", -1, "...", null) + ")";
    }
}
