/*
 * Continuation frame for a Flow collect call. On resume it stores the result, sets the sign bit of
 * label and calls host.collect again with a null collector and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class CollectorContinuation extends ContinuationImpl {
    public Object saved;
    public Object result;
    public int label;
    public final Flow host;

    public CollectorContinuation(Flow host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.collect(null, this);
    }
}
