package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** A list screen's model: its content holds the list's scroll state. */
interface ListScreenModel {
    val content: Content

    interface Content {
        val scrollState: LazyListState
    }
}
