/*
 * Wraps a no-argument save action as a Kotlin function reference. The constructor captures the
 * editor's state holders, the app, two ids and nav, and invoke hands every captured value to
 * EntryFormRenderer.saveEntry. The super call records a name and signature used for reflection and
 * equality. The call itself goes to saveEntry in a different argument order, and both switch
 * branches make that same call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.TypeTemplate;
import com.valrirel.vault.ui.Nav;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class SaveRecordReference extends FunctionReferenceImpl implements Function0 {
    /**
     * Set by the creator and read in invoke, but every value, 0 or otherwise, reaches the same
     * saveEntry call.
     */
    public final byte kind;
    /**
     * The state holders are kept by reference, so saveEntry sees whatever the screen has put in
     * them at the moment invoke runs, not what they held at construction.
     */
    public final SnapshotStateMap values;
    public final TypeTemplate template;
    public final SnapshotStateList people;
    public final SnapshotStateList extraRows;
    public final SnapshotStateList lockedRows;
    public final CoroutineScope scope;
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
    /**
     * Both ids are stored as given; nothing here checks them before they are passed on.
     */
    public final String entryId;
    public final String slotId;
    public final Nav nav;

    public SaveRecordReference(SnapshotStateMap values, TypeTemplate template, SnapshotStateList people, SnapshotStateList extraRows, SnapshotStateList lockedRows, CoroutineScope scope, MutableState error, MutableState title, MutableState repeats, MutableState nextDue, MutableState every, MutableState existing, MutableState reminderMode, MutableState reminderDays, MutableState reminderRepeat, MutableState type, MutableState unit, MutableState flagged, MutableState secretNotes, VaultApp app, String entryId, String slotId, Nav nav, byte kind) {
        // Arity 0 matches Function0. The owner class, name and JVM descriptor describe the
        // referenced function, and the final 0 is the flags value. The descriptor lists parameters
        // in the constructor's order, not in saveEntry's.
        super(0, SharedStatics.class, "save", "RecordEditScreen$save(Landroidx/compose/runtime/snapshots/SnapshotStateMap;Lcom/valrirel/vault/model/TypeTemplate;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/snapshots/SnapshotStateList;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/valrirel/vault/VaultApp;Ljava/lang/String;Ljava/lang/String;Lcom/valrirel/vault/ui/Nav;)V", 0);
        this.kind = kind;
        this.values = values;
        this.template = template;
        this.people = people;
        this.extraRows = extraRows;
        this.lockedRows = lockedRows;
        this.scope = scope;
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
        this.app = app;
        this.entryId = entryId;
        this.slotId = slotId;
        this.nav = nav;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // saveEntry takes the scope and the state holders first, then nav, the three
                // lists, the map, the app, the template and the two ids. Many arguments share the
                // type MutableState, so a misordered argument would still compile and silently
                // swap values.
                EntryFormRenderer.saveEntry(scope, error, title, repeats, nextDue, every, existing, reminderMode, reminderDays, reminderRepeat, type, unit, flagged, secretNotes, nav, people, extraRows, lockedRows, values, app, template, entryId, slotId);
                return Unit.INSTANCE;
            default:
                // Mirrors case 0 argument for argument, so any change to one call needs the same
                // change here.
                EntryFormRenderer.saveEntry(scope, error, title, repeats, nextDue, every, existing, reminderMode, reminderDays, reminderRepeat, type, unit, flagged, secretNotes, nav, people, extraRows, lockedRows, values, app, template, entryId, slotId);
                return Unit.INSTANCE;
        }
    }
}
