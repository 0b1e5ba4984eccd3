package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 28: content may extend into short-edge display cutouts. */
public class EdgeToEdgeApi28 extends EdgeToEdgeBase {
   @Override
   public void applyToWindow(Window window) {
      window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }
}
