package unnamed;

import androidx.compose.runtime.MutableState;

import com.valrirel.vault.VaultApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shows or hides a hidden value (kind 0: tapping the text, kind 1: the eye button). Showing asks
 * for the master password first when the last unlock is over a minute old.
 */
public final class VisibilityAction implements Function0 {
    public final MutableState revealed;
    public final VaultApp app;
    public final Function1 actionCallback;
    public final byte kind;

    public VisibilityAction(MutableState revealed, VaultApp app, Function1 actionCallback, byte kind) {
        this.revealed = revealed;
        this.app = app;
        this.actionCallback = actionCallback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.revealed.getValue()).booleanValue()) {
            this.revealed.setValue(Boolean.FALSE);
        } else {
            VaultComposablesKt.requireRecentUnlock(this.app, this.actionCallback, () -> {
                this.revealed.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
