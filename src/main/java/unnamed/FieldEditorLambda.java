package unnamed;

import com.valrirel.vault.model.FieldDef;

import java.util.Map;

// Runs the field renderer again with the stored arguments.
public final class FieldEditorLambda implements vm0 {
    public final byte selector;
    public final FieldDef field;
    public final Map values;
    public final int flags;

    public FieldEditorLambda(FieldDef field, Map values, int flags, byte selector) {
        this.selector = selector;
        this.field = field;
        this.values = values;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerObject, Object changedObject) {
        byte selector = this.selector;
        lr2 unit = lr2.a;
        // Bit 0 is set before h0, so flags 6 becomes 7.
        int flags = this.flags | 1;
        Map values = this.values;
        FieldDef field = this.field;
        nn0 composer = (nn0) composerObject;
        ((Integer) changedObject).intValue();
        // Both selector values make the same call. The boxed change argument is unboxed and
        // ignored, and it throws NullPointerException when null.
        if (selector == 0) {
            EntryFormRenderer.renderField(field, values, composer, m90.h0(flags));
        } else {
            EntryFormRenderer.renderField(field, values, composer, m90.h0(flags));
        }
        return unit;
    }
}
