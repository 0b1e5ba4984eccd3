/*
 * Compose keeps this block for one ColoredLabel call and runs it to recompose that label with the
 * captured text, colour and defaults. The force argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of VaultComposablesKt.ColoredLabel: composes it again with the same arguments. */
public final class ColoredLabelUpdate implements Function2 {
    public final long color;
    public final String text;
    public final int changed;
    public final int defaults;

    public ColoredLabelUpdate(long color, String text, int changed, int defaults) {
        this.color = color;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Setting the lowest bit forces the call to run instead of skipping.
        VaultComposablesKt.ColoredLabel(this.text, this.color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
