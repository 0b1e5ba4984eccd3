package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BringIntoViewNode(
    private var orientation: Orientation,
    private val scrollState: ScrollableState,
    private var rectProvider: Boolean,
    private var maxParent: BringIntoViewSpec?,
    private val content: BringRequestScroller,
) : DelegatingNode(), CompositionLocalConsumerModifierNode, LayoutAwareModifierNode {
    private var compareItem: Boolean = false

    private val rectCalculation = NodeList()

    private var needTime: Boolean = false

    // -1 x -1 marks a viewport that has not been measured yet.
    private var id: IntSize = IntSize(-1, -1)

    override val shouldAutoInvalidate: Boolean
        get() = false

    suspend fun bringIntoView(bounds: Scroller) {
        val rect = bounds.currentRect()
        // Returns at once when the rect is gone or already within half a pixel of its scrolled
        // position.
        if (rect == null || isOffsetZero(rect)) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = BringRequest(bounds, continuation)
            val queue = rectCalculation
            val requests = queue.requests
            val requestRect = bounds.currentRect()
            // The rect is read again inside the suspension; if it vanished, the caller resumes
            // without scrolling.
            if (requestRect == null) {
                continuation.resume(Unit)
            } else {
                continuation.invokeOnCancellation { queue.requests.remove(request) }
                run insert@{
                    for (index in (0 until requests.size).reversed()) {
                        val otherRect = requests[index].bounds.currentRect() ?: continue
                        val intersection = requestRect.intersect(otherRect)
                        // A request whose rect lies inside a queued one goes right after it.
                        if (intersection == requestRect) {
                            requests.add(index + 1, request)
                            return@insert
                        }
                        if (intersection != otherRect) {
                            val cancellationException = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                            // Runs only when the request at this index is the last one queued.
                            for (i in requests.size - 1..index) {
                                requests[index].continuation.cancel(cancellationException)
                            }
                        }
                    }
                    requests.add(0, request)
                }
                // A second animation starts only when none is running.
                if (!compareItem) {
                    launchAnimation(IntOffset.Zero)
                }
            }
        }
    }

    private fun computeAnimatedOffset(spec: BringIntoViewSpec, offset: IntOffset): Float {
        val size = id
        val requests = rectCalculation.requests
        var target: Rect? = null
        // Walks from the end; the first rect larger than the viewport on the scroll axis stops the
        // walk, keeping any target already chosen.
        for (index in requests.size - 1 downTo 0) {
            val rect = requests[index].bounds.currentRect() ?: continue
            val rectSize = rect.size
            val viewport = getOffset().toSize()
            val comparison = when (orientation) {
                Orientation.Vertical -> rectSize.height.compareTo(viewport.height)
                Orientation.Horizontal -> rectSize.width.compareTo(viewport.width)
            }
            if (comparison > 0) {
                if (target == null) {
                    target = rect
                }
                break
            }
            target = rect
        }
        if (target == null) {
            // The focused rect is used only while a shrink-triggered scroll is pending.
            val focused = if (needTime) content.focusedRect() else null
            if (focused == null) {
                return 0f
            }
            target = focused
        }
        val containerSize = size.toSize()
        return when (orientation) {
            Orientation.Vertical -> spec.calculateScrollDistance(
                target.top - offset.y,
                target.bottom - target.top,
                containerSize.height
            )
            Orientation.Horizontal -> spec.calculateScrollDistance(
                target.left - offset.x,
                target.right - target.left,
                containerSize.width
            )
        }
    }

    private fun getOffset(): IntSize {
        // The unmeasured marker reads as zero size, so callers never see negative extents.
        return if (id == IntSize(-1, -1)) IntSize.Zero else id
    }

    private fun launchAnimation(offset: IntOffset) {
        val spec = maxParent ?: currentValueOf(LocalBringIntoViewSpec)
        // At most one animation runs; launching while one is running throws IllegalStateException.
        check(!compareItem) { "launchAnimation called when previous animation was running" }
        val animationState = ScrollAnimationState(
            (maxParent ?: currentValueOf(LocalBringIntoViewSpec)).scrollAnimationSpec
        )
        // UNDISPATCHED runs the animation's first step on the current thread before launch
        // returns.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            animateIntoView(animationState, spec, offset)
        }
    }

    private fun computeAnimatedDelta(rect: Rect, size: IntSize, offset: IntOffset): Offset {
        val containerSize = size.toSize()
        return when (orientation) {
            Orientation.Vertical -> {
                val spec = maxParent ?: currentValueOf(LocalBringIntoViewSpec)
                Offset(
                    0f,
                    spec.calculateScrollDistance(rect.top - offset.y, rect.bottom - rect.top, containerSize.height)
                )
            }
            Orientation.Horizontal -> {
                val spec = maxParent ?: currentValueOf(LocalBringIntoViewSpec)
                Offset(
                    spec.calculateScrollDistance(rect.left - offset.x, rect.right - rect.left, containerSize.width),
                    0f
                )
            }
        }
    }

    private fun isOffsetZero(rect: Rect, size: IntSize = getOffset(), offset: IntOffset = IntOffset.Zero): Boolean {
        val delta = computeAnimatedDelta(rect, size, offset)
        // Both axes within half a pixel count as already in view; only the scroll axis is ever
        // nonzero.
        return abs(delta.x) <= 0.5f && abs(delta.y) <= 0.5f
    }

    // When the viewport shrinks, scrolls so that a focused child that was fully visible stays visible.
    override fun onRemeasured(size: IntSize) {
        val oldSize = getOffset()
        id = size
        val comparison = when (orientation) {
            Orientation.Vertical -> size.height.compareTo(oldSize.height)
            Orientation.Horizontal -> size.width.compareTo(oldSize.width)
        }
        if (comparison < 0) {
            // Without rectProvider the offset equals the shrink, e.g. height 800 to 500 gives an
            // offset of 300 on y.
            val offset = if (!rectProvider) {
                if (orientation == Orientation.Vertical) {
                    IntOffset(0, oldSize.height - size.height)
                } else {
                    IntOffset(oldSize.width - size.width, 0)
                }
            } else {
                IntOffset.Zero
            }
            val focused = content.focusedRect()
            // Scrolls only when the focused rect was in view at the old size but is not at the new
            // size with the offset applied, and nothing is animating yet.
            if (focused != null && !compareItem && !needTime &&
                isOffsetZero(focused, oldSize) && !isOffsetZero(focused, offset = offset)
            ) {
                // Lets computeAnimatedOffset fall back to the focused rect when the queue gives no
                // target.
                needTime = true
                launchAnimation(offset)
            }
        }
    }
}
