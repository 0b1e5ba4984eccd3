package unnamed

import android.content.Context
import com.valrirel.vault.VaultApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The settings panel's buttons. Kind 1 syncs now, kind 2 installs the downloaded update. */
class AppActions(
    @JvmField val scope: CoroutineScope,
    @JvmField val app: VaultApp,
    @JvmField val context: Context,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (kind == 1.toByte()) {
                val text = try {
                    app.getSync().syncNow()
                    "Synced."
                } catch (e: Exception) {
                    "Couldn't sync: " + (e.message ?: "no connection")
                }
                VaultComposablesKt.showToast(context, text)
            } else {
                val release = app.getUpdater().readyRelease()
                if (release != null) app.getUpdater().install(context, release)
            }
        }
    }
}
