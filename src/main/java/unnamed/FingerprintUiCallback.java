package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import com.valrirel.vault.R;

/**
 * Observer for the fingerprint prompt. Mode 0 receives an Integer state, and any other mode
 * receives the status text.
 */
public final class FingerprintUiCallback implements StateHolder2Callback {
    public final byte mode;
    public final FingerprintPromptFragment fragment;

    public FingerprintUiCallback(FingerprintPromptFragment fragment, byte b) {
        this.mode = b;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int newState;
        int textColor;
        int kind = this.mode;
        FingerprintPromptFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                newState = ((Integer) value).intValue();
                // Cancels the pending hide, so the 2 second timer restarts from this change.
                fragment.handler.removeCallbacks(fragment.hideRunnable);
                if (fragment.iconView != null) {
                    int previousState = fragment.stateHolder.state;
                    Context context = fragment.getContext();
                    Drawable drawable;
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                        drawable = null;
                    } else {
                        // Icon by transition: 0→1, 2→1 and 1→3 show the fingerprint icon, and 1→2
                        // shows the error icon. Any other transition, or a null context, yields no
                        // drawable.
                        drawable = (previousState == 0 && newState == 1) ? context.getDrawable(R.drawable.fingerprint_dialog_fp_icon) : (previousState == 1 && newState == 2) ? context.getDrawable(R.drawable.fingerprint_dialog_error) : ((previousState == 2 && newState == 1) || (previousState == 1 && newState == 3)) ? context.getDrawable(R.drawable.fingerprint_dialog_fp_icon) : null;
                    }
                    if (drawable != null) {
                        fragment.iconView.setImageDrawable(drawable);
                        // Only the moves between states 1 and 2 are animated.
                        if ((previousState == 1 && newState == 2) || (previousState == 2 && newState == 1)) {
                            DrawableAnimator.animate(drawable);
                        }
                        // The state is stored only when an icon was found. After an unlisted
                        // transition, the next change is still compared against the older state.
                        fragment.stateHolder.state = newState;
                    }
                }
                TextView textView = fragment.statusText;
                if (textView != null) {
                    // State 2 shows the error colour, and every other state shows the hint colour.
                    if (newState == 2) {
                        textColor = fragment.errorColor;
                    } else {
                        textColor = fragment.hintColor;
                    }
                    textView.setTextColor(textColor);
                }
                // Schedules the hide 2000 ms after the latest update.
                fragment.handler.postDelayed(fragment.hideRunnable, 2000L);
                return;
            default:
                CharSequence charSequence = (CharSequence) value;
                // A new message also restarts the 2 second hide timer.
                fragment.handler.removeCallbacks(fragment.hideRunnable);
                TextView textView2 = fragment.statusText;
                if (textView2 != null) {
                    textView2.setText(charSequence);
                }
                fragment.handler.postDelayed(fragment.hideRunnable, 2000L);
                return;
        }
    }
}
