/*
 * Holds a composition local whose default, used where no value is provided, is
 * TextStyle.Companion.getDefault(). Structural equality decides whether a newly provided style
 * counts as a change.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;

public abstract class TextStyleDefaults {
    public static final ProvidableCompositionLocal defaultStyle;

    static {
        final Function0 factory = () -> TextStyle.Companion.getDefault();
        defaultStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), factory);
    }
}
