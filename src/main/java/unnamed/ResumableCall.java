package unnamed;

public final class ResumableCall extends ContinuationBase {
    public Object input;
    public int label;
    public final SuspendingTask owner;
    public Object result;

    public ResumableCall(SuspendingTask task, ContinuationBase continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit of label marks this as a resumed call before re-entering run with a
        // null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
