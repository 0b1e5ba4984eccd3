package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAttachmentContinuation extends ContinuationImpl {
    public final VaultRepository owner;
    public Object result;
    public int label;

    public DeleteAttachmentContinuation(VaultRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits, then re-enters owner.deleteAttachment with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteAttachment(null, this);
    }
}
