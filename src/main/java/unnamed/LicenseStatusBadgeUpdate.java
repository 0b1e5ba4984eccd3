/*
 * Keeps the arguments of one LicenseStatusBadge call so Compose can run that call again when its
 * scope is invalidated. invoke takes the composer and the force flag, which it ignores, and passes
 * on the saved info, modifier and changed bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of VaultComposablesKt.LicenseStatusBadge: composes it again with the same arguments. */
public final class LicenseStatusBadgeUpdate implements Function2 {
    public final byte kind;
    public final int changed;
    public final RecordStatus info;
    public final Modifier modifier;

    public LicenseStatusBadgeUpdate(byte kind, int changed, RecordStatus info, Modifier modifier) {
        this.kind = kind;
        this.changed = changed;
        this.info = info;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Setting the lowest bit of changed forces the restart, and updateChangedFlags recomputes
        // the other bits before they go back in.
        VaultComposablesKt.LicenseStatusBadge(this.info, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
