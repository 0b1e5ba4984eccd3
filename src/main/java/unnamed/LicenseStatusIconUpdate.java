/*
 * Keeps the status and changed bits of one LicenseStatusIcon call so Compose can compose that icon
 * again on its own, with the same status.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of VaultComposablesKt.LicenseStatusIcon: composes it again with the same arguments. */
public final class LicenseStatusIconUpdate implements Function2 {
    public final StatusState status;
    public final int changed;

    public LicenseStatusIconUpdate(StatusState status, int changed) {
        this.status = status;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Or-ing 1 into changed marks this call as forced, so the icon composes again.
        VaultComposablesKt.LicenseStatusIcon(this.status, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
