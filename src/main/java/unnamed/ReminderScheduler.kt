package unnamed

import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.Readable
import com.valrirel.vault.model.ReminderSettings
import com.valrirel.vault.model.Schedule
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonPrimitive

/** One reminder to show: the alert, its record's title and the date it is about. */
data class DueReminder(val alert: AlertItem, val title: String, val date: LocalDate)

/** Works out the records' reminders and schedules their notifications on the "reminders" channel. */
class ReminderScheduler(@JvmField val app: VaultApp) {
    /** Posts the reminders due now; the reminder alarm's receiver calls it. */
    suspend fun runDue() {
        val due = dueReminders(LocalDateTime.now())
        for (reminder in due) {
            app.notifier.showReminder(reminder, LocalDate.now())
            app.getRepo().setAlertStatus(reminder.alert, "shown", null)
        }
        // The server sends a reminder no phone has shown by 6pm to Telegram.
        if (due.isNotEmpty()) app.getSync().requestSync()
    }

    /**
     * Each alert's latest step on or before today (months or days before its date, then weekly once it
     * is overdue) is due unless it was shown or done that day, or is snoozed until later.
     */
    suspend fun dueReminders(now: LocalDateTime): List<DueReminder> {
        val acks = app.getDatabase().dao().alertStatuses().associateBy { it.key to it.day }
        val due = ArrayList<DueReminder>()
        for (record in app.getDatabase().dao().allRecords()) {
            if (record.deleted) continue
            val readable = VaultRepository.readRecord(record)
            // A day's reminders come at 9am.
            for ((alert, date) in alertsOf(record.id, readable, now.minusHours(9).toLocalDate())) {
                val ack = acks[alert.id to alert.occurrence]
                val waiting = when (ack?.state) {
                    null -> false
                    "snoozed" -> ack.snoozeUntil != null && OffsetDateTime.parse(ack.snoozeUntil).toLocalDateTime().isAfter(now)
                    else -> true
                }
                if (!waiting) due.add(DueReminder(alert, readable.title, date))
            }
        }
        return due
    }

    /** The record's alerts whose latest step has come, each with the date it is about. */
    fun alertsOf(recordId: String, readable: Readable, today: LocalDate): List<Pair<AlertItem, LocalDate>> {
        val settings = readable.reminders?.let {
            runCatching { appJson.decodeFromJsonElement(ReminderSettings.serializer(), it) }.getOrNull()
        }
        if (settings?.enabled == false) return emptyList()
        val templates = app.getTemplates()
        val result = ArrayList<Pair<AlertItem, LocalDate>>()
        for (def in templates.type(readable.type).fields) {
            val reminder = def.reminder ?: continue
            val value = dateOf(readable, def.maps ?: def.key) ?: continue
            val date = runCatching { LocalDate.parse(value) }.getOrNull() ?: continue
            val schedule = withSettings(templates.schedules[reminder.schedule] ?: Schedule(), settings)
            val step = latestStep(date, schedule, today) ?: continue
            result.add(AlertItem("$recordId/${def.key}", step.toString(), reminder.kind, recordId) to date)
        }
        readable.recurring?.let { recurring ->
            val date = runCatching { LocalDate.parse(recurring.nextDue) }.getOrNull() ?: return@let
            val step = latestStep(date, withSettings(Schedule(daysBefore = listOf(0)), settings), today) ?: return@let
            result.add(AlertItem("$recordId/recurring", step.toString(), "recurring", recordId) to date)
        }
        return result
    }

    /** The next run: 9am, or an earlier end of a snooze. */
    suspend fun nextRun(now: LocalDateTime): LocalDateTime {
        val nineToday = now.toLocalDate().atTime(LocalTime.of(9, 0))
        var next = if (now.isBefore(nineToday)) nineToday else nineToday.plusDays(1)
        for (ack in app.getDatabase().dao().alertStatuses()) {
            if (ack.state != "snoozed" || ack.snoozeUntil == null) continue
            val until = OffsetDateTime.parse(ack.snoozeUntil).toLocalDateTime()
            if (until.isAfter(now) && until.isBefore(next)) next = until
        }
        return next
    }

    companion object {
        /** A record's own settings replace the schedule's lists and its overdue rule where they are given. */
        fun withSettings(schedule: Schedule, settings: ReminderSettings?): Schedule = Schedule(
            settings?.monthsBefore ?: schedule.monthsBefore,
            settings?.daysBefore ?: schedule.daysBefore,
            settings?.overdueWeekly ?: schedule.overdueWeekly,
        )

        /** The latest day on or before today that the schedule reminds on for date, or null. */
        fun latestStep(date: LocalDate, schedule: Schedule, today: LocalDate): LocalDate? {
            val steps = schedule.monthsBefore.map { date.minusMonths(it.toLong()) } +
                schedule.daysBefore.map { date.minusDays(it.toLong()) }
            val overdueDays = ChronoUnit.DAYS.between(date, today)
            if (overdueDays > 0 && !schedule.overdueWeekly) return null
            val weekly = if (schedule.overdueWeekly && overdueDays >= 7) date.plusWeeks(overdueDays / 7) else null
            return (steps + listOfNotNull(weekly)).filter { !it.isAfter(today) }.maxOrNull()
        }

        /** A date field: a column of the record, or one of its type's own fields. */
        fun dateOf(readable: Readable, key: String): String? = when (key) {
            "start" -> readable.start
            "end" -> readable.end
            "renewal" -> readable.renewal
            "cancelBy" -> readable.cancelBy
            "paymentDue" -> readable.paymentDue
            else -> (readable.fields[key] as? JsonPrimitive)?.content
        }
    }
}
