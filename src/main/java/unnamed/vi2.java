package unnamed;

import java.util.List;

public final class vi2 {
    /**
     * Shared instance built from xc0.f.
     */
    public static final vi2 b = new vi2(xc0.f);
    public final List a;

    public vi2(List list) {
        this.a = list;
    }

    @Override
    public final String toString() {
        List list = this.a;
        // The components are listed with a newline and a tab between them.
        return rk1.l("TextContextMenuData(components=", s51.a(list, "\n\t", null, 56), ")");
    }
}
