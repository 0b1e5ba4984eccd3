/*
 * Sets up the bars on API 35. It zeroes the window's bar colours and works out each bar's scrim.
 * An existing tagged ProtectionLayout among the decor view's children is recoloured; if there is
 * none, one is added only when some scrim is visible. The navigation bar's contrast flag and the
 * icon appearance are then set as on API 29.
 */
package unnamed;

import android.app.UiModeManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.insets.ColorProtection;
import androidx.core.view.insets.Protection;
import androidx.core.view.insets.ProtectionLayout;

import java.util.Arrays;
import java.util.List;

/**
 * API 35 ignores the window's bar colours, so any scrim is drawn by a ProtectionLayout added to the
 * decor view, tagged with its four protections (top, left, right, bottom) so later calls recolour it.
 */
public final class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
   @Override
   public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
      WindowCompat.setDecorFitsSystemWindows(window, false);
      // The window colours are cleared, leaving any visible scrim to the ProtectionLayout.
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
      int statusBarColor = statusBarStyle.getScrimWithEnforcedContrast$activity_release(statusBarIsDark);
      int navBarColor = navigationBarStyle.getScrimWithEnforcedContrast$activity_release(navigationBarIsDark);
      // Only a ViewGroup can host the layout; for any other view no scrim is drawn, though the
      // flags below are still set.
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         boolean found = false;
         for (int i = 0; i < group.getChildCount(); i++) {
            Object tag = group.getChildAt(i).getTag();
            // A child counts as the scrim layout when its tag is a four-element list led by a
            // ColorProtection. The top protection takes the status colour and the other three take
            // the navigation colour.
            if (tag instanceof List && ((List<?>) tag).size() == 4 && ((List<?>) tag).get(0) instanceof ColorProtection) {
               List<?> protections = (List<?>) tag;
               ((ColorProtection) protections.get(0)).setColor(statusBarColor);
               for (int side = 1; side < 4; side++) {
                  ((ColorProtection) protections.get(side)).setColor(navBarColor);
               }
               found = true;
            }
         }
         // With both colours 0 and no layout yet, nothing is added; a later call with a non-zero
         // colour adds the layout then.
         if (!found && (statusBarColor != 0 || navBarColor != 0)) {
            List<Protection> protections = Arrays.asList(
                  new ColorProtection(WindowInsetsCompat.Side.TOP, statusBarColor),
                  new ColorProtection(WindowInsetsCompat.Side.LEFT, navBarColor),
                  new ColorProtection(WindowInsetsCompat.Side.RIGHT, navBarColor),
                  new ColorProtection(WindowInsetsCompat.Side.BOTTOM, navBarColor));
            ProtectionLayout layout = new ProtectionLayout(view.getContext(), protections);
            // The tag is the protections list itself, so later calls find this layout and recolour
            // it instead of adding another.
            layout.setTag(protections);
            group.addView(layout);
         }
      }
      window.setNavigationBarContrastEnforced(navigationBarStyle.getNightMode$activity_release() == UiModeManager.MODE_NIGHT_AUTO);
      WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
      controller.setAppearanceLightStatusBars(!statusBarIsDark);
      controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
   }
}
