/*
 * Two-way sync of the local database with the server. requestSync queues one network-bound
 * SyncWorker, which calls syncNow. syncNow holds the running mutex and runs three steps in order:
 * it pushes dirty categories, records and attachments plus unsynced alert statuses; it uploads
 * pending file blobs; then it pulls everything after the stored cursor. Push results and pulled
 * rows are merged under the public writes mutex, and each merge reads the row again first. So a
 * local edit made while a request is in flight is kept and pushed later. The outcome is recorded
 * in the meta rows lastSync or syncProblem.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.valrirel.vault.VaultApp
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Keeps the local vault in step with the server. Local writes call [requestSync]; the work runs
 * [syncNow] once the phone is online.
 */
class SyncEngine(@JvmField val app: VaultApp) {
    /** One sync at a time: the worker and "Sync now" may ask together. */
    private val running = Mutex()

    /** The repository's writes of synced rows and the sync's merge of the server's answers take turns, so neither overwrites the other. */
    @JvmField val writes = Mutex()

    /** Queues one sync; a request made while one is waiting joins it. */
    fun requestSync() {
        // The worker will not start until the device has a connected network.
        val request = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP also covers work that is already running. A request made during a sync queues
        // nothing new, so edits made meanwhile wait for the next requestSync.
        WorkManager.getInstance(app).enqueueUniqueWork("sync", ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Pushes local changes, uploads new files' blobs, then pulls the server's changes. Meta lastSync is
     * set when it worked; otherwise meta syncProblem holds the reason and the error is thrown on.
     */
    suspend fun syncNow() = running.withLock {
        // The dao is fetched outside the try, so the catch block can still write syncProblem.
        val dao = app.getDatabase().dao()
        try {
            // This phone's id goes with both push and pull. Pull compares it with each item's
            // device to tell this phone's own changes from another phone's.
            val device = app.getRepo().deviceInfo().getString("id")
            push(dao, device)
            uploadBlobs(dao)
            pull(dao, device)
            // The Telegram status rides along; a server without it leaves the last one.
            runCatching { app.getApi().request("GET", "/api/v1/telegram", null) }.getOrNull()
                ?.let { dao.upsertMeta(MetaEntity("telegram", it.toString())) }
            // Reached only when push, upload and pull all completed. Clearing syncProblem to null
            // removes the last failure's message.
            dao.upsertMeta(MetaEntity("lastSync", VaultRepository.nowIso()))
            dao.upsertMeta(MetaEntity("syncProblem", null))
        } catch (e: Exception) {
            // The catch takes every Exception, which includes cancellation. It is rethrown
            // untouched so a cancelled run is not stored as a sync problem.
            if (e is CancellationException) throw e
            // The message is stored and the same exception rethrown, so SyncWorker can pick retry
            // or failure by its type.
            dao.upsertMeta(MetaEntity("syncProblem", errorMessage(e)))
            throw e
        }
    }

    private suspend fun push(dao: VaultDao, device: String) {
        val categories = dao.dirtyCategories()
        val records = dao.dirtyRecords()
        val attachments = dao.dirtyAttachments()
        val acks = dao.unsyncedAlertStatuses()
        // With nothing dirty, no request is sent and no local row changes.
        if (categories.isEmpty() && records.isEmpty() && attachments.isEmpty() && acks.isEmpty()) return
        // Each row carries its stored version as baseVersion. The answer's arrays are later
        // matched to these lists by position, so the server must answer in the same order; zip
        // stops at the shorter list.
        val answer = app.getApi().request("POST", "/api/v1/sync/push", buildJsonObject {
            put("device", device)
            put("categories", JsonArray(categories.map { c ->
                buildJsonObject {
                    put("id", c.id); put("parentId", c.parentId); put("name", c.name); put("note", c.note)
                    put("ownersJson", c.ownersJson); put("sort", c.sort); put("deleted", c.deleted); put("baseVersion", c.version)
                }
            }))
            put("records", JsonArray(records.map { r ->
                buildJsonObject {
                    // readableJson is embedded as parsed JSON, not as a string. Malformed text
                    // throws here and fails the whole push.
                    put("id", r.id); put("slotId", r.slotId); put("readable", appJson.parseToJsonElement(r.readableJson))
                    put("locked", r.locked); put("deleted", r.deleted); put("baseVersion", r.version)
                }
            }))
            put("attachments", JsonArray(attachments.map { a ->
                buildJsonObject {
                    put("id", a.id); put("recordId", a.recordId); put("meta", a.meta); put("size", a.size)
                    put("sha256", a.sha256); put("deleted", a.deleted); put("baseVersion", a.version)
                }
            }))
            put("acks", JsonArray(acks.map { k ->
                buildJsonObject { put("key", k.key); put("day", k.day); put("state", k.state); put("snoozeUntil", k.snoozeUntil) }
            }))
        })
        // now == sent uses data-class equality, so any field changed since the dirty rows were
        // read counts as a new edit. Example: the sent row has version 3, the server answers 4,
        // and the user edited during the push. The row is stored with version 4 and dirty = true,
        // and goes out next time with baseVersion 4.
        writes.withLock {
            // A row changed again while the push ran stays dirty, now based on the version the server gave.
            for ((sent, result) in categories.zip(items(answer, "categories"))) {
                // A row that vanished locally during the push is skipped.
                val now = dao.findCategory(sent.id) ?: continue
                // A sent deletion is completed only if the row is still exactly as sent; otherwise
                // the row is kept with the server's version.
                if (sent.deleted && now == sent) dao.deleteCategory(sent.id)
                else dao.upsertCategory(now.copy(version = result.int("version"), dirty = now != sent))
            }
            for ((sent, result) in records.zip(items(answer, "records"))) {
                val now = dao.findRecord(sent.id) ?: continue
                // On a per-record error, only syncError is stored. The version and dirty flag are
                // left, so the record is sent again next push.
                val error = result["error"]?.jsonPrimitive?.contentOrNull
                if (error != null) {
                    dao.upsertRecord(now.copy(syncError = error))
                    continue
                }
                // A missing conflict key throws. The flag is compared as text, so only the literal
                // true counts.
                val conflict = result.getValue("conflict").jsonPrimitive.content == "true"
                if (conflict) {
                    // The change note is keyed by the server's seq and titled from the sent copy
                    // of the record.
                    dao.upsertChange(ChangeEntity(result.getValue("seq").jsonPrimitive.content.toLong(),
                        "Changed on both phones: " + VaultRepository.readRecord(sent).title,
                        "This phone's version is kept; the other one is in All versions.", VaultRepository.nowIso(), true, false))
                }
                // A successful answer clears syncError and sets conflict from this answer.
                if (sent.deleted && now == sent) dao.deleteRecord(sent.id)
                else dao.upsertRecord(now.copy(version = result.int("version"), dirty = now != sent, conflict = conflict, syncError = null))
            }
            for ((sent, result) in attachments.zip(items(answer, "attachments"))) {
                val now = dao.findAttachment(sent.id) ?: continue
                if (sent.deleted && now == sent) {
                    dao.deleteAttachment(sent.id)
                    // The local blob file is removed together with its row.
                    File(app.getRepo().blobDir(), sent.id).delete()
                } else dao.upsertAttachment(now.copy(version = result.int("version"), dirty = now != sent))
            }
            // Alert statuses are read again. An ack changed during the push no longer equals the
            // sent one, so it stays unsynced.
            val unsynced = dao.unsyncedAlertStatuses()
            for (sent in acks) if (sent in unsynced) dao.upsertAlertStatus(sent.copy(synced = true))
        }
    }

    /** Sends the ciphertext of each file whose row the server already holds. */
    private suspend fun uploadBlobs(dao: VaultDao) {
        // Each file is read whole into memory. Its size then fixes the request length, so the body
        // is streamed without buffering.
        for (attachment in dao.pendingUploads()) {
            val bytes = File(app.getRepo().blobDir(), attachment.id).readBytes()
            withContext(Dispatchers.IO) {
                val connection = app.getApi().openConnection("PUT", "/api/v1/blobs/${attachment.id}")
                try {
                    connection.doOutput = true
                    connection.setRequestProperty("content-type", "application/octet-stream")
                    connection.setFixedLengthStreamingMode(bytes.size)
                    connection.outputStream.use { it.write(bytes) }
                    val code = connection.responseCode
                    // A non-2xx status throws ServerException carrying the code.
                    if (code !in 200..299) throw ServerException(code, "The vault server answered $code")
                } catch (e: IOException) {
                    // Connect and write failures become VaultConnectionException, which SyncWorker
                    // answers with a retry.
                    throw VaultConnectionException("No connection to the vault server", e)
                } finally {
                    // The connection is closed on every path, including thrown ones.
                    connection.disconnect()
                }
            }
            // Flags are updated per file, right after its upload. A failure later in the loop
            // leaves the earlier files marked uploaded. If the row was deleted meanwhile, nothing
            // is written.
            writes.withLock { dao.findAttachment(attachment.id)?.let { dao.upsertAttachment(it.copy(needsUpload = false, uploaded = true)) } }
        }
    }

    /**
     * Takes what the server has after this phone's cursor. Rows with local changes not yet pushed are
     * left as they are. Changes made on another phone become "changes" rows and one quiet notification.
     */
    private suspend fun pull(dao: VaultDao, device: String) {
        // Without a stored cursor, "0" is sent, which asks for everything.
        val since = dao.getMeta("syncCursor") ?: "0"
        val answer = app.getApi().request("GET", "/api/v1/sync?since=$since&device=$device", null)
        writes.withLock {
            val changes = ArrayList<ChangeEntity>()
            // True when another device made the item's last change. Only those items produce
            // change notes.
            fun theirs(item: JsonObject) = item.getString("device") != device
            fun change(item: JsonObject, what: String) {
                val conflict = item.getString("conflict") == "true"
                val detail = if (conflict) "Changed on both phones at once: their version is kept, this phone's is in All versions."
                    else item.getString("summary")
                // The note text is updatedBy, kind and what joined by spaces. Example: B, updated
                // and "the section Home" give "B updated the section Home". A conflict replaces
                // the server's summary with a fixed explanation.
                changes.add(ChangeEntity(item.long("seq"), "${item.getString("updatedBy")} ${item.getString("kind")} $what",
                    detail, item.getString("updatedAt"), conflict, false))
            }

            for (item in items(answer, "categories")) {
                val id = item.getString("id")
                val local = dao.findCategory(id)
                // A local row that is still dirty keeps its unpushed edit over the server's copy.
                if (local?.dirty == true) continue
                // A row not yet known locally is inserted. Local editedAt is carried over, and
                // both flags are cleared.
                if (item.getString("deleted") == "true") dao.deleteCategory(id)
                else dao.upsertCategory(CategoryEntity(id, item.text("parentId"), item.getString("name"), item.getString("note"),
                    item.getString("ownersJson"), item.int("sort"), item.int("version"), item.getString("updatedAt"),
                    item.getString("updatedBy"), false, false, local?.editedAt))
            }
            // Paths are built only after all categories are merged, so sections new in this answer
            // already have paths for the records below.
            val categories = dao.allCategories().filter { !it.deleted }
            val paths = VaultRepository.pathsById(VaultRepository.buildCategoryTree(
                LinkedHashMap(categories.groupBy { it.parentId }), app.getRepo(), null, "", 0))
            // Example: a record "Car" in a section with the path "Home" becomes "Home › Car"; with
            // no known path, it is just "Car".
            fun pathOf(slotId: String?, title: String) = paths[slotId]?.let { "$it \u203a $title" } ?: title
            // This second pass over categories exists because section notes need the merged paths.
            for (item in items(answer, "categories")) {
                if (theirs(item)) change(item, "the section " + (paths[item.getString("id")] ?: item.getString("name")))
            }

            for (item in items(answer, "records")) {
                val id = item.getString("id")
                val local = dao.findRecord(id)
                if (local?.dirty == true) continue
                // The conflict mark is cleared when another phone changed the record. For this
                // phone's own change, the local mark is kept.
                val entity = RecordEntity(id, item.getString("slotId"), item.getValue("readable").toString(), item.text("locked"),
                    item.int("version"), item.getString("updatedAt"), item.getString("updatedBy"), false, false, local?.editedAt,
                    if (theirs(item)) false else local?.conflict ?: false, null)
                // A deleted record still yields the entity built above, which names it in the
                // change note.
                if (item.getString("deleted") == "true") dao.deleteRecord(id) else dao.upsertRecord(entity)
                if (theirs(item)) change(item, pathOf(entity.slotId, VaultRepository.readRecord(entity).title))
            }

            for (item in items(answer, "attachments")) {
                val id = item.getString("id")
                val local = dao.findAttachment(id)
                if (local?.dirty == true) continue
                val recordId = item.getString("recordId")
                if (item.getString("deleted") == "true") {
                    dao.deleteAttachment(id)
                    File(app.getRepo().blobDir(), id).delete()
                } else {
                    // needsUpload and hasLocal exist only on this phone. They are copied from the
                    // local row, or set to false for a new one.
                    dao.upsertAttachment(AttachmentEntity(id, recordId, item.getString("meta"), item.long("size"),
                        item.getString("sha256"), item.getString("uploaded") == "true", item.int("version"), false, false,
                        local?.needsUpload ?: false, local?.hasLocal ?: false))
                }
                // Attachments whose kind is "updated" get no note; other kinds from another phone
                // do.
                if (theirs(item) && item.getString("kind") != "updated") {
                    // The title is read after records were merged, so it reflects this pull.
                    val title = dao.findRecord(recordId)?.let { VaultRepository.readRecord(it).title } ?: "a record"
                    change(item, if (item.getString("deleted") == "true") "a file of $title" else "a file to $title")
                }
            }

            // An alert status changed here and not yet pushed, matched by key and day, is not
            // overwritten.
            val unsynced = dao.unsyncedAlertStatuses().map { it.key to it.day }.toSet()
            for (item in items(answer, "acks")) {
                val key = item.getString("key")
                val day = item.getString("day")
                if ((key to day) !in unsynced) dao.upsertAlertStatus(AckEntity(key, day, item.getString("state"), item.text("snoozeUntil"), true))
            }

            (answer["fx"] as? JsonObject)?.let { dao.upsertMeta(MetaEntity("fx", it.toString())) }
            // The users value is stored as raw JSON text, whatever its shape.
            answer["users"]?.let { dao.upsertMeta(MetaEntity("users", it.toString())) }
            // Notes are saved only after every table merged without throwing.
            for (row in changes) dao.upsertChange(row)
            // The cursor moves last. If anything above throws, the same changes are fetched again
            // next time.
            dao.upsertMeta(MetaEntity("syncCursor", answer.getString("cursor")))
            // Every change of this pull goes into a single notification.
            if (changes.isNotEmpty()) app.notifier.showChanges(changes.map { it.text })
        }
    }

    /**
     * A table that is missing or not an array gives an empty list. A non-object element throws.
     */
    private fun items(answer: JsonObject, table: String): List<JsonObject> =
        (answer[table] as? JsonArray ?: JsonArray(emptyList())).map { it.jsonObject }

    /**
     * Gives null for an absent key, a JSON null or a non-primitive value.
     */
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    /**
     * Throws if the key is absent or its content is not an integer; long does the same.
     */
    private fun JsonObject.int(key: String): Int = getValue(key).jsonPrimitive.content.toInt()

    private fun JsonObject.long(key: String): Long = getValue(key).jsonPrimitive.content.toLong()
}
