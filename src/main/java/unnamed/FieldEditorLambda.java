/*
 * Stores a field definition, a value map, change flags and a selector. When invoked with a
 * Composer and a boxed Integer, it calls EntryFormRenderer.renderField with the stored field and
 * map and that Composer, then returns Unit. The Integer argument is unboxed, but its value is not
 * used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.valrirel.vault.model.FieldDef;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Runs the field renderer again with the stored arguments.
public final class FieldEditorLambda implements Function2 {
    public final byte selector;
    public final FieldDef field;
    public final Map values;
    public final int flags;

    /**
     * The argument order differs from the field order: the selector comes last here.
     */
    public FieldEditorLambda(FieldDef field, Map values, int flags, byte selector) {
        this.selector = selector;
        this.field = field;
        this.values = values;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        byte selector = this.selector;
        Unit unit = Unit.INSTANCE;
        // Bit 0 is set before updateChangedFlags, so flags 6 becomes 7.
        int flags = this.flags | 1;
        Map values = this.values;
        FieldDef field = this.field;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Both branches make the same call, so any selector value renders the field the same way.
        if (selector == 0) {
            EntryFormRenderer.renderField(field, values, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        } else {
            EntryFormRenderer.renderField(field, values, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        }
        return unit;
    }
}
