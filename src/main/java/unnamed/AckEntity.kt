package unnamed

/** A row of `acks`: what was done with one reminder on one day (done, snoozed until ...). */
data class AckEntity(
    @JvmField val key: String,
    @JvmField val day: String,
    @JvmField val state: String,
    @JvmField val snoozeUntil: String?,
    @JvmField val synced: Boolean,
)
