package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Base of the collectors whose emit is written as an explicit state machine: emit hands the
 * caller's continuation to emitFrame. Continuations come first so that Kotlin doesn't read these as suspend functions. The static members reach library calls that take an explicit
 * continuation or are internal to their library, which Kotlin source can't call.
 */
public abstract class FrameCollector implements FlowCollector<Object> {

    public abstract Object emitFrame(Continuation continuation, Object value);

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return emitFrame(continuation, value);
    }

    public static Object emitTo(Continuation continuation, FlowCollector collector, Object value) {
        return collector.emit(value, continuation);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static AbortFlowException abortFlow(Object owner) {
        return new AbortFlowException(owner);
    }

    public static Object snapTo(Continuation continuation, Animatable animatable, Object target) {
        return animatable.snapTo(target, continuation);
    }

    public static Object performSuspending(Continuation continuation, RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performSuspending(db, readOnly, inTransaction, block, continuation);
    }

    public static Object threadContextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    public static Object withContextUndispatched(Continuation continuation, CoroutineContext context, Object value, Object countOrElement, Function2 block) {
        return ChannelFlowKt.withContextUndispatched(context, value, countOrElement, block, continuation);
    }
}
