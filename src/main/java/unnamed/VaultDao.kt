package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import kotlinx.coroutines.flow.Flow

/** The vault's DAO over its six tables; VaultDao_Impl runs each query through its body in DbOperation or WorkSpecQuery. */
interface VaultDao {
    val categoryAdapter: EntityInsertAdapter<CategoryEntity>
    val recordAdapter: EntityInsertAdapter<RecordEntity>
    val attachmentAdapter: EntityUpsertAdapter<AttachmentEntity>
    val changeAdapter: EntityUpsertAdapter<ChangeEntity>
    val ackAdapter: EntityUpsertAdapter<AckEntity>
    val metaAdapter: EntityUpsertAdapter<MetaEntity>

    // Flows: each emits again when its table changes.
    fun observeRecords(): Flow<List<RecordEntity>>
    fun observeCategories(): Flow<List<CategoryEntity>>
    fun observeAttachments(): Flow<List<AttachmentEntity>>
    fun observeChanges(): Flow<List<ChangeEntity>>
    /** Records with local changes not yet sent to the server. */
    fun observeChangeQueue(): Flow<List<RecordEntity>>
    fun observeMeta(key: String): Flow<String?>

    // Records
    suspend fun findRecord(id: String): RecordEntity?
    suspend fun allRecords(): List<RecordEntity>
    suspend fun recordsInCategory(slotId: String): List<RecordEntity>
    suspend fun dirtyRecords(): List<RecordEntity>
    suspend fun upsertRecord(record: RecordEntity)
    suspend fun deleteRecord(id: String)
    suspend fun deleteAllRecords()

    // Categories
    suspend fun findCategory(id: String): CategoryEntity?
    suspend fun allCategories(): List<CategoryEntity>
    suspend fun dirtyCategories(): List<CategoryEntity>
    suspend fun upsertCategory(category: CategoryEntity)
    suspend fun deleteCategory(id: String)
    suspend fun deleteAllCategories()

    // Attachments
    suspend fun findAttachment(id: String): AttachmentEntity?
    suspend fun attachmentsOf(recordId: String): List<AttachmentEntity>
    /** Every attachment row, deleted ones too. */
    suspend fun allAttachments(): List<AttachmentEntity>
    suspend fun dirtyAttachments(): List<AttachmentEntity>
    suspend fun pendingUploads(): List<AttachmentEntity>
    suspend fun upsertAttachment(attachment: AttachmentEntity)
    suspend fun deleteAttachment(id: String)
    suspend fun deleteAllAttachments()

    // Reminder acknowledgements (acks)
    suspend fun alertStatuses(): List<AckEntity>
    suspend fun unsyncedAlertStatuses(): List<AckEntity>
    suspend fun upsertAlertStatus(ack: AckEntity)
    suspend fun deleteAllAlertStatuses()

    // Changes by the other person
    suspend fun upsertChange(change: ChangeEntity)
    suspend fun markChangesRead()
    suspend fun deleteAllChanges()

    // Meta
    suspend fun getMeta(key: String): String?
    suspend fun upsertMeta(meta: MetaEntity)
    suspend fun deleteAllMeta()
}
