package unnamed

import com.valrirel.vault.VaultApp

/** After a sign-in: queues a sync, which pulls the vault onto this phone. */
fun scheduleSyncWork(app: VaultApp) {
    app.getSync().requestSync()
}

/** After a sign-in: the reminders and the daily job, as VaultApp starts them for a signed-in phone. */
fun scheduleBackgroundWork(app: VaultApp) {
    ReminderBootstrap.start(app)
    AppStatics.scheduleDaily(app)
}
