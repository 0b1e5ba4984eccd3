package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/**
 * ActivityEffect's effect: while the screen is shown, its window is secure (no screenshots, no
 * preview in recent apps); leaving the screen clears the flag again.
 */
public final class ActivityDisposable implements Function1 {
    public final Activity activity;
    public final byte kind;

    public ActivityDisposable(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        if (this.activity != null) {
            this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                if (ActivityDisposable.this.activity != null) {
                    ActivityDisposable.this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        };
    }
}
