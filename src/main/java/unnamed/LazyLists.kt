package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** LazyColumn for the Java composables, with the list state and other settings left at their defaults. */
object LazyLists {
    @JvmStatic
    @Composable
    fun lazyColumn(modifier: Modifier, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical, content: LazyListScope.() -> Unit) {
        LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = content)
    }
}
