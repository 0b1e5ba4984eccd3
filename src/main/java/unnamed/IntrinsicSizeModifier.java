package unnamed;

/**
 * Enforces a minimum child size. minSize governs width and maxSize governs height, and a NaN value
 * leaves that axis unchanged.
 */
public final class IntrinsicSizeModifier extends ModifierNode implements MeasuringNode {
    public float minSize;
    public float maxSize;

    @Override
    public final LayoutResult measure(final MeasureContext context, final MeasurableChild child, long constraints) {
        int width;
        // minSize applies only when the incoming minimum width is 0, so a nonzero parent minimum
        // wins. The result is clamped to 0 through maxWidth. For example, if minSize rounds to 96
        // px under a maxWidth of 80, width becomes 80.
        if (!Float.isNaN(this.minSize) && ConstraintValues.minWidth(constraints) == 0) {
            width = context.roundToPx(this.minSize);
            final int upperWidth = ConstraintValues.maxWidth(constraints);
            if (width < 0) {
                width = 0;
            }
            if (width > upperWidth) {
                width = upperWidth;
            }
        } else {
            width = ConstraintValues.minWidth(constraints);
        }
        final int maxWidth = ConstraintValues.maxWidth(constraints);
        int height;
        // Height follows the same rule, using maxSize and the height constraints.
        if (!Float.isNaN(this.maxSize) && ConstraintValues.minHeight(constraints) == 0) {
            height = context.roundToPx(this.maxSize);
            final int upperHeight = ConstraintValues.maxHeight(constraints);
            if (height < 0) {
                height = 0;
            }
            if (height > upperHeight) {
                height = upperHeight;
            }
        }
        else {
            height = ConstraintValues.minHeight(constraints);
        }
        // Maxima pass through unchanged, and the layout takes exactly the child's measured size.
        final MeasuredLayout measured = child.measure(ConstraintFactory.create(width, maxWidth, height, ConstraintValues.maxHeight(constraints)));
        final int measuredWidth = measured.width;
        final int measuredHeight = measured.height;
        return context.layout(measuredWidth, measuredHeight, EmptyCollections.map, new PlacementLambda(measured, (byte)14));
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicScope scope, final MeasurableChild child, final int size) {
        // Floors the child's intrinsic value at maxSize rounded to px. Both height methods use
        // maxSize; both width methods use minSize.
        int intrinsic = child.minIntrinsicHeight(size);
        int lowerBound = 0;
        if (!Float.isNaN(this.maxSize)) {
            lowerBound = scope.roundToPx(this.maxSize);
        }
        if (intrinsic < lowerBound) {
            intrinsic = lowerBound;
        }
        return intrinsic;
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope scope, final MeasurableChild child, final int size) {
        int intrinsic = child.minIntrinsicWidth(size);
        int lowerBound = 0;
        if (!Float.isNaN(this.minSize)) {
            lowerBound = scope.roundToPx(this.minSize);
        }
        if (intrinsic < lowerBound) {
            intrinsic = lowerBound;
        }
        return intrinsic;
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope scope, final MeasurableChild child, final int size) {
        int intrinsic = child.maxIntrinsicWidth(size);
        int lowerBound = 0;
        if (!Float.isNaN(this.minSize)) {
            lowerBound = scope.roundToPx(this.minSize);
        }
        if (intrinsic < lowerBound) {
            intrinsic = lowerBound;
        }
        return intrinsic;
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope scope, final MeasurableChild child, final int size) {
        int intrinsic = child.maxIntrinsicHeight(size);
        int lowerBound = 0;
        if (!Float.isNaN(this.maxSize)) {
            lowerBound = scope.roundToPx(this.maxSize);
        }
        if (intrinsic < lowerBound) {
            intrinsic = lowerBound;
        }
        return intrinsic;
    }
}
