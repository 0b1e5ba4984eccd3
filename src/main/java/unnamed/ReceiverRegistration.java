package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class ReceiverRegistration {
    public final Activity activity;
    public final ReceiverCallback callback;
    public boolean enabled;
    public final BroadcastHandler receiver;
    public boolean registered = false;
    public final Handler handler;

    public ReceiverRegistration(Activity activity, ReceiverCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.receiver = new BroadcastHandler(this, (byte) 2);
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        this.handler = new Handler();
    }

    public final void unregister() {
        this.handler.removeCallbacksAndMessages(null);
        // Android throws when unregistering a receiver that is not registered, and the flag guards
        // against that. Pending callbacks are dropped either way.
        if (this.registered) {
            this.activity.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }
}
