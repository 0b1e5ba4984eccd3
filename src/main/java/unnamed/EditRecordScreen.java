package unnamed;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.TypeTemplate;

/**
 * Renders the action button for the record edit screen. Every piece of state the button's content
 * needs is passed in, and nothing is read from elsewhere.
 */
public final class EditRecordScreen implements vm0 {
    public final String mode;
    public final ve1 screenState;
    public final TypeTemplate template;
    public final String recordId;
    public final j10 scope;
    public final jc2 pendingA;
    public final jc2 pendingB;
    public final jc2 pendingC;
    public final fe1 closeState;
    public final fe1 fieldStateR;
    public final fe1 fieldStateS;
    public final fe1 fieldStateT;
    public final fe1 fieldStateU;
    public final fe1 fieldStateV;
    public final fe1 fieldStateW;
    public final fe1 fieldStateX;
    public final fe1 fieldStateY;
    public final fe1 fieldStateZ;
    public final fe1 fieldStateA;
    public final fe1 fieldStateB;
    public final fe1 fieldStateC;
    public final fe1 fieldStateD;
    public final VaultApp app;
    public final lc2 navigator;
    public final String renewalId;

    public EditRecordScreen(String mode, String renewalId, fe1 closeState, TypeTemplate template, j10 scope,
                             VaultApp app, String recordId, ve1 screenState,
                             lc2 navigator, jc2 pendingA, jc2 pendingB, jc2 pendingC,
                             fe1 fieldStateR, fe1 fieldStateS, fe1 fieldStateT, fe1 fieldStateU, fe1 fieldStateV,
                             fe1 fieldStateW, fe1 fieldStateX, fe1 fieldStateY, fe1 fieldStateZ, fe1 fieldStateA,
                             fe1 fieldStateB, fe1 fieldStateC, fe1 fieldStateD) {
        this.mode = mode;
        this.renewalId = renewalId;
        this.closeState = closeState;
        this.template = template;
        this.scope = scope;
        this.app = app;
        this.recordId = recordId;
        this.screenState = screenState;
        this.navigator = navigator;
        this.pendingA = pendingA;
        this.pendingB = pendingB;
        this.pendingC = pendingC;
        this.fieldStateR = fieldStateR;
        this.fieldStateS = fieldStateS;
        this.fieldStateT = fieldStateT;
        this.fieldStateU = fieldStateU;
        this.fieldStateV = fieldStateV;
        this.fieldStateW = fieldStateW;
        this.fieldStateX = fieldStateX;
        this.fieldStateY = fieldStateY;
        this.fieldStateZ = fieldStateZ;
        this.fieldStateA = fieldStateA;
        this.fieldStateB = fieldStateB;
        this.fieldStateC = fieldStateC;
        this.fieldStateD = fieldStateD;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        nn0 composer2 = (nn0) composer;
        int flags = ((Integer) arg).intValue();
        // The low bits of flags feed the skip check. When O returns false, R is called and nothing
        // is emitted for this pass.
        if (composer2.O(flags & 1, (flags & 3) != 2)) {
            String label;
            String mode = this.mode;
            // A non-null mode takes precedence over renewalId. When both are null, the label falls
            // back to "Add a record".
            if (mode != null) {
                label = "Edit";
            } else if (this.renewalId != null) {
                label = "Add the renewal";
            } else {
                label = "Add a record";
            }
            // The click handler is built only on the first pass, when the slot still holds EMPTY.
            // Later passes reuse the stored instance, so the button keeps the same handler.
            Object composerLocal = composer2.L();
            if (composerLocal == mx.EMPTY) {
                composerLocal = new zv1(this.closeState, (byte) 5);
                composer2.f0(composerLocal);
            }
            // The same mode value that chose the label is passed into the content, so the button
            // text and the save behaviour cannot disagree.
            VaultComposablesKt.ActionButton(label, (gm0) composerLocal, j30.C(-691388948,
                    new nw1(this.scope,
                        this.fieldStateR, this.fieldStateS, this.fieldStateT, this.fieldStateU,
                        this.fieldStateV, this.fieldStateW, this.fieldStateX, this.fieldStateY,
                        this.fieldStateZ, this.fieldStateA, this.fieldStateB, this.fieldStateC, this.fieldStateD,
                        this.screenState, this.pendingA, this.pendingB, this.pendingC,
                        this.navigator, this.app, this.template, mode, this.recordId),
                    composer2), composer2, 432, 0);
            return Unit.INSTANCE;
        }
        composer2.R();
        return Unit.INSTANCE;
    }
}
