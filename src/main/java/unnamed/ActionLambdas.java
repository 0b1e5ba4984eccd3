package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Small lambdas that share one class, told apart by kind. Kind 24 is the semantics block of ActionButtonsLambda's default row, which sets nothing. */
public final class ActionLambdas implements Function1 {
    public final byte kind;

    public ActionLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
