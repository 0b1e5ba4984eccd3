/*
 * Checks reminders through the scheduler, the posted notifications and their action buttons, plus
 * the link-code panel, on an app whose server is run by AppHost. Records are saved straight into
 * the repository with dates relative to today. runDue posts notifications, and due(at) asks what
 * would be due at a given time, so a test can look ahead without waiting. press fires a
 * notification action and waits for the receiver to remove it, which must happen before reading
 * the state that action writes.
 */
package com.valrirel.vault

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import com.valrirel.vault.model.Recurring
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.VaultRepository
import unnamed.reminderAlarm

/** Reminders (due, notification, Done, Snooze, recurring) and the Telegram panel, against the vault server stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ReminderTest : ScreenTest() {
    private val host = AppHost()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    /**
     * Fixed when the test class is built; every record date is worked out from it.
     */
    private val today = LocalDate.now()

    private fun startVault() {
        createVault()
        waitFor("Recovery kit")
        click("Continue")
        waitFor("Home")
    }

    /**
     * Returns the new record's id, saved under slot "home".
     */
    private fun save(readable: Readable) = runBlocking { host.app.getRepo().saveRecord(null, "home", readable, Locked()) }

    private fun due(at: LocalDateTime = LocalDateTime.now()) = runBlocking { host.app.reminderScheduler.dueReminders(at) }

    @Test
    fun renewalWithinItsScheduleNotifiesAndTheNotificationOpensTheRecord() {
        startVault()
        val id = save(Readable("Car insurance", type = "insurance", reference = "POL-4471", renewal = today.plusDays(10).toString()))
        // Five months away, outside the schedule, so no notification is posted for it.
        save(Readable("Far away", type = "insurance", renewal = today.plusMonths(5).toString()))
        runBlocking { host.app.reminderScheduler.runDue() }
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one reminder notification exists; its title is the
        // "android.title" extra.
        val notification = shadowOf(manager).allNotifications.single { it.channelId == "reminders" }
        assertEquals("Car insurance", notification.extras.getCharSequence("android.title").toString())
        // Shown once for this step (14 days before); the next comes at 7 days before.
        assertTrue(due().isEmpty())
        // Four days on, 10 - 4 = 6 days remain, past the 7-days-before step, so one reminder is
        // due.
        assertEquals(1, due(LocalDateTime.now().plusDays(4)).size)
        // The notification's intent carries the record id as openRecord.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(id, intent.getStringExtra("openRecord"))
        rule.runOnUiThread { rule.activity.onNewIntent(intent) }
        waitFor("POL-4471", substring = true)
    }

    /** Presses the action of the reminder notification with this title, and waits until the receiver has removed the notification. */
    private fun press(title: String, action: String) {
        val manager = shadowOf(host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Re-reads the posted notifications on each poll.
        fun posted() = manager.allNotifications.filter { it.extras.getCharSequence("android.title").toString() == title }
        // Needs exactly one notification with this title, and exactly one action on it with this
        // label.
        posted().single().actions.single { it.title == action }.actionIntent.send()
        waitUntil { posted().isEmpty() }
    }

    @Test
    fun doneStopsItSnoozeMovesItAndARecurringRecordAdvances() {
        startVault()
        val repo = host.app.getRepo()
        // Expiring a day short of a month ahead: the latest step (a month before) is the same before and after 9am.
        val passportId = save(Readable("Passport", type = "document", end = today.plusMonths(1).minusDays(1).toString()))
        val licenceId = save(Readable("Driving licence", type = "document", end = today.plusMonths(1).minusDays(1).toString()))
        runBlocking { host.app.reminderScheduler.runDue() }
        press("Passport", "Done")
        // The Done state is stored under an alert key that starts with the record id.
        assertEquals("done", runBlocking { repo.dao().alertStatuses() }.single { it.key.startsWith(passportId) }.state)
        press("Driving licence", "Snooze")
        // Worked out after the press. Nothing is due now, but the licence is due again a minute
        // after this time.
        val until = LocalDateTime.now().plusHours(1)
        assertTrue(due().isEmpty())
        assertEquals(licenceId, due(until.plusMinutes(1)).single().alert.recordId)
        // The receiver set the reminder alarm for the snooze's end.
        val alarms = shadowOf(host.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val untilMillis = until.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Matches the alarm whose operation equals reminderAlarm(host.app) and whose trigger time
        // is no later than the snooze's end.
        waitUntil { alarms.scheduledAlarms.any { it.operation == reminderAlarm(host.app) && it.triggerAtMs <= untilMillis } }

        // Repeats every 2 weeks, next due yesterday, so runDue notifies at once.
        val billId = save(Readable("Window cleaner", recurring = Recurring(2, "weeks", today.minusDays(1).toString())))
        runBlocking { host.app.reminderScheduler.runDue() }
        press("Window cleaner", "Done")
        val readable = VaultRepository.readRecord(runBlocking { repo.dao().findRecord(billId)!! })
        // Done moves nextDue on by one period: yesterday plus two weeks.
        assertEquals(today.minusDays(1).plusWeeks(2).toString(), readable.recurring!!.nextDue)
    }

    @Test
    fun telegramPanelShowsALinkCodeFromTheServer() {
        startVault()
        settings("Telegram reminders")
        waitFor("Not linked yet.")
        click("Get my link code")
        // The link code is shown after a "/start " prefix, so only a substring is matched.
        waitFor("/start ", substring = true)
        rule.onNodeWithText("The code works for 15 minutes.").assertExists()
        rule.onNodeWithText("Open Telegram").assertExists()
    }
}
