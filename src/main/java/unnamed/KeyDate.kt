package unnamed

/** A record's next key date as its detail card shows it: the label ("Renews") and the ISO day. */
data class KeyDate(@JvmField val label: String, @JvmField val date: String)
