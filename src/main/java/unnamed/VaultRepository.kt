/*
 * Keeps the app's vault data in step between the local database, the server API and the account
 * preferences. Observed database streams are exposed as fields. Edits to records, categories,
 * attachments and alert statuses run under the sync `writes` lock, stamp the row dirty and then
 * ask sync to push it. The account flows (register, sign-in, recovery) derive keys from a password
 * or recovery code and unwrap or create the vault key. All three finish in applyLogin, which
 * stores the account state, puts the key in the session and schedules work. Locked record parts
 * are sealed with the vault key and the record id, and decrypted again on read through a small
 * cache.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.work.WorkManager
import com.valrirel.vault.VaultApp
import com.valrirel.vault.crypto.Kdf
import com.valrirel.vault.crypto.KdfCompanion
import com.valrirel.vault.model.AttachmentMeta
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import java.io.File
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.util.Arrays
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class VaultRepository(val app: VaultApp) {
    /**
     * Decrypted Locked values, keyed by "recordId:version:hash of the sealed text". A new version
     * or new ciphertext therefore misses the cache instead of returning stale plaintext. Entries
     * are only ever added, in lockedOf.
     */
    val lockedCache = ConcurrentHashMap<String, Locked>()

    /**
     * Each RepositoryFlow wraps one DAO stream, gets this repository and a distinct integer: 0
     * here, 1 for categories, 2 for "fx" meta and 3 for "users" meta.
     */
    val recordStore = RepositoryFlow(app.getDatabase().dao().observeRecords(), this, 0)

    val categoryStore = RepositoryFlow(app.getDatabase().dao().observeCategories(), this, 1)

    val attachments = app.getDatabase().dao().observeAttachments()

    val changes = app.getDatabase().dao().observeChanges()

    val changeQueue = app.getDatabase().dao().observeChangeQueue()

    val fxStore = RepositoryFlow(app.getDatabase().dao().observeMeta("fx"), this, 2)

    val userStore = RepositoryFlow(app.getDatabase().dao().observeMeta("users"), this, 3)

    /**
     * Raw meta streams for the keys "lastSync" and "syncProblem". Unlike the stores above, they
     * are exposed without a RepositoryFlow wrapper.
     */
    val lastSync = app.getDatabase().dao().observeMeta("lastSync")

    val syncProblem = app.getDatabase().dao().observeMeta("syncProblem")

    private val telegram = app.getDatabase().dao().observeMeta("telegram")

    companion object {
        // Copies only the date and status fields that resolveStatuses needs, tagged with the
        // record id so the result map can be looked up per record.
        fun statusInput(readable: Readable, id: String): StatusInput {
            return StatusInput(id, readable.start, readable.end, readable.renewal, readable.cancelBy,
                readable.manualStatus, readable.keepVisible)
        }

        // Decodes each record once, then resolves statuses slot by slot so that resolveStatuses
        // sees all records of a slot together. Archived records are dropped. groupBy keeps
        // first-seen order: records A(s1), B(s2), C(s1) come out as A, C, B, minus any archived
        // ones. getValue throws if resolveStatuses leaves out a record id.
        fun activeRecords(now: String, records: List<RecordEntity>): List<RecordView> {
            val withReadable = records.map { record -> record to readRecord(record) }
            val result = ArrayList<RecordView>()
            for ((_, group) in withReadable.groupBy { it.first.slotId }) {
                val inputs = group.map { (record, readable) -> statusInput(readable, record.id) }
                val statuses = resolveStatuses(inputs, now)
                for ((record, readable) in group) {
                    val status = statuses.getValue(record.id)
                    if (status.kind != StatusState.ARCHIVED) {
                        result.add(RecordView(record, readable, status))
                    }
                }
            }
            return result
        }

        // Builds the tree recursively from a parent-id index. Siblings are ordered by sort, then
        // by name. Each node's path joins its ancestors' names with " › ". For example, "Home"
        // with child "Car" gives the child the path "Home › Car". Owners come from categoryOwners,
        // and children come from the recursive call with depth + 1.
        fun buildCategoryTree(
            byParent: LinkedHashMap<String?, List<CategoryEntity>>,
            repository: VaultRepository,
            parentId: String?,
            prefix: String,
            depth: Int
        ): List<CategoryNode> {
            // Stops runaway recursion if parent links form a cycle.
            if (depth > 30) return emptyList()
            val children = (byParent[parentId] ?: emptyList())
                .sortedWith(compareBy<CategoryEntity>({ it.sort }, { it.name }))
            return children.map { category ->
                val path = if (prefix.isEmpty()) category.name else "$prefix \u203a ${category.name}"
                CategoryNode(category, categoryOwners(category),
                    buildCategoryTree(byParent, repository, category.id, path, depth + 1), path)
            }
        }

        // Normalizes the code before hashing, so differently typed forms of the same code give the
        // same key. The derived key is then narrowed with subkey under a fixed invite label.
        fun inviteKey(code: String, kdf: Kdf): ByteArray {
            val bytes = PasswordGenerator.normalizeCode(code).toByteArray(Charsets.UTF_8)
            return VaultCrypto.subkey(VaultCrypto.deriveKey(bytes, kdf), "samplecorp-vault:invite:v1")
        }

        fun kdfJson(kdf: Kdf): JsonElement = appJson.encodeToJsonElement(Kdf.serializer(), kdf)

        // Instant.toString gives an ISO-8601 instant in UTC. Every updatedAt and createdHere stamp
        // written here comes from this.
        fun nowIso(): String = Instant.now().toString()

        fun categoryOwners(category: CategoryEntity): List<String> {
            // Malformed owners JSON yields no owners rather than an error.
            return runCatching {
                appJson.decodeFromString(ListSerializer(String.serializer()), category.ownersJson)
            }.getOrElse { emptyList() }
        }

        // Depth-first walk that flattens the tree into a map from category id to its display path,
        // for lookups without a second walk.
        fun pathsById(tree: List<CategoryNode>): HashMap<String, String> {
            val paths = HashMap<String, String>()
            fun collect(node: CategoryNode) {
                paths[node.category.id] = node.path
                for (child in node.children) collect(child)
            }
            for (node in tree) collect(node)
            return paths
        }

        // A record whose readable JSON fails to decode becomes a placeholder Readable instead of
        // an exception. This keeps lists and activeRecords working past one bad row.
        fun readRecord(entry: RecordEntity): Readable {
            return runCatching {
                appJson.decodeFromString(Readable.serializer(), entry.readableJson)
            }.getOrElse { Readable("(unreadable record)") }
        }
    }

    /**
     * A null versionId sends an empty JSON object. The server does the restore, and syncNow then
     * pulls the result into the local database.
     */
    suspend fun restoreVersion(recordId: String, versionId: Long?) {
        val body = buildJsonObject {
            if (versionId != null) put("versionId", JsonPrimitive(versionId))
        }
        app.getApi().request("POST", "/api/v1/records/$recordId/restore", body)
        app.getSync().syncNow()
    }

    /**
     * Holds the sync write lock so the save cannot interleave with sync's own writes. An existing
     * record keeps its id and version. A new record gets a random UUID and version 0. An empty
     * Locked is stored as null, which lockedOf reads back as an empty Locked. Only a non-empty
     * Locked needs the session key. The id is returned so callers can refer to a new record.
     */
    suspend fun saveRecord(recordId: String?, slotId: String, readable: Readable, locked: Locked): String = app.getSync().writes.withLock {
        val existing = if (recordId == null) null else dao().findRecord(recordId)
        val id = existing?.id ?: UUID.randomUUID().toString()
        val lockedJson = if (locked.isEmpty) {
            null
        } else {
            val key = app.getSession().requireKey()
            val plain = appJson.encodeToString(Locked.serializer(), locked)
            // The record id is bound in as associated data.
            val sealed = VaultCrypto.encrypt(key, plain.toByteArray(Charsets.UTF_8), id.toByteArray(Charsets.UTF_8))
            Base64.getEncoder().encodeToString(sealed)
        }
        val dao = dao()
        val readableJson = appJson.encodeToString(Readable.serializer(), readable)
        val version = existing?.version ?: 0
        // The existing row's updatedAt is carried into the syncedAt position of the new entity.
        val syncedAt = existing?.updatedAt
        val userId = (app.getAccount().state as SharedPreferences).getString("userId", null)
        val record = RecordEntity(id, slotId, readableJson, lockedJson, version, syncedAt, userId, true, false,
            nowIso(), false, null)
        // The upsert replaces the whole row, so any field not rebuilt above takes the value given
        // in this constructor.
        dao.upsertRecord(record)
        app.getSync().requestSync()
        id
    }

    /**
     * The local displayName changes only after the request returns. If request throws, the
     * preference keeps its old value.
     */
    suspend fun updateDisplayName(displayName: String) {
        val body = buildJsonObject {
            put("displayName", JsonPrimitive(displayName))
        }
        app.getApi().request("POST", "/api/v1/me", body)
        (app.getAccount().state as SharedPreferences).edit().putString("displayName", displayName).apply()
    }

    suspend fun logout() {
        // A failed server logout is ignored so that the local cleanup below still runs when
        // offline.
        runCatching { app.getApi().request("POST", "/api/v1/auth/logout", null) }
        // Scheduled work is cancelled before the data it would touch is deleted.
        WorkManager.getInstance(app).cancelAllWork()
        clearLocalData()
        BiometricKey.delete()
        // Keep the server and the device id so the same device stays recognizable after logging back in.
        val savedPrefs = app.getAccount().state as SharedPreferences
        val server = savedPrefs.getString("server", null)
        val deviceId = savedPrefs.getString("deviceId", null)
        // Each edit is applied separately. The clear is queued first, and the two puts then
        // restore only the values saved above.
        savedPrefs.edit().clear().apply()
        if (server != null) savedPrefs.edit().putString("server", server).apply()
        if (deviceId != null) savedPrefs.edit().putString("deviceId", deviceId).apply()
        // The vault key belongs to the previous session.
        app.getSession().clear()
    }

    /**
     * The UTC epoch milliseconds are rendered as local time in the device zone. That local string
     * is stored as the snooze-until value.
     */
    suspend fun snoozeAlert(alert: AlertItem, becomesActiveAtUtcEpochMs: Long) {
        val until = formatLocal(becomesActiveAtUtcEpochMs, localZone())
        setAlertStatus(alert, "snoozed", until)
        app.getSync().requestSync()
    }

    // Adding & changing
    suspend fun updateCategory(categoryId: String, change: (CategoryEntity) -> CategoryEntity): Unit = app.getSync().writes.withLock {
        val category = dao().findCategory(categoryId) ?: return
        val table = dao()
        table.upsertCategory(change(category).copy(dirty = true, updatedAt = nowIso()))
        app.getSync().requestSync()
    }

    /**
     * The lambda receives the decoded Readable and returns its replacement. Only readableJson,
     * dirty and updatedAt change, so the encrypted locked part stays as it was.
     */
    suspend fun updateReadable(recordId: String, change: (Readable) -> Readable): Unit = app.getSync().writes.withLock {
        val entry = dao().findRecord(recordId) ?: return
        val table = dao()
        val readableJson = appJson.encodeToString(Readable.serializer(), change(readRecord(entry)))
        table.upsertRecord(entry.copy(readableJson = readableJson, dirty = true, updatedAt = nowIso()))
        app.getSync().requestSync()
    }

    /**
     * Maps the server's version list. id and version are parsed from primitive content, and a
     * missing one throws. readable is null when absent or undecodable. lockedJson is null unless
     * it is a JSON primitive. Nothing is written to the database.
     */
    suspend fun versions(recordId: String): List<RecordVersion> {
        val response = app.getApi().request("GET", "/api/v1/records/$recordId/versions", null)
        return response.getValue("versions").jsonArray.map { element ->
            val item = element.jsonObject
            val id = item.getValue("id").jsonPrimitive.content.toLong()
            val version = item.getValue("version").jsonPrimitive.content.toInt()
            val kind = item.getString("kind")
            val summary = item.getString("summary")
            val changedBy = item.getString("changedBy")
            val changedAt = item.getString("changedAt")
            val readable = runCatching {
                appJson.decodeFromJsonElement(Readable.serializer(), item.getValue("readable"))
            }.getOrNull()
            val lockedJson = (item["locked"] as? JsonPrimitive)?.contentOrNull
            RecordVersion(id, version, kind, summary, changedBy, changedAt, readable, lockedJson)
        }
    }

    suspend fun setAlertStatus(alert: AlertItem, status: String, until: String?) {
        // The row is keyed by alert id and occurrence, so each occurrence of a recurring alert has
        // its own status. No sync is requested here; snoozeAlert and markDone request it.
        app.getSync().writes.withLock { dao().upsertAlertStatus(AckEntity(alert.id, alert.occurrence, status, until, false)) }
    }

    suspend fun alertStatuses(): List<NotificationEntry> {
        return dao().alertStatuses().map { row ->
            NotificationEntry(row.key, row.day, row.state, row.snoozeUntil)
        }
    }

    /**
     * The new category is appended after its siblings. Its sort is one past the highest sibling
     * sort, or 0 with none (-1 + 1). For example, siblings at 0 and 3 give 4. The name is trimmed,
     * a null note is stored as "", and the row is written dirty.
     */
    suspend fun createCategory(parentId: String?, name: String, owners: List<String>, note: String?): String {
        val categoryId = UUID.randomUUID().toString()
        val siblings = dao().allCategories().filter { it.parentId == parentId }
        val table = dao()
        val trimmedName = name.trim()
        val ownersJson = appJson.encodeToString(ListSerializer(String.serializer()), owners)
        val position = (siblings.maxOfOrNull { it.sort } ?: -1) + 1
        val category = CategoryEntity(
            categoryId,
            parentId,
            trimmedName,
            note ?: "",
            ownersJson,
            position,
            0, nowIso(), null, true, false, null
        )
        table.upsertCategory(category)
        app.getSync().requestSync()
        return categoryId
    }

    /**
     * The result is fetched from the server and never stored. Each item's readable object is
     * turned back into a JSON string so that readRecord decodes it like a local row. The status is
     * fixed to ARCHIVED.
     */
    suspend fun archivedRecords(slotId: String?): List<RecordView> {
        val url = "/api/v1/history/archived" + (if (slotId != null) "?slotId=$slotId" else "")
        val response = app.getApi().request("GET", url, null)
        return response.getValue("records").jsonArray.map { element ->
            val item = element.jsonObject
            val id = item.getString("id")
            val recordSlotId = item.getString("slotId")
            val readableJson = item.getValue("readable").toString()
            val lockedJson = (item["locked"] as? JsonPrimitive)?.contentOrNull
            val version = item.getValue("version").jsonPrimitive.content.toInt()
            val entry = RecordEntity(id, recordSlotId, readableJson, lockedJson, version, null, null, false, false,
                null, false, null)
            RecordView(
                entry,
                readRecord(entry),
                RecordStatus(StatusState.ARCHIVED, false)
            )
        }
    }

    // Attachments
    fun attachmentMeta(attachment: AttachmentEntity): AttachmentMeta? {
        // Returns null while the vault is locked. Returns null when decoding, decryption or
        // parsing fails.
        val key = app.getSession().vaultKey() ?: return null
        return runCatching {
            val sealed = VaultCrypto.decode(attachment.meta)
            // The associated data ties the metadata to this attachment's id, so metadata moved to
            // another attachment fails to decrypt.
            val associatedData = "samplecorp-vault:file:${attachment.id}".toByteArray(Charsets.UTF_8)
            val plain = VaultCrypto.decrypt(key, sealed, associatedData)
            appJson.decodeFromString(AttachmentMeta.serializer(), String(plain, Charsets.UTF_8))
        }.getOrNull()
    }

    /**
     * Empties every local table and the blob directory. logout calls it, and applyLogin calls it
     * when a different user signs in.
     */
    suspend fun clearLocalData() {
        dao().deleteAllRecords()
        dao().deleteAllCategories()
        dao().deleteAllAttachments()
        dao().deleteAllChanges()
        dao().deleteAllAlertStatuses()
        dao().deleteAllMeta()
        blobDir().deleteRecursively()
    }

    /**
     * This is a soft delete. The row is kept with deleted set, and the blob file is left on disk
     * here.
     */
    suspend fun deleteAttachment(attachment: AttachmentEntity) {
        // Dirty, so the next sync pushes the removal to the other phone.
        app.getSync().writes.withLock { dao().upsertAttachment(attachment.copy(deleted = true, dirty = true)) }
        app.getSync().requestSync()
    }

    /**
     * Refuses while any category names this one as its parent, or while any record is in it.
     * Otherwise it marks the category deleted through updateCategory, which also makes it dirty
     * and requests sync.
     */
    suspend fun deleteCategoryIfEmpty(categoryId: String): Boolean {
        val categories = dao().allCategories()
        if (categories.any { it.parentId == categoryId }) return false
        val records = dao().recordsInCategory(categoryId)
        if (records.isNotEmpty()) return false
        updateCategory(categoryId) { it.copy(deleted = true) }
        return true
    }

    /** Marks the record deleted; the next sync deletes it on the server and the other phone. */
    suspend fun deleteRecord(recordId: String): Unit = app.getSync().writes.withLock {
        // An unknown id returns without writing or syncing.
        val entry = dao().findRecord(recordId) ?: return
        dao().upsertRecord(entry.copy(dirty = true, deleted = true, updatedAt = nowIso()))
        app.getSync().requestSync()
    }

    suspend fun undeleteRecord(recordId: String): Unit = app.getSync().writes.withLock {
        // Reverses deleteRecord on a row that is still stored locally. Clearing the flag and
        // marking the row dirty lets the next sync push the undelete.
        val entry = dao().findRecord(recordId) ?: return
        val table = dao()
        table.upsertRecord(entry.copy(dirty = true, deleted = false, updatedAt = nowIso()))
        app.getSync().requestSync()
    }

    /** "Move to…" for a record: it goes into section slotId ("" for none). */
    suspend fun moveRecord(recordId: String, slotId: String): Unit = app.getSync().writes.withLock {
        val entry = dao().findRecord(recordId) ?: return
        // Unlike the other edits, this stamps editedAt rather than updatedAt.
        dao().upsertRecord(entry.copy(slotId = slotId, dirty = true, editedAt = nowIso()))
        app.getSync().requestSync()
    }

    /**
     * The device id is created and saved on the first call, so later calls, and logout, which
     * keeps it, reuse the same id. The name is the capitalized manufacturer plus the model.
     * distinct drops the model when it equals the manufacturer, and the result is cut to 60
     * characters. For example, "acme" and "X1" give "Acme X1".
     */
    fun deviceInfo(): JsonObject = buildJsonObject {
        val pref = app.getAccount().state as SharedPreferences
        var deviceId = pref.getString("deviceId", null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            pref.edit().putString("deviceId", deviceId).apply()
        }
        put("id", JsonPrimitive(deviceId))
        val name = listOfNotNull(
            Build.MANUFACTURER.replaceFirstChar { it.uppercase() },
            Build.MODEL
        ).distinct().joinToString(" ").take(60)
        put("name", JsonPrimitive(name))
    }

    suspend fun markDone(alert: AlertItem) {
        setAlertStatus(alert, "done", null)
        // A one-off alert only needs its new status synced. A recurring one also moves its record
        // to the next occurrence, and updateReadable requests the sync itself.
        if (alert.kind != "recurring") {
            app.getSync().requestSync()
            return
        }
        updateReadable(alert.recordId) { advanceRecurrence(it) }
    }

    // Biometrics
    fun createBiometricKey() {
        val account = app.getAccount()
        val vaultKey = app.getSession().requireKey()
        BiometricKey.delete()
        val keyGen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        // The key pair can only decrypt, needs user authentication, and is invalidated when new
        // biometrics are enrolled. From API 30 it also needs an unlocked device.
        val spec = KeyGenParameterSpec.Builder(BiometricKey.ALIAS, KeyProperties.PURPOSE_DECRYPT)
            .setKeySize(2048)
            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .also {
                if (Build.VERSION.SDK_INT >= 30) {
                    it.setUnlockedDeviceRequired(true)
                }
            }.build()
        keyGen.initialize(spec)
        val pair = keyGen.generateKeyPair()
        // The public key is rebuilt from its encoded form, so encrypting the vault key uses an
        // ordinary key object. Encrypting then needs no authentication; only decrypting with the
        // keystore's private key does.
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(pair.public.encoded))
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, BiometricKey.oaepSpec)
        // The RSA-OAEP ciphertext of the vault key is stored as Base64 under "bioVk", and
        // "fingerprint" is set to true.
        val encrypted = cipher.doFinal(vaultKey)
        val encoded = Base64.getEncoder().encodeToString(encrypted)
        (account.state as SharedPreferences).edit().putString("bioVk", encoded).apply()
        (app.getAccount().state as SharedPreferences).edit().putBoolean("fingerprint", true).apply()
    }

    // Account
    /** The form's Server field, without a trailing '/'. Written before signing in, registering or recovering. */
    fun setServer(url: String) {
        (app.getAccount().state as SharedPreferences).edit().putString("server", url.trim().trimEnd('/')).apply()
    }

    /**
     * prelogin returns the user's kdf parameters. The password is turned into an auth key and a
     * wrapping key, and only the auth key is sent. The returned wrappedVk is unwrapped locally
     * with the wrapping key and handed to applyLogin as a non-first device.
     */
    suspend fun signIn(username: String, password: CharArray) {
        val name = username.trim()
        val prelogin = app.getApi().request("POST", "/api/v1/auth/prelogin", buildJsonObject {
            put("name", JsonPrimitive(name))
        })
        val kdf = appJson.decodeFromJsonElement(Kdf.serializer(), prelogin.getValue("kdf"))
        val keys = PassphraseCrypto.INSTANCE.deriveCredentials(password, kdf)
        val body = app.getApi().request("POST", "/api/v1/auth/login", buildJsonObject {
            put("name", JsonPrimitive(name))
            put("authKey", JsonPrimitive(keys.authKey()))
            put("device", deviceInfo())
        })
        applyLogin(body, VaultCrypto.unwrapVaultKey(body.getString("wrappedVk"), keys.wrappingKey), false)
    }

    /**
     * Creates the vault with a new random vault key, wrapped under the master password and under a new
     * recovery code. Returns the recovery code for the recovery kit.
     */
    suspend fun register(server: String, setupCode: String, name: String, password: CharArray): String {
        // The server is saved first, as its setter says it must be before registering.
        setServer(server)
        // Two independent salts are used: one for the master password and one for the recovery
        // code. The same new random 32-byte vault key is wrapped under each.
        val kdf = KdfCompanion.withRandomSalt()
        val keys = PassphraseCrypto.INSTANCE.deriveCredentials(password, kdf)
        val vk = PassphraseCrypto.randomBytes(32)
        // 24 characters of a 32-letter alphabet: 120 bits, in six groups of four.
        val recoveryCode = PasswordGenerator.generateGroupedCode(24, 4)
        val recoveryKdf = KdfCompanion.withRandomSalt()
        val recovery = PassphraseCrypto.INSTANCE.deriveRecoveryCredentials(recoveryCode, recoveryKdf)
        val body = app.getApi().request("POST", "/api/v1/auth/register", buildJsonObject {
            put("setupCode", JsonPrimitive(setupCode.trim()))
            put("name", JsonPrimitive(name.trim()))
            put("displayName", JsonPrimitive(name.trim()))
            put("kdf", kdfJson(kdf))
            put("authKey", JsonPrimitive(keys.authKey()))
            put("wrappedVk", JsonPrimitive(VaultCrypto.wrapVaultKey(vk, keys.wrappingKey)))
            put("recoveryKdf", kdfJson(recoveryKdf))
            put("recoveryAuthKey", JsonPrimitive(recovery.authKey()))
            put("recoveryWrappedVk", JsonPrimitive(VaultCrypto.wrapVaultKey(vk, recovery.wrappingKey)))
            put("device", deviceInfo())
        })
        // applyLogin receives the new vault key as the first device, and zeroes the vk array
        // afterwards.
        applyLogin(body, vk, true)
        return recoveryCode
    }

    /**
     * Signs in with the recovery kit's code, then sets the new master password (the recovery auth key
     * stands for the current one). The recovery code stays valid.
     */
    suspend fun recover(server: String, name: String, recoveryCode: String, newPassword: CharArray) {
        setServer(server)
        val userName = name.trim()
        val prelogin = app.getApi().request("POST", "/api/v1/auth/recovery/prelogin", buildJsonObject {
            put("name", JsonPrimitive(userName))
        })
        // Recovery uses its own kdf parameters and auth key, separate from the password ones used
        // by signIn.
        val recoveryKdf = appJson.decodeFromJsonElement(Kdf.serializer(), prelogin.getValue("recoveryKdf"))
        val recovery = PassphraseCrypto.INSTANCE.deriveRecoveryCredentials(recoveryCode, recoveryKdf)
        val body = app.getApi().request("POST", "/api/v1/auth/recovery", buildJsonObject {
            put("name", JsonPrimitive(userName))
            put("recoveryAuthKey", JsonPrimitive(recovery.authKey()))
            put("device", deviceInfo())
        })
        val vk = VaultCrypto.unwrapVaultKey(body.getString("wrappedVk"), recovery.wrappingKey)
        // Wrapped under the new password before applyLogin zeroes vk.
        val kdf = KdfCompanion.withRandomSalt()
        val keys = PassphraseCrypto.INSTANCE.deriveCredentials(newPassword, kdf)
        val wrapped = VaultCrypto.wrapVaultKey(vk, keys.wrappingKey)
        // applyLogin stores the body's wrappedVk, which is still wrapped under the recovery key.
        // The password request then replaces it on the server, and the preferences update after it
        // replaces it locally.
        applyLogin(body, vk, false)
        app.getApi().request("POST", "/api/v1/auth/password", buildJsonObject {
            // The recovery auth key is sent as currentAuthKey, standing in for the old master
            // password.
            put("currentAuthKey", JsonPrimitive(recovery.authKey()))
            put("kdf", kdfJson(kdf))
            put("authKey", JsonPrimitive(keys.authKey()))
            put("wrappedVk", JsonPrimitive(wrapped))
        })
        (app.getAccount().state as SharedPreferences).edit()
            .putString("kdf", appJson.encodeToString(Kdf.serializer(), kdf))
            .putString("wrappedVk", wrapped)
            .apply()
    }

    /**
     * Unlocks with the master password (VaultActionRunner mode 7). False when it is wrong or no kdf
     * or wrapped key is stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkMasterPassword(password: CharArray): Boolean = runBlocking {
        (VaultActionRunner(this@VaultRepository, password, null, 7.toByte()) as suspend CoroutineScope.() -> Boolean)(this)
    }

    /** The body is vaultSuspendTask's last branch (VaultSuspendTask.kt); the vault must be unlocked. */
    suspend fun changeMasterPassword(currentPassword: CharArray, newPassword: CharArray) {
        // coroutineScope gives vaultSuspendTask a scope tied to this call, so the caller resumes
        // only after its work is done.
        coroutineScope { vaultSuspendTask(9, null, null, this@VaultRepository, currentPassword, newPassword) }
    }

    // Session
    suspend fun applyLogin(
        body: JsonObject,
        vk: ByteArray,
        isFirstDevice: Boolean
    ) {
        // Shared end of register, signIn and recover. It switches accounts when needed, stores the
        // account fields, resets biometrics, sets the session key and starts background work.
        val userId = body.getString("userId")
        val currentUserId = (app.getAccount().state as SharedPreferences).getString("userId", null)
        // Another account signed in on this device: drop the previous account's local data.
        if (currentUserId != null && currentUserId != userId) {
            clearLocalData()
        }

        val kdf = appJson.decodeFromJsonElement(Kdf.serializer(), body.getValue("kdf"))
        val name = body.getString("name")
        val displayName = body.getString("displayName")
        val token = body.getString("token")
        val wrappedVk = body.getString("wrappedVk")
        (app.getAccount().state as SharedPreferences).edit()
            .putString("userId", userId)
            .putString("userName", name)
            .putString("displayName", displayName)
            .putString("token", encodeToken(token.toByteArray(Charsets.UTF_8)))
            .putString("kdf", appJson.encodeToString(Kdf.serializer(), kdf))
            .putString("wrappedVk", wrappedVk)
            .apply()
        // Any earlier biometric unlock is removed, and putString with null drops "bioVk".
        // createBiometricKey has to run again after each login.
        BiometricKey.delete()
        (app.getAccount().state as SharedPreferences).edit().putString("bioVk", null).apply()
        (app.getAccount().state as SharedPreferences).edit().putBoolean("passwordUsedHere", true).apply()
        // After setKey the caller's vk array is zeroed. Callers that still need the key, like
        // recover, must use it before this call.
        app.getSession().setKey(vk)
        Arrays.fill(vk, 0.toByte())

        if (isFirstDevice) {
            // Only a first-device login records the "createdHere" meta stamp.
            dao().upsertMeta(MetaEntity("createdHere", nowIso()))
        }
        scheduleSyncWork(app)
        scheduleBackgroundWork(app)
    }

    /**
     * noBackupFilesDir keeps the blobs out of Android backups. mkdirs runs on every call, so
     * callers always get an existing directory.
     */
    fun blobDir(): File {
        val dir = File(app.noBackupFilesDir, "blobs")
        dir.mkdirs()
        return dir
    }

    fun dao(): VaultDao = app.getDatabase().dao()

    /**
     * Returns true when the category is the ancestor itself, or sits anywhere below it. A null
     * categoryId gives false. For a chain A → B → C, isWithin(C, A) checks C, then B, then A, and
     * returns true. The walk stops after 50 steps, and an unknown parent id ends it with false.
     */
    suspend fun isWithin(categoryId: String?, ancestorId: String?): Boolean {
        val byId = dao().allCategories().associateBy { it.id }
        var current = categoryId
        var steps = 0
        // Bounded walk up the parent links in case they form a cycle.
        while (current != null) {
            if (steps++ >= 50) break
            if (current == ancestorId) return true
            current = byId[current]?.parentId
        }
        return false
    }

    /**
     * A record with no sealed part gives an empty Locked. A locked vault gives null. A decryption
     * or parse failure gives null and is not cached, so the next call tries again.
     */
    fun lockedOf(record: RecordEntity): Locked? {
        val version = record.version
        val recordId = record.id
        val sealed = record.locked ?: return Locked()
        val key = app.getSession().vaultKey() ?: return null
        val cacheKey = "$recordId:$version:${sealed.hashCode()}"
        lockedCache[cacheKey]?.let { return it }
        val locked = runCatching {
            appJson.decodeFromString(Locked.serializer(), VaultCrypto.decryptLocked(recordId, sealed, key))
        }.getOrNull()
        if (locked != null) {
            lockedCache[cacheKey] = locked
        }
        return locked
    }

    /**
     * The same decryption as lockedOf, without the cache, for a sealed string that is passed in
     * directly instead of read from a RecordEntity.
     */
    fun decryptLocked(recordId: String, sealed: String?): Locked? {
        if (sealed == null) return Locked()
        val key = app.getSession().vaultKey() ?: return null
        return runCatching {
            appJson.decodeFromString(Locked.serializer(), VaultCrypto.decryptLocked(recordId, sealed, key))
        }.getOrNull()
    }
}
