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

/**
 * A no-argument callback that holds every value the save routine needs and calls it when invoked.
 */
public final class SaveRecordReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;
    public final SnapshotStateMap stateMap;
    public final TypeTemplate template;
    public final SnapshotStateList firstList;
    public final SnapshotStateList secondList;
    public final SnapshotStateList thirdList;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final MutableState eleventhState;
    public final MutableState twelfthState;
    public final MutableState thirteenthState;
    public final VaultApp app;
    public final String firstText;
    public final String secondText;
    public final Nav nav;

    public SaveRecordReference(SnapshotStateMap stateMap, TypeTemplate template, SnapshotStateList firstList, SnapshotStateList secondList, SnapshotStateList thirdList, CoroutineScope scope, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, MutableState tenthState, MutableState eleventhState, MutableState twelfthState, MutableState thirteenthState, VaultApp app, String firstText, String secondText, Nav nav, byte b) {
        // Arity 0 matches Function0's no-argument invoke. The name and signature describe the
        // referenced save routine, listing its 23 parameters in constructor order.
        super(0, SharedStatics.class, "save", "RecordEditScreen$save(Landroidx/compose/runtime/snapshots/SnapshotStateMap;Lcom/valrirel/vault/model/TypeTemplate;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/snapshots/SnapshotStateList;Landroidx/compose/runtime/snapshots/SnapshotStateList;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/valrirel/vault/VaultApp;Ljava/lang/String;Ljava/lang/String;Lcom/valrirel/vault/ui/Nav;)V", 0);
        this.kind = b;
        this.stateMap = stateMap;
        this.template = template;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.app = app;
        this.firstText = firstText;
        this.secondText = secondText;
        this.nav = nav;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The captured values go out in a different order from the constructor: scope, the
                // thirteen states, nav, the three lists, the map, app, the template, then both
                // strings. Keep this order when adding or removing a value.
                EntryFormRenderer.saveEntry(scope, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, twelfthState, thirteenthState, nav, firstList, secondList, thirdList, stateMap, app, template, firstText, secondText);
                return Unit.INSTANCE;
            // Any kind other than 0 makes the same call, so the kind byte does not change
            // behaviour.
            default:
                EntryFormRenderer.saveEntry(scope, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, twelfthState, thirteenthState, nav, firstList, secondList, thirdList, stateMap, app, template, firstText, secondText);
                return Unit.INSTANCE;
        }
    }
}
