/*
 * Routes each collected value through one of four collector behaviours chosen by caseIndex, with
 * state, scope and flow cast to different types in each branch. Branch 0 keeps the hover, focus
 * and press interactions still in progress in a list and launches the handler with the newest one.
 * Branch 1 drops leading values while a predicate returns true and then passes every value
 * through. Branch 2 runs a block against a RoomDatabase and emits what it returns, and any other
 * index forwards the value through FrameCollector.withContextUndispatched. The suspending branches
 * keep their progress in an EmitFrame label, so a resumed call picks up at the step where it
 * stopped.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusEnter
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusExit
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel
import androidx.compose.foundation.interaction.PressInteraction.Press as PressStart
import androidx.compose.foundation.interaction.PressInteraction.Release as PressRelease
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FilteredCollector : FrameCollector {

    /**
     * Its type depends on caseIndex: the interaction list, a BooleanRef, the downstream collector
     * or a CoroutineContext. scope and flow are read the same way, and a mismatch surfaces as a
     * ClassCastException when that branch casts it.
     */
    @JvmField
    val state: Any?

    @JvmField
    val scope: Any?

    @JvmField
    val flow: Any?

    @JvmField
    val caseIndex: Byte

    /**
     * Sets caseIndex to 3, which no explicit branch matches, so every value goes to the else
     * branch; the downstream emit is bound here as the function to run under the captured context.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : super() {
        caseIndex = 3
        state = context
        scope = FrameCollector.threadContextElements(context)
        flow = downstream::emit
    }

    constructor(state: Any?, scope: Any?, flow: Any?, caseIndex: Byte) : super() {
        this.caseIndex = caseIndex
        this.state = state
        this.scope = scope
        this.flow = flow
    }

    override fun emitFrame(continuation: Continuation<*>, value: Any?): Any? {
        var emitted = value
        val suspended = COROUTINE_SUSPENDED
        val unit: Any = Unit
        when (caseIndex) {
            0.toByte() -> {
                val interaction = value as Interaction?
                val interactions = state as ArrayList<Any?>
                // Each ending interaction removes the start interaction it refers to, so the list
                // holds only ones still in progress; any other interaction type leaves it
                // unchanged.
                when (interaction) {
                    is HoverEnter -> interactions.add(interaction)
                    is HoverExit -> interactions.remove(interaction.enter)
                    is FocusEnter -> interactions.add(interaction)
                    is FocusExit -> interactions.remove(interaction.focus)
                    is PressStart -> interactions.add(interaction)
                    is PressRelease -> interactions.remove(interaction.press)
                    is PressCancel -> interactions.remove(interaction.press)
                }
                // With a hover enter followed by a press, the newest entry is the press; after the
                // release it is the hover again, and with an empty list the handler receives null.
                val lastInteraction = interactions.lastOrNull() as Interaction?
                (scope as CoroutineScope).launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    { (flow as suspend (Interaction?) -> Unit)(lastInteraction) }
                )
                // The handler runs in its own launched coroutine, so this returns Unit without
                // waiting for it.
                return unit
            }
            1.toByte() -> {
                val downstream = scope as FlowCollector<Any?>
                val matched = state as BooleanRef
                // Reuse the frame when resuming, otherwise start a new one
                val frame: EmitFrame = run {
                    if (continuation is EmitFrame) {
                        val label = continuation.label
                        // A frame is reused only when its label carries the sign bit, and removing
                        // the bit brings the label back to its step number; otherwise a new
                        // EmitFrame wraps the caller's continuation.
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    EmitFrame(this, continuation)
                }
                var result = frame.result
                val label = frame.label
                // Labels 1 and 3 mean a downstream emit has finished, while 2 means the predicate
                // has returned and its answer is in result.
                if (label != 0) {
                    if (label == 1) {
                        FrameCollector.throwOnFailure(result)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        FrameCollector.throwOnFailure(result)
                        return unit
                    }
                    emitted = frame.savedValue
                    FrameCollector.throwOnFailure(result)
                } else {
                    FrameCollector.throwOnFailure(result)
                    // Once a value has passed, every later value goes straight downstream without
                    // calling the predicate.
                    if (matched.element) {
                        frame.savedValue = null
                        frame.label = 1
                        if (FrameCollector.emitTo(frame, downstream, value) == suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val predicate = flow as Function2<Any?, Any?, Any?>
                    // The value is kept in the frame so it can still be emitted if the predicate
                    // suspends.
                    frame.savedValue = value
                    frame.label = 2
                    result = predicate.invoke(value, frame)
                    if (result == suspended) {
                        return suspended
                    }
                }
                // With values 1, 2, 5, 3 and a predicate testing for below 3, the first two are
                // dropped, 5 sets matched and is emitted, and 3 is emitted on the matched path
                // untested.
                if (!(result as Boolean)) {
                    matched.element = true
                    frame.savedValue = null
                    frame.label = 3
                    if (FrameCollector.emitTo(frame, downstream, emitted) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2.toByte() -> {
                val frame: EmitFrame = run {
                    if (continuation is EmitFrame) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    EmitFrame(this, continuation)
                }
                var result = frame.result
                val label = frame.label
                val collector: FlowCollector<Any?>
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            FrameCollector.throwOnFailure(result)
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = frame.savedCollector
                    FrameCollector.throwOnFailure(result)
                } else {
                    FrameCollector.throwOnFailure(result)
                    collector = state as FlowCollector<Any?>
                    val source = scope as RoomDatabase
                    val block = flow as (SQLiteConnection) -> Any?
                    frame.savedCollector = collector
                    frame.label = 1
                    result = FrameCollector.performSuspending(frame, source, true, false, block)
                    if (result == suspended) {
                        return suspended
                    }
                }
                // The saved collector is cleared before the emit, so the frame no longer refers to
                // it while downstream may suspend.
                frame.savedCollector = null
                frame.label = 2
                if (FrameCollector.emitTo(frame, collector, result) == suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                val result = FrameCollector.withContextUndispatched(
                    continuation,
                    state as CoroutineContext,
                    value,
                    scope,
                    flow as Function2<*, *, *>
                )
                // Any result other than COROUTINE_SUSPENDED is replaced by Unit.
                return if (result == suspended) result else unit
            }
        }
    }
}
