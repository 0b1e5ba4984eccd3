package unnamed

import androidx.compose.runtime.MutableState
import com.valrirel.vault.VaultApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The Telegram panel's "Get my link code" button (kind 3): asks the server for a link code and its link. */
class LinkCodeAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val app: VaultApp,
    @JvmField val code: MutableState<String?>,
    @JvmField val link: MutableState<String?>,
    @JvmField val error: MutableState<String?>,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        scope.launch { vaultSuspendTask(4, null, app, code, link, error) }
    }
}
