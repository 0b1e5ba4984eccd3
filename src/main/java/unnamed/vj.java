package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class vj implements Alignment.Horizontal {
    public final float a;

    public vj(float f) {
        this.a = f;
    }

    /**
     * Ltr uses the bias as given and Rtl negates it. For i 0 and i2 100: bias 0 gives 50, and bias
     * -1 gives 0 under Ltr but 100 under Rtl.
     */
    public final int align(int i, int i2, LayoutDirection layoutDirection) {
        return Math.round((1.0f + (layoutDirection == LayoutDirection.Ltr ? this.a : this.a * (-1.0f))) * ((i2 - i) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof vj)) {
            return false;
        }
        vj other = (vj) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        return Float.compare(this.a, other.a) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.a);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.a + ')';
    }
}
