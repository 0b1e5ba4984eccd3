package unnamed;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

/**
 * Kind 0 recreates the host. Any other kind invalidates its options menu.
 */
public final class ViewTask implements Runnable {
    public final byte kind;
    public final Activity host;

    public ViewTask(Activity viewHost, byte b) {
        this.kind = b;
        this.host = viewHost;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Activity viewHost = this.host;
        switch (b) {
            case 0:
                ActivityCompat.recreate(viewHost);
                return;
            default:
                viewHost.invalidateOptionsMenu();
                return;
        }
    }
}
