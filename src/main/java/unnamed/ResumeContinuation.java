package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public int label;
    public Object result;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumed call; this method always reports
        // suspended.
        this.label |= Integer.MIN_VALUE;
        SuspendDispatch.resume(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
