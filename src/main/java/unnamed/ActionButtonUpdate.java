/*
 * Holds the arguments of one ActionButton call so that Compose can run that call again when its
 * scope is invalidated; invoke passes them back unchanged, together with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restart lambda of VaultComposablesKt.ActionButton (the top bar): composes it again with the same arguments. */
public final class ActionButtonUpdate implements Function2 {
    public final String title;
    public final Function0 onNavigate;
    public final Function3 actions;
    public final int changed;
    /**
     * TopBar passes 4 here when it has no actions.
     */
    public final int defaults;

    public ActionButtonUpdate(String title, Function0 onNavigate, Function3 actions, int changed, int defaults) {
        this.title = title;
        this.onNavigate = onNavigate;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Only the composer argument is read. ORing 1 into changed sets Compose's force bit before
        // updateChangedFlags adjusts the flags for this restart.
        VaultComposablesKt.ActionButton(this.title, this.onNavigate, this.actions, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
