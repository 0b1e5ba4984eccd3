/*
 * Places layout nodes at integer positions packed into one long, with x in the high 32 bits and y
 * in the low 32 bits. Each node's placementOffset is added through ConstraintsOps.plusOffset.
 * Every placement first calls applyLayer, so motion-frame nodes receive needsRefresh, and then
 * calls node.placeAt. The direction-aware helpers mirror x against getLength when the direction is
 * not Ltr and the length is nonzero; subclasses supply both values.
 */
package unnamed;

import androidx.compose.ui.layout.Ruler;
import androidx.compose.ui.node.MotionReferencePlacementDelegate;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseRenderer implements Density {
    // The layer block used when none is given: it changes nothing.
    private static final Function1 DEFAULT_ACTION = scope -> Unit.INSTANCE;
    /**
     * Handed to MotionReferencePlacementDelegate nodes by applyLayer before each placement.
     */
    public boolean needsRefresh;

    public static void drawAtPosition(BaseRenderer renderer, LayoutNode node, int x, int y) {
        renderer.drawAtOffset(node, x, y, 0.0f);
    }

    /**
     * timeMs is passed to plusOffset as an already packed x/y offset; with timeMs 0 the node lands
     * exactly at its placementOffset.
     */
    public static void drawAtTime(BaseRenderer renderer, LayoutNode node, long timeMs) {
        renderer.applyLayer(node);
        node.placeAt(ConstraintsOps.plusOffset(timeMs, node.placementOffset), 0.0f, null);
    }

    public static void drawWithRtlOffset(BaseRenderer renderer, LayoutNode node, int x, int y) {
        // The mask keeps a negative y from spilling into the x half: x 3 and y -1 pack to
        // 0x00000003FFFFFFFF.
        long position = ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
        if (renderer.getLayoutDirection() == LayoutDirection.Ltr || renderer.getLength() == 0) {
            renderer.applyLayer(node);
            node.placeAt(ConstraintsOps.plusOffset(position, node.placementOffset), 0.0f, null);
            return;
        }
        // Mirrors x so the node sits x away from the right edge: length 100, width 20 and x 10
        // give a new x of 70, while y is kept.
        long mirrored = ((long) ((renderer.getLength() - node.width) - (int) (position >> 32)) << 32)
                | (((int) (position & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        renderer.applyLayer(node);
        node.placeAt(ConstraintsOps.plusOffset(mirrored, node.placementOffset), 0.0f, null);
    }

    public static void drawWithModifier(BaseRenderer renderer, LayoutNode node, int x, int y,
                                        Function1 callback, int mask) {
        // When mask has the 8 bit set, the given callback is replaced by the no-op DEFAULT_ACTION.
        if ((mask & 8) != 0) {
            callback = DEFAULT_ACTION;
        }
        long position = ((long) x << 32) | ((long) y & 0xFFFFFFFFL);
        if (renderer.getLayoutDirection() == LayoutDirection.Ltr || renderer.getLength() == 0) {
            renderer.applyLayer(node);
            node.placeAt(ConstraintsOps.plusOffset(position, node.placementOffset), 0.0f, callback);
            return;
        }
        long mirrored = ((long) ((renderer.getLength() - node.width) - (int) (position >> 32)) << 32)
                | (((int) (position & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        renderer.applyLayer(node);
        node.placeAt(ConstraintsOps.plusOffset(mirrored, node.placementOffset), 0.0f, callback);
    }

    /**
     * The added offset is 0, so the node is placed at its placementOffset alone.
     */
    public static void drawFull(BaseRenderer renderer, LayoutNode node, Function1 callback) {
        renderer.applyLayer(node);
        node.placeAt(ConstraintsOps.plusOffset(0L, node.placementOffset), 0.0f, callback);
    }

    /**
     * The base behavior ignores measurer and returns fraction unchanged.
     */
    public float adjustFraction(Ruler measurer, float fraction) {
        return fraction;
    }

    /**
     * Only MotionReferencePlacementDelegate nodes get their flag updated, using the current needsRefresh flag. Other
     * nodes are placed without it.
     */
    public final void applyLayer(LayoutNode node) {
        if (node instanceof MotionReferencePlacementDelegate) {
            ((MotionReferencePlacementDelegate) node).updatePlacedUnderMotionFrameOfReference(this.needsRefresh);
        }
    }

    /**
     * Uses the same packing as the static helpers, with no mirroring, and forwards alpha to
     * placeAt.
     */
    public final void drawAtOffset(LayoutNode node, int x, int y, float alpha) {
        applyLayer(node);
        node.placeAt(ConstraintsOps.plusOffset(((long) x << 32) | ((long) y & 0xFFFFFFFFL), node.placementOffset), alpha, null);
    }

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getLength();
}
