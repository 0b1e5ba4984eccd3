/*
 * Sets up the main screen: edge-to-edge system bar handling, the Compose content, and a shared
 * navigation flow fed from launch intents. Key and touch input stamp the session's
 * last-interaction time before normal dispatch. In onCreate the system-bar implementation is
 * chosen and cached, a hidden helper view is attached to the decor view once, and the bars are
 * applied to the window. After that the launch intent is routed, then the Compose content is
 * installed. onNewIntent routes later intents through the same handleIntent path.
 */
package com.valrirel.vault;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ComposeDefaults;
import unnamed.ContentFactory;
import unnamed.EdgeRootView;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeController;
import unnamed.MainActivityCompanion;
import unnamed.AppStatics;
import unnamed.VaultAppCompanion;

public final class MainActivity extends FragmentActivity {
   public static final MainActivityCompanion Companion = new MainActivityCompanion();
   /**
    * Starts as null and is static, so it outlives any single activity instance. In this class only
    * handleIntent writes it, with a "record:" or "screen:" prefix.
    */
   public static final MutableStateFlow<String> navigation = StateFlowKt.MutableStateFlow(null);

   /**
    * A null intent or one with neither extra leaves navigation unchanged. For example, openRecord
    * "42" sets "record:42". If both extras are present, the screen value is written second and
    * wins.
    */
   public static void handleIntent(Intent intent) {
      if (intent != null) {
         String recordId = intent.getStringExtra("openRecord");
         if (recordId != null) {
            MainActivity.navigation.setValue("record:" + recordId);
         }

         String screen = intent.getStringExtra("openScreen");
         if (screen != null) {
            MainActivity.navigation.setValue("screen:" + screen);
         }
      }

   }

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      // Record the time of the latest user input on the session
      VaultAppCompanion.from(this).getSession().lastInteraction = System.currentTimeMillis();
      return super.dispatchKeyEvent(event);
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Touch input counts as interaction just like keys. The timestamp is written before super
      // dispatches, so it is recorded even when a view consumes the event.
      VaultAppCompanion.from(this).getSession().lastInteraction = System.currentTimeMillis();
      return super.dispatchTouchEvent(event);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Status bar and navigation bar styles (light and dark scrim colours)
      SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0);
      SystemBarStyle navigationBarStyle = SystemBarStyle.auto(-419430401, -2145707237);
      View decorView = getWindow().getDecorView();
      // The implementation is picked once per process and cached in a static field, so later
      // activities reuse it without checking the SDK again.
      EdgeToEdgeBase edgeToEdge = AppStatics.edgeToEdgeImpl;
      if (edgeToEdge == null) {
         // Thresholds are tested from highest to lowest, so the newest matching variant wins. For
         // example, SDK 31 fails the 35 test and gets EdgeToEdgeApi30.
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 35) {
            edgeToEdge = new EdgeToEdgeApi35();
         } else if (sdk >= 30) {
            edgeToEdge = new EdgeToEdgeApi30();
         } else if (sdk >= 29) {
            edgeToEdge = new EdgeToEdgeApi29();
         } else if (sdk >= 28) {
            edgeToEdge = new EdgeToEdgeApi28();
         } else {
            edgeToEdge = new EdgeToEdgeBase();
         }
         AppStatics.edgeToEdgeImpl = edgeToEdge;
      }
      EdgeToEdgeController controller = new EdgeToEdgeController(edgeToEdge, statusBarStyle, navigationBarStyle, this, decorView);
      ViewGroup decorGroup = (ViewGroup) decorView;
      // Add a hidden view tagged with the implementation unless one is already attached
      int index = 0;
      // Scans the decor view's children for one whose tag is an EdgeToEdgeBase. If it finds one,
      // it stops without adding another, so this loop adds at most one helper view per decor view.
      while (true) {
         if (index >= decorGroup.getChildCount()) {
            Context context = decorGroup.getContext();
            View rootView = new EdgeRootView(controller, context);
            rootView.setTag(edgeToEdge);
            // GONE, so the helper view takes no space and is never drawn.
            rootView.setVisibility(View.GONE);
            rootView.setWillNotDraw(true);
            decorGroup.addView(rootView);
            break;
         }
         int next = index + 1;
         View child = decorGroup.getChildAt(index);
         // The index is always below getChildCount here, so a null child is treated as an
         // out-of-range index.
         if (child == null) {
            throw new IndexOutOfBoundsException();
         }
         if (child.getTag() instanceof EdgeToEdgeBase) {
            break;
         }
         index = next;
      }
      // The controller runs only after the helper view is in place. The chosen implementation is
      // then applied to the window.
      controller.run();
      Window window = getWindow();
      edgeToEdge.applyToWindow(window);
      // Routes the launch intent's extras before the content is set. Later intents arrive through
      // onNewIntent.
      handleIntent(getIntent());
      ContentFactory content = new ContentFactory(this);
      Function2 composable = new ComposableLambdaImpl(-2145522823, true, content);
      // Looks at the first child of the content frame. If it is already a ComposeView, only its
      // content is replaced and the method returns, which skips the owner tagging and
      // setContentView below.
      View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeView composeView;
      if (existing instanceof ComposeView) {
         composeView = (ComposeView) existing;
      } else {
         composeView = null;
      }
      if (composeView != null) {
         composeView.setParentCompositionContext(null);
         composeView.setContent(composable);
         return;
      }
      ComposeView newView = new ComposeView(this);
      newView.setParentCompositionContext(null);
      newView.setContent(composable);
      View ownerView = getWindow().getDecorView();
      // Each owner tag is set on the decor view only when none is already found, so existing
      // owners are not overwritten. The activity serves as the lifecycle, ViewModel store and
      // saved-state owner the ComposeView looks up once attached.
      if (ViewTreeLifecycleOwner.get(ownerView) == null) {
         ownerView.setTag(R.id.view_tree_lifecycle_owner, this);
      }
      if (ViewTreeViewModelStoreOwner.get(ownerView) == null) {
         ownerView.setTag(R.id.view_tree_view_model_store_owner, this);
      }
      if (ViewTreeSavedStateRegistryOwner.get(ownerView) == null) {
         ownerView.setTag(R.id.view_tree_saved_state_registry_owner, this);
      }
      setContentView(newView, ComposeDefaults.layoutParams);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Updates the shared navigation flow for an activity that is already running, using the same
      // extras as at launch.
      handleIntent(intent);
   }
}
