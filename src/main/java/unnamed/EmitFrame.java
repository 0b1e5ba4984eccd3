/*
 * Keeps the state of FrameCollector.emitFrame across suspensions: the saved value and collector,
 * the last result and the resume point in label. On resumption, invokeSuspend re-enters emitFrame
 * with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Frame for FrameCollector.emitFrame that keeps its state between suspensions.
 */
public final class EmitFrame extends ContinuationImpl {
    public Object savedValue;
    public FlowCollector<Object> savedCollector;
    public Object result;
    public int label;
    public final FrameCollector collector;

    public EmitFrame(FrameCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks label as a resumption, so emitFrame carries on from this frame rather
        // than starting again.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emitFrame(this, null);
    }
}
