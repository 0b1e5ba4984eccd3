/*
 * A Compose content lambda that shows the label of one TypeTemplate as text. It emits the label
 * when shouldExecute allows and otherwise skips to the group end.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.valrirel.vault.model.TypeTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TypeTemplateLambda implements Function2 {
    public final byte kind;
    public final TypeTemplate template;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed;
        // Case 0 and default run the same code, so every kind value shows the label the same way.
        switch (this.kind) {
            case 0:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.template.getLabel(), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(this.template.getLabel(), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * template is dereferenced through getLabel on each invoke, so a null here throws only when
     * the lambda runs.
     */
    public TypeTemplateLambda(TypeTemplate typeTemplate, byte kind) {
        this.kind = kind;
        this.template = typeTemplate;
    }
}
