package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable

/** material3 TopAppBar for the Java composables (its Java-callable form takes a Dp). */
@OptIn(ExperimentalMaterial3Api::class)
object AppBarComposables {
    /** The actions slot when a screen has none. */
    @JvmField
    val emptyActions: @Composable RowScope.() -> Unit = {}

    @JvmStatic
    @Composable
    fun topAppBar(
        title: @Composable () -> Unit,
        navigationIcon: @Composable () -> Unit,
        actions: @Composable RowScope.() -> Unit,
        colors: TopAppBarColors,
    ) {
        TopAppBar(title, navigationIcon = navigationIcon, actions = actions, colors = colors)
    }
}
