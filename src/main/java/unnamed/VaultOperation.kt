/*
 * Runs vault actions for the UI: the three entry points read Compose MutableState inputs, do
 * repository or crypto work on Dispatchers.IO, and write results, errors and loading flags back
 * into those states. submitInvite hands trimmed input to createInvite, whose result becomes the
 * shown invite. addAttachment and createInvite both read the session key through requireKey before
 * doing anything else. The invite code is handed back separately from the serialized invite
 * payload.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valrirel.vault.VaultApp
import com.valrirel.vault.crypto.Kdf
import com.valrirel.vault.model.AttachmentMeta
import com.valrirel.vault.repo.InvitePayload
import java.io.File
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object VaultOperation {

    suspend fun submitInvite(
        app: VaultApp,
        forNameState: MutableState<String>,
        displayNameState: MutableState<String>,
        inviteState: MutableState<CreatedInvite?>,
        errorState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
    ) {
        runCatching {
            val repo = app.repo
            // The trimmed names are both sent to the server and embedded in the invite payload, so
            // both places receive the same values.
            val forName = forNameState.value.trim()
            val displayName = displayNameState.value.trim()
            withContext(Dispatchers.IO) { createInvite(repo, forName, displayName) }
        }.onSuccess { inviteState.value = it }
            .onFailure { errorState.value = errorMessage(it) }
        loadingState.value = false
    }

    suspend fun signIn(
        app: VaultApp,
        usernameState: MutableState<String>,
        passwordState: MutableState<String>,
        onDone: () -> Unit,
        errorState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
    ) {
        runCatching {
            val repo = app.repo
            val username = usernameState.value
            val password = passwordState.value.toCharArray()
            withContext(Dispatchers.IO) { repo.signIn(username, password) }
            // The sign-in result is discarded, so onSuccess only triggers the onDone callback.
            Unit
        }.onSuccess { onDone() }
            .onFailure { errorState.value = errorMessage(it) }
        // This runs after onDone, so the loading flag is cleared only once the callback has
        // returned.
        loadingState.value = false
    }

    suspend fun confirmMasterPassword(
        app: VaultApp,
        passwordState: MutableState<String>,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        biometricState: MutableState<BiometricUiState>,
        context: Context,
    ) {
        val repo = app.repo
        val password = passwordState.value.toCharArray()
        // This call is not wrapped in runCatching, so an exception here propagates out and skips
        // the loadingState reset on the next line.
        val correct = withContext(Dispatchers.IO) { repo.checkMasterPassword(password) }
        loadingState.value = false
        if (!correct) {
            errorState.value = "That master password isn't right."
        } else {
            // The field is cleared only on success; after a wrong password the typed text stays in
            // place.
            passwordState.value = ""
            val uiState = biometricState.value
            val enabled = uiState.enabled
            var action = FingerprintAction.NOTHING
            // The checks run in order. An invalidated key with unlock enabled wins first.
            // Otherwise an unconfigured state offers fingerprint. A configured, enabled state with
            // a MISSING key also re-enables. For example, configured=false with an invalidated key
            // but enabled=false yields OFFER_FINGERPRINT.
            if (uiState.availability == Availability.AVAILABLE) {
                val keyState = uiState.keyState
                if (keyState == KeyState.INVALIDATED && enabled) {
                    action = FingerprintAction.REENABLE_FINGERPRINT
                } else if (!uiState.configured) {
                    action = FingerprintAction.OFFER_FINGERPRINT
                } else if (enabled && keyState == KeyState.MISSING) {
                    action = FingerprintAction.REENABLE_FINGERPRINT
                }
            }
            // Only REENABLE_FINGERPRINT does work here. If createBiometricKey throws, the failure
            // is dropped, with no toast and no errorState.
            when (action) {
                FingerprintAction.REENABLE_FINGERPRINT ->
                    runCatching { app.repo.createBiometricKey() }
                        .onSuccess { VaultComposablesKt.showToast(context, "Fingerprint unlock is back on") }
                else -> Unit
            }
        }
    }

    /**
     * Encrypts [bytes] under a fresh random key and writes the ciphertext to the blob directory under a
     * random id. The name, type and file key go into metadata sealed with the vault key, which is stored
     * with the new item. Returns the id.
     */
    suspend fun addAttachment(repo: VaultRepository, bytes: ByteArray, name: String, mimeType: String, recordId: String): String {
        val app = repo.app
        // The limit is 36,700,160 bytes. require throws IllegalArgumentException before any key is
        // read or file written.
        require(bytes.size <= 35 * 1024 * 1024) { "That file is too big (the limit is 35 MB)." }
        val vaultKey = app.getSession().requireKey()
        // The same id names the blob file, the database row and the metadata context string.
        val id = UUID.randomUUID().toString()
        val fileKey = PassphraseCrypto.randomBytes(32)
        val ciphertext = PassphraseCrypto.encryptData(fileKey, bytes, id.toByteArray())
        val meta = AttachmentMeta(
            name.take(200),
            mimeType,
            Base64.getEncoder().encodeToString(fileKey),
            VaultRepository.nowIso()
        )
        val metaJson = appJson.encodeToString(AttachmentMeta.serializer(), meta).toByteArray()
        val sealedMeta = Base64.getEncoder().encodeToString(
            PassphraseCrypto.encryptData(vaultKey, metaJson, "samplecorp-vault:file:$id".toByteArray())
        )
        // The ciphertext blob is written to disk before the row that points to it is upserted.
        File(repo.blobDir(), id).writeBytes(ciphertext)
        repo.dao().upsertAttachment(
            AttachmentEntity(
                id,
                recordId,
                sealedMeta,
                ciphertext.size.toLong(),
                PassphraseCrypto.fingerprint(ciphertext),
                false,
                0,
                true,
                false,
                true,
                true
            )
        )
        // The raw key bytes are zeroed only after both the encryption and the Base64 copy in the
        // metadata have used them.
        fileKey.fill(0)
        app.session.refresh()
        return id
    }

    /**
     * Registers an invite with the server (which receives only a hash of the token) and wraps the vault
     * key with a key derived from a one-time code.
     */
    suspend fun createInvite(repo: VaultRepository, forName: String, displayName: String): CreatedInvite {
        val app = repo.app
        val vaultKey = app.getSession().requireKey()
        // 32 random bytes encode to 44 Base64 characters with one '=' of padding. Swapping '+' and
        // '/' and trimming '=' leaves a 43-character URL-safe token.
        val token = Base64.getEncoder().encodeToString(PassphraseCrypto.randomBytes(32))
            .replace('+', '-')
            .replace('/', '_')
            .trimEnd('=')
        val code = PasswordGenerator.generateGroupedCode(10, 5)
        // These parameters, with the fresh 16-byte salt, travel in the payload so the recipient
        // can derive the same key from the code.
        val kdf = Kdf(
            salt = Base64.getEncoder().encodeToString(PassphraseCrypto.randomBytes(16)),
            mem = 32768,
            iter = 3,
            par = 1
        )
        val codeKey = VaultRepository.inviteKey(code, kdf)
        val wrappedKey = Base64.getEncoder().encodeToString(
            PassphraseCrypto.encryptData(codeKey, vaultKey, "example-app:invite:$token".toByteArray())
        )
        // If this request throws, the function exits before any payload or code is returned.
        app.getApi().request(
            "POST",
            "/api/v1/invites",
            buildJsonObject {
                put("tokenHash", PassphraseCrypto.fingerprint(token.toByteArray()))
                put("forName", forName)
                put("displayName", displayName)
            }
        )
        val payload = appJson.encodeToString(
            InvitePayload.serializer(),
            InvitePayload(
                owner = app.getAccount().getDisplayName(),
                server = app.getAccount().getServerUrl(),
                token = token,
                forName = forName,
                displayName = displayName,
                kdf = kdf,
                wrappedKey = wrappedKey
            )
        )
        // The code is kept out of the payload, so the payload alone cannot unwrap the vault key;
        // both must reach the recipient.
        return CreatedInvite(payload, code, forName)
    }
}
