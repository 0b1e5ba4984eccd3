/*
 * Gives Java a static composable that installs compose-ui's Android composition locals around
 * content; the file-wide suppression lets Kotlin reach the library's internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals

/** compose-ui's ProvideAndroidCompositionLocals for Java, which can't read AndroidComposeView's class file. */
object ProvideLocals {
    @JvmStatic
    @Composable
    fun provide(owner: View, content: @Composable () -> Unit) {
        // The cast throws ClassCastException unless owner is an AndroidComposeView.
        ProvideAndroidCompositionLocals(owner as AndroidComposeView, content)
    }
}
