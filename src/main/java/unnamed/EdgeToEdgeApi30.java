package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 30: content extends into every display cutout. */
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
   @Override
   public void applyToWindow(Window window) {
      window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
   }
}
