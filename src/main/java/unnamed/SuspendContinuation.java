package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Change change;
    public Object result;
    public final VaultRepository owner;
    public int label;

    public SuspendContinuation(VaultRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The result is stored, then label's top bit is set before processDone is re-entered with
        // this continuation.
        this.label |= 0x80000000;
        return this.owner.processDone(null, this);
    }
}
