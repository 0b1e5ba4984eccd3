/*
 * Continuation frame for Updater.readyRelease. On resume it stores the result, sets the sign bit
 * of label and reenters owner.readyRelease with itself as the frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for owner.readyRelease that keeps the resume value.
 */
public final class ChannelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Updater owner;

    public ChannelContinuation(final Updater owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readyRelease(this);
    }
}
