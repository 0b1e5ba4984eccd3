package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.activity.SystemBarStyle;

/**
 * Applies the bar styles for the current dark mode. MainActivity runs it once, and EdgeRootView
 * runs it again after each configuration change.
 */
public final class EdgeToEdgeController implements Runnable {
   public final EdgeToEdgeBase impl;
   public final SystemBarStyle statusBarStyle;
   public final SystemBarStyle navigationBarStyle;
   public final Activity activity;
   public final View view;

   public EdgeToEdgeController(EdgeToEdgeBase impl, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Activity activity, View view) {
      this.impl = impl;
      this.statusBarStyle = statusBarStyle;
      this.navigationBarStyle = navigationBarStyle;
      this.activity = activity;
      this.view = view;
   }

   @Override
   public void run() {
      impl.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
            statusBarStyle.getDetectDarkMode$activity_release().invoke(view.getResources()),
            navigationBarStyle.getDetectDarkMode$activity_release().invoke(view.getResources()));
   }
}
