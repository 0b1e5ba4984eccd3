/*
 * Implements Density by forwarding density and font scale to the density of the
 * BuildDrawCacheParams held in delegate, and keeps the most recent DrawResult built by
 * createLayer. delegate has to be set before either getter runs.
 */
package unnamed;

import androidx.compose.ui.draw.BuildDrawCacheParams;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

public final class DensityProxy implements Density {
    public DrawResult drawResult;
    public BuildDrawCacheParams delegate;

    @Override
    public final float getDensity() {
        return this.delegate.getDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getDensity().getFontScale();
    }

    /**
     * Each call replaces the layer held in drawResult; the returned DrawResult is that same instance.
     */
    public final DrawResult createLayer(Function1 layerBlock) {
        DrawResult layer = new DrawResult(layerBlock);
        layer.setBlock$ui_release(layerBlock);
        this.drawResult = layer;
        return layer;
    }
}
