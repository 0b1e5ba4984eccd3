package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The label content of VaultComposablesKt's slots, as ContentLambda kinds 2 to 5 draw it: kinds 2
 * and 3 the copy icon ("Copy " + label), kind 4 a field label, kind 5 a one-line top bar title.
 */
public final class LabelContent implements Function2 {
    public final String label;
    public final byte kind;

    public LabelContent(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 2:
            case 3:
                IconComposables.icon(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), "Copy " + this.label, null, -45762322488098816L, composer, 0, 4);
                break;
            case 5:
                TextComposables.text(this.label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
                break;
            default:
                TextComposables.text(this.label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                break;
        }
        return Unit.INSTANCE;
    }
}
