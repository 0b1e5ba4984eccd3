package unnamed;

import android.content.Context;

import com.valrirel.vault.VaultApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The copy button of a hidden value row: copies the secret, after the master password when the
 * last unlock is over a minute old (requireRecentUnlock hands actionCallback the request).
 */
public final class PasswordDialogAction implements Function0 {
    public final VaultApp app;
    public final String label;
    public final String value;
    public final Context context;
    public final Function1 actionCallback;
    public final byte kind;

    public PasswordDialogAction(VaultApp app, String label, String value, Context context, Function1 actionCallback, byte kind) {
        this.app = app;
        this.label = label;
        this.value = value;
        this.context = context;
        this.actionCallback = actionCallback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        VaultComposablesKt.requireRecentUnlock(this.app, this.actionCallback, new LabeledValueAction(this.app, this.label, this.value, this.context, (byte) 0));
        return Unit.INSTANCE;
    }
}
