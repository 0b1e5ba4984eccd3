package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * A measure result with no alignment lines, zero width and zero height; placing does nothing.
 */
public final class EmptyLayoutInfo implements MeasureResult {
    @Override
    public final Map getAlignmentLines() {
        return MapsKt.emptyMap();
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final void placeChildren() {
    }
}
