package unnamed

import android.content.Context

/** Starts the reminders on launch of a signed-in phone. */
object ReminderBootstrap {
    @JvmStatic
    fun start(context: Context) {
        // Filled in by the reminders job (schedule the next 9am run).
    }
}
