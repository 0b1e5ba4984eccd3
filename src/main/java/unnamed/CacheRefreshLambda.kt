package unnamed

/**
 * Copies the selected text to the clipboard, optionally collapsing the selection to its end first.
 */
class CacheRefreshLambda(
    @JvmField val manager: TextSelectionManager,
    @JvmField val collapseSelection: Boolean,
    continuation: Continuation?
) : SuspendLambda(2, continuation), BinaryFunction {

    @JvmField
    var started: Boolean = false

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val scope = obj as CoroutineScope
        return (create(
            obj2 as Continuation,
            scope
        ) as CacheRefreshLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(obj: Continuation?, obj2: Any?): Continuation {
        return CacheRefreshLambda(manager, collapseSelection, obj)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        var selected: StyledText? = null
        val unit: Any = UnitValue.INSTANCE
        if (started) {
            if (started) {
                ResultChecks.ensureNotNull(obj)
                return unit
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.ensureNotNull(obj)
        val manager = this.manager
        // Nothing is copied when the selection is collapsed or the text uses a
        // PasswordTransformation.
        if (!TextRanges.isCollapsed(manager.currentValue().selection) && manager.visualTransformation !is PasswordTransformation) {
            selected = ComposeHelpers.selectedText(manager.currentValue())
            if (collapseSelection) {
                // Move the cursor to the end of the former selection
                val end = TextRanges.max(manager.currentValue().selection)
                // A selection from 2 to 7 becomes the range 7..7 over the same text.
                val collapsed = TextSelectionManager.createValue(manager.currentValue().text, RangeFactory.of(end, end))
                manager.onValueChange.transform(collapsed)
                manager.updateHandleState(HandleState.None)
            }
        }
        // Without a clipboard nothing is copied, though any collapse above has already been
        // applied.
        if (selected != null) {
            val clipboard = manager.clipboard
            if (clipboard != null) {
                val clipEntry = ClipConversions.toClipEntry(selected)
                // Marked started before setClip, so a resume finishes instead of copying again.
                started = true
                (clipboard as PlatformClipboard).setClip(clipEntry)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (unit == suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}
