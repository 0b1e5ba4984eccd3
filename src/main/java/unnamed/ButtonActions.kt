package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The change-password card's button (kind 2): shows the spinner, clears the last error and runs
 * changeMasterPassword, which clears the spinner again.
 */
class ButtonActions(
    @JvmField val scope: CoroutineScope,
    @JvmField val busy: MutableState<Boolean>,
    @JvmField val error: MutableState<String?>,
    @JvmField val app: VaultApp,
    @JvmField val current: MutableState<String>,
    @JvmField val fresh: MutableState<String>,
    @JvmField val context: Context,
    @JvmField val nav: Nav,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        busy.value = true
        error.value = null
        scope.launch { changeMasterPassword(app, current, fresh, context, nav, error, busy) }
    }
}
