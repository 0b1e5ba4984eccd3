package unnamed

/** One reminder occurrence of a record: kind "recurring" is a repeating due date. */
data class AlertItem(val id: String, val occurrence: String, val kind: String, val recordId: String)
