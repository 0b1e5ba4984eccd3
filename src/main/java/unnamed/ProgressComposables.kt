/*
 * Wraps material3's indeterminate CircularProgressIndicator in static composable functions that
 * Java code can call.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3 CircularProgressIndicator with its defaults, for the Java composables. */
object ProgressComposables {
    @JvmStatic
    @Composable
    fun circularProgress() {
        CircularProgressIndicator()
    }

    @JvmStatic
    @Composable
    fun circularProgress(modifier: Modifier) {
        // Only the modifier is passed on; everything else keeps the library defaults.
        CircularProgressIndicator(modifier)
    }
}
