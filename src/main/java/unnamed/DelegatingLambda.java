package unnamed;

/**
 * Two call sites share this class. Kind 0 forwards to collapsibleSection and kind 1 to
 * ContentHostKt.host. The fields item, state and alignment hold different types per kind.
 */
public final class DelegatingLambda implements TwoArgFunction {
    public final byte kind;
    public final Object item;
    public final boolean callInParent;
    public final Object state;
    public final UiModifier modifier;
    public final Object alignment;
    public final NoArgFunction action;
    public final int $changed;

    /**
     * Kind 1: item is the hosted content, state a ValueState and alignment a ContentSlot.
     */
    public DelegatingLambda(TwoArgFunction item, NoArgFunction action, UiModifier modifier, boolean callInParent, ValueState state, ContentSlot alignment, int changed) {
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
        UnitValue result = UnitValue.INSTANCE;
        int changed = this.$changed;
        switch (this.kind) {
            case 0: {
                String title = (String) this.item;
                LumiereArt art = (LumiereArt) this.state;
                ThreeArgFunction content = (ThreeArgFunction) this.alignment;
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = Flags.adjustChanged(changed | 1);
                CollapsibleSectionKt.collapsibleSection(title, this.callInParent, art, this.modifier, content, this.action, composer, updated);
                return result;
            }
            default: {
                TwoArgFunction content = (TwoArgFunction) this.item;
                ValueState valueState = (ValueState) this.state;
                ContentSlot slot = (ContentSlot) this.alignment;
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = Flags.adjustChanged(changed | 1);
                ContentHostKt.host(content, this.action, this.modifier, this.callInParent, valueState, slot, composer, updated);
                return result;
            }
        }
    }

    public DelegatingLambda(String item, boolean callInParent, LumiereArt state, UiModifier modifier, ThreeArgFunction alignment, NoArgFunction action, int changed) {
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
