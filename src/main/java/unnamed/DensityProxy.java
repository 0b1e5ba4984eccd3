package unnamed;

public final class DensityProxy implements LayoutModifier {
    public Transform density;
    public DensitySource delegate;

    /**
     * Density is read from the delegate on every call rather than cached.
     */
    @Override
    public final float getDensity() {
        return this.delegate.currentDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.currentDensity().getFontScale();
    }

    /**
     * Each call replaces the layer held in density; the returned Transform is that same instance.
     */
    public final Transform createLayer(ActionCallback layerBlock) {
        Transform layer = new Transform((byte) 16, false);
        layer.state = layerBlock;
        this.density = layer;
        return layer;
    }
}
