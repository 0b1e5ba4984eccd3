package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopeBinding implements Function2 {
    public final Function3 content;
    public final boolean expanded;
    public final String title;
    public final byte defaults;
    public final short changed;

    /**
     * changed receives the fourth argument and defaults the fifth; invoke passes both on to
     * CollapsibleSection.
     */
    public ScopeBinding(String title, boolean expanded, Function3 content, int changed, int defaults) {
        this.title = title;
        this.expanded = expanded;
        this.content = content;
        this.changed = (short) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        Composer c = (Composer) composer;
        // Forces the low bit of the stored changed value on before updateChangedFlags.
        VaultComposablesKt.CollapsibleSection(this.title, this.expanded, this.content, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
