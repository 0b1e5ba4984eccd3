package unnamed;

import com.valrirel.vault.model.TypeTemplate;

/**
 * Shows the label of template as text. Both kind branches render the same content.
 */
public final class TypeTemplateLambda implements BinaryFunction {
    public final byte kind;
    public final TypeTemplate template;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        nn0 $composer = (nn0) composerObject;
        int changed;
        switch (this.kind) {
            case 0:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.template.getLabel(), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
            default:
                changed = (Integer) changedObject;
                if ($composer.O(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(this.template.getLabel(), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.R();
                }
                return lr2.a;
        }
    }

    public TypeTemplateLambda(TypeTemplate typeTemplate, byte kind) {
        this.kind = kind;
        this.template = typeTemplate;
    }
}
