package unnamed;

/**
 * Frame that resumes through ResumeHelper.
 */
public final class SuspendingContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        ResumeHelper.resume(null, null, this);
        // Always reports COROUTINE_SUSPENDED after handing off to ResumeHelper.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SuspendingContinuation(Continuation virtualFrame) {
        super(virtualFrame);
    }
}
