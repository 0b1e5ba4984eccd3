package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopeBinding implements Function2 {
    public final Function3 scope;
    public final boolean flag;
    public final String name;
    public final byte kind;
    public final short slot;

    /**
     * slot receives the fourth argument and kind the fifth; invoke passes both on to
     * CollapsibleSection.
     */
    public ScopeBinding(String keyLabel, boolean unreadable, Function3 targetScope, int kindOrdinal, int scopeOrdinal) {
        this.name = keyLabel;
        this.flag = unreadable;
        this.scope = targetScope;
        this.slot = (short) kindOrdinal;
        this.kind = (byte) scopeOrdinal;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        Composer c = (Composer) obj;
        // Forces the low bit of the stored slot value on before updateChangedFlags.
        VaultComposablesKt.CollapsibleSection(this.name, this.flag, this.scope, c, RecomposeScopeImplKt.updateChangedFlags(this.slot | 1), this.kind);
        return Unit.INSTANCE;
    }
}
