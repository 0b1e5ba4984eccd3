package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrirel.vault.VaultApp

/**
 * Watches the whole process coming to the foreground. A vault left idle past the auto-lock time
 * while in the background is locked before it is shown, and a signed-in phone syncs.
 */
class ForegroundObserver(@JvmField val app: VaultApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        app.getSession().lockIfIdle()
        if (app.getAccount().isLoggedIn()) app.getSync().requestSync()
    }
}
