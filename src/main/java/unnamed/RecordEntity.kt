package unnamed

/** A row of `records`: one record of a slot (its category), its readable JSON and its sealed locked part. */
data class RecordEntity(
    @JvmField val id: String,
    @JvmField val slotId: String,
    @JvmField val readableJson: String,
    @JvmField val locked: String?,
    @JvmField val version: Int,
    @JvmField val updatedAt: String?,
    @JvmField val updatedBy: String?,
    @JvmField val dirty: Boolean,
    @JvmField val deleted: Boolean,
    @JvmField val editedAt: String?,
    @JvmField val conflict: Boolean,
    @JvmField val syncError: String?,
)
