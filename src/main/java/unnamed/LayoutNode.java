/*
 * Keeps a measured size and constraints, each packed into a long, and whenever setConstraints or
 * setMeasuredSize receives a different value, recomputes the clamped width and height and the
 * offset that centers the measured content inside them. Subclasses provide measuring against an
 * alignment line and placement.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public abstract class LayoutNode {
    /**
     * Width sits in the high 32 bits and height in the low 32 bits.
     */
    public long measuredSize = 0;
    /**
     * Starts unconstrained: minimum 0 and maximum Integer.MAX_VALUE on both axes.
     */
    public long constraints = ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
    public int width = 0;
    public int height = 0;
    public long placementOffset = 0;

    public Object getParentData() {
        return null;
    }

    public int getMeasuredWidth() {
        return (int) (this.measuredSize >> 32);
    }

    public int getMeasuredHeight() {
        return (int) (this.measuredSize & 4294967295L);
    }

    // Clamps the measured size into the constraints and centers the content in the result
    public final void recompute() {
        this.width = RangesKt.coerceIn((int) (this.measuredSize >> 32), ConstraintsOps.minWidth(this.constraints), ConstraintsOps.maxWidth(this.constraints));
        int height = RangesKt.coerceIn((int) (this.measuredSize & 4294967295L), ConstraintsOps.minHeight(this.constraints), ConstraintsOps.maxHeight(this.constraints));
        this.height = height;
        int width = this.width;
        long measuredSize = this.measuredSize;
        // Each half is the difference divided by 2 with truncation, negative when content
        // overflows; measured 120x40 in width 0..100, height 50..80 gives 100x50 and offset (-10,
        // 5). y is masked to the low 32 bits so a negative value doesn't spill into x.
        this.placementOffset = (((long) ((width - ((int) (measuredSize >> 32))) / 2)) << 32) | (((height - ((int) (measuredSize & 4294967295L))) / 2) & 4294967295L);
    }

    public final void setConstraints(long constraints) {
        if (!ConstraintsOps.isSame(this.constraints, constraints)) {
            this.constraints = constraints;
            recompute();
        }
    }

    public abstract int measure(AlignmentLine alignmentLine);

    public abstract void placeAt(long position, float zIndex, Function1 layer);

    public final void setMeasuredSize(long measuredSize) {
        if (!ConstraintsOps.isSameSize(this.measuredSize, measuredSize)) {
            this.measuredSize = measuredSize;
            recompute();
        }
    }
}
