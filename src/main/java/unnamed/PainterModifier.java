package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/**
 * Sizes the child from the painter's intrinsic size, then draws the painter scaled and aligned
 * inside the node, under the child's content.
 */
public final class PainterModifier extends JavaLayoutModifierNode implements DrawModifierNode {
    public Painter painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public ContentScale scaleRule;
    public float alpha;
    public ColorFilter colorFilter;

    // 9205357640488583168L is the packed "unspecified" size; the low 32 bits hold the height
    public static boolean isHeightSpecified(long j) {
        if (PainterOps.isSameSize(j, 9205357640488583168L)) {
            return false;
        }
        // A dimension counts as specified only if it is finite. NaN and infinity fail this test,
        // while a negative value passes because the sign bit is masked off.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    // The high 32 bits hold the width
    public static boolean isWidthSpecified(long j) {
        if (PainterOps.isSameSize(j, 9205357640488583168L)) {
            return false;
        }
        // This is the same finiteness test as isHeightSpecified, applied to the width.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (4294967295L & (j >> 32)))) & Integer.MAX_VALUE) < 2139095040;
    }

    // Fits the painter's intrinsic size into the incoming constraints
    public final long adjustConstraints(long j) {
        boolean z2 = ConstraintsOps.hasBoundedWidth(j) && ConstraintsOps.hasBoundedHeight(j);
        boolean z = ConstraintsOps.hasFixedWidth(j) && ConstraintsOps.hasFixedHeight(j);
        // && binds tighter than ||, so fixed constraints always take this branch, even when the
        // intrinsic size is in use.
        if (!useIntrinsicSize() && z2 || z) {
            // The result depends only on the incoming maximum width and height; the painter's size
            // plays no part.
            return ConstraintsOps.copy(j, ConstraintsOps.maxWidth(j), ConstraintsOps.maxWidth(j), ConstraintsOps.maxHeight(j), ConstraintsOps.maxHeight(j));
        }
        long d = PainterOps.intrinsicSize(this.painter);
        // An unspecified intrinsic dimension falls back to the constraint minimum. A specified one
        // is rounded, e.g. 24.6 becomes 25.
        int width = isWidthSpecified(d) ? Math.round(Float.intBitsToFloat((int) (d >> 32))) : ConstraintsOps.minWidth(j);
        int height = isHeightSpecified(d) ? Math.round(Float.intBitsToFloat((int) (d & 4294967295L))) : ConstraintsOps.minHeight(j);
        int constrainedWidth = ConstraintsOps.constrainWidth(width, j);
        int constrainedHeight = ConstraintsOps.constrainHeight(height, j);
        // Width goes in the high 32 bits and height in the low 32, both stored as float bits.
        long intBits = (((long) Float.floatToRawIntBits(constrainedWidth)) << 32) | (((long) Float.floatToRawIntBits(constrainedHeight)) & 4294967295L);
        if (useIntrinsicSize()) {
            // For each dimension, the painter's own value wins when specified; otherwise the
            // constrained value fills in.
            float f = !isWidthSpecified(PainterOps.intrinsicSize(this.painter)) ? Float.intBitsToFloat((int) (intBits >> 32))
                    : Float.intBitsToFloat((int) (PainterOps.intrinsicSize(this.painter) >> 32));
            float f2 = !isHeightSpecified(PainterOps.intrinsicSize(this.painter)) ? Float.intBitsToFloat((int) (intBits & 4294967295L))
                    : Float.intBitsToFloat((int) (PainterOps.intrinsicSize(this.painter) & 4294967295L));
            long sourceSize = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
            // A zero constrained width or height yields size 0 instead of asking scaleRule for a
            // factor against an empty target.
            if (Float.intBitsToFloat((int) (intBits >> 32)) != 0.0f && Float.intBitsToFloat((int) (intBits & 4294967295L)) != 0.0f) {
                intBits = PainterOps.times(sourceSize, PainterOps.computeScaleFactor(this.scaleRule, sourceSize, intBits));
            } else {
                intBits = 0;
            }
        }
        // Scaling can leave the bounds, so the scaled size is rounded and clamped once more.
        return ConstraintsOps.copy(j, ConstraintsOps.constrainWidth(Math.round(Float.intBitsToFloat((int) (intBits >> 32))), j), ConstraintsOps.maxWidth(j),
                ConstraintsOps.constrainHeight(Math.round(Float.intBitsToFloat((int) (intBits & 4294967295L))), j), ConstraintsOps.maxHeight(j));
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable child, long j) {
        // The node reports exactly the child's measured size.
        Placeable placeable = ConstraintsOps.measure(child, adjustConstraints(j));
        int i = placeable.getWidth();
        int i2 = placeable.getHeight();
        kotlin.jvm.functions.Function1 block = placementScope -> { ((Placeable.PlacementScope) placementScope).placeRelative(placeable, 0, 0, 0f); return Unit.INSTANCE; };
        return scope.layout(i, i2, MapsKt.emptyMap(), block);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable child, int i) {
        // The adjusted constraints' minimum height acts as a floor, and the child's answer is used
        // only when larger.
        if (useIntrinsicSize()) {
            long b = adjustConstraints(ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE));
            int childHeight = child.minIntrinsicHeight(i);
            return Math.max(ConstraintsOps.minHeight(b), childHeight);
        }
        return child.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable child, int i) {
        // This applies the same floor rule as minIntrinsicHeight, but on the width.
        if (useIntrinsicSize()) {
            long b2 = adjustConstraints(ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, i));
            int childWidth = child.minIntrinsicWidth(i);
            return Math.max(ConstraintsOps.minWidth(b2), childWidth);
        }
        return child.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable child, int i) {
        if (useIntrinsicSize()) {
            long b2 = adjustConstraints(ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, i));
            int childWidth = child.maxIntrinsicWidth(i);
            return Math.max(ConstraintsOps.minWidth(b2), childWidth);
        }
        return child.maxIntrinsicWidth(i);
    }

    public final boolean useIntrinsicSize() {
        // Intrinsic sizing applies only when it is requested and the painter reports a size other
        // than the unspecified value.
        if (this.sizeToIntrinsics && PainterOps.intrinsicSize(this.painter) != 9205357640488583168L) {
            return true;
        }
        return false;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable child, int i) {
        if (useIntrinsicSize()) {
            long b2 = adjustConstraints(ConstraintsKt.Constraints(0, i, 0, Integer.MAX_VALUE));
            int childHeight = child.maxIntrinsicHeight(i);
            return Math.max(ConstraintsOps.minHeight(b2), childHeight);
        }
        return child.maxIntrinsicHeight(i);
    }

    @Override
    public final void draw(ContentDrawScope scope) {
        DrawContext drawContext = scope.getDrawContext();
        // Each unspecified intrinsic dimension is replaced by the matching draw-area dimension.
        long b = PainterOps.intrinsicSize(this.painter);
        float f;
        if (isWidthSpecified(b)) {
            f = Float.intBitsToFloat((int) (b >> 32));
        } else {
            f = Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) >> 32));
        }
        float f2;
        if (isHeightSpecified(b)) {
            f2 = Float.intBitsToFloat((int) (b & 4294967295L));
        } else {
            f2 = Float.intBitsToFloat((int) (4294967295L & DrawContextSize.size(drawContext)));
        }
        long intBits = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
        long intBits2;
        // A zero-width or zero-height draw area draws the painter at size 0.
        if (Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) >> 32)) != 0.0f
                && Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) & 4294967295L)) != 0.0f) {
            intBits2 = PainterOps.times(intBits, PainterOps.computeScaleFactor(this.scaleRule, intBits, DrawContextSize.size(drawContext)));
        } else {
            intBits2 = 0;
        }
        // Alignment works on whole pixels, so both sizes are rounded first. In the result, the
        // high bits hold the x offset and the low bits hold y.
        long d = PainterOps.align(this.alignment, (((long) Math.round(Float.intBitsToFloat((int) (intBits2 >> 32)))) << 32) | (((long) Math.round(Float.intBitsToFloat((int) (intBits2 & 4294967295L)))) & 4294967295L),
                (((long) Math.round(Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) >> 32)))) << 32) | (((long) Math.round(Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) & 4294967295L)))) & 4294967295L),
                scope.getLayoutDirection());
        float f3 = (float) ((int) (d >> 32));
        float f4 = (float) ((int) (4294967295L & d));
        drawContext.getTransform().translate(f3, f4);
        try {
            PainterOps.drawTo(this.painter, scope, intBits2, this.alpha, this.colorFilter);
        } finally {
            drawContext.getTransform().translate(-f3, -f4);
        }
        // Child content is drawn after the painter, so it appears on top.
        scope.drawContent();
    }

    @Override
    public final String toString() {
        Painter painter = this.painter;
        boolean sizeToIntrinsics = this.sizeToIntrinsics;
        Alignment alignment = this.alignment;
        float alpha = this.alpha;
        ColorFilter colorFilter = this.colorFilter;
        StringBuilder sb = new StringBuilder();
        sb.append("PainterModifier(painter=");
        sb.append(painter);
        sb.append(", sizeToIntrinsics=");
        sb.append(sizeToIntrinsics);
        sb.append(", alignment=");
        sb.append(alignment);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", colorFilter=");
        sb.append(colorFilter);
        sb.append(")");
        return sb.toString();
    }
}
