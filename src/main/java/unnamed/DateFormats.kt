package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The app's dates: ISO days (yyyy-MM-dd) in storage, "3 Mar 2026" on screen. */
object DateFormats {
    @JvmField
    val ZONE: ZoneId = ZoneId.of("Europe/London")

    private val display = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.UK)

    @JvmStatic
    fun isParseable(day: String): Boolean = runCatching { LocalDate.parse(day) }.isSuccess

    /** An ISO day as shown on screen; text that isn't a day is shown as it is. */
    @JvmStatic
    fun formatDisplay(day: String): String =
        if (isParseable(day)) LocalDate.parse(day).format(display) else day

    @JvmStatic
    fun formatDate(day: String): String = formatDisplay(day)

    /** Days from [day] to [today]: positive when [day] is in the past. */
    @JvmStatic
    fun daysBetween(today: String, day: String): Long =
        ChronoUnit.DAYS.between(LocalDate.parse(day), LocalDate.parse(today))

    /** [day] from [today] in words: "today", "in 3 days" or "3 days ago". */
    @JvmStatic
    fun formatRelative(day: String, today: String): String {
        val days = daysBetween(today, day)
        return when {
            days == 0L -> "today"
            days < 0 -> "in ${-days} days"
            else -> "$days days ago"
        }
    }

    @JvmStatic
    fun today(): String = LocalDate.now(ZONE).toString()
}
