/*
 * Watches window-insets dispatches on a view and, once the view is laid out, turns a change in
 * insets into an inset animation. The last insets seen are kept as a baseline, and the new insets
 * are compared with it one type bit at a time. If a type only grew or only shrank, it builds an
 * InsetsAnimation, a 0-to-1 ValueAnimator and lower and upper bounds, announces the start through
 * InsetsHelper.dispatch and leaves running to a pre-draw listener. Insets then go on to the view's
 * own onApplyWindowInsets, unless the view carries the tag_on_apply_window_listener tag, in which
 * case they are returned unchanged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.valrirel.vault.R;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
   public final InsetsCallback callback;
   /**
    * Baseline for comparison; null until root insets or a first dispatch supplies one.
    */
   public CompatInsets lastInsets;

   public InsetsAnimationListener(View view, InsetsCallback callback) {
      this.callback = callback;
      WeakHashMap tags = ViewCompatTags.tagMap;
      CompatInsets rootInsets = WindowInsetsUtil.computeRootWindowInsets(view);
      CompatInsets copy;
      if (rootInsets != null) {
         int sdk = Build.VERSION.SDK_INT;
         // The builder class follows the running API level; build() yields the copy stored as the
         // baseline.
         copy = (sdk >= 36 ? new Api36Impl(rootInsets)
               : sdk >= 35 ? new Api35Impl(rootInsets)
               : sdk >= 34 ? new Api34Impl(rootInsets)
               : sdk >= 31 ? new Api31Impl(rootInsets)
               : sdk >= 30 ? new Api30Impl(rootInsets)
               : sdk >= 29 ? new Api29Impl(rootInsets) : new BaseImpl(rootInsets)).build();
      } else {
         copy = null;
      }
      this.lastInsets = copy;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      // Before first layout nothing animates: the insets only become the new baseline.
      if (!view.isLaidOut()) {
         this.lastInsets = CompatInsets.wrap(insets, view);
         if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return insets;
         }
         return view.onApplyWindowInsets(insets);
      }

      CompatInsets wrapped = CompatInsets.wrap(insets, view);
      WindowInsetsImpl impl = wrapped.impl;
      CompatInsets previous = this.lastInsets;
      if (previous == null) {
         WeakHashMap tags = ViewCompatTags.tagMap;
         previous = WindowInsetsUtil.computeRootWindowInsets(view);
         this.lastInsets = previous;
      }

      if (previous == null) {
         this.lastInsets = wrapped;
         if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
            return view.onApplyWindowInsets(insets);
         }
      } else {
         InsetsCallback listener = InsetsHelper.getListener(view);
         // When the callback registered on the view already holds these insets, they pass through
         // without animating and the baseline is left as it was.
         if (listener != null && Objects.equals(listener.insets, wrapped)) {
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
               return view.onApplyWindowInsets(insets);
            }
         } else {
            // Collect the inset types that grew and the ones that shrank
            int[] grown = new int[1];
            int[] shrunk = new int[1];
            CompatInsets last = this.lastInsets;
            // Checks each single type bit from 1 up to 512, ten types in all.
            for (int type = 1; type <= 512; type <<= 1) {
               EdgeInsets current = impl.getInsets(type);
               EdgeInsets old = last.impl.getInsets(type);
               int left = current.left;
               int bottom = current.bottom;
               int right = current.right;
               int top = current.top;
               int oldLeft = old.left;
               int oldBottom = old.bottom;
               int oldRight = old.right;
               int oldTop = old.top;
               int larger;
               if (left <= oldLeft && top <= oldTop && right <= oldRight && bottom <= oldBottom) {
                  larger = 0;
               } else {
                  larger = 1;
               }
               // A type counts only when its edges moved one way: some grew and none shrank marks
               // it grown, some shrank and none grew marks it shrunk; mixed or unchanged types are
               // left out. Example: bottom 100 to 300 with the other edges equal gives larger 1
               // and 0 on the right, so the type is grown.
               if (larger != (left >= oldLeft && top >= oldTop && right >= oldRight && bottom >= oldBottom ? 0 : 1)) {
                  if (larger != 0) {
                     grown[0] |= type;
                  } else {
                     shrunk[0] |= type;
                  }
               }
            }

            int grownTypes = grown[0];
            int shrunkTypes = shrunk[0];
            int changedTypes = grownTypes | shrunkTypes;
            if (changedTypes == 0) {
               this.lastInsets = wrapped;
               if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                  return view.onApplyWindowInsets(insets);
               }
            } else {
               CompatInsets start = this.lastInsets;
               // Bit 8 decides first (decelerate if it grew, accelerate if it shrank); otherwise
               // mask 0x207, which covers bits 1, 2, 4 and 512, gives linear if grown and
               // overshoot if shrunk; anything else gets no interpolator.
               Interpolator interpolator = (grownTypes & 8) != 0 ? InsetsHelper.decelerate
                     : (shrunkTypes & 8) != 0 ? InsetsHelper.accelerate
                     : (grownTypes & 0x207) != 0 ? InsetsHelper.linear
                     : (shrunkTypes & 0x207) != 0 ? InsetsHelper.overshoot : null;
               // 160 ms when bit 8 is among the changed types, otherwise 250 ms.
               InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, (changedTypes & 8) != 0 ? 160L : 250L);
               animation.impl.setFraction(0.0F);
               ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(animation.impl.getDurationMillis());
               // Insets for all changed types together; per edge the smaller of old and new goes
               // into lower and the larger into upper, so bottom 100 to 300 gives 100 and 300.
               EdgeInsets current = impl.getInsets(changedTypes);
               EdgeInsets old = start.impl.getInsets(changedTypes);
               int minLeft = Math.min(current.left, old.left);
               int top = current.top;
               int oldTop = old.top;
               int minTop = Math.min(top, oldTop);
               int right = current.right;
               int oldRight = old.right;
               int minRight = Math.min(right, oldRight);
               int bottom = current.bottom;
               int oldBottom = old.bottom;
               EdgeInsets lower = EdgeInsets.of(minLeft, minTop, minRight, Math.min(bottom, oldBottom));
               EdgeInsets upper = EdgeInsets.of(Math.max(current.left, old.left), Math.max(top, oldTop), Math.max(right, oldRight), Math.max(bottom, oldBottom));
               ChaChaDecryptor bounds = new ChaChaDecryptor(lower, upper, (byte) 18);
               InsetsHelper.dispatch(view, animation, wrapped, false);
               animator.addUpdateListener(new AnimationUpdateListener(animation, wrapped, start, changedTypes, view));
               animator.addListener(new AnimationEndListener(animation, view));
               InsetsAnimationRunner runner = new InsetsAnimationRunner(view, animation, bounds, animator);
               if (view == null) {
                  throw new NullPointerException("view == null");
               }

               // The runner is not started here; it is handed to one listener registered for both
               // pre-draw and attach-state events.
               PreDrawAttachListener preDrawListener = new PreDrawAttachListener(view, runner);
               view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
               view.addOnAttachStateChangeListener(preDrawListener);
               // The new insets become the baseline for the next dispatch.
               this.lastInsets = wrapped;
               if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                  return view.onApplyWindowInsets(insets);
               }
            }
         }
      }
      return insets;
   }
}
