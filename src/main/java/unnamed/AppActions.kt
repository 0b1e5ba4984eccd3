package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.valrirel.vault.VaultApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The settings panel's buttons. Kind 1 syncs now (syncNow; the panel keeps no busy state), kind 2 installs the downloaded update. */
class AppActions(
    @JvmField val scope: CoroutineScope,
    @JvmField val app: VaultApp,
    @JvmField val context: Context,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1.toByte()) {
            scope.launch(block = syncNow(context, app, mutableStateOf(true)))
        } else {
            scope.launch {
                val release = app.getUpdater().readyRelease()
                if (release != null) app.getUpdater().install(context, release)
            }
        }
    }
}
