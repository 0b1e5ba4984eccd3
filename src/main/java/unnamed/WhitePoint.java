/*
 * An immutable chromaticity pair with field-by-field equality and a conversion to XYZ values
 * scaled so that Y is 1.
 */
package unnamed;

/**
 * Chromaticity (x, y) of a white point.
 */
public final class WhitePoint {
    public final float x, y;

    public WhitePoint(float x, float y) {
        this.x = x;  this.y = y;
    }

    /** Converts the chromaticity to XYZ with Y normalized to 1. */
    public float[] toXyz() {
        float X = x, Y = 1f, Z = 1 - x - y;
        // Dividing by y means a y of 0 gives infinite or NaN entries; x 0.3127 and y 0.3290 give X
        // ≈ 0.9505 and Z ≈ 1.0891.
        return new float[]{ X / y, Y, Z / y };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WhitePoint)) return false;
        WhitePoint that = (WhitePoint) o;
        if (Float.compare(that.x, x) != 0) return false;
        return Float.compare(that.y, y) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(x);
        result = 31 * result + Float.hashCode(y);
        return result;
    }

    @Override
    public String toString() {
        return "WhitePoint(x=" + x + ", y=" + y + ")";
    }
}
