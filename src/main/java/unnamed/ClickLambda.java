/*
 * Supplies the top bar's navigation slot as a composable lambda that takes the composer and its
 * changed flags. When composed, it either skips because nothing changed, or, if onNavigate is
 * non-null, emits an IconButton whose click runs onNavigate and whose content is a back-arrow icon
 * described as "Back". A null onNavigate emits nothing.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The top bar's back button, which runs onNavigate; a null onNavigate draws none. */
public final class ClickLambda implements Function2 {
    public final Function0 onNavigate;

    public ClickLambda(Function0 onNavigate) {
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // When the low two bits equal 2, nothing changed and no run is forced, so the composer may
        // skip the whole group.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else if (this.onNavigate != null) {
            IconButtonKt.IconButton(this.onNavigate, null, false, null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 1406375346, true, (Function2) (c, ch) -> {
                IconComposables.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, (Composer) c, 0, 12);
                return Unit.INSTANCE;
            }), composer, 1572864, 62);
        }
        return Unit.INSTANCE;
    }
}
