package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import kotlinx.coroutines.withContext

suspend fun changeMasterPassword(
  vault: VaultApp,
  oldL: MutableState<String>,
  newL: MutableState<String>,
  ctx: Context,
  nav: Nav,
  err: MutableState<String?>,
  busy: MutableState<Boolean>,
) {
  val result = runCatching {
    val repo = vault.repo
    // Both passwords are handed over as char arrays rather than Strings.
    val oldChars = oldL.value.toCharArray()
    val newChars = newL.value.toCharArray()
    withContext(o70.a) { repo.changeMasterPassword(oldChars, newChars) }
  }
  result.onSuccess {
    Toasts.showToast(ctx, "Master password changed")
    nav.back()
  }
  // Every failure, including a failed repository call, is shown through err instead of being
  // thrown to the caller.
  result.exceptionOrNull()?.let { err.value = ErrorMessages.describe(it) }
  // Cleared after both success and failure.
  busy.value = false
}

suspend fun saveRecordValue(
  vault: VaultApp,
  targetId: String?,
  content: String,
  readable: Readable,
  encMode: ValueRef,
  nav: Nav,
  err: MutableState<String?>,
) {
  val result = runCatching {
    vault.repo.storeRecord(targetId, content, readable, encMode.value as Locked)
  }
  result.onSuccess { newId ->
    if (targetId == null) {
      // A newly created record opens in place of the top screen, or is pushed if that is the only
      // one. Saving an existing record goes back.
      if (nav.list.size > 1) nav.list[nav.list.size - 1] = RecordDestination(newId)
      else nav.list.add(RecordDestination(newId))
    } else {
      nav.back()
    }
  }
  result.exceptionOrNull()?.let { err.value = ErrorMessages.describe(it) }
}
