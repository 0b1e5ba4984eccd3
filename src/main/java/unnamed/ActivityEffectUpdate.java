/*
 * Keeps the changed flags of one ActivityEffect call so that Compose can rerun it with the
 * composer passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of VaultComposablesKt.ActivityEffect: composes it again. */
public final class ActivityEffectUpdate implements Function2 {
    public final int changed;
    public final byte kind;

    public ActivityEffectUpdate(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Setting bit 1 forces the rerun. The second invoke argument is not read.
        VaultComposablesKt.ActivityEffect(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
