package unnamed

import android.os.Looper
import android.view.View

/**
 * Suspend lambda with two behaviours picked by caseIndex. Case 0 shows a floating action mode for
 * a ContextMenuRequest and waits until it closes. Any other value publishes a MenuSession as the
 * popup's current session until the session completes.
 */
class ActionModeStarter(
    @JvmField val owner: ContextMenuHost,
    @JvmField val argument: Any?,
    continuation: Continuation?,
    @JvmField val caseIndex: Byte,
) : SuspendLambda(1, continuation), ValueTransform {

    /**
     * Set just before the first await, so a resumed call takes the resume branch instead of
     * starting the menu a second time.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Creates a fresh instance for every call, so each run has its own started flag. Owner and
     * argument are cast to the types that caseIndex expects.
     */
    override fun transform(obj: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val continuation = obj as Continuation
        return when (caseIndex) {
            0.toByte() -> {
                ActionModeStarter(owner as FloatingToolbar, argument as ContextMenuRequest, continuation, 0.toByte())
                    .invokeSuspend(unit)
            }
            else -> {
                ActionModeStarter(owner as PopupContextMenu, argument as MenuSession, continuation, 1.toByte())
                    .invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit: Any = UnitValue.INSTANCE
        when (caseIndex) {
            0.toByte() -> {
                val toolbar = owner as FloatingToolbar
                val rectListener = toolbar.rectListener
                val view: View = toolbar.view
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.ensureNotNull(obj)
                    } catch (e1: Throwable) {
                        cleanup(toolbar, view, rectListener)
                        throw e1
                    }
                    cleanup(toolbar, view, rectListener)
                    return unit
                } else {
                    ResultChecks.ensureNotNull(obj)
                    // Completed when the menu closes; the await below suspends until then.
                    val closeSignal = CloseSignal()
                    val request = argument as ContextMenuRequest
                    val defaultActionCallback = MenuItemHandler(toolbar, request, 0.toByte())
                    val secondaryActionCallback = MenuItemHandler(toolbar, request, 1.toByte())
                    var callbacks = MenuCallbacks(closeSignal, defaultActionCallback, secondaryActionCallback, view)
                    val customizer = toolbar.menuCustomizer
                    // The customizer may replace the callbacks. A null result keeps the defaults.
                    if (customizer != null) {
                        val customized = customizer.transform(callbacks) as MenuCallbacks?
                        if (customized != null) {
                            callbacks = customized
                        }
                    }
                    // Action modes have to be started on the view's own thread
                    if (Looper.myLooper() != view.handler?.looper) {
                        // One posted runnable is reused per toolbar, so cleanupViews can remove it
                        // with removeCallbacks.
                        var pendingShow = toolbar.pendingShow
                        if (pendingShow == null) {
                            pendingShow = ActionModeRunnable(toolbar, callbacks, closeSignal, 0.toByte())
                            toolbar.pendingShow = pendingShow
                        }
                        view.post(pendingShow)
                    } else {
                        // If startActionMode returns null, no menu is shown, so this returns
                        // without waiting and without cleanup.
                        val startActionMode = view.startActionMode(FloatingActionModeCallback(callbacks), 1)
                        if (startActionMode != null) {
                            toolbar.actionMode = startActionMode
                        } else {
                            return unit
                        }
                    }
                    // Cleanup runs both on normal completion and on any throwable, including
                    // cancellation during the await.
                    try {
                        started = true
                        val awaitResult = closeSignal.deferred.await(this)
                        if (awaitResult == coroutineSingletons) {
                            return coroutineSingletons
                        }
                    } catch (th: Throwable) {
                        cleanup(toolbar, view, rectListener)
                        throw th
                    }
                    cleanup(toolbar, view, rectListener)
                    return unit
                }
            }
            else -> {
                val session = argument as MenuSession
                val currentSession = (owner as PopupContextMenu).currentSession
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.ensureNotNull(obj)
                    } catch (th: Throwable) {
                        currentSession.setValue(null)
                        throw th
                    }
                } else {
                    ResultChecks.ensureNotNull(obj)
                    try {
                        // The session is published before awaiting and reset to null on every exit
                        // path.
                        currentSession.setValue(session)
                        started = true
                        val awaitResult = session.completion.await(this)
                        if (awaitResult == coroutineSingletons) {
                            return coroutineSingletons
                        }
                    } catch (th: Throwable) {
                        currentSession.setValue(null)
                        throw th
                    }
                }
                currentSession.setValue(null)
                return unit
            }
        }
    }

    /**
     * Clears the rect listener before the action mode is torn down.
     */
    private fun cleanup(toolbar: FloatingToolbar, view: View, rectListener: OnRectChangedListener) {
        rectListener.clear()
        cleanupViews(toolbar, view)
    }

    private fun cleanupViews(toolbar: FloatingToolbar, view: View) {
        // Off the view's thread the finish is posted instead of run. pendingHide is created once
        // and reused.
        if (Looper.myLooper() != view.handler?.looper) {
            var pendingHide = toolbar.pendingHide
            if (pendingHide == null) {
                pendingHide = ToolbarTask(toolbar, 5.toByte())
                toolbar.pendingHide = pendingHide
            }
            view.post(pendingHide)
        } else {
            toolbar.actionMode?.finish()
        }
        // Removes a show that is still queued, so it cannot start an action mode after cleanup.
        toolbar.pendingShow?.let { view.removeCallbacks(it) }
        toolbar.actionMode = null
    }
}
