/*
 * Holds the saved state of a suspended FlowKt.last call: result keeps the value it was resumed
 * with, label the resume point, and invokeSuspend re-enters last with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowKt;

public final class ContinuationCallback extends ContinuationImpl {

    public Ref.ObjectRef state;


    public Object result;


    public int label;

    public ContinuationCallback(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark that the call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.last(null, this);
    }
}
