package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public abstract class WindowInsetsUtil {
  public static WindowInsetsCompat computeRootWindowInsets(View view) {
    WindowInsets rootInsets = view.getRootWindowInsets();
    // getRootWindowInsets is null while the view is detached, so callers also get null.
    if (rootInsets == null) {
      return null;
    }
    // The view is attached here, so the wrapper also gets the root insets and root view bounds.
    return WindowInsetsCompat.toWindowInsetsCompat(rootInsets, view);
  }
}
