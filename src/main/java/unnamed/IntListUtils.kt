package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** TextTask's styled text (kind 1). */
object IntListUtils {
    /** The text in the given style, placed by alignment inside a box that carries the modifier. */
    @JvmStatic
    @Composable
    fun render(style: TextStyle, text: String, alignment: Alignment, modifier: Modifier) {
        Box(modifier, contentAlignment = alignment) {
            Text(text, style = style)
        }
    }
}
