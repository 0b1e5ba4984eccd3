package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/** Starts the reminders on launch of a signed-in phone. */
object ReminderBootstrap {
    @JvmStatic
    fun start(context: Context) {
        scheduleReminders(context)
    }
}

/** Sets the reminder alarm for the next run (9am, or an earlier end of a snooze). */
fun scheduleReminders(context: Context) {
    val app = VaultAppCompanion.from(context)
    app.scope.launch {
        val next = app.reminderScheduler.nextRun(LocalDateTime.now())
        val at = next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, reminderAlarm(context))
    }
}

fun reminderAlarm(context: Context): PendingIntent = PendingIntent.getBroadcast(
    context, 0, Intent(context, ReminderReceiver::class.java),
    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
)

/** A reminder notification's "done" or "snooze" action: the alert goes to the receiver with it. */
fun reminderAction(context: Context, alert: AlertItem, action: String): PendingIntent = PendingIntent.getBroadcast(
    context, "${alert.id}/$action".hashCode(),
    Intent(context, ReminderReceiver::class.java).setAction(action)
        .putExtra("alertId", alert.id).putExtra("occurrence", alert.occurrence)
        .putExtra("kind", alert.kind).putExtra("recordId", alert.recordId),
    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
)

/**
 * The reminder alarm: shows the due reminders, then sets the next alarm. A notification's Done or
 * Snooze (an hour) acks its alert, then removes the notification.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val app = VaultAppCompanion.from(context)
        val action = intent.action
        if (action == null) {
            app.scope.launch(block = handleReminderResult(app, context, goAsync()))
            return
        }
        val alert = AlertItem(intent.getStringExtra("alertId")!!, intent.getStringExtra("occurrence")!!,
            intent.getStringExtra("kind")!!, intent.getStringExtra("recordId")!!)
        val result = goAsync()
        app.scope.launch {
            try {
                if (action == "snooze") {
                    app.getRepo().snoozeAlert(alert, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
                    scheduleReminders(context)
                } else {
                    app.getRepo().markDone(alert)
                }
                NotificationManagerCompat.from(context).cancel(alert.id, Notifier.REMINDER_ID)
            } finally {
                result.finish()
            }
        }
    }
}

/** The daily job (AppStatics.scheduleDaily): runs the reminders again, and sets their alarm, lost when the phone restarts; looks quietly for an app update. */
class DailyWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = VaultAppCompanion.from(applicationContext)
        app.reminderScheduler.runDue()
        scheduleReminders(app)
        app.getUpdater().check(true)
        return Result.success()
    }
}
