/*
 * Copies the selected text of a TextFieldSelectionManager to its clipboard as a suspend lambda,
 * and can first collapse the selection to its end. invoke casts the receiver to a CoroutineScope,
 * builds a fresh instance through create and runs invokeSuspend on it. The started flag tells a
 * later resume apart from the first run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CopySelectionLambda(
    @JvmField val manager: TextFieldSelectionManager,
    @JvmField val collapseSelection: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set just before the clipboard write starts, so that when the write resumes invokeSuspend, a
     * true value sends it straight to the result check.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Each call works on a new instance from create, so invoke never changes the started flag of
     * this instance.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope = receiver as CoroutineScope
        return (create(
            scope,
            completion as Continuation<*>
        ) as CopySelectionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CopySelectionLambda(manager, collapseSelection, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var selected: AnnotatedString? = null
        val unit: Any = Unit
        // A resumed run only rethrows a failure from the clipboard write, or returns Unit.
        if (started) {
            if (started) {
                result.getOrThrow()
                return unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.getOrThrow()
        val manager = this.manager
        // Nothing is copied when the selection is collapsed or the text uses a
        // PasswordVisualTransformation.
        if (!manager.value.selection.collapsed && manager.visualTransformation !is PasswordVisualTransformation) {
            selected = manager.value.getSelectedText()
            if (collapseSelection) {
                // Move the cursor to the end of the former selection
                val end = manager.value.selection.max
                // With a backward selection TextRange(7, 2), max is 7, so the cursor lands at 7
                // whichever way the text was selected.
                val collapsed = TextFieldValue(manager.value.annotatedString, TextRange(end, end))
                manager.onValueChange.invoke(collapsed)
                manager.state?.handleState = HandleState.None
            }
        }
        if (selected != null) {
            // Without a clipboard the selection may still be collapsed, but nothing is copied and
            // Unit is returned.
            val clipboard = manager.clipboard
            if (clipboard != null) {
                val clipEntry = selected.toClipEntry()
                started = true
                // This lambda is passed as the continuation, so when setClipEntry resumes it,
                // invokeSuspend runs again with started already true.
                val copied = suspend { clipboard.setClipEntry(clipEntry) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                val suspended = COROUTINE_SUSPENDED
                if (copied == suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}
