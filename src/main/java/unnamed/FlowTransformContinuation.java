/*
 * Continuation frame for UpdatableAnimationState.animateToZero. On each resume it stores the
 * result, sets the sign bit of label and calls animateToZero again, passing null for both
 * arguments and this frame last. beforeFrame, afterFrame and fraction are not touched here.
 */
package unnamed;

import androidx.compose.foundation.gestures.UpdatableAnimationState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Frame for animationState.animateToZero. The beforeFrame, afterFrame and fraction fields hold its locals across
 * suspensions.
 */
public final class FlowTransformContinuation extends ContinuationImpl {
    public Function1 beforeFrame;
    public Function0 afterFrame;
    public float fraction;
    public Object result;
    public int label;
    /**
     * The receiver that invokeSuspend reenters on every resume.
     */
    public final UpdatableAnimationState animationState;

    public FlowTransformContinuation(UpdatableAnimationState animationState, ContinuationImpl completion) {
        super(completion);
        this.animationState = animationState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.animationState.animateToZero(null, null, this);
    }
}
