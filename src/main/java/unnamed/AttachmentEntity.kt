package unnamed

/** A row of `attachments`: the sealed AttachmentMeta JSON and the state of the blob file. */
data class AttachmentEntity(
    @JvmField val id: String,
    @JvmField val recordId: String,
    @JvmField val meta: String,
    @JvmField val size: Long,
    @JvmField val sha256: String,
    @JvmField val uploaded: Boolean,
    @JvmField val version: Int,
    @JvmField val dirty: Boolean,
    @JvmField val deleted: Boolean,
    @JvmField val needsUpload: Boolean,
    @JvmField val hasLocal: Boolean,
)
