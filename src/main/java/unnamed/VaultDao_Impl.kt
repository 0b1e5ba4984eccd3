/*
 * Maps the vault DAO onto Room. Each read, write or observer hands a body to one of three private
 * helpers at the end of the class, and that helper runs the body on a connection from __db.
 * Categories and records are written through INSERT OR REPLACE adapters. Attachments, changes,
 * acks and meta go through Room's upsert adapters, where the insert and the keyed UPDATE of each
 * pair bind their columns through one shared file-level helper. Every other query's SQL and result
 * come from the DbOperation or WorkSpecQuery case it passes, so the number passed, and not the
 * method's name, decides what runs.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * The DAO implementation in the form Room generates: reads and writes go through
 * performSuspending, flows through createFlow, and each query body is the DbOperation or
 * WorkSpecQuery case that holds its SQL.
 */
@Suppress("UNCHECKED_CAST")
class VaultDao_Impl(private val __db: RoomDatabase) : VaultDao {
    /**
     * With OR REPLACE, a row whose id already exists is deleted by SQLite and this one inserted in
     * its place, so every column is overwritten and none is merged.
     */
    override val categoryAdapter: EntityInsertAdapter<CategoryEntity> = object : EntityInsertAdapter<CategoryEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `categories` (`id`,`parentId`,`name`,`note`,`ownersJson`,`sort`,`version`,`updatedAt`,`updatedBy`,`dirty`,`deleted`,`editedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are 1-based and follow the column list above. Nullable fields go through
        // bindTextOrNull so that a null binds SQL NULL. Int fields are widened with toLong, and
        // booleans are bound as the integers 1 and 0.
        override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
            statement.bindText(1, entity.id)
            statement.bindTextOrNull(2, entity.parentId)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.note)
            statement.bindText(5, entity.ownersJson)
            statement.bindLong(6, entity.sort.toLong())
            statement.bindLong(7, entity.version.toLong())
            statement.bindTextOrNull(8, entity.updatedAt)
            statement.bindTextOrNull(9, entity.updatedBy)
            statement.bindBoolean(10, entity.dirty)
            statement.bindBoolean(11, entity.deleted)
            statement.bindTextOrNull(12, entity.editedAt)
        }
    }

    /**
     * Follows the same replace-on-conflict rule as categories, keyed by the record id. Of these
     * columns, locked, updatedAt, updatedBy, editedAt and syncError may be null.
     */
    override val recordAdapter: EntityInsertAdapter<RecordEntity> = object : EntityInsertAdapter<RecordEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `records` (`id`,`slotId`,`readableJson`,`locked`,`version`,`updatedAt`,`updatedBy`,`dirty`,`deleted`,`editedAt`,`conflict`,`syncError`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RecordEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.slotId)
            statement.bindText(3, entity.readableJson)
            statement.bindTextOrNull(4, entity.locked)
            statement.bindLong(5, entity.version.toLong())
            statement.bindTextOrNull(6, entity.updatedAt)
            statement.bindTextOrNull(7, entity.updatedBy)
            statement.bindBoolean(8, entity.dirty)
            statement.bindBoolean(9, entity.deleted)
            statement.bindTextOrNull(10, entity.editedAt)
            statement.bindBoolean(11, entity.conflict)
            statement.bindTextOrNull(12, entity.syncError)
        }
    }

    /**
     * Room's upsert adapter runs the INSERT first. If that fails on a unique-key conflict, it runs
     * the UPDATE below with the same entity, so the row is changed in place instead of being
     * deleted and reinserted.
     */
    override val attachmentAdapter: EntityUpsertAdapter<AttachmentEntity> = EntityUpsertAdapter(
        object : EntityInsertAdapter<AttachmentEntity>() {
            override fun createQuery(): String =
                "INSERT INTO `attachments` (`id`,`recordId`,`meta`,`size`,`sha256`,`uploaded`,`version`,`dirty`,`deleted`,`needsUpload`,`hasLocal`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) = bindAttachment(statement, entity)
        },
        object : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
            override fun createQuery(): String =
                "UPDATE `attachments` SET `id` = ?,`recordId` = ?,`meta` = ?,`size` = ?,`sha256` = ?,`uploaded` = ?,`version` = ?,`dirty` = ?,`deleted` = ?,`needsUpload` = ?,`hasLocal` = ? WHERE `id` = ?"

            // bindAttachment fills the eleven SET values, and index 12 is the WHERE id, bound to
            // the same id. An update therefore rewrites only the row that already has this id.
            override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
                bindAttachment(statement, entity)
                statement.bindText(12, entity.id)
            }
        }
    )

    override val changeAdapter: EntityUpsertAdapter<ChangeEntity> = EntityUpsertAdapter(
        object : EntityInsertAdapter<ChangeEntity>() {
            override fun createQuery(): String =
                "INSERT INTO `changes` (`seq`,`text`,`detail`,`at`,`conflict`,`read`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: ChangeEntity) = bindChange(statement, entity)
        },
        object : EntityDeleteOrUpdateAdapter<ChangeEntity>() {
            override fun createQuery(): String =
                "UPDATE `changes` SET `seq` = ?,`text` = ?,`detail` = ?,`at` = ?,`conflict` = ?,`read` = ? WHERE `seq` = ?"

            // The key seq is bound twice: once at index 1 by bindChange for SET, and again at
            // index 7 for WHERE.
            override fun bind(statement: SQLiteStatement, entity: ChangeEntity) {
                bindChange(statement, entity)
                statement.bindLong(7, entity.seq)
            }
        }
    )

    override val ackAdapter: EntityUpsertAdapter<AckEntity> = EntityUpsertAdapter(
        object : EntityInsertAdapter<AckEntity>() {
            override fun createQuery(): String =
                "INSERT INTO `acks` (`key`,`day`,`state`,`snoozeUntil`,`synced`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: AckEntity) = bindAck(statement, entity)
        },
        object : EntityDeleteOrUpdateAdapter<AckEntity>() {
            // Acks are keyed by key and day together, so one key keeps a separate row for each
            // day, and the WHERE binds both values at 6 and 7.
            override fun createQuery(): String =
                "UPDATE `acks` SET `key` = ?,`day` = ?,`state` = ?,`snoozeUntil` = ?,`synced` = ? WHERE `key` = ? AND `day` = ?"

            override fun bind(statement: SQLiteStatement, entity: AckEntity) {
                bindAck(statement, entity)
                statement.bindText(6, entity.key)
                statement.bindText(7, entity.day)
            }
        }
    )

    override val metaAdapter: EntityUpsertAdapter<MetaEntity> = EntityUpsertAdapter(
        object : EntityInsertAdapter<MetaEntity>() {
            override fun createQuery(): String = "INSERT INTO `meta` (`key`,`value`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: MetaEntity) = bindMeta(statement, entity)
        },
        object : EntityDeleteOrUpdateAdapter<MetaEntity>() {
            // For example, upserting key k with a null value first tries the INSERT. If k already
            // exists, it binds k at 1 and 3 and sets value to NULL.
            override fun createQuery(): String = "UPDATE `meta` SET `key` = ?,`value` = ? WHERE `key` = ?"

            override fun bind(statement: SQLiteStatement, entity: MetaEntity) {
                bindMeta(statement, entity)
                statement.bindText(3, entity.key)
            }
        }
    )

    /**
     * Each observer names the one table whose changes rerun its body, so a write to any other
     * table does not make it emit again.
     */
    override fun observeRecords(): Flow<List<RecordEntity>> = observe("records", DbOperation(10))

    // 29 has no case of its own: it runs DbOperation's default branch.
    override fun observeCategories(): Flow<List<CategoryEntity>> = observe("categories", DbOperation(29))

    override fun observeAttachments(): Flow<List<AttachmentEntity>> = observe("attachments", DbOperation(11))

    override fun observeChanges(): Flow<List<ChangeEntity>> = observe("changes", DbOperation(12))

    /**
     * Uses the same DbOperation case 15 as dirtyRecords, so it emits what that read returns and
     * reruns on every write to records.
     */
    override fun observeChangeQueue(): Flow<List<RecordEntity>> = observe("records", DbOperation(15))

    override fun observeMeta(key: String): Flow<String?> = observe("meta", WorkSpecQuery(key, 14))

    /**
     * A WorkSpecQuery carries its argument beside its case number. The same number on a
     * DbOperation is a separate body: WorkSpecQuery 15 here and DbOperation 15 in dirtyRecords run
     * different queries.
     */
    override suspend fun findRecord(id: String): RecordEntity? = read(WorkSpecQuery(id, 15))

    override suspend fun allRecords(): List<RecordEntity> = read(DbOperation(28))

    override suspend fun recordsInCategory(slotId: String): List<RecordEntity> = read(WorkSpecQuery(slotId, 19))

    override suspend fun dirtyRecords(): List<RecordEntity> = read(DbOperation(15))

    /**
     * Record and category upserts call insert on their INSERT OR REPLACE adapters, which already
     * cover existing ids. The other four entity types go through upsert.
     */
    override suspend fun upsertRecord(record: RecordEntity) = write { recordAdapter.insert(it, record) }

    override suspend fun deleteRecord(id: String) = write(WorkSpecQuery(id, 11))

    override suspend fun deleteAllRecords() = write(DbOperation(22))

    override suspend fun findCategory(id: String): CategoryEntity? = read(WorkSpecQuery(id, 16))

    override suspend fun allCategories(): List<CategoryEntity> = read(DbOperation(25))

    override suspend fun dirtyCategories(): List<CategoryEntity> = read(DbOperation(18))

    override suspend fun upsertCategory(category: CategoryEntity) = write { categoryAdapter.insert(it, category) }

    override suspend fun deleteCategory(id: String) = write(WorkSpecQuery(id, 12))

    override suspend fun deleteAllCategories() = write(DbOperation(20))

    override suspend fun findAttachment(id: String): AttachmentEntity? = read(WorkSpecQuery(id, 13))

    override suspend fun attachmentsOf(recordId: String): List<AttachmentEntity> = read(WorkSpecQuery(recordId, 17))

    override suspend fun allAttachments(): List<AttachmentEntity> = read(DbOperation(13))

    override suspend fun dirtyAttachments(): List<AttachmentEntity> = read(DbOperation(16))

    override suspend fun pendingUploads(): List<AttachmentEntity> = read(DbOperation(17))

    override suspend fun upsertAttachment(attachment: AttachmentEntity) = write { attachmentAdapter.upsert(it, attachment) }

    override suspend fun deleteAttachment(id: String) = write(WorkSpecQuery(id, 20))

    override suspend fun deleteAllAttachments() = write(DbOperation(21))

    override suspend fun alertStatuses(): List<AckEntity> = read(DbOperation(19))

    override suspend fun unsyncedAlertStatuses(): List<AckEntity> = read(DbOperation(14))

    override suspend fun upsertAlertStatus(ack: AckEntity) = write { ackAdapter.upsert(it, ack) }

    override suspend fun deleteAllAlertStatuses() = write(DbOperation(23))

    override suspend fun upsertChange(change: ChangeEntity) = write { changeAdapter.upsert(it, change) }

    override suspend fun markChangesRead() = write(DbOperation(24))

    override suspend fun deleteAllChanges() = write(DbOperation(27))

    override suspend fun getMeta(key: String): String? = read(WorkSpecQuery(key, 21))

    override suspend fun upsertMeta(meta: MetaEntity) = write { metaAdapter.upsert(it, meta) }

    override suspend fun deleteAllMeta() = write(DbOperation(26))

    /**
     * createFlow runs the body outside a transaction and reruns it whenever the named table is
     * invalidated. The cast to T is unchecked, so the case must return the type the caller
     * declares, or the mismatch shows up as a ClassCastException where the value is used.
     */
    private fun <T> observe(table: String, body: (SQLiteConnection) -> Any?): Flow<T> =
        createFlow(__db, false, arrayOf(table), body) as Flow<T>

    /**
     * Runs the body on a read-only connection with no transaction. Its result is cast unchecked to
     * T, just as in observe.
     */
    private suspend fun <T> read(body: (SQLiteConnection) -> Any?): T = performSuspending(__db, true, false, body) as T

    /**
     * Runs the body on a writable connection inside a transaction, so an exception from the body
     * rolls back its changes. The body's result is dropped, so every write returns Unit.
     */
    private suspend fun write(body: (SQLiteConnection) -> Any?) {
        performSuspending(__db, false, true, body)
    }
}

/**
 * Maps a Kotlin null to SQL NULL. A non-null value, an empty string included, is bound as text.
 */
private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindText(index, value)
}

/**
 * Serves both the INSERT and the first eleven placeholders of the UPDATE, so the order here must
 * match both column lists. size is already a Long, and version is an Int that gets widened.
 */
private fun bindAttachment(statement: SQLiteStatement, entity: AttachmentEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.recordId)
    statement.bindText(3, entity.meta)
    statement.bindLong(4, entity.size)
    statement.bindText(5, entity.sha256)
    statement.bindBoolean(6, entity.uploaded)
    statement.bindLong(7, entity.version.toLong())
    statement.bindBoolean(8, entity.dirty)
    statement.bindBoolean(9, entity.deleted)
    statement.bindBoolean(10, entity.needsUpload)
    statement.bindBoolean(11, entity.hasLocal)
}

/**
 * Binds the six change columns in the order of both statements. seq is the row's key, and it is
 * also bound again for the UPDATE's WHERE.
 */
private fun bindChange(statement: SQLiteStatement, entity: ChangeEntity) {
    statement.bindLong(1, entity.seq)
    statement.bindText(2, entity.text)
    statement.bindText(3, entity.detail)
    statement.bindText(4, entity.at)
    statement.bindBoolean(5, entity.conflict)
    statement.bindBoolean(6, entity.read)
}

/**
 * snoozeUntil is the only ack column that may be null, and key and day together form the row's
 * identity.
 */
private fun bindAck(statement: SQLiteStatement, entity: AckEntity) {
    statement.bindText(1, entity.key)
    statement.bindText(2, entity.day)
    statement.bindText(3, entity.state)
    statement.bindTextOrNull(4, entity.snoozeUntil)
    statement.bindBoolean(5, entity.synced)
}

/**
 * The meta value may be null, but the key may not, since it is also the UPDATE's WHERE value.
 */
private fun bindMeta(statement: SQLiteStatement, entity: MetaEntity) {
    statement.bindText(1, entity.key)
    statement.bindTextOrNull(2, entity.value)
}
