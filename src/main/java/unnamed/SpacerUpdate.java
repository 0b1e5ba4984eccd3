/*
 * Restart lambda for VaultComposablesKt.Spacer. It keeps the spacer's height and flag ints, and on
 * each invoke it calls Spacer again with the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of VaultComposablesKt.Spacer: composes it again with the same arguments. */
public final class SpacerUpdate implements Function2 {
    public final int height;
    public final int changed;
    public final int defaults;

    public SpacerUpdate(int height, int changed, int defaults) {
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The low bit of changed is set before updateChangedFlags, so this call cannot be skipped
        // as unchanged.
        VaultComposablesKt.Spacer(this.height, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
