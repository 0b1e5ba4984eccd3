/*
 * Tracks, for an activity, whether the device runs on battery, with updates posted to a handler.
 * unregister drops queued posts and removes the receiver only when registered is set.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class ReceiverRegistration {
    public final Activity activity;
    public final Runnable callback;
    public boolean onBattery;
    public final PowerStatusReceiver receiver;
    public boolean registered = false;
    public final Handler handler;

    public ReceiverRegistration(Activity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
        this.receiver = new PowerStatusReceiver();
        // The no-argument Handler is bound to the looper of the thread that builds this object,
        // which is where onBattery gets written.
        this.handler = new Handler();
    }

    public final void unregister() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.registered) {
            this.activity.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    // Tracks whether the device runs on battery (not plugged in) from the battery broadcasts.
    public final class PowerStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // A plugged value of 0 means on battery; a missing extra yields -1 and also counts
                // as on battery.
                boolean onBattery = intent.getIntExtra("plugged", -1) <= 0;
                handler.post(() -> ReceiverRegistration.this.onBattery = onBattery);
            }
        }
    }
}
