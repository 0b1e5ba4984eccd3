/*
 * Restart lambda for two composables: it captures a call's arguments and changed flags so the
 * composable can be called again with a Composer. The constructor that ran fixes kind, and invoke
 * casts the shared Object fields back to that kind's types before forwarding.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Two call sites share this class. Kind 0 forwards to CollapsibleSection and kind 1 to
 * DropdownMenuItemContent. The fields item, state and alignment hold different types per kind.
 */
public final class DelegatingLambda implements Function2 {
    /**
     * Set to 0 or 1 by the constructor; any value other than 0 takes the DropdownMenuItemContent
     * branch.
     */
    public final byte kind;
    public final Object item;
    public final boolean callInParent;
    public final Object state;
    public final Modifier modifier;
    public final Object alignment;
    public final Function0 action;
    /**
     * Changed bitmask that the original call received, reused on each restart.
     */
    public final int $changed;

    /**
     * Kind 1: item is the menu item's text, state its MenuItemColors and alignment its PaddingValues.
     */
    public DelegatingLambda(Function2 item, Function0 action, Modifier modifier, boolean callInParent, MenuItemColors state, PaddingValues alignment, int changed) {
        this.kind = 1;
        this.item = item;
        this.action = action;
        this.modifier = modifier;
        this.callInParent = callInParent;
        this.state = state;
        this.alignment = alignment;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result = Unit.INSTANCE;
        int changed = this.$changed;
        switch (this.kind) {
            case 0: {
                String title = (String) this.item;
                Object art = this.state;
                Function3 content = (Function3) this.alignment;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing in 1 sets the force bit so the re-run does not skip; updateChangedFlags
                // then adapts the parameter bits for a restarted call.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                VaultComposablesKt.CollapsibleSection(title, this.callInParent, content, composer, updated, 0);
                return result;
            }
            default: {
                Function2 content = (Function2) this.item;
                MenuItemColors valueState = (MenuItemColors) this.state;
                PaddingValues slot = (PaddingValues) this.alignment;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The null arguments fill parameters that this captured call did not supply; the
                // final argument is the adjusted flags.
                MenuKt.DropdownMenuItemContent(content, this.action, this.modifier, null, null, this.callInParent, valueState, slot, null, composer, updated);
                return result;
            }
        }
    }

    /**
     * Kind 0: item is the section title, callInParent the second CollapsibleSection argument and
     * alignment the section's three-argument content.
     */
    public DelegatingLambda(String item, boolean callInParent, Object state, Modifier modifier, Function3 alignment, Function0 action, int changed) {
        this.kind = 0;
        this.item = item;
        this.callInParent = callInParent;
        this.state = state;
        this.modifier = modifier;
        this.alignment = alignment;
        this.action = action;
        this.$changed = changed;
    }
}
