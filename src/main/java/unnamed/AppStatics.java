package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Static members of the app, merged into one holder.
 */
public final class AppStatics {
    /** The edge-to-edge implementation for this API level, chosen once per process (MainActivity). */
    public static EdgeToEdgeBase edgeToEdgeImpl;
    /** The support-agent and public icons, built on first use (SubscriptionDetail). */
    public static androidx.compose.ui.graphics.vector.ImageVector supportAgentIcon, publicIcon;

    /**
     * Schedules the once-a-day background work of a signed-in phone.
     */
    public static void scheduleDaily(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DailyWorker.class, 1, TimeUnit.DAYS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("daily", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
