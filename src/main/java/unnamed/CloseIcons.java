package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A holder of shared lambdas and helpers. */
public final class CloseIcons {
    /** The content of ActionButtonsLambda's default row. It draws nothing. */
    public static final Function2 content = (composer, changed) -> Unit.INSTANCE;
}
