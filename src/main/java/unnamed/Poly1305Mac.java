package unnamed;

import android.content.Context;

/**
 * Static members of the app, merged into one holder.
 */
public final class Poly1305Mac {
    /** The edge-to-edge implementation for this API level, chosen once per process (MainActivity). */
    public static EdgeToEdgeBase edgeToEdgeImpl;

    /**
     * Schedules the once-a-day background work of a signed-in phone.
     */
    public static void scheduleDaily(Context context) {
        // Filled in by the jobs that run daily.
    }
}
