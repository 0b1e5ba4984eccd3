package unnamed

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valrirel.vault.MainActivity
import com.valrirel.vault.VaultApp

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

    private fun openScreen(screen: String, requestCode: Int): PendingIntent {
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("openScreen", screen)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return PendingIntent.getActivity(app, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val UPDATE_ID = 3
    }
}
