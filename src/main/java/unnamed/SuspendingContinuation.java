package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame that resumes through emitOnChange.
 */
public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        VaultOperationCoroutineKt.emitOnChange(null, null, this);
        // Always reports COROUTINE_SUSPENDED after handing off to emitOnChange, which never returns.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SuspendingContinuation(Continuation completion) {
        super(completion);
    }
}
