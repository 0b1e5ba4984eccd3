/*
 * Continuation frame bound to an explicit CoroutineContext whose suspend body does no work of its
 * own.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReentrantContinuation extends ContinuationImpl {
    /**
     * Passes both the completion and the given context to ContinuationImpl, so this frame reports
     * that context instead of the completion's.
     */
    public ReentrantContinuation(Continuation continuation, CoroutineContext contextElement) {
        super(continuation, contextElement);
    }

    // Hands the result on to the wrapped continuation unchanged.
    @Override
    protected Object invokeSuspend(Object result) {
        return result;
    }
}
