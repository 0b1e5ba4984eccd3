package unnamed;

/**
 * Frame for owner.handle that keeps the resume value.
 */
public final class ChannelContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ChannelOwner owner;

    public ChannelContinuation(final ChannelOwner channelOwner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = channelOwner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // The sign bit marks this call as a resume of the existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(this);
    }
}
