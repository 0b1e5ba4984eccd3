/*
 * Holds vault coroutines that move a section, accept an invite and open an encrypted attachment,
 * plus two coroutine helpers. The first helper keeps one active request in a shared
 * AtomicReference, cancelling and awaiting the previous one before running the next. The second
 * emits a computed value again each time a change signal brings a different result. The vault
 * functions work through the repository and PassphraseCrypto, and report problems with a toast or
 * an exception carrying a user-facing message.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.valrirel.vault.VaultApp
import com.valrirel.vault.crypto.Kdf
import com.valrirel.vault.crypto.KdfCompanion
import com.valrirel.vault.repo.InvitePayload
import java.io.File
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

suspend fun moveToSection(vault: VaultApp, id: String, dest: String, ctx: Context) {
  // An empty dest moves the section to the top level, with no parent.
  val newParent = dest.ifEmpty { null }
  // A destination that isWithin reports as lying inside the moved section is refused with a toast,
  // and nothing is updated.
  if (vault.repo.isWithin(newParent, id)) {
    VaultComposablesKt.showToast(ctx, "A section can't move inside itself.")
    return
  }
  vault.repo.updateCategory(id) { it.copy(parentId = newParent) }
}

// Cancels and awaits the previously registered request before running the new one.
suspend fun <R> CoroutineScope.runReplacingPrevious(
  createValue: (CoroutineScope) -> Any?,
  current: AtomicReference<ActiveRequest?>,
  block: suspend (Any?) -> R,
): R {
  val request = ActiveRequest(this.coroutineContext.job, createValue(this))
  val previous = current.getAndSet(request)
  if (previous != null) {
    previous.job.cancel()
    previous.job.join()
  }
  try {
    return block(request.value)
  } finally {
    // The slot is cleared only while it still holds this request, so a newer request registered in
    // the meantime stays in place.
    while (!current.compareAndSet(request, null) && current.get() === request) {}
  }
}

// Emits the computed value and re-emits it whenever an observed change yields a different value.
suspend fun <T> FlowCollector<T>.emitOnChange(compute: () -> T): Nothing {
  val observer = ChangeObserver()
  observer.manager = ObserverRegistry()
  val changes = Channel<Unit>(1)
  try {
    var last = observer.observe(changes, compute)
    emit(last)
    while (true) {
      changes.receive()
      val next = observer.observe(changes, compute)
      // Equal results are not emitted again: computing 3, then 3, then 4 emits 3 and then 4.
      if (next != last) {
        emit(next)
        last = next
      }
    }
  } finally {
    observer.manager?.remove(changes)
    val manager = observer.manager
    if (manager == null) {
      error("Called dispose on a manager that has been disposed of")
    }
    manager!!.dispose()
    observer.manager = null
  }
}

suspend fun acceptInvite(repo: VaultRepository, qrText: String, password: CharArray, code: String) {
  val app = repo.app
  val payload = try {
    appJson.decodeFromString(InvitePayload.serializer(), qrText.trim())
  } catch (e: Exception) {
    throw IllegalArgumentException("That isn't a Larkspur Vault invite QR code.")
  }
  val wrapKey = try {
    val codeKey = VaultRepository.inviteKey(code, payload.kdf)
    val wrapped = PassphraseCrypto.base64Decode(payload.wrappedKey)
    // The invite token is bound in as associated data, so the wrapped key opens only for its own
    // token; a wrong code fails here and becomes a readable error.
    PassphraseCrypto.decryptData(codeKey, wrapped, ("example-app:invite:" + payload.token).toByteArray())
  } catch (e: DecryptionException) {
    throw IllegalArgumentException("That code doesn't match the QR code. " + "Check the code Jordan reads out.")
  }

  (app.getAccount().state as SharedPreferences).edit().putString("server", payload.server.trimEnd('/')).apply()

  // Each acceptance gets a fresh KDF salt, and the vault key is wrapped again under the new
  // password's wrapping key before being sent with the auth key.
  val kdf = KdfCompanion.withRandomSalt()
  val creds = PassphraseCrypto.INSTANCE.deriveCredentials(password, kdf)
  val resp = app.getApi().request("POST", "/api/v1/invites/accept", JsonObject(mapOf(
    "token" to JsonPrimitive(payload.token),
    "kdf" to VaultRepository.kdfJson(kdf),
    "authKey" to JsonPrimitive(creds.authKey()),
    "wrappedVk" to JsonPrimitive(PassphraseCrypto.wrapKey(wrapKey, creds.wrappingKey)),
    "device" to repo.deviceInfo(),
  )))
  repo.applyLogin(resp, wrapKey, false)
}

suspend fun openAttachment(repo: VaultRepository, att: AttachmentEntity): OpenedAttachment {
  val meta = repo.attachmentMeta(att) ?: error("Unlock the vault to open files.")
  val file = File(repo.blobDir(), att.id)
  val cipher =
    if (file.exists()) file.readBytes()
    else {
      // A blob that is missing locally is downloaded with a byte limit and checked against the
      // stored fingerprint before it is cached and marked as local.
      val bytes = repo.app.getApi().download("/api/v1/blobs/${att.id}", 73400320L)
      if (PassphraseCrypto.fingerprint(bytes) != att.sha256) {
        error("The downloaded file is damaged.")
      }
      file.writeBytes(bytes)
      repo.dao().upsertAttachment(att.copy(hasLocal = true))
      bytes
    }
  val key = PassphraseCrypto.base64Decode(meta.key)
  // The attachment id is the associated data, and the raw key is zeroed once decryption is done.
  val bytes = PassphraseCrypto.decryptData(key, cipher, att.id.toByteArray())
  Arrays.fill(key, 0)
  return OpenedAttachment(meta, bytes)
}
