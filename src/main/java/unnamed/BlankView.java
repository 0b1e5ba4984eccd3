/*
 * A Compose draw-child container whose dispatchDraw and dispatchGetDisplayList have empty bodies,
 * so nothing is drawn through either of them.
 */
package unnamed;

import androidx.compose.ui.platform.DrawChildContainer;
import android.content.Context;
import android.graphics.Canvas;

// A container view whose child drawing is skipped.
public final class BlankView extends DrawChildContainer {
    public BlankView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    public final void dispatchGetDisplayList() {
    }
}
