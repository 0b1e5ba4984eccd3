package unnamed

import java.time.LocalDate

/** An end, renewal or cancel-by date at most this many days ahead makes a record due soon. */
private const val DUE_SOON_DAYS = 30L

/**
 * Resolves the status of each record of one slot; the slot's records come together so that a newer
 * one can replace an older one. now is an ISO date (an ISO instant counts by its date part); dates
 * that don't parse are ignored.
 * - manualStatus "cancelled": ARCHIVED.
 * - Ended (end before today): ARCHIVED when replaced or marked "not_renewing", unless keepVisible;
 *   otherwise EXPIRED.
 * - Starting after today: UPCOMING.
 * - A renewal or cancel-by date, or the end of a record not replaced, within 30 days: DUE_SOON.
 * - Otherwise ACTIVE.
 * A record is replaced when another record of the slot, not cancelled, starts later (or, where either
 * has no start date, ends later).
 */
fun resolveStatuses(inputs: List<StatusInput>, now: String): Map<String, RecordStatus> {
    val today = LocalDate.parse(now.take(10))
    val live = inputs.filter { it.manualStatus != "cancelled" }
    return inputs.associate { input ->
        val replaced = live.any { it.id != input.id && isNewer(it, input) }
        input.id to RecordStatus(stateOf(input, replaced, today), replaced)
    }
}

private fun stateOf(input: StatusInput, replaced: Boolean, today: LocalDate): StatusState {
    if (input.manualStatus == "cancelled") return StatusState.ARCHIVED
    val end = dateOf(input.end)
    if (end != null && end < today) {
        val settled = replaced || input.manualStatus == "not_renewing"
        return if (settled && !input.keepVisible) StatusState.ARCHIVED else StatusState.EXPIRED
    }
    val start = dateOf(input.start)
    if (start != null && start > today) return StatusState.UPCOMING
    val dueDates = listOfNotNull(dateOf(input.renewal), dateOf(input.cancelBy), if (replaced) null else end)
    val soon = today.plusDays(DUE_SOON_DAYS)
    return if (dueDates.any { it >= today && it <= soon }) StatusState.DUE_SOON else StatusState.ACTIVE
}

private fun isNewer(other: StatusInput, input: StatusInput): Boolean {
    val otherStart = dateOf(other.start)
    val start = dateOf(input.start)
    if (otherStart != null && start != null) return otherStart > start
    val otherEnd = dateOf(other.end)
    val end = dateOf(input.end)
    return otherEnd != null && end != null && otherEnd > end
}

private fun dateOf(value: String?): LocalDate? =
    if (value == null) null else runCatching { LocalDate.parse(value) }.getOrNull()
