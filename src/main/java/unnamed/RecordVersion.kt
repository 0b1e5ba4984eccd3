package unnamed

import com.valrirel.vault.model.Readable

/** One version of a record as the server keeps it; readable is null when it could not be parsed. */
data class RecordVersion(
    val id: Long,
    val version: Int,
    val kind: String,
    val summary: String,
    val changedBy: String,
    val changedAt: String,
    val readable: Readable?,
    val lockedJson: String?,
)
