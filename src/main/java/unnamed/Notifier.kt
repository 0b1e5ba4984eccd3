/*
 * Builds three kinds of notification with NotificationCompat and posts them: an update-ready
 * notice, a summary of the other phone's changes, and one reminder per alert with Done and Snooze
 * actions. The update and changes notices post under fixed ids, so each new one replaces the last.
 * Every tap intent carries NEW_TASK, CLEAR_TOP and SINGLE_TOP, so a running MainActivity gets the
 * extra and no second copy is stacked.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valrirel.vault.MainActivity
import com.valrirel.vault.VaultApp
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Posts the app's notifications on the channels VaultApp creates ("reminders", "changes",
 * "updates"). A tap opens MainActivity with the extra "openRecord" or "openScreen".
 */
class Notifier(@JvmField val app: VaultApp) {
    /** Tapping opens the install-update screen. */
    fun showUpdateReady(versionName: String) {
        val notification = NotificationCompat.Builder(app, "updates")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("New version $versionName ready")
            .setContentText("Tap to install.")
            .setContentIntent(openScreen("install-update", UPDATE_ID))
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(app).notify(UPDATE_ID, notification)
    }

    /** A quiet notice (channel "changes") of what the other phone changed; tapping opens the changes screen. */
    fun showChanges(texts: List<String>) {
        // One text becomes the title. With more texts, the title gives the count and the body
        // joins the texts with "; ", so three texts give "3 changes by the other person".
        val notification = NotificationCompat.Builder(app, "changes")
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(if (texts.size == 1) texts[0] else "${texts.size} changes by the other person")
            .setContentText(if (texts.size == 1) "Tap to see the changes." else texts.joinToString("; "))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(openScreen("changes", CHANGES_ID))
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(app).notify(CHANGES_ID, notification)
    }

    /** A reminder on the "reminders" channel, one per alert; tapping opens its record. Done and Snooze go to ReminderReceiver. */
    fun showReminder(reminder: DueReminder, today: LocalDate) {
        // Any alert kind other than renewal, expiry or cancelBy reads as "Due".
        val what = when (reminder.alert.kind) {
            "renewal" -> "Renews"
            "expiry" -> "Expires"
            "cancelBy" -> "Cancel by"
            else -> "Due"
        }
        // This counts whole days from today to the reminder date and is negative once the date has
        // passed. A date three days ahead gives "in 3 days", and one two days back gives "2 days
        // ago".
        val days = ChronoUnit.DAYS.between(today, reminder.date)
        val whenText = when {
            days == 0L -> "today"
            days > 0 -> "in $days days"
            else -> "${-days} days ago"
        }
        // The hash of the alert id is the request code, so alerts whose hashes differ get separate
        // PendingIntents, each keeping its own openRecord extra.
        val id = reminder.alert.id.hashCode()
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("openRecord", reminder.alert.recordId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val notification = NotificationCompat.Builder(app, "reminders")
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(reminder.title)
            .setContentText("$what ${DateFormats.formatDisplay(reminder.date.toString())} ($whenText)")
            .setContentIntent(PendingIntent.getActivity(app, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .addAction(0, "Done", reminderAction(app, reminder.alert, "done"))
            .addAction(0, "Snooze", reminderAction(app, reminder.alert, "snooze"))
            .build()
        // The alert id is the tag and REMINDER_ID is shared, so each alert has at most one
        // reminder showing and a repeat replaces it.
        NotificationManagerCompat.from(app).notify(reminder.alert.id, REMINDER_ID, notification)
    }

    /**
     * PendingIntent matching ignores extras, so the request code is what keeps the install-update
     * and changes intents apart under FLAG_UPDATE_CURRENT.
     */
    private fun openScreen(screen: String, requestCode: Int): PendingIntent {
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("openScreen", screen)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return PendingIntent.getActivity(app, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * UPDATE_ID and CHANGES_ID serve both as notification ids and as the request codes of their
     * tap intents.
     */
    companion object {
        const val CHANGES_ID = 2
        const val UPDATE_ID = 3
        const val REMINDER_ID = 1
    }
}
