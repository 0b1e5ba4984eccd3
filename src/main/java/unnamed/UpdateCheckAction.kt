package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valrirel.vault.VaultApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The "check for updates" button: runs a check that reports failures, then toasts its result. */
class UpdateCheckAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val checkingUpdates: MutableState<Boolean>,
    @JvmField val context: Context,
    @JvmField val app: VaultApp,
) : () -> Unit {
    override fun invoke() {
        checkingUpdates.value = true
        scope.launch {
            val result = app.getUpdater().check(false)
            checkingUpdates.value = false
            VaultComposablesKt.showToast(context, result)
        }
    }
}
