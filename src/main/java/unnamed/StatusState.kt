package unnamed

/**
 * The state of a record as resolveStatuses gives it. The badge colours follow the ordinals (blue,
 * green, amber, red, grey), so the order of the constants matters.
 */
enum class StatusState(@JvmField val label: String) {
    UPCOMING("Not started yet"),
    ACTIVE("Active"),
    DUE_SOON("Due soon"),
    EXPIRED("Expired"),
    ARCHIVED("In History"),
}
