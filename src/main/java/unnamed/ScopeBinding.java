package unnamed;

public final class ScopeBinding implements BinaryFunction {
    public final KeyScope scope;
    public final boolean flag;
    public final String name;
    public final byte kind;
    public final short slot;

    /**
     * slot receives the fourth argument and kind the fifth; invoke passes both on to
     * CollapsibleSection.
     */
    public ScopeBinding(String keyLabel, boolean unreadable, KeyScope targetScope, int kindOrdinal, int scopeOrdinal) {
        this.name = keyLabel;
        this.flag = unreadable;
        this.scope = targetScope;
        this.slot = (short) kindOrdinal;
        this.kind = (byte) scopeOrdinal;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        ComposeContext c = (ComposeContext) obj;
        // Forces the low bit of the stored slot value on before Flags.update.
        VaultComposablesKt.CollapsibleSection(this.name, this.flag, this.scope, c, Flags.update(this.slot | 1), this.kind);
        return UnitValue.INSTANCE;
    }
}
