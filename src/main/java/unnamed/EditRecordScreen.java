package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.TypeTemplate;
import com.valrirel.vault.ui.Nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Renders the action button for the record edit screen. Every piece of state the button's content
 * needs is passed in, and nothing is read from elsewhere.
 */
public final class EditRecordScreen implements Function2 {
    public final String mode;
    public final Nav screenState;
    public final TypeTemplate template;
    public final String recordId;
    public final CoroutineScope scope;
    public final SnapshotStateList pendingA;
    public final SnapshotStateList pendingB;
    public final SnapshotStateList pendingC;
    public final MutableState closeState;
    public final MutableState fieldStateR;
    public final MutableState fieldStateS;
    public final MutableState fieldStateT;
    public final MutableState fieldStateU;
    public final MutableState fieldStateV;
    public final MutableState fieldStateW;
    public final MutableState fieldStateX;
    public final MutableState fieldStateY;
    public final MutableState fieldStateZ;
    public final MutableState fieldStateA;
    public final MutableState fieldStateB;
    public final MutableState fieldStateC;
    public final MutableState fieldStateD;
    public final VaultApp app;
    public final SnapshotStateMap navigator;
    public final String renewalId;

    public EditRecordScreen(String mode, String renewalId, MutableState closeState, TypeTemplate template, CoroutineScope scope,
                             VaultApp app, String recordId, Nav screenState,
                             SnapshotStateMap navigator, SnapshotStateList pendingA, SnapshotStateList pendingB, SnapshotStateList pendingC,
                             MutableState fieldStateR, MutableState fieldStateS, MutableState fieldStateT, MutableState fieldStateU, MutableState fieldStateV,
                             MutableState fieldStateW, MutableState fieldStateX, MutableState fieldStateY, MutableState fieldStateZ, MutableState fieldStateA,
                             MutableState fieldStateB, MutableState fieldStateC, MutableState fieldStateD) {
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
        Composer composer2 = (Composer) composer;
        int flags = ((Integer) arg).intValue();
        // The low bits of flags feed the skip check. When shouldExecute returns false, skipToGroupEnd
        // is called and nothing is emitted for this pass.
        if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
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
            Object composerLocal = composer2.rememberedValue();
            if (composerLocal == Composer.Companion.getEmpty()) {
                composerLocal = new ShowFlagAction(this.closeState, (byte) 5);
                composer2.updateRememberedValue(composerLocal);
            }
            // The same mode value that chose the label is passed into the content, so the button
            // text and the save behaviour cannot disagree.
            VaultComposablesKt.ActionButton(label, (Function0) composerLocal, ComposableLambdaKt.rememberComposableLambda(-691388948, true,
                    new SaveRecordButton(this.scope,
                        this.fieldStateR, this.fieldStateS, this.fieldStateT, this.fieldStateU,
                        this.fieldStateV, this.fieldStateW, this.fieldStateX, this.fieldStateY,
                        this.fieldStateZ, this.fieldStateA, this.fieldStateB, this.fieldStateC, this.fieldStateD,
                        this.screenState, this.pendingA, this.pendingB, this.pendingC,
                        this.navigator, this.app, this.template, mode, this.recordId),
                    composer2, 54), composer2, 432, 0);
            return Unit.INSTANCE;
        }
        composer2.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
