package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Edge-to-edge set-up of the system bars for API 26 and 27, as androidx.activity's EdgeToEdge does
 * it (its implementations are private there). Subclasses handle newer API levels.
 */
public class EdgeToEdgeBase {
   public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
      WindowCompat.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(statusBarStyle.getScrim$activity_release(statusBarIsDark));
      window.setNavigationBarColor(navigationBarStyle.getScrim$activity_release(navigationBarIsDark));
      WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
      controller.setAppearanceLightStatusBars(!statusBarIsDark);
      controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
   }

   /** No display cutout before API 28. */
   public void applyToWindow(Window window) {
   }
}
