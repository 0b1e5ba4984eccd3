package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A block of plain text (ContentLambda kind 11 recomposes it). */
object ContentBlocks {
    @JvmStatic
    @Composable
    fun show(text: String) {
        Text(text)
    }
}
