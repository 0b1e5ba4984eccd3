package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** R8's holder of shared lambdas and helpers; its members join as their callers do. */
public final class CloseIcons {
    /** The content of ActionButtonsLambda's default row. Its first-commit body is not in the project: it draws nothing. */
    public static final Function2 content = (composer, changed) -> Unit.INSTANCE;
}
