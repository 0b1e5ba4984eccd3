package unnamed;

public final class vj1 extends ok1 {
    public static final vj1 c = new vj1(0, 2, 1);

    public vj1(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(ti children, zf measureResult, pb2 placeable, ey1 layoutDirection, pk1 place) {
        // Slot 1 holds the group and slot 0 holds the anchor.
        mb2 group = (mb2) children.e(1);
        in0 anchor = (in0) children.e(0);
        // A is bracketed by d() and l(); keep the pair around it.
        placeable.d();
        placeable.A(group, group.a(anchor));
        placeable.l();
    }
}
