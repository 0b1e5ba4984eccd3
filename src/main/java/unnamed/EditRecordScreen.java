/*
 * Composable lambda that renders the record editor's action button. It picks a label from mode and
 * renewalId, remembers a close action built on closeState, and calls
 * VaultComposablesKt.ActionButton with a remembered slot whose content is a SaveRecordButton. The
 * other editor state arrives through the constructor and is handed on to SaveRecordButton, and
 * invoke reads none of it itself. A pass that fails the skip check emits nothing.
 */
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

public final class EditRecordScreen implements Function2 {
    /**
     * Any non-null value selects the Edit label, and the value is also forwarded to
     * SaveRecordButton.
     */
    public final String mode;
    public final Nav nav;
    public final TypeTemplate template;
    public final String recordId;
    public final CoroutineScope scope;
    public final SnapshotStateList people;
    public final SnapshotStateList extraRows;
    public final SnapshotStateList lockedRows;
    /**
     * Used only when the close action is first created. The remembered ShowFlagAction of kind 5
     * keeps that first reference.
     */
    public final MutableState closeState;
    /**
     * This field and the states, lists and map below are passed to SaveRecordButton as they are.
     */
    public final MutableState error;
    public final MutableState title;
    public final MutableState repeats;
    public final MutableState nextDue;
    public final MutableState every;
    public final MutableState existing;
    public final MutableState reminderMode;
    public final MutableState reminderDays;
    public final MutableState reminderRepeat;
    public final MutableState type;
    public final MutableState unit;
    public final MutableState flagged;
    public final MutableState secretNotes;
    public final VaultApp app;
    public final SnapshotStateMap values;
    /**
     * Checked only when mode is null, to pick the Add the renewal label. It is not passed to
     * SaveRecordButton.
     */
    public final String renewalId;

    public EditRecordScreen(String mode, String renewalId, MutableState closeState, TypeTemplate template, CoroutineScope scope,
                             VaultApp app, String recordId, Nav nav,
                             SnapshotStateMap values, SnapshotStateList people, SnapshotStateList extraRows, SnapshotStateList lockedRows,
                             MutableState error, MutableState title, MutableState repeats, MutableState nextDue, MutableState every,
                             MutableState existing, MutableState reminderMode, MutableState reminderDays, MutableState reminderRepeat, MutableState type,
                             MutableState unit, MutableState flagged, MutableState secretNotes) {
        this.mode = mode;
        this.renewalId = renewalId;
        this.closeState = closeState;
        this.template = template;
        this.scope = scope;
        this.app = app;
        this.recordId = recordId;
        this.nav = nav;
        this.values = values;
        this.people = people;
        this.extraRows = extraRows;
        this.lockedRows = lockedRows;
        this.error = error;
        this.title = title;
        this.repeats = repeats;
        this.nextDue = nextDue;
        this.every = every;
        this.existing = existing;
        this.reminderMode = reminderMode;
        this.reminderDays = reminderDays;
        this.reminderRepeat = reminderRepeat;
        this.type = type;
        this.unit = unit;
        this.flagged = flagged;
        this.secretNotes = secretNotes;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        Composer composer2 = (Composer) composer;
        // A non-Integer arg fails this cast with ClassCastException.
        int flags = ((Integer) arg).intValue();
        // The low bits of flags feed the skip check. When shouldExecute returns false, skipToGroupEnd
        // is called and nothing is emitted for this pass.
        if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
            String label;
            // mode wins over renewalId, so with both set the label is Edit. Only when both are
            // null is Add a record used.
            String mode = this.mode;
            if (mode != null) {
                label = "Edit";
            } else if (this.renewalId != null) {
                label = "Add the renewal";
            } else {
                label = "Add a record";
            }
            Object composerLocal = composer2.rememberedValue();
            // An empty slot means nothing has been remembered yet, so the action is built once and
            // stored. Later passes give ActionButton the same instance, so it does not look
            // changed.
            if (composerLocal == Composer.Companion.getEmpty()) {
                composerLocal = new ShowFlagAction(this.closeState, (byte) 5);
                composer2.updateRememberedValue(composerLocal);
            }
            // The slot lambda is held under key -691388948 and refreshed with a new
            // SaveRecordButton on every pass, so the button always sees the current fields. The
            // values 54 and 432 are changed-flag masks passed through as they are.
            VaultComposablesKt.ActionButton(label, (Function0) composerLocal, ComposableLambdaKt.rememberComposableLambda(-691388948, true,
                    new SaveRecordButton(this.scope,
                        this.error, this.title, this.repeats, this.nextDue,
                        this.every, this.existing, this.reminderMode, this.reminderDays,
                        this.reminderRepeat, this.type, this.unit, this.flagged, this.secretNotes,
                        this.nav, this.people, this.extraRows, this.lockedRows,
                        this.values, this.app, this.template, mode, this.recordId),
                    composer2, 54), composer2, 432, 0);
            return Unit.INSTANCE;
        }
        composer2.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
