package unnamed;

import android.content.Context;

/**
 * One thunk type serving several call sites. kind decides how the two state objects are cast, and
 * a mismatch throws ClassCastException.
 */
public final class TaggedAction implements Thunk {
    public final byte kind;
    public final Object invokeState1;
    public final Object invokeState2;

    public TaggedAction(Object callback, Object value, byte kind) {
        this.kind = kind;
        this.invokeState1 = callback;
        this.invokeState2 = value;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 4 are handled explicitly. Any other kind falls through to setting a
        // SelectionValue.
        switch (this.kind) {
            case 0: {
                ((ActionCallback)this.invokeState1).invoke(((TargetHolder)this.invokeState2).holder.value);
                return UnitResult.INSTANCE;
            }
            case 1: {
                Nav nav = (Nav)this.invokeState1;
                // Kinds 1 and 2 both append a new NavEntry, but they read the value from different
                // holder types.
                NavEntry entry = new NavEntry(((ItemWrapper)this.invokeState2).wrapper.holder.value);
                nav.entries.add(entry);
                return UnitResult.INSTANCE;
            }
            case 2: {
                Nav nav = (Nav)this.invokeState1;
                NavEntry entry = new NavEntry(((ItemHolder)this.invokeState2).entry);
                nav.entries.add(entry);
                return UnitResult.INSTANCE;
            }
            case 3: {
                VaultComposablesKt.dialNumber((Context)this.invokeState1, ((ItemHolder)this.invokeState2).number);
                return UnitResult.INSTANCE;
            }
            // Here the value sits in invokeState1 and the holder in invokeState2, the reverse of
            // kind 0.
            case 4: {
                ((StateHolder2)this.invokeState2).setValue((ToggleValue)this.invokeState1);
                return UnitResult.INSTANCE;
            }
        }
        ((StateHolder2)this.invokeState2).setValue((SelectionValue)this.invokeState1);
        return UnitResult.INSTANCE;
    }
}
