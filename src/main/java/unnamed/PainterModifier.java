/*
 * Sizes and draws a Painter as a layout and draw modifier. measure narrows the incoming
 * constraints through adjustConstraints, measures the child with them and places it at the origin;
 * the intrinsic measurements reuse adjustConstraints only when useIntrinsicSize holds and
 * otherwise defer to the child. draw scales the painter's source size to the draw area with
 * contentScale, offsets it by alignment, paints it with alpha and colorFilter, then draws the
 * content over it. Sizes travel as two 32-bit halves of a long, width high and height low, holding
 * float bits except for the integer offset.
 */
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

public final class PainterModifier extends JavaLayoutModifierNode implements DrawModifierNode {
    public Painter painter;
    /**
     * Only matters when the painter also reports a specified intrinsic size; see useIntrinsicSize.
     */
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public ContentScale contentScale;
    public float alpha;
    public ColorFilter colorFilter;

    // 9205357640488583168L is the packed "unspecified" size; the low 32 bits hold the height
    public static boolean isHeightSpecified(long size) {
        if (PainterOps.isSameSize(size, 9205357640488583168L)) {
            return false;
        }
        // The low half is read as a float and counts only when finite: with the sign bit cleared
        // its bits must fall below 2139095040, the pattern for infinity, so NaN or infinite
        // heights are unspecified.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    // The high 32 bits hold the width
    public static boolean isWidthSpecified(long size) {
        if (PainterOps.isSameSize(size, 9205357640488583168L)) {
            return false;
        }
        // Same test on the high half, after shifting it down.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (4294967295L & (size >> 32)))) & Integer.MAX_VALUE) < 2139095040;
    }

    // Fits the painter's intrinsic size into the incoming constraints
    public final long adjustConstraints(long constraints) {
        boolean bounded = ConstraintsOps.hasBoundedWidth(constraints) && ConstraintsOps.hasBoundedHeight(constraints);
        boolean fixed = ConstraintsOps.hasFixedWidth(constraints) && ConstraintsOps.hasFixedHeight(constraints);
        // Reads as (!useIntrinsicSize() && bounded) || fixed; then both minimum and maximum of
        // each axis are set to that axis's maximum, so the child gets exactly the largest allowed
        // size.
        if (!useIntrinsicSize() && bounded || fixed) {
            return ConstraintsOps.copy(constraints, ConstraintsOps.maxWidth(constraints), ConstraintsOps.maxWidth(constraints), ConstraintsOps.maxHeight(constraints), ConstraintsOps.maxHeight(constraints));
        }
        long intrinsicSize = PainterOps.intrinsicSize(this.painter);
        // An unspecified intrinsic width or height falls back to the constraints' minimum on that
        // axis.
        int width = isWidthSpecified(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : ConstraintsOps.minWidth(constraints);
        int height = isHeightSpecified(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : ConstraintsOps.minHeight(constraints);
        int constrainedWidth = ConstraintsOps.constrainWidth(width, constraints);
        int constrainedHeight = ConstraintsOps.constrainHeight(height, constraints);
        // The clamped integer sizes are widened to floats and packed as a size.
        long size = (((long) Float.floatToRawIntBits(constrainedWidth)) << 32) | (((long) Float.floatToRawIntBits(constrainedHeight)) & 4294967295L);
        // Without intrinsic sizing this clamped size goes straight to the result; with it, the
        // painter's size is scaled by contentScale toward it.
        if (useIntrinsicSize()) {
            // A specified intrinsic dimension is used as the source; an unspecified one borrows
            // the clamped value.
            float srcWidth = !isWidthSpecified(PainterOps.intrinsicSize(this.painter)) ? Float.intBitsToFloat((int) (size >> 32))
                    : Float.intBitsToFloat((int) (PainterOps.intrinsicSize(this.painter) >> 32));
            float srcHeight = !isHeightSpecified(PainterOps.intrinsicSize(this.painter)) ? Float.intBitsToFloat((int) (size & 4294967295L))
                    : Float.intBitsToFloat((int) (PainterOps.intrinsicSize(this.painter) & 4294967295L));
            long sourceSize = (((long) Float.floatToRawIntBits(srcWidth)) << 32) | (((long) Float.floatToRawIntBits(srcHeight)) & 4294967295L);
            // A zero constrained width or height yields size 0 instead of asking contentScale for a
            // factor against an empty target.
            if (Float.intBitsToFloat((int) (size >> 32)) != 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) != 0.0f) {
                // Example: width max 300, height unbounded, painter 100x50; clamping keeps 100x50,
                // and a contentScale factor of 2 would give 200x100.
                size = PainterOps.times(sourceSize, PainterOps.computeScaleFactor(this.contentScale, sourceSize, size));
            } else {
                size = 0;
            }
        }
        // The scaled size is rounded and clamped again on each axis, then passed to copy together
        // with the incoming maximum width and height.
        return ConstraintsOps.copy(constraints, ConstraintsOps.constrainWidth(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints), ConstraintsOps.maxWidth(constraints),
                ConstraintsOps.constrainHeight(Math.round(Float.intBitsToFloat((int) (size & 4294967295L))), constraints), ConstraintsOps.maxHeight(constraints));
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable child, long constraints) {
        // The child is measured once against the adjusted constraints, and the layout takes
        // exactly its size.
        Placeable placeable = ConstraintsOps.measure(child, adjustConstraints(constraints));
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        // Placement puts the child at the origin with zIndex 0, mirrored for right-to-left layouts
        // by placeRelative.
        kotlin.jvm.functions.Function1 block = placementScope -> { ((Placeable.PlacementScope) placementScope).placeRelative(placeable, 0, 0, 0f); return Unit.INSTANCE; };
        return scope.layout(width, height, MapsKt.emptyMap(), block);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable child, int width) {
        // With intrinsic sizing the height is at least the adjusted minimum height for the given
        // width; otherwise the child's own answer is returned unchanged.
        if (useIntrinsicSize()) {
            long constraints = adjustConstraints(ConstraintsKt.Constraints(0, width, 0, Integer.MAX_VALUE));
            int childHeight = child.minIntrinsicHeight(width);
            return Math.max(ConstraintsOps.minHeight(constraints), childHeight);
        }
        return child.minIntrinsicHeight(width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable child, int height) {
        // Same pattern as minIntrinsicHeight, with the height fixed and the width free.
        if (useIntrinsicSize()) {
            long constraints = adjustConstraints(ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, height));
            int childWidth = child.minIntrinsicWidth(height);
            return Math.max(ConstraintsOps.minWidth(constraints), childWidth);
        }
        return child.minIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable child, int height) {
        if (useIntrinsicSize()) {
            long constraints = adjustConstraints(ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, height));
            int childWidth = child.maxIntrinsicWidth(height);
            return Math.max(ConstraintsOps.minWidth(constraints), childWidth);
        }
        return child.maxIntrinsicWidth(height);
    }

    public final boolean useIntrinsicSize() {
        // Intrinsic sizing needs both the flag and an intrinsic size that is not the unspecified
        // value; this compares raw longs, not through isSameSize.
        if (this.sizeToIntrinsics && PainterOps.intrinsicSize(this.painter) != 9205357640488583168L) {
            return true;
        }
        return false;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable child, int width) {
        if (useIntrinsicSize()) {
            long constraints = adjustConstraints(ConstraintsKt.Constraints(0, width, 0, Integer.MAX_VALUE));
            int childHeight = child.maxIntrinsicHeight(width);
            return Math.max(ConstraintsOps.minHeight(constraints), childHeight);
        }
        return child.maxIntrinsicHeight(width);
    }

    @Override
    public final void draw(ContentDrawScope scope) {
        DrawContext drawContext = scope.getDrawContext();
        // Each axis uses the painter's intrinsic size when specified and otherwise the draw area's
        // size.
        long intrinsicSize = PainterOps.intrinsicSize(this.painter);
        float srcWidth;
        if (isWidthSpecified(intrinsicSize)) {
            srcWidth = Float.intBitsToFloat((int) (intrinsicSize >> 32));
        } else {
            srcWidth = Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) >> 32));
        }
        float srcHeight;
        if (isHeightSpecified(intrinsicSize)) {
            srcHeight = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
        } else {
            srcHeight = Float.intBitsToFloat((int) (4294967295L & DrawContextSize.size(drawContext)));
        }
        long srcSize = (((long) Float.floatToRawIntBits(srcWidth)) << 32) | (((long) Float.floatToRawIntBits(srcHeight)) & 4294967295L);
        long scaledSize;
        // An empty draw area on either axis gives scaledSize 0 instead of scaling toward it.
        if (Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) >> 32)) != 0.0f
                && Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) & 4294967295L)) != 0.0f) {
            scaledSize = PainterOps.times(srcSize, PainterOps.computeScaleFactor(this.contentScale, srcSize, DrawContextSize.size(drawContext)));
        } else {
            scaledSize = 0;
        }
        // Both sizes are rounded to whole pixels and packed as ints before alignment; the returned
        // offset holds x in the high half and y in the low half.
        long offset = PainterOps.align(this.alignment, (((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))) << 32) | (((long) Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L)))) & 4294967295L),
                (((long) Math.round(Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) >> 32)))) << 32) | (((long) Math.round(Float.intBitsToFloat((int) (DrawContextSize.size(drawContext) & 4294967295L)))) & 4294967295L),
                scope.getLayoutDirection());
        float dx = (float) ((int) (offset >> 32));
        float dy = (float) ((int) (4294967295L & offset));
        // The translation is undone in finally, so the content and later drawing keep the original
        // transform even when drawTo throws.
        drawContext.getTransform().translate(dx, dy);
        try {
            PainterOps.drawTo(this.painter, scope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            drawContext.getTransform().translate(-dx, -dy);
        }
        // Content is drawn after the painter, so it sits on top.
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
