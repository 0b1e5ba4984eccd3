/*
 * Mutable holder for the density, layout direction, canvas and packed size used while drawing,
 * with equality, hashing and a readable string over all four fields.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas canvas = null;
    /**
     * size holds a packed size value and starts at 0; hashCode calls hashCode on density,
     * layoutDirection and canvas, so all three must be set before it runs.
     */
    public long size = 0;

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first; anything that is not a DrawParams, null included, is unequal.
        if (this == other) {
            return true;
        }
        if (other instanceof DrawParams) {
            DrawParams it = (DrawParams) other;
            // size is compared through DrawContextSize.isSame rather than by plain long equality.
            return Intrinsics.areEqual(this.density, it.density) && this.layoutDirection == it.layoutDirection && Intrinsics.areEqual(this.canvas, it.canvas) && DrawContextSize.isSame(this.size, it.size);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.density.hashCode() * 31;
        hash = (this.layoutDirection.hashCode() + hash) * 31;
        hash = (this.canvas.hashCode() + hash) * 31;
        return Long.hashCode(this.size) + hash;
    }

    @Override
    public final String toString() {
        Density density = this.density;
        LayoutDirection layoutDirection = this.layoutDirection;
        Canvas canvas = this.canvas;
        long size = this.size;
        return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + DrawContextSize.describe(size) + ")";
    }
}
