package unnamed;

import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

/**
 * Applies layout params to the window; a null window throws first.
 */
public class WindowAttributesApplier extends BaseWindowApplier {
    @Override
    public void applyToWindow(Window window) {
        /* 获取 Window 的属性 */
        Objects.requireNonNull(window);
        WindowManager.LayoutParams attrs = window.getAttributes();
        WindowUtils.applyLayoutParams(attrs);
    }
}
