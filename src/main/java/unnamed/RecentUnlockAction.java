package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.valrirel.vault.VaultApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What requireRecentUnlock hands the screen when the last unlock is over a minute old: the screen
 * asks for the master password ("Confirm it's you") and calls this with it, off the main thread.
 * A right password unlocks again and runs the action on the main thread; the result says whether
 * it was right.
 */
public final class RecentUnlockAction implements Function1 {
    public final VaultApp app;
    public final Function0 action;
    public final byte kind;

    public RecentUnlockAction(VaultApp app, Function0 action, byte kind) {
        this.app = app;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object password) {
        if (!this.app.getRepo().checkMasterPassword(((String) password).toCharArray())) {
            return Boolean.FALSE;
        }
        new Handler(Looper.getMainLooper()).post(this.action::invoke);
        return Boolean.TRUE;
    }
}
