package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** material3 CircularProgressIndicator with its defaults, for the Java composables. */
object ProgressComposables {
    @JvmStatic
    @Composable
    fun circularProgress() {
        CircularProgressIndicator()
    }
}
