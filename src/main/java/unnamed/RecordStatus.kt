package unnamed

/** A record's state; replaced is true when a newer record of the same slot follows it. */
data class RecordStatus(@JvmField val kind: StatusState, @JvmField val replaced: Boolean)
