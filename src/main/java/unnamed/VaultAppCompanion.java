package unnamed;

import android.content.Context;

import com.valrirel.vault.VaultApp;

/**
 * Static access to the application object from any context.
 */
public final class VaultAppCompanion {
    public static VaultApp from(Context context) {
        return (VaultApp) context.getApplicationContext();
    }
}
