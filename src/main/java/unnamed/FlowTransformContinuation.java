package unnamed;

import androidx.compose.foundation.gestures.UpdatableAnimationState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Frame for transformer.animateToZero. The target, block and fraction fields hold its locals across
 * suspensions.
 */
public final class FlowTransformContinuation extends ContinuationImpl {
    public Function1 target;
    public Function0 block;
    public float fraction;
    public Object result;
    public int label;
    public final UpdatableAnimationState transformer;

    public FlowTransformContinuation(UpdatableAnimationState transformer, ContinuationImpl completion) {
        super(completion);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The arguments are null on resume because the state is carried in this frame.
        return this.transformer.animateToZero(null, null, this);
    }
}
