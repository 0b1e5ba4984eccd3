package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitOnChangeContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public EmitOnChangeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumed call; emitOnChange never returns, so this
        // method always reports suspended.
        this.label |= Integer.MIN_VALUE;
        VaultOperationCoroutineKt.emitOnChange(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
