/*
 * A layout modifier node that raises its child's minimum size and lifts reported intrinsic sizes
 * to the same floors. measure builds new constraints whose minimums come from minWidth and
 * minHeight and keeps the incoming maximums. It measures the child once and lays out at the
 * child's measured size. The four intrinsic methods ask the child for its value and raise it to
 * the matching floor, and both paths read the two public fields on every call.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/**
 * Enforces a minimum child size, minWidth and minHeight (in dp); a NaN value
 * leaves that axis unchanged.
 */
public final class IntrinsicSizeModifier extends JavaLayoutModifierNode {
    /**
     * Read on each measure and intrinsic query and turned into pixels with
     * ConstraintsOps.roundToPx against the scope passed to that call.
     */
    public float minWidth;
    public float minHeight;

    @Override
    public final MeasureResult measure(final MeasureScope context, final Measurable child, long constraints) {
        int width;
        // minWidth applies only when the incoming minimum width is 0, so a nonzero parent minimum
        // wins. The result is clamped to 0 through maxWidth. For example, if minWidth rounds to 96
        // px under a maxWidth of 80, width becomes 80.
        if (!Float.isNaN(this.minWidth) && ConstraintsOps.minWidth(constraints) == 0) {
            width = ConstraintsOps.roundToPx(context, this.minWidth);
            final int upperWidth = ConstraintsOps.maxWidth(constraints);
            if (width < 0) {
                width = 0;
            }
            if (width > upperWidth) {
                width = upperWidth;
            }
        } else {
            width = ConstraintsOps.minWidth(constraints);
        }
        // The maximum passes through unchanged. Because width was clamped to it, the new minimum
        // never exceeds the maximum, which Constraints requires.
        final int maxWidth = ConstraintsOps.maxWidth(constraints);
        int height;
        // Height follows the same rule, using minHeight and the height constraints.
        if (!Float.isNaN(this.minHeight) && ConstraintsOps.minHeight(constraints) == 0) {
            height = ConstraintsOps.roundToPx(context, this.minHeight);
            final int upperHeight = ConstraintsOps.maxHeight(constraints);
            if (height < 0) {
                height = 0;
            }
            if (height > upperHeight) {
                height = upperHeight;
            }
        }
        else {
            height = ConstraintsOps.minHeight(constraints);
        }
        // Example: minWidth 48 at 2 px per dp gives 96 px. With parent width constraints of 0 to
        // 200, the child is measured with a width range of 96 to 200, so a child that would be 40
        // px wide comes back 96 px wide.
        final Placeable measured = ConstraintsOps.measure(child, ConstraintsKt.Constraints(width, maxWidth, height, ConstraintsOps.maxHeight(constraints)));
        final int measuredWidth = measured.getWidth();
        final int measuredHeight = measured.getHeight();
        // The reported size is the child's own, not the computed minimums. The child is placed at
        // (0, 0) with a z index of 0.
        return context.layout(measuredWidth, measuredHeight, MapsKt.emptyMap(), scope -> { ((Placeable.PlacementScope) scope).placeRelative(measured, 0, 0, 0f); return Unit.INSTANCE; });
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicMeasureScope scope, final IntrinsicMeasurable child, final int size) {
        // Floors the child's intrinsic value at minHeight rounded to px. Both height methods use
        // minHeight; both width methods use minWidth.
        int intrinsic = child.minIntrinsicHeight(size);
        int lowerBound = 0;
        // With minHeight NaN the floor stays 0, so the child's value comes back as is unless it is
        // negative.
        if (!Float.isNaN(this.minHeight)) {
            lowerBound = ConstraintsOps.roundToPx(scope, this.minHeight);
        }
        if (intrinsic < lowerBound) {
            intrinsic = lowerBound;
        }
        return intrinsic;
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicMeasureScope scope, final IntrinsicMeasurable child, final int size) {
        int intrinsic = child.minIntrinsicWidth(size);
        int lowerBound = 0;
        if (!Float.isNaN(this.minWidth)) {
            lowerBound = ConstraintsOps.roundToPx(scope, this.minWidth);
        }
        if (intrinsic < lowerBound) {
            intrinsic = lowerBound;
        }
        return intrinsic;
    }

    /**
     * The floor applies to the max intrinsic too, so the modifier raises both the min and max
     * intrinsic width and never lowers either.
     */
    @Override
    public final int maxIntrinsicWidth(final IntrinsicMeasureScope scope, final IntrinsicMeasurable child, final int size) {
        int intrinsic = child.maxIntrinsicWidth(size);
        int lowerBound = 0;
        if (!Float.isNaN(this.minWidth)) {
            lowerBound = ConstraintsOps.roundToPx(scope, this.minWidth);
        }
        if (intrinsic < lowerBound) {
            intrinsic = lowerBound;
        }
        return intrinsic;
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicMeasureScope scope, final IntrinsicMeasurable child, final int size) {
        int intrinsic = child.maxIntrinsicHeight(size);
        int lowerBound = 0;
        if (!Float.isNaN(this.minHeight)) {
            lowerBound = ConstraintsOps.roundToPx(scope, this.minHeight);
        }
        if (intrinsic < lowerBound) {
            intrinsic = lowerBound;
        }
        return intrinsic;
    }
}
