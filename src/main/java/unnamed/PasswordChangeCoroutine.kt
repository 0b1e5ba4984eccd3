/*
 * Runs two screen actions against the vault repository as suspending calls: changing the master
 * password and saving a record. Each one wraps the repository work in runCatching and navigates on
 * success. On failure it writes a message into err. A cancellation is rethrown so that work stops
 * when the screen goes away.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import com.valrirel.vault.ui.Nav
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun changeMasterPassword(
  vault: VaultApp,
  currentPassword: MutableState<String>,
  newPassword: MutableState<String>,
  ctx: Context,
  nav: Nav,
  err: MutableState<String?>,
  busy: MutableState<Boolean>,
) {
  val result = runCatching {
    val repo = vault.getRepo()
    val oldChars = currentPassword.value.toCharArray()
    val newChars = newPassword.value.toCharArray()
    // The repository call runs on the IO dispatcher and gets char array copies of both password
    // fields.
    withContext(Dispatchers.IO) { repo.changeMasterPassword(oldChars, newChars) }
  }
  result.onSuccess {
    VaultComposablesKt.showToast(ctx, "Master password changed")
    nav.back()
  }
  // Every failure, including a failed repository call, is shown through err instead of being
  // thrown to the caller; a cancellation (the screen left) is passed on and stops here.
  result.exceptionOrNull()?.let { if (it is CancellationException) throw it; err.value = errorMessage(it) }
  // busy is cleared after both success and failure, but a rethrown cancellation skips this line.
  busy.value = false
}

suspend fun saveRecordValue(
  vault: VaultApp,
  targetId: String?,
  content: String,
  readable: Readable,
  encMode: MutableState<*>,
  nav: Nav,
  err: MutableState<String?>,
) {
  val result = runCatching {
    vault.getRepo().saveRecord(targetId, content, readable, encMode.value as Locked)
  }
  result.onSuccess { newId ->
    if (targetId == null) {
      // A new record replaces the top back-stack entry with its own route, so [List, Editor]
      // becomes [List, Record(newId)]; a one-entry stack gets the route pushed instead.
      if (nav.backStack.size > 1) nav.backStack[nav.backStack.size - 1] = RecordRoute(newId)
      else nav.backStack.add(RecordRoute(newId))
    } else {
      nav.back()
    }
  }
  result.exceptionOrNull()?.let { if (it is CancellationException) throw it; err.value = errorMessage(it) }
}
