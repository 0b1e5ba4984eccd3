/*
 * Reruns one of two composables when Compose asks its recompose scope to run again. kind, set by
 * the constructor used, says whether first and second hold ValueRow's label and value or
 * BoxedContent's modifier and content. The click callback, the caller's change flags and its
 * defaults mask are kept for the repeat call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda of VaultComposablesKt.ValueRow (kind 0) and of VaultComposablesKt.BoxedContent
 * (kind 1): composes it again with the same arguments.
 */
public final class ScopeUpdate implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Function0 click;
    public final int changed;
    public final int defaults;

    public ScopeUpdate(String label, String value, Function0 click, int changed, int defaults) {
        this.kind = 0;
        this.first = label;
        this.second = value;
        this.click = click;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScopeUpdate(Modifier modifier, Function0 click, Function3 content, int changed, int defaults) {
        this.kind = 1;
        this.first = modifier;
        this.second = content;
        this.click = click;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // ORing in 1 marks the call as forced, so the restarted composable doesn't skip.
        // updateChangedFlags then adjusts the stored flags for a restart, as Compose requires.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            VaultComposablesKt.ValueRow((String) this.first, (String) this.second, this.click, (Composer) composer, flags, this.defaults);
        } else {
            VaultComposablesKt.BoxedContent((Modifier) this.first, this.click, (Function3) this.second, (Composer) composer, flags, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
