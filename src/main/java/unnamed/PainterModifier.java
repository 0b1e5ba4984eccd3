package unnamed;

/**
 * Sizes the child from the painter's intrinsic size, then draws the painter scaled and aligned
 * inside the node, under the child's content.
 */
public final class PainterModifier extends ModifierNodeBase implements MeasuringModifier, DrawingModifier {
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public AlignmentRule alignment;
    public ScaleRule scaleRule;
    public float alpha;
    public ColorTint colorFilter;

    // 9205357640488583168L is the packed "unspecified" size; the low 32 bits hold the height
    public static boolean isHeightSpecified(long j) {
        if (Size.isSame(j, 9205357640488583168L)) {
            return false;
        }
        // A dimension counts as specified only if it is finite. NaN and infinity fail this test,
        // while a negative value passes because the sign bit is masked off.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    // The high 32 bits hold the width
    public static boolean isWidthSpecified(long j) {
        if (Size.isSame(j, 9205357640488583168L)) {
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
            return ConstraintsOps.copy(j, ConstraintsOps.maxWidth(j), 0, ConstraintsOps.maxHeight(j), 0, 10);
        }
        long d = this.painter.getIntrinsicSize();
        // An unspecified intrinsic dimension falls back to the constraint minimum. A specified one
        // is rounded, e.g. 24.6 becomes 25.
        int width = isWidthSpecified(d) ? Math.round(Float.intBitsToFloat((int) (d >> 32))) : ConstraintsOps.minWidth(j);
        int height = isHeightSpecified(d) ? Math.round(Float.intBitsToFloat((int) (d & 4294967295L))) : ConstraintsOps.minHeight(j);
        int constrainedWidth = ConstraintsFactory.constrainWidth(width, j);
        int constrainedHeight = ConstraintsFactory.constrainHeight(height, j);
        // Width goes in the high 32 bits and height in the low 32, both stored as float bits.
        long intBits = (((long) Float.floatToRawIntBits(constrainedWidth)) << 32) | (((long) Float.floatToRawIntBits(constrainedHeight)) & 4294967295L);
        if (useIntrinsicSize()) {
            // For each dimension, the painter's own value wins when specified; otherwise the
            // constrained value fills in.
            float f = !isWidthSpecified(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (intBits >> 32))
                    : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
            float f2 = !isHeightSpecified(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (intBits & 4294967295L))
                    : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
            long sourceSize = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
            // A zero constrained width or height yields size 0 instead of asking scaleRule for a
            // factor against an empty target.
            if (Float.intBitsToFloat((int) (intBits >> 32)) != 0.0f && Float.intBitsToFloat((int) (intBits & 4294967295L)) != 0.0f) {
                intBits = ScaleMath.times(sourceSize, this.scaleRule.computeScaleFactor(sourceSize, intBits));
            } else {
                intBits = 0;
            }
        }
        // Scaling can leave the bounds, so the scaled size is rounded and clamped once more.
        return ConstraintsOps.copy(j, ConstraintsFactory.constrainWidth(Math.round(Float.intBitsToFloat((int) (intBits >> 32))), j), 0,
                ConstraintsFactory.constrainHeight(Math.round(Float.intBitsToFloat((int) (intBits & 4294967295L))), j), 0, 10);
    }

    @Override
    public final boolean isAutoInvalidated() {
        return false;
    }

    @Override
    public final MeasureOutcome measure(MeasureScopeApi scope, MeasurableChild child, long j) {
        // The node reports exactly the child's measured size.
        LayoutNode placeable = child.measure(adjustConstraints(j));
        int i = placeable.width;
        int i2 = placeable.height;
        PlacementBlock block = new PlacementBlock(placeable, (byte) 7);
        return scope.layout(i, i2, EmptyMaps.INSTANCE, block);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild child, int i) {
        // The adjusted constraints' minimum height acts as a floor, and the child's answer is used
        // only when larger.
        if (useIntrinsicSize()) {
            long b = adjustConstraints(ConstraintsFactory.create(0, i, 0, 0, 13));
            int childHeight = child.minIntrinsicHeight(i);
            return Math.max(ConstraintsOps.minHeight(b), childHeight);
        }
        return child.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild child, int i) {
        // This applies the same floor rule as minIntrinsicHeight, but on the width.
        if (useIntrinsicSize()) {
            long b2 = adjustConstraints(ConstraintsFactory.create(0, 0, 0, i, 7));
            int childWidth = child.minIntrinsicWidth(i);
            return Math.max(ConstraintsOps.minWidth(b2), childWidth);
        }
        return child.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild child, int i) {
        if (useIntrinsicSize()) {
            long b2 = adjustConstraints(ConstraintsFactory.create(0, 0, 0, i, 7));
            int childWidth = child.maxIntrinsicWidth(i);
            return Math.max(ConstraintsOps.minWidth(b2), childWidth);
        }
        return child.maxIntrinsicWidth(i);
    }

    public final boolean useIntrinsicSize() {
        // Intrinsic sizing applies only when it is requested and the painter reports a size other
        // than the unspecified value.
        if (this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L) {
            return true;
        }
        return false;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild child, int i) {
        if (useIntrinsicSize()) {
            long b2 = adjustConstraints(ConstraintsFactory.create(0, i, 0, 0, 13));
            int childHeight = child.maxIntrinsicHeight(i);
            return Math.max(ConstraintsOps.minHeight(b2), childHeight);
        }
        return child.maxIntrinsicHeight(i);
    }

    @Override
    public final void draw(NodeDrawScope scope) {
        DrawContextState drawContext = scope.drawContext;
        // Each unspecified intrinsic dimension is replaced by the matching draw-area dimension.
        long b = this.painter.getIntrinsicSize();
        float f;
        if (isWidthSpecified(b)) {
            f = Float.intBitsToFloat((int) (b >> 32));
        } else {
            f = Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
        }
        float f2;
        if (isHeightSpecified(b)) {
            f2 = Float.intBitsToFloat((int) (b & 4294967295L));
        } else {
            f2 = Float.intBitsToFloat((int) (4294967295L & drawContext.getSize()));
        }
        long intBits = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
        long intBits2;
        // A zero-width or zero-height draw area draws the painter at size 0.
        if (Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) != 0.0f
                && Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) != 0.0f) {
            intBits2 = ScaleMath.times(intBits, this.scaleRule.computeScaleFactor(intBits, drawContext.getSize()));
        } else {
            intBits2 = 0;
        }
        // Alignment works on whole pixels, so both sizes are rounded first. In the result, the
        // high bits hold the x offset and the low bits hold y.
        long d = this.alignment.align((((long) Math.round(Float.intBitsToFloat((int) (intBits2 >> 32)))) << 32) | (((long) Math.round(Float.intBitsToFloat((int) (intBits2 & 4294967295L)))) & 4294967295L),
                (((long) Math.round(Float.intBitsToFloat((int) (drawContext.getSize() >> 32)))) << 32) | (((long) Math.round(Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)))) & 4294967295L),
                scope.getLayoutDirection());
        float f3 = (float) ((int) (d >> 32));
        float f4 = (float) ((int) (4294967295L & d));
        ((Transform) drawContext.transform.target).translate(f3, f4);
        try {
            this.painter.drawTo(scope, intBits2, this.alpha, this.colorFilter);
        } finally {
            ((Transform) drawContext.transform.target).translate(-f3, -f4);
        }
        // Child content is drawn after the painter, so it appears on top.
        scope.drawContent();
    }

    @Override
    public final String toString() {
        PainterSource painter = this.painter;
        boolean sizeToIntrinsics = this.sizeToIntrinsics;
        AlignmentRule alignment = this.alignment;
        float alpha = this.alpha;
        ColorTint colorFilter = this.colorFilter;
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
