/*
 * Keeps one HiddenValueRow call's arguments so Compose can run it again. invoke passes the same
 * label, value and callback back, with the lowest bit of the stored changed flags set before
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of VaultComposablesKt.HiddenValueRow: composes it again with the same arguments. */
public final class HiddenValueRowUpdate implements Function2 {
    public final String label;
    public final String value;
    public final Function1 actionCallback;
    public final int changed;
    public final byte kind;

    public HiddenValueRowUpdate(String label, String value, Function1 actionCallback, int changed, byte kind) {
        this.label = label;
        this.value = value;
        this.actionCallback = actionCallback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The composer arrives as the first argument. The second argument goes unread; the restart
        // is forced through the flags.
        VaultComposablesKt.HiddenValueRow(this.label, this.value, this.actionCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
