package unnamed;

public final class DrawParams {
    public LayoutModifier density;
    public Density layoutDirection;
    public DrawCanvas canvas = null;
    public long size = 0;

    /**
     * equals and hashCode cover the same four fields and must stay in step. layoutDirection is
     * compared by reference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DrawParams) {
            DrawParams it = (DrawParams) other;
            // size is compared through Size.isSame rather than by plain long equality.
            return TextUtil.areEqual(this.density, it.density) && this.layoutDirection == it.layoutDirection && TextUtil.areEqual(this.canvas, it.canvas) && Size.isSame(this.size, it.size);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.density.hashCode() * 31;
        int i = (this.layoutDirection.hashCode() + h) * 31;
        int i2 = (this.canvas.hashCode() + i) * 31;
        return Long.hashCode(this.size) + i2;
    }

    @Override
    public final String toString() {
        LayoutModifier density = this.density;
        Density layoutDirection = this.layoutDirection;
        DrawCanvas canvas = this.canvas;
        long size = this.size;
        return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + Size.describe(size) + ")";
    }
}
