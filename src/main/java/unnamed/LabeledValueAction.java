/*
 * Copies one labeled value to the system clipboard and confirms it with a short toast when
 * invoked. PasswordDialogAction builds one with kind 0 and hands it to requireRecentUnlock as the
 * action to run.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.valrirel.vault.VaultApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The copy button of a value row: puts the value on the clipboard and says so. */
public final class LabeledValueAction implements Function0 {
    public final VaultApp app;
    public final String label;
    public final String value;
    public final Context context;
    public final byte kind;

    public LabeledValueAction(VaultApp app, String label, String value, Context context, byte kind) {
        this.app = app;
        this.label = label;
        this.value = value;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label becomes the clip's description and the value its plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText(this.label, this.value));
        // The toast reads the label followed by " copied", so the label "PIN" gives "PIN copied".
        VaultComposablesKt.showToast(this.context, this.label + " copied");
        return Unit.INSTANCE;
    }
}
