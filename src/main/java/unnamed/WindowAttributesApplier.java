/*
 * Sets the short-edge display cutout mode on a window's layout attributes.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

public class WindowAttributesApplier {
    public void applyToWindow(Window window) {
        /* 获取 Window 的属性 */
        Objects.requireNonNull(window);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
