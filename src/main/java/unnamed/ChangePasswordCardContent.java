package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.ui.Nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

// Body of the card that changes the master password.
public final class ChangePasswordCardContent implements Function3 {
    // The button's label ("Change master password"), made once like the compiler's composable singletons.
    private static final Function3 BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(1666023098, false, new ActionRowHandler((byte) 14));

    public final CoroutineScope scope;
    public final VaultApp app;
    public final Context context;
    public final Nav nav;
    public final MutableState masterPassword;
    public final MutableState newPassword;
    public final MutableState confirmPassword;
    public final MutableState errorMessage;
    public final MutableState isSubmitting;

    public ChangePasswordCardContent(CoroutineScope scope, VaultApp app, Context context, Nav nav, MutableState masterPassword, MutableState newPassword, MutableState confirmPassword, MutableState errorMessage, MutableState isSubmitting) {
        this.scope = scope;
        this.app = app;
        this.context = context;
        this.nav = nav;
        this.masterPassword = masterPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.errorMessage = errorMessage;
        this.isSubmitting = isSubmitting;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // If bits 1 and 2 are both clear, the caller did not say whether padding
        // changed. The composer is asked instead: 4 means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // When (changed & 0x13) equals 18, skipToGroupEnd() runs instead of the body.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier modifier = PaddingModifiers.paddingAll(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding), 16.0F);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(10.0f), Alignment.Companion.getStart(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            // getInserting chooses between creating the node and reusing it with useNode.
            // startReusableNode opens it, and the final endNode closes it.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // These calls write the measure policy, locals, key hash and modifier onto the node in
            // this order.
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            VaultComposablesKt.ColoredLabel("Needs a connection. Your other phones will ask for the new password next time.", 0L, composer, 6, 2);
            MutableState current = this.masterPassword;
            String currentText = (String) current.getValue();
            // Composer.Empty marks that nothing has been remembered yet. The setter is then created
            // once and stored with updateRememberedValue, and later passes reuse it.
            Object onCurrentChange = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (onCurrentChange == empty) {
                onCurrentChange = new StateLambda(current, (byte) 11);
                composer.updateRememberedValue(onCurrentChange);
            }
            VaultComposablesKt.TextInputField(currentText, (Function1) onCurrentChange, "Current master password", null, composer, 432);
            MutableState fresh = this.newPassword;
            String freshText = (String) fresh.getValue();
            Object onFreshChange = composer.rememberedValue();
            if (onFreshChange == empty) {
                onFreshChange = new StateLambda(fresh, (byte) 12);
                composer.updateRememberedValue(onFreshChange);
            }
            VaultComposablesKt.TextInputField(freshText, (Function1) onFreshChange, "New master password", null, composer, 432);
            MutableState repeated = this.confirmPassword;
            String repeatedText = (String) repeated.getValue();
            Object onRepeatedChange = composer.rememberedValue();
            if (onRepeatedChange == empty) {
                onRepeatedChange = new StateLambda(repeated, (byte) 13);
                composer.updateRememberedValue(onRepeatedChange);
            }
            VaultComposablesKt.TextInputField(repeatedText, (Function1) onRepeatedChange, "New master password again", null, composer, 432);
            // No mismatch is reported while the new password is empty. canSubmit is still false in
            // that case.
            String mismatch = ((String) fresh.getValue()).length() == 0 ? null : VaultComposablesKt.checkPasswordError((String) fresh.getValue(), (String) repeated.getValue());
            if (mismatch == null) {
                // Each branch uses its own group key. Each startReplaceGroup needs exactly one matching
                // endReplaceGroup.
                composer.startReplaceGroup(1665865647);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1665865648);
                VaultComposablesKt.ColoredLabel(mismatch, -21838499950886912L, composer, 0, 0);
                composer.endReplaceGroup();
            }
            MutableState error = this.errorMessage;
            String errorText = (String) error.getValue();
            if (errorText == null) {
                composer.startReplaceGroup(1665920145);
            } else {
                composer.startReplaceGroup(1665920146);
                VaultComposablesKt.ColoredLabel(errorText, -16281396385415168L, composer, 0, 0);
            }
            // This endReplaceGroup closes the group from either branch above.
            composer.endReplaceGroup();
            MutableState submitting = this.isSubmitting;
            // While submitting, a progress indicator replaces the button, so the action cannot
            // start twice.
            if (((Boolean) submitting.getValue()).booleanValue()) {
                composer.startReplaceGroup(607930474);
                ProgressComposables.circularProgress(composer, 0);
            } else {
                composer.startReplaceGroup(1666023097);
                // Submitting needs a non-empty current password, a non-empty new one, and no error
                // from checkPasswordError.
                boolean canSubmit = ((String) current.getValue()).length() > 0 && ((String) fresh.getValue()).length() > 0 && mismatch == null;
                Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                CoroutineScope scope = this.scope;
                // The | operator makes every changedInstance call run on each pass instead of stopping at the
                // first change.
                boolean inputsChanged = composer.changedInstance(scope) | composer.changedInstance(this.app) | composer.changedInstance(this.context) | composer.changedInstance(this.nav);
                Object onSubmit = composer.rememberedValue();
                // The action is rebuilt when scope, app, context or nav changed, or when
                // nothing has been remembered yet.
                if (inputsChanged || onSubmit == empty) {
                    onSubmit = new ButtonActions(scope, submitting, error, this.app, current, fresh, this.context, this.nav, (byte) 2);
                    composer.updateRememberedValue(onSubmit);
                }
                ButtonKt.Button((Function0) onSubmit, fillWidth, canSubmit, null, null, null, null, null, null, BUTTON_LABEL, composer, 805306416, 504);
            }
            // Closes the group opened in the submitting branch; endNode then closes the node opened
            // by startReusableNode.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
