package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public AlertItem change;
    public Object result;
    public final VaultRepository owner;
    public int label;

    public SuspendContinuation(VaultRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The result is stored, then label's top bit is set before markDone is re-entered with
        // this continuation.
        this.label |= 0x80000000;
        return this.owner.markDone(null, this);
    }
}
