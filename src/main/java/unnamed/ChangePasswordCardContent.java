package unnamed;

import android.content.Context;

import com.valrirel.vault.VaultApp;

// Body of the card that changes the master password.
public final class ChangePasswordCardContent implements wm0 {
    public final j10 settings;
    public final VaultApp app;
    public final Context context;
    public final Nav state;
    public final fe1 masterPassword;
    public final fe1 newPassword;
    public final fe1 confirmPassword;
    public final fe1 errorMessage;
    public final fe1 isSubmitting;

    public ChangePasswordCardContent(j10 settings, VaultApp app, Context context, Nav state, fe1 masterPassword, fe1 newPassword, fe1 confirmPassword, fe1 errorMessage, fe1 isSubmitting) {
        this.settings = settings;
        this.app = app;
        this.context = context;
        this.state = state;
        this.masterPassword = masterPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.errorMessage = errorMessage;
        this.isSubmitting = isSubmitting;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        ym1 intrinsicSizeable = (ym1) obj;
        nn0 composer = (nn0) obj2;
        int changed = (Integer) obj3;
        // If bits 1 and 2 are both clear, the caller did not say whether intrinsicSizeable
        // changed. The composer is asked instead: 4 means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.f(intrinsicSizeable) ? 4 : 2;
        }
        // When (changed & 0x13) equals 18, R() runs instead of the body.
        if (composer.O(changed & 1, (changed & 0x13) != 18)) {
            ob1 modifier = e23.O(e23.N(ka2.c, intrinsicSizeable), 16.0F);
            nu measurePolicy = lu.a(new kg(10.0f, true, new gg((byte) 1)), z4.s, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            jp1 locals = composer.l();
            ob1 materialized = i12.F(composer, modifier);
            composer.Z();
            // T chooses between creating the node with k and reusing it with i0. Z opens it, and
            // the final p(true) closes it.
            if (composer.T) {
                composer.k(p01.U);
            } else {
                composer.i0();
            }
            // These calls write the measure policy, locals, key hash and modifier onto the node in
            // this order.
            d60.C(z4.E, composer, measurePolicy);
            d60.C(z4.D, composer, locals);
            d60.C(z4.F, composer, Integer.valueOf(keyHash));
            d60.v(composer);
            d60.C(z4.C, composer, materialized);
            VaultComposablesKt.noteText("Needs a connection. Your other phones will ask for the new password next time.", 0L, composer, 6, 2);
            fe1 current = this.masterPassword;
            String currentText = (String) current.getValue();
            // mx.a marks that nothing has been remembered yet. The setter is then created once and
            // stored with f0, and later passes reuse it.
            Object onCurrentChange = composer.L();
            bo empty = mx.a;
            if (onCurrentChange == empty) {
                onCurrentChange = new StateSetters(current, (byte) 11);
                composer.f0(onCurrentChange);
            }
            VaultComposablesKt.passwordField(currentText, (rm0) onCurrentChange, "Current master password", null, composer, 432);
            fe1 fresh = this.newPassword;
            String freshText = (String) fresh.getValue();
            Object onFreshChange = composer.L();
            if (onFreshChange == empty) {
                onFreshChange = new StateSetters(fresh, (byte) 12);
                composer.f0(onFreshChange);
            }
            VaultComposablesKt.passwordField(freshText, (rm0) onFreshChange, "New master password", null, composer, 432);
            fe1 repeated = this.confirmPassword;
            String repeatedText = (String) repeated.getValue();
            Object onRepeatedChange = composer.L();
            if (onRepeatedChange == empty) {
                onRepeatedChange = new StateSetters(repeated, (byte) 13);
                composer.f0(onRepeatedChange);
            }
            VaultComposablesKt.passwordField(repeatedText, (rm0) onRepeatedChange, "New master password again", null, composer, 432);
            // No mismatch is reported while the new password is empty. canSubmit is still false in
            // that case.
            String mismatch = ((String) fresh.getValue()).length() == 0 ? null : VaultComposablesKt.passwordError((String) fresh.getValue(), (String) repeated.getValue());
            if (mismatch == null) {
                // Each branch uses its own W key. Each W needs exactly one matching p(false).
                composer.W(1665865647);
                composer.p(false);
            } else {
                composer.W(1665865648);
                VaultComposablesKt.noteText(mismatch, -21838499950886912L, composer, 0, 0);
                composer.p(false);
            }
            fe1 error = this.errorMessage;
            String errorText = (String) error.getValue();
            if (errorText == null) {
                composer.W(1665920145);
            } else {
                composer.W(1665920146);
                VaultComposablesKt.noteText(errorText, -16281396385415168L, composer, 0, 0);
            }
            // This p(false) closes the W from either branch above.
            composer.p(false);
            fe1 submitting = this.isSubmitting;
            // While submitting, a progress indicator replaces the button, so the action cannot
            // start twice.
            if (((Boolean) submitting.getValue()).booleanValue()) {
                composer.W(607930474);
                ju1.a(null, 0L, 0.0f, 0, 0.0f, composer, 0, 63);
            } else {
                composer.W(1666023097);
                // Submitting needs a non-empty current password, a non-empty new one, and no error
                // from passwordError.
                boolean canSubmit = ((String) current.getValue()).length() > 0 && ((String) fresh.getValue()).length() > 0 && mismatch == null;
                pf0 fillWidth = ka2.a;
                j10 scope = this.settings;
                // The | operator makes every h call run on each pass instead of stopping at the
                // first change.
                boolean inputsChanged = composer.h(scope) | composer.h(this.app) | composer.h(this.context) | composer.h(this.state);
                Object onSubmit = composer.L();
                // The action is rebuilt when settings, app, context or state changed, or when
                // nothing has been remembered yet.
                if (inputsChanged || onSubmit == empty) {
                    onSubmit = new ButtonActions(scope, submitting, error, this.app, current, fresh, this.context, this.state, (byte) 2);
                    composer.f0(onSubmit);
                }
                cv1.a((gm0) onSubmit, fillWidth, canSubmit, null, null, null, null, null, i12.C, composer, 805306416, 504);
            }
            // Closes the W opened in the submitting branch; p(true) then closes the node opened by
            // Z.
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        return lr2.a;
    }
}
