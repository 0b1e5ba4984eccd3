package unnamed

/** A row of `meta`: one stored value by key (fx, users, lastSync, updateReady, ...). */
data class MetaEntity(
    @JvmField val key: String,
    @JvmField val value: String?,
)
