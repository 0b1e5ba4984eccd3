/*
 * Runs one of several vault UI actions chosen by the byte, casting the five untyped arguments to
 * whatever that branch needs. The branches restore a record version, fetch a Telegram link code,
 * check the master password, write a recovery kit and change the master password, while variants
 * 0, 1, 2, 7 and 8 do nothing. Results go back through MutableState holders, callbacks and toasts.
 * Each branch reads its arguments from different positions, so callers must pass values in the
 * order that variant casts them.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.valrirel.vault.VaultApp
import com.valrirel.vault.crypto.Kdf
import com.valrirel.vault.crypto.KdfCompanion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.vaultSuspendTask(
  variant: Byte,
  first: Any?,
  second: Any?,
  third: Any?,
  fourth: Any?,
  fifth: Any?,
) {
  // If an argument has the wrong type, a ClassCastException is thrown when that cast runs, which
  // can be after the branch has already done work.
  when (variant.toInt()) {
    0 -> {
    }
    1 -> {
    }
    2 -> {
    }
    3 -> {
      val context = fourth as Context
      val app = second as VaultApp
      val item = third as RecordView
      // runCatching holds the restore failure, so the branch shows a toast with errorMessage
      // instead of throwing.
      val result = runCatching {
        val repo = app.getRepo()
        repo.restoreVersion(
          item.entity.id,
          null,
        )
      }
      val onRestored = fifth as () -> Unit
      if (result.isSuccess) {
        VaultComposablesKt.showToast(context, "Restored to both phones")
        onRestored()
      }
      result.exceptionOrNull()?.let { VaultComposablesKt.showToast(context, errorMessage(it)) }
    }
    4 -> {
      val app = second as VaultApp
      val result = runCatching {
        app.getRepo().app.getApi().request("POST", "/api/v1/telegram/link-code", null)
      }
      val code = third as MutableState<String?>
      val link = fourth as MutableState<String?>
      // A missing "code" key sets code to null. The error state is written only on failure, so a
      // success leaves an earlier error in place.
      result.onSuccess { answer ->
        code.value = (answer.get("code") as JsonElement?)?.let { it.jsonPrimitive.content }
        // The link stays null when the primitive is not a string.
        link.value = (answer.get("link") as JsonElement?)?.let { it.jsonPrimitive.let { primitive -> if (!primitive.isString) null else primitive } }?.content
      }
      val error = fifth as MutableState<String?>
      result.exceptionOrNull()?.let { error.value = errorMessage(it) }
    }
    5 -> {
      val app = first as VaultApp
      val repo = app.getRepo()
      val password = (fourth as MutableState<String>).value.toCharArray()
      // The password check runs on Dispatchers.Default. On success the branch calls second with
      // null and then third; on failure it sets the flag in fifth to true.
      val unlocked = withContext(Dispatchers.Default) { repo.checkMasterPassword(password) }
      if (unlocked) {
        (second as (Any?) -> Unit)(null)
        (third as () -> Unit)()
      } else {
        (fifth as MutableState<Boolean>).value = java.lang.Boolean.TRUE
      }
    }
    6 -> {
      val context = first as Context
      val out =
        context.contentResolver.openOutputStream(second as Uri)
      // If no stream can be opened, nothing is written, but the action runner below still runs on
      // Main.
      if (out != null) {
        val text = third as String
        val app = fourth as VaultApp
        out.use { writeRecoveryKit(it, text, app.getAccount().getDisplayName(), recoveryKitDetail(app.getAccount())) }
      }
      withContext(
        Dispatchers.Main,
        VaultActionRunner(
          context,
          fifth as MutableState<*>,
          null,
          6,
        ) as suspend CoroutineScope.() -> Unit,
      )
    }
    7 -> {
    }
    8 -> {
    }
    else -> {
      val repository = third as VaultRepository
      val app = repository.app
      val vaultKey = app.getSession().vaultKey()

      val currentPassword = fourth as CharArray
      val current =
        VaultCrypto.deriveKeys(currentPassword, app.getAccount().getKdf())
      // The current password is checked by unwrapping the stored vault key. The !! throws if no
      // wrappedVk is stored.
      try {
        VaultCrypto.unwrapVaultKey(
          (app.getAccount().state as SharedPreferences).getString("wrappedVk", null)!!,
          current.wrappingKey,
        )
      } catch (e: DecryptionException) {
        throw IllegalArgumentException("The current master password is not right.")
      }

      // The vault key is re-wrapped under a key derived from the new password.
      val newPassword = fifth as CharArray
      // A fresh random salt means the new keys come from a different salt than the old ones.
      val kdf = KdfCompanion.withRandomSalt()
      val next =
        VaultCrypto.deriveKeys(newPassword, kdf)
      val wrapped = VaultCrypto.wrapVaultKey(
        vaultKey,
        next.wrappingKey,
      )

      val api = app.getApi()

      // The server is updated before local storage. If this request throws, the stored kdf and
      // wrappedVk stay as they were.
      api.request(
        "POST",
        "/api/v1/auth/password",
        JsonObject(
          linkedMapOf<String, JsonElement>(
            "currentAuthKey" to JsonPrimitive(current.authKey()),
            "kdf" to VaultRepository.kdfJson(kdf),
            "authKey" to JsonPrimitive(next.authKey()),
            "wrappedVk" to JsonPrimitive(wrapped),
          ),
        ),
      )
      // apply() commits asynchronously, so a read right after this may still see the old values.
      val store = app.getAccount()

      (store.state as SharedPreferences).edit()
        .putString("kdf", Json.encodeToString(Kdf.serializer(), kdf))
        .putString("wrappedVk", wrapped)
        .apply()
    }
  }
}
