package unnamed

/**
 * Collector whose emit depends on caseIndex. Case 0 tracks active interactions. Case 1 drops
 * values while a predicate holds. Case 2 resolves a state and emits it. Any other value emits in a
 * captured context.
 */
class FilteredCollector : FlowCollector {

    @JvmField
    val state: Any?

    @JvmField
    val scope: Any?

    @JvmField
    val flow: Any?

    @JvmField
    val caseIndex: Byte

    /**
     * Used for case 3. The thread context elements are computed once here rather than on every
     * emit.
     */
    constructor(downstream: FlowCollector, context: CoroutineContext) {
        caseIndex = 3
        state = context
        scope = CommonUtils.threadContextElements(context)
        flow = EmitBlock(downstream, null)
    }

    constructor(state: Any?, scope: Any?, flow: Any?, caseIndex: Byte) {
        this.caseIndex = caseIndex
        this.state = state
        this.scope = scope
        this.flow = flow
    }

    override fun emit(value: Any?, continuation: Continuation): Any? {
        var emitted = value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit: Any = UnitValue.INSTANCE
        when (caseIndex) {
            0.toByte() -> {
                val interaction = value as Interaction?
                val interactions = state as ArrayList<Any?>
                // Enter events are added and exits remove their matching enter, so the list holds
                // only interactions that are still active. Other types leave it unchanged.
                when (interaction) {
                    is HoverEnter -> interactions.add(interaction)
                    is HoverExit -> interactions.remove(interaction.enter)
                    is FocusEnter -> interactions.add(interaction)
                    is FocusExit -> interactions.remove(interaction.focus)
                    is PressStart -> interactions.add(interaction)
                    is PressRelease -> interactions.remove(interaction.press)
                    is PressCancel -> interactions.remove(interaction.press)
                }
                // The newest still-active interaction, or null when none remain, is passed to a
                // new launch on every emit.
                val lastInteraction = CollectionUtils.lastOrNull(interactions) as Interaction?
                Launcher.launch(
                    scope as CoroutineScope,
                    null,
                    null,
                    LaunchedBlock(flow as InteractionTarget, lastInteraction, null, 13.toByte()),
                    3
                )
                return unit
            }
            1.toByte() -> {
                val downstream = scope as FlowCollector
                val matched = state as BooleanRef
                // Reuse the frame when resuming, otherwise start a new one
                val frame: DropWhileContinuation = run {
                    // A set sign bit in label marks a frame that is resuming into emit; the bit is
                    // cleared and the frame reused. Otherwise a new frame wraps the caller's
                    // continuation.
                    if (continuation is DropWhileContinuation) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    DropWhileContinuation(this, continuation)
                }
                var result = frame.result
                val label = frame.label
                // Labels 1 and 3 resume after a downstream emit, 2 after the predicate. Any other
                // label is illegal.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.ensureNotNull(result)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.ensureNotNull(result)
                        return unit
                    }
                    emitted = frame.savedValue
                    ResultChecks.ensureNotNull(result)
                } else {
                    ResultChecks.ensureNotNull(result)
                    // Once a value has failed the predicate, later values go straight downstream
                    // untested. With the predicate x < 3 on 1, 2, 5, 1, the output is 5, 1.
                    if (matched.element) {
                        frame.savedValue = null
                        frame.label = 1
                        if (downstream.emit(value, frame) == suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val predicate = flow as SuspendPredicate
                    // Saved in the frame because the predicate may suspend; on resume, emitted is
                    // restored from savedValue.
                    frame.savedValue = value
                    frame.label = 2
                    result = predicate.test(value, frame)
                    if (result == suspended) {
                        return suspended
                    }
                }
                if (!(result as Boolean)) {
                    matched.element = true
                    frame.savedValue = null
                    frame.label = 3
                    if (downstream.emit(emitted, frame) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2.toByte() -> {
                val frame: StateContinuation = run {
                    if (continuation is StateContinuation) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    StateContinuation(this, continuation)
                }
                var result = frame.result
                val label = frame.label
                val collector: FlowCollector
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.ensureNotNull(result)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = frame.savedCollector
                    ResultChecks.ensureNotNull(result)
                } else {
                    ResultChecks.ensureNotNull(result)
                    collector = state as FlowCollector
                    val source = scope as StateSource
                    val block = flow as ValueTransform
                    frame.savedCollector = collector
                    frame.label = 1
                    // May suspend. On resume the result comes from the frame and the collector
                    // from savedCollector.
                    result = CoroutineHelpers.resolveState(frame, source, true, false, block)
                    if (result == suspended) {
                        return suspended
                    }
                }
                frame.savedCollector = null
                frame.label = 2
                if (collector.emit(result, frame) == suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                val result = CoroutineHelpers.withContextUndispatched(
                    state as CoroutineContext,
                    value,
                    scope,
                    flow as EmitBlock,
                    continuation
                )
                // Any result other than the suspension marker is reported as Unit.
                return if (result == suspended) result else unit
            }
        }
    }
}
