package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** A hidden view in the decor view that re-applies the bar styles when the configuration changes. */
public final class EdgeRootView extends View {
   public final Runnable controller;

   public EdgeRootView(Runnable controller, Context context) {
      super(context);
      this.controller = controller;
   }

   @Override
   protected void onConfigurationChanged(Configuration newConfig) {
      controller.run();
   }
}
