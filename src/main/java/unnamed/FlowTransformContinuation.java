package unnamed;

/**
 * Frame for transformer.transform. The target, block and fraction fields hold its locals across
 * suspensions.
 */
public final class FlowTransformContinuation extends ContinuationBase {
    public TransformTarget target;
    public Function0 block;
    public float fraction;
    public Object result;
    public int label;
    public final FlowTransformer transformer;

    public FlowTransformContinuation(FlowTransformer flowTransformer, ContinuationBase continuationBase) {
        super(continuationBase);
        this.transformer = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The arguments are null on resume because the state is carried in this frame.
        return this.transformer.transform(null, null, this);
    }
}
