package unnamed;

/**
 * Base for renderers that place layout nodes. Subclasses supply the layout direction and the
 * length that right-to-left placement mirrors against.
 */
public abstract class BaseRenderer implements LayoutModifier {
    public boolean needsRefresh;

    public static void drawAtPosition(BaseRenderer renderer, LayoutNode node, int x, int y) {
        renderer.drawAtOffset(node, x, y, 0.0f);
    }

    public static void drawAtTime(BaseRenderer renderer, LayoutNode node, long timeMs) {
        renderer.applyLayer(node);
        node.placeAt(Offset.of(timeMs, node.offset), 0.0f, null);
    }

    public static void drawWithRtlOffset(BaseRenderer renderer, LayoutNode node, int x, int y) {
        // Packs x into the high 32 bits and y into the low 32. Masking y keeps a negative y from
        // filling the high half with sign bits, so x=3, y=-1 gives 0x00000003FFFFFFFF.
        long position = ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
        // Mirroring is skipped for left-to-right layouts and when the length is 0.
        if (renderer.getLayoutDirection() == Density.Ltr || renderer.getLength() == 0) {
            renderer.applyLayer(node);
            node.placeAt(Offset.of(position, node.offset), 0.0f, null);
            return;
        }
        // Mirrors x inside the length and keeps y: with length 100, node width 20 and x 10, the
        // new x is 70.
        long mirrored = ((long) ((renderer.getLength() - node.width) - (int) (position >> 32)) << 32)
                | (((int) (position & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        renderer.applyLayer(node);
        node.placeAt(Offset.of(mirrored, node.offset), 0.0f, null);
    }

    public static void drawWithModifier(BaseRenderer renderer, LayoutNode node, int x, int y,
                                        ActionCallback callback, int mask) {
        // When bit 8 is set in mask, the passed callback is replaced by the default action.
        if ((mask & 8) != 0) {
            callback = Defaults.DEFAULT_ACTION;
        }
        long position = ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
        if (renderer.getLayoutDirection() == Density.Ltr || renderer.getLength() == 0) {
            renderer.applyLayer(node);
            node.placeAt(Offset.of(position, node.offset), 0.0f, callback);
            return;
        }
        long mirrored = ((long) ((renderer.getLength() - node.width) - (int) (position >> 32)) << 32)
                | (((int) (position & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        renderer.applyLayer(node);
        node.placeAt(Offset.of(mirrored, node.offset), 0.0f, callback);
    }

    public static void drawFull(BaseRenderer renderer, LayoutNode node, ActionCallback callback) {
        renderer.applyLayer(node);
        node.placeAt(Offset.of(0L, node.offset), 0.0f, callback);
    }

    /**
     * By default the fraction is returned unchanged.
     */
    public float adjustFraction(Measurer measurer, float fraction) {
        return fraction;
    }

    /**
     * Only LayerNode instances get their layer updated, using the current needsRefresh flag. Other
     * nodes are placed without it.
     */
    public final void applyLayer(LayoutNode node) {
        if (node instanceof LayerNode) {
            ((LayerNode) node).updateLayer(this.needsRefresh);
        }
    }

    public final void drawAtOffset(LayoutNode node, int x, int y, float alpha) {
        applyLayer(node);
        node.placeAt(Offset.of(((long) x << 32) | ((long) y & 0xFFFFFFFFL), node.offset), alpha, null);
    }

    public abstract Density getLayoutDirection();

    public abstract int getLength();
}
