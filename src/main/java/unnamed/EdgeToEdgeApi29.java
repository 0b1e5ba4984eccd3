/*
 * Sets up the bars on API 29. Bar colours come from the styles' contrast-enforcing scrims. The
 * status bar never has system contrast enforced, and the navigation bar has it only when its style
 * follows the system night mode.
 */
package unnamed;

import android.app.UiModeManager;
import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** API 29: the system enforces the bars' contrast, so automatic styles leave them transparent. */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
   @Override
   public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
      WindowCompat.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(statusBarStyle.getScrimWithEnforcedContrast$activity_release(statusBarIsDark));
      window.setNavigationBarColor(navigationBarStyle.getScrimWithEnforcedContrast$activity_release(navigationBarIsDark));
      window.setStatusBarContrastEnforced(false);
      // MODE_NIGHT_AUTO marks an automatic style, and only then does the system handle the
      // navigation bar's contrast itself.
      window.setNavigationBarContrastEnforced(navigationBarStyle.getNightMode$activity_release() == UiModeManager.MODE_NIGHT_AUTO);
      WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
      // The light appearance, which draws dark icons, is used only when the bar is not dark.
      controller.setAppearanceLightStatusBars(!statusBarIsDark);
      controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
   }
}
