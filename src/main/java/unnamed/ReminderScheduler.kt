package unnamed

import com.valrirel.vault.VaultApp

/** Works out the records' reminders and schedules their notifications on the "reminders" channel. */
class ReminderScheduler(@JvmField val app: VaultApp) {
    /** Posts the reminders due now; the reminder alarm's receiver calls it. */
    suspend fun runDue() {
        // Filled in by the reminders job.
    }
}
