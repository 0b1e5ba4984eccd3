package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtil {
  public static InsetsWrapper computeRootWindowInsets(View view) {
    WindowInsets rootInsets = view.getRootWindowInsets();
    // getRootWindowInsets is null while the view is detached, so callers also get null.
    if (rootInsets == null) {
      return null;
    }
    InsetsWrapper compat = InsetsWrapper.wrap(rootInsets, null);
    WindowInsetsImpl impl = compat.impl;
    impl.setCompat(compat);
    View rootView = view.getRootView();
    impl.setRootView(rootView);
    impl.attachRootView(rootView);
    // Runs only after the wrapper and root view are set on impl.
    impl.computeInsets();
    return compat;
  }
}
