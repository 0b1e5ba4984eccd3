package unnamed;

import android.content.SharedPreferences;

import com.valrirel.vault.VaultApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

/**
 * Small callbacks bound to the app, picked by kind. Kind 2 gives the API client the server URL
 * and kind 3 the login token (null when signed out). Kind 4 is the session listener: once
 * the vault locks, the decrypted locked details cached by the repository are dropped.
 */
public final class ApiHook implements Function0 {
    public final VaultApp app;
    public final byte kind;

    public ApiHook(VaultApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return this.app.getAccount().getServerUrl();
            case 3:
                // Kept in prefs as encodeToken(bytes); the server gets the token it issued.
                String token = ((SharedPreferences) this.app.getAccount().state).getString("token", null);
                return token == null ? null : new String(CryptoCodec.decode(token), Charsets.UTF_8);
            default:
                if (!(Boolean) this.app.getSession().unlocked.getValue()) {
                    this.app.getRepo().getLockedCache().clear();
                }
                return Unit.INSTANCE;
        }
    }
}
