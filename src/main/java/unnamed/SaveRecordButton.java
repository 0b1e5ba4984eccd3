/*
 * Draws the record editor's Save action as a composable lambda with a row receiver. On each
 * composition that isn't skipped, it builds a SaveRecordReference from the editor's form state and
 * hands it to a Material TextButton labelled by SAVE_LABEL. The constructor takes the thirteen
 * MutableState holders of the form and keeps them in one array. invoke passes them on by index, so
 * the array's order must match the order SaveRecordReference expects. The lists, the map of values
 * and the other references are passed through unchanged.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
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
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The record editor's top-bar action: a "Save" text button that runs saveEntry with the form's state. */
public final class SaveRecordButton implements Function3 {
    /**
     * Created once for the class and shared by every instance, so the label's composable lambda
     * isn't rebuilt on each pass.
     */
    private static final Function3 SAVE_LABEL = ComposableLambdaKt.composableLambdaInstance(-691388947, false, new ActionRowHandler((byte) 13));

    public final CoroutineScope scope;
    public final MutableState[] states;
    public final Nav nav;
    public final SnapshotStateList people;
    public final SnapshotStateList extraRows;
    public final SnapshotStateList lockedRows;
    public final SnapshotStateMap values;
    public final VaultApp app;
    public final TypeTemplate template;
    public final String entryId;
    public final String slotId;

    public SaveRecordButton(CoroutineScope scope, MutableState error, MutableState title, MutableState repeats, MutableState nextDue, MutableState every,
                            MutableState existing, MutableState reminderMode, MutableState reminderDays, MutableState reminderRepeat, MutableState type, MutableState unit,
                            MutableState flagged, MutableState secretNotes, Nav nav, SnapshotStateList people, SnapshotStateList extraRows,
                            SnapshotStateList lockedRows, SnapshotStateMap values, VaultApp app, TypeTemplate template,
                            String entryId, String slotId) {
        this.scope = scope;
        // The index order is 0 error, 1 title, 2 repeats, 3 nextDue, 4 every, 5 existing, 6
        // reminderMode, 7 reminderDays, 8 reminderRepeat, 9 type, 10 unit, 11 flagged, 12
        // secretNotes. Adding or moving a state means changing the s[...] arguments in invoke to
        // match.
        this.states = new MutableState[]{error, title, repeats, nextDue, every, existing, reminderMode, reminderDays, reminderRepeat, type, unit, flagged, secretNotes};
        this.nav = nav;
        this.people = people;
        this.extraRows = extraRows;
        this.lockedRows = lockedRows;
        this.values = values;
        this.app = app;
        this.template = template;
        this.entryId = entryId;
        this.slotId = slotId;
    }

    @Override
    public final Object invoke(Object row, Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flags;
        // Skips the body when the change flags show nothing to redo, and skipToGroupEnd then keeps
        // the button from the last pass.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            MutableState[] s = this.states;
            // Built on every pass, so a changed type (template) or slot is what gets saved.
            Function0 onSave = new SaveRecordReference(values, template, people, extraRows, lockedRows, scope, s[0], s[1], s[2], s[3], s[4],
                    s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], app, entryId, slotId, nav, (byte) 0);
            ButtonKt.TextButton(onSave, null, false, null, null, null, null, null, null, SAVE_LABEL, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
