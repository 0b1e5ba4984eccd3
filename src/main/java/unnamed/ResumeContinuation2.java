package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public final CoroutineBody owner;
    public Object result;
    public int label;

    public ResumeContinuation2(CoroutineBody owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, then re-enters owner.run with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
