/*
 * Holds a gradient as five packed color values, an optional stops array and a tile mode, and gives
 * it value equality. equals and hashCode read the same seven fields. equals compares them in a
 * fixed order and returns false at the first mismatch.
 */
package unnamed;

import androidx.compose.ui.graphics.TileMode;
import java.util.Arrays;
import java.util.Objects;

public final class GradientBrush {
    public final long color0;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    /**
     * Stored exactly as passed, not copied, so later writes to the caller's array change this
     * brush's equality and hash. May be null.
     */
    public final float[] stops;
    public final TileMode tileMode;

    public GradientBrush(long color0, long color1, long color2, long color3, long color4, float[] stops, TileMode tileMode) {
        this.color0 = color0;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.stops = stops;
        this.tileMode = tileMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class objClass = obj.getClass();
            // Compares exact runtime classes, so an object of any other type is never equal, even
            // when its fields match.
            if (GradientBrush.class == objClass) {
                GradientBrush other = (GradientBrush) obj;
                // color2 and color3 are compared through ColorValues.equal, and the other colors
                // with ==.
                if (this.color0 == other.color0 && this.color1 == other.color1 && this.color4 == other.color4 && ColorValues.equal(this.color2, other.color2) && ColorValues.equal(this.color3, other.color3)) {
                    float[] otherStops = other.stops;
                    float[] ownStops = this.stops;
                    boolean stopsEqual;
                    // Stops match when both arrays are null, or when both are non-null with the
                    // same length and elements. A null on one side only is a mismatch.
                    if (ownStops == null) {
                        if (otherStops == null) {
                            stopsEqual = true;
                        } else {
                            stopsEqual = false;
                        }
                    } else if (otherStops != null) {
                        stopsEqual = Arrays.equals(ownStops, otherStops);
                    } else {
                        stopsEqual = false;
                    }
                    if (stopsEqual) {
                        // Reached only after the colors and stops match. Objects.equals lets two
                        // null tile modes count as equal.
                        return Objects.equals(this.tileMode, other.tileMode);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the colors in the order color0, color1, color4, color2, color3. Each step passes
        // the running value and the multiplier 31 to Codes.hashStep.
        int hash = Long.hashCode(this.color0) * 31;
        int withColor1 = Codes.hashStep(this.color1, hash, 31);
        int withColor4 = Codes.hashStep(this.color4, withColor1, 31);
        int withColor2 = Codes.hashStep(this.color2, withColor4, 31);
        int withColor3 = Codes.hashStep(this.color3, withColor2, 31);
        float[] ownStops = this.stops;
        int stopsHash;
        // A null stops array adds 0, so brushes whose stops are both null hash alike, matching the
        // null case in equals.
        if (ownStops != null) {
            stopsHash = Arrays.hashCode(ownStops);
        } else {
            stopsHash = 0;
        }

        hash = (withColor3 + stopsHash) * 31;
        // Calls tileMode.hashCode() directly, so hashCode needs a non-null tile mode.
        return hash + this.tileMode.hashCode();
    }
}
