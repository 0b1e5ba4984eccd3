/*
 * Composable lambda that hands a View and a content lambda to ProvideLocals.provide. Which of the
 * two call paths runs is fixed by the constructor used: the two-argument one sets kind 0, and the
 * three-argument one sets kind 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final byte kind;
    public final View view;
    public final Function2 content;

    public ScreenContent(View view, Function2 content) {
        this.kind = 0;
        this.view = view;
        this.content = content;
    }

    /**
     * variant is never stored, so calling this constructor at all is what selects kind 1.
     */
    public ScreenContent(View view, Function2 content, int variant) {
        this.kind = 1;
        this.view = view;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 content = this.content;
        View view = this.view;
        Composer composer2 = (Composer) composer;
        Integer num = (Integer) arg;
        // Kind 0 honours the skip check and calls ProvideAndroidCompositionLocals with flags 8. Kind 1
        // never skips and passes updateChangedFlags(9) as flags.
        switch (kind) {
            case 0:
                int flags = num;
                if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // getClass() throws NullPointerException for a null view before provide is
                    // reached.
                    Class c = view.getClass();
                    ProvideLocals.provide(view, content, composer2, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                // This only unboxes the value, so a null arg throws NullPointerException here. The
                // flags are not used otherwise on this path.
                num.intValue();
                ProvideLocals.provide(view, content, composer2, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
        }
    }
}
