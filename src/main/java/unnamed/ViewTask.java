/*
 * Runs one of two actions on an Activity, chosen by kind. Kind 0 recreates the activity through
 * ActivityCompat, and any other kind invalidates its options menu.
 */
package unnamed;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public final class ViewTask implements Runnable {
    public final byte kind;
    public final Activity host;

    public ViewTask(Activity host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        Activity host = this.host;
        switch (this.kind) {
            case 0:
                ActivityCompat.recreate(host);
                return;
            default:
                host.invalidateOptionsMenu();
                return;
        }
    }
}
