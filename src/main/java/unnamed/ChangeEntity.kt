package unnamed

/** A row of `changes`: one change made by the other person, as the feed shows it. */
data class ChangeEntity(
    @JvmField val seq: Long,
    @JvmField val text: String,
    @JvmField val detail: String,
    @JvmField val at: String,
    @JvmField val conflict: Boolean,
    @JvmField val read: Boolean,
)
