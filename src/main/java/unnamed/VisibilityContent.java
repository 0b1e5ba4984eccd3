/*
 * Composable body that draws the show/hide eye icon for a hidden value, or for kind 5 an icon
 * button that flips the state and draws a nested kind-4 instance as its icon. Reading the shared
 * state during composition means that flipping it redraws the icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The eye icon of a hidden value: "Show" while hidden, "Hide" while shown. Kind 4 is the icon of
 * HiddenValueRow's eye button; kind 5 is TextInputField's trailing icon, a button that toggles
 * the state itself.
 */
public final class VisibilityContent implements Function2 {
    public final MutableState shown;
    public final byte kind;

    public VisibilityContent(MutableState shown, byte kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The usual Compose skip: when the low bits of changed equal 2 nothing changed, so the
        // group is skipped.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean isShown = ((Boolean) this.shown.getValue()).booleanValue();
        if (this.kind == 5) {
            IconButtonKt.IconButton(() -> {
                // Uses the value captured at this composition; a recomposition after the flip
                // captures the new one.
                this.shown.setValue(Boolean.valueOf(!isShown));
                return Unit.INSTANCE;
            }, null, false, null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, -1477372521, true, new VisibilityContent(this.shown, (byte) 4)), composer, 1572864, 62);
        } else {
            // While shown the crossed-out eye is drawn, so tapping it hides.
            IconComposables.icon(isShown ? VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE) : VisibilityKt.getVisibility(Icons.Filled.INSTANCE),
                    isShown ? "Hide" : "Show", null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
