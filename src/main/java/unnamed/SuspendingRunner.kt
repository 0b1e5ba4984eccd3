package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs a scroll on the owner's list state that targets [position]. */
class SuspendingRunner(
    val owner: ListScreenModel,
    val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content = owner.content
        val state = content.scrollState
        // The scroll suspends until the list has snapped to the item, and the position is passed on
        // unchanged.
        state.scrollToItem(position)
    }
}
