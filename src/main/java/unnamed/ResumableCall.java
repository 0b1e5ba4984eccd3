package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public Object input;
    public int label;
    public final VaultRepository owner;
    public Object result;

    public ResumableCall(VaultRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Setting the sign bit of label marks this as a resumed call before re-entering versions with a
        // null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.versions(null, this);
    }
}
