package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.valrirel.vault.VaultApp
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Holds the vault key in memory while the vault is unlocked. It locks again after [AUTO_LOCK_MS]
 * without user input (MainActivity writes [lastInteraction]). Listeners run after every unlock and
 * lock.
 */
class Session(@JvmField val app: VaultApp, @JvmField val scope: CoroutineScope) {
    @JvmField
    @Volatile
    var lastInteraction: Long = System.currentTimeMillis()

    /** 0 until the first unlock; sensitive actions ask again when it is over a minute old. */
    @JvmField
    @Volatile
    var lastUnlockAt: Long = 0L

    @JvmField
    val unlocked: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val listeners: MutableList<() -> Unit> = CopyOnWriteArrayList()

    private var key: ByteArray? = null
    private var autoLock: Job? = null

    /** Keeps a copy, since callers zero their array afterwards. */
    fun setKey(vaultKey: ByteArray) {
        synchronized(this) {
            key?.fill(0)
            key = vaultKey.copyOf()
            val now = System.currentTimeMillis()
            lastUnlockAt = now
            lastInteraction = now
            autoLock?.cancel()
            autoLock = scope.launch {
                while (isActive) {
                    delay(AUTO_LOCK_MS - (System.currentTimeMillis() - lastInteraction))
                    lockIfIdle()
                }
            }
        }
        changed(true)
    }

    /** A copy of the key, or null while locked. */
    @Synchronized
    fun vaultKey(): ByteArray? = key?.copyOf()

    fun requireKey(): ByteArray = vaultKey() ?: throw IllegalStateException("Unlock the vault first.")

    /** Locks: the key is zeroed and dropped. */
    fun clear() {
        synchronized(this) { dropKey() }
        changed(false)
    }

    /** Counts as user activity, so the inactivity timer starts again. */
    fun refresh() {
        lastInteraction = System.currentTimeMillis()
    }

    fun lockIfIdle() {
        synchronized(this) {
            if (key == null || System.currentTimeMillis() - lastInteraction < AUTO_LOCK_MS) return
            dropKey()
        }
        changed(false)
    }

    private fun dropKey() {
        key?.fill(0)
        key = null
        autoLock?.cancel()
        autoLock = null
    }

    private fun changed(isUnlocked: Boolean) {
        unlocked.value = isUnlocked
        for (listener in listeners) listener()
    }

    companion object {
        const val AUTO_LOCK_MS = 5 * 60 * 1000L
    }
}
