package unnamed

/** The dates and marks of one record that its status is resolved from (ISO dates). */
data class StatusInput(
    val id: String,
    val start: String?,
    val end: String?,
    val renewal: String?,
    val cancelBy: String?,
    val manualStatus: String?,
    val keepVisible: Boolean,
)
