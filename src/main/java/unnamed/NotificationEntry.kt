package unnamed

/** The stored answer to one reminder occurrence: status "done" or "snoozed" (until a local time). */
data class NotificationEntry(val alertId: String, val occurrence: String, val status: String, val until: String?)
