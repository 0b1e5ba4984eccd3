package unnamed

import com.valrirel.vault.model.Readable
import java.time.LocalDate

/** Moves a recurring record's next due date on by one period ("days", "weeks", else months). */
fun advanceRecurrence(readable: Readable): Readable {
    val recurring = readable.recurring ?: return readable
    val due = LocalDate.parse(recurring.nextDue)
    val every = recurring.every.toLong()
    val next = when (recurring.unit) {
        "days" -> due.plusDays(every)
        "weeks" -> due.plusWeeks(every)
        else -> due.plusMonths(every)
    }
    return readable.copy(recurring = recurring.copy(nextDue = next.toString()))
}
