package unnamed

import com.valrirel.vault.VaultApp

/** Works out the records' reminders and schedules their notifications on the "reminders" channel. */
class ReminderScheduler(@JvmField val app: VaultApp)
