package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

// Holds a three-argument function.
public final class ComposableHolder implements Modifier.Element {
    /**
     * Function3 is the interface ScreenContentLambda implements, so any selector instance fits here.
     */
    public final Function3 content;

    public ComposableHolder(Function3 content) {
        super();
        this.content = content;
    }
}
