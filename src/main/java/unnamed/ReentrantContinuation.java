package unnamed;

/**
 * Frame that adds a context element to the wrapped continuation and no other behaviour.
 */
public final class ReentrantContinuation extends ContinuationBase {
    public ReentrantContinuation(Continuation continuation, ContextElement contextElement) {
        super(continuation, contextElement);
    }
}
