/*
 * Renders the body of a record editor as one scrolling column. It draws a type picker, a name
 * field, owner chips, the template's fields, an optional end date and an expand toggle. When
 * expanded, it adds date, money, contact, locked, notes, emergency and reminder inputs; an error
 * line and a save button follow. All input lives in state holders and in the fieldValues map
 * passed in from outside, and the callbacks and the save action are built over those same objects.
 * Most optional pieces open a replace group with one key when drawn and another when not, keeping
 * the composer's group structure balanced. Each layout node is started, given its measure policy,
 * locals, hash and modifier, and closed with endNode in nesting order.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.FieldDef;
import com.valrirel.vault.model.Locked;
import com.valrirel.vault.model.TypeTemplate;
import com.valrirel.vault.ui.Nav;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds every input the editor body needs and renders it when invoked with PaddingValues, a
 * Composer and an int of changed bits; the result is always Unit.
 */
public final class RecordEditorScreen implements Function3 {
    public final VaultApp vault;
    /**
     * Template field definitions drawn in list order right after the owner chips, each through
     * renderField with the shared fieldValues map.
     */
    public final ArrayList fieldDefs;
    /**
     * Map of text values keyed by prefixed names such as "c:end" or "c:start". A missing key is
     * shown as an empty string, except "c:costFrequency", which is shown as "one-off". The same
     * instance goes to renderers, callbacks and the save action.
     */
    public final SnapshotStateMap fieldValues;
    /**
     * Its fields decide whether a separate end-date picker is offered, and a change of instance
     * rebuilds the save action.
     */
    public final TypeTemplate template;
    /**
     * Definitions rendered at the top of the expanded section, before the fixed date pickers.
     */
    public final ArrayList dateFieldDefs;
    /**
     * Prefixed keys whose fixed inputs are left out; lookups use the full form, for example
     * "c:cost" or "l:" followed by a locked key.
     */
    public final Set hiddenKeys;
    /**
     * Rows shown under the locked heading with the locked flag set to true, and also captured by
     * the save action.
     */
    public final SnapshotStateList lockedCustomFields;
    /**
     * Rows shown under Notes and extras with the locked flag false, and also captured by the save
     * action.
     */
    public final SnapshotStateList customFields;
    /**
     * Used only by the save action and compared by instance when deciding whether to rebuild it.
     */
    public final CoroutineScope scope;
    /**
     * This and slotId are compared with equals, not by instance, when deciding whether to rebuild
     * the save action.
     */
    public final String recordId;
    public final String slotId;
    public final Nav navController;
    /**
     * Holds the chosen record type; besides feeding the type picker, the value "contact"
     * suppresses the extra end-date picker.
     */
    public final MutableState categoryState;
    public final MutableState nameState;
    public final SnapshotStateList people;
    /**
     * Boolean that gates the whole optional section and is the basis of both the toggle button's
     * action and its label.
     */
    public final MutableState expandedState;
    /**
     * Boolean behind the Repeats switch; when true, the interval row and the Next due picker
     * appear.
     */
    public final MutableState renewsState;
    public final MutableState nextDueState;
    public final MutableState intervalState;
    public final MutableState unitState;
    /**
     * Secret notes are kept here rather than in fieldValues and are edited by their own field
     * after the locked entries.
     */
    public final MutableState secretNotesState;
    public final MutableState emergencyState;
    /**
     * String chosen from "default", "custom" or "off"; only "custom" reveals the two custom
     * reminder inputs.
     */
    public final MutableState reminderState;
    public final MutableState customReminderAmountState;
    public final MutableState customReminderUnitState;
    /**
     * Nullable message: null draws nothing, and any other value is shown above the save button.
     */
    public final MutableState errorState;
    /**
     * Not read while rendering; only captured by the save action.
     */
    public final MutableState existingState;

    /**
     * Stores each argument by reference with no copying, so the state holders, lists and map stay
     * shared with whoever created this instance.
     */
    public RecordEditorScreen(VaultApp vault, ArrayList fieldDefs, SnapshotStateMap fieldValues, TypeTemplate template, ArrayList dateFieldDefs, Set hiddenKeys, SnapshotStateList lockedCustomFields, SnapshotStateList customFields, CoroutineScope scope, String recordId, String slotId, Nav navController, MutableState categoryState, MutableState nameState, SnapshotStateList people, MutableState expandedState, MutableState renewsState, MutableState nextDueState, MutableState intervalState, MutableState unitState, MutableState secretNotesState, MutableState emergencyState, MutableState reminderState, MutableState customReminderAmountState, MutableState customReminderUnitState, MutableState errorState, MutableState existingState) {
        this.vault = vault;
        this.fieldDefs = fieldDefs;
        this.fieldValues = fieldValues;
        this.template = template;
        this.dateFieldDefs = dateFieldDefs;
        this.hiddenKeys = hiddenKeys;
        this.lockedCustomFields = lockedCustomFields;
        this.customFields = customFields;
        this.scope = scope;
        this.recordId = recordId;
        this.slotId = slotId;
        this.navController = navController;
        this.categoryState = categoryState;
        this.nameState = nameState;
        this.people = people;
        this.expandedState = expandedState;
        this.renewsState = renewsState;
        this.nextDueState = nextDueState;
        this.intervalState = intervalState;
        this.unitState = unitState;
        this.secretNotesState = secretNotesState;
        this.emergencyState = emergencyState;
        this.reminderState = reminderState;
        this.customReminderAmountState = customReminderAmountState;
        this.customReminderUnitState = customReminderUnitState;
        this.errorState = errorState;
        this.existingState = existingState;
    }

    /**
     * Builds the whole editor as one column node and its children in a fixed order, then returns
     * Unit. Each start call has a matching end: startReusableNode with endNode, and
     * startReplaceGroup with endReplaceGroup. Changing that pairing or their order unbalances the
     * composer's group structure.
     */
    @Override
    public final Object invoke(Object component, Object composerArg, Object changedFlags) {
        // The four node setters are fetched once and reused by every layout node in this method:
        // the column, button row, Repeats row, interval row and emergency row.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // Arguments arrive untyped through Function3 and are cast here; a wrong type throws
        // ClassCastException, and a null flags value fails on unboxing.
        PaddingValues padding = (PaddingValues) component;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedFlags;
        // Shared by the button row, the Repeats row and the emergency row; the interval row uses
        // its own 8-unit spacing instead.
        Arrangement.Horizontal arrangement = EditorParts.startArrangement;
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        // When neither bit 2 nor bit 4 is set yet, the padding is compared: 4 is added if it
        // changed, 2 if not. For example, flags 0 with unchanged padding becomes 2.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // The first argument is false only when bits 0x10 and 0x2 are set and 0x1 is clear, as
        // with 0x12. In that case the else branch runs skipToGroupEnd instead of rebuilding.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            // Modifiers apply from outer to inner: fill the screen, apply the given padding, then
            // system-bar and IME insets, then vertical scrolling from position 0. The 16-unit
            // padding comes last, so it sits inside the scrolled content.
            Modifier columnModifier = PaddingModifiers.paddingAll(ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding))), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16.0F);
            // Children are stacked from the start edge with 10 units between each pair.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 6);
            // The composite key hash is a long and is folded to an int before it is stored on the
            // node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved against this composer before the node receives the
            // result.
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // Node sequence: start the node, create it on first insertion or reuse the existing
            // one, then push measure policy, locals, key hash and modifier. The matching endNode()
            // is the last call before the else branch.
            composer.startReusableNode();
            // On first composition a new node is created from the constructor; on later passes the
            // existing node is reused, and only the setters below update it.
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, locals);
            NodeUpdater.set(setHash, composer, Integer.valueOf(keyHash));
            NodeUpdater.set(setModifier, composer, modifier);

            MutableState categoryState = this.categoryState;
            String category = (String) categoryState.getValue();
            // Each callback is built only when the slot still holds the empty marker, so later
            // passes reuse the first instance instead of allocating a new lambda.
            Object categoryCallback = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (categoryCallback == empty) {
                categoryCallback = new StateLambda(categoryState, (byte) 17);
                composer.updateRememberedValue(categoryCallback);
            }
            VaultApp vault = this.vault;
            // The picker receives the whole vault besides the current category and the remembered
            // callback.
            EntryFormRenderer.typePicker(vault, category, (Function1) categoryCallback, composer, 392);

            MutableState nameState = this.nameState;
            String name = (String) nameState.getValue();
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Object nameCallback = composer.rememberedValue();
            if (nameCallback == empty) {
                nameCallback = new StateLambda(nameState, (byte) 23);
                composer.updateRememberedValue(nameCallback);
            }
            // The name input fills the width and gets no keyboard options, unlike the interval
            // field.
            EditorParts.singleLineField(name, (Function1) nameCallback, fillWidth, EditorParts.nameLabel,
                    null, composer, 0);
            // Static heading for the owner chips, styled with the theme's labelMedium typography.
            TextComposables.text("Owners", null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium(),
                    composer, 6, 0, 131066);
            SnapshotStateList people = this.people;
            // Chips wrap onto new lines with 6 units between them. Their content comes from
            // ownerChips over vault and people, wrapped by rememberComposableLambda under a fixed
            // key.
            FlowLayoutKt.FlowRow(null, Arrangements.spacedBy(6.0F), null, null, 0, 0,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1734265127, true, EditorParts.ownerChips(vault, people), composer, 54), composer, 1572912, 61);

            // The loop sits in its own replace group, so a changed number of field definitions
            // only reshapes this group.
            composer.startReplaceGroup(-411863863);
            ArrayList fieldDefs = this.fieldDefs;
            // The size is read once before the loop, so the loop covers exactly the definitions
            // present at that moment.
            int size = fieldDefs.size();
            int index = 0;
            SnapshotStateMap fieldValues = this.fieldValues;
            while (index < size) {
                Object fieldDef = fieldDefs.get(index);
                index++;
                // Every template field goes through the same fieldValues map that the save action
                // later captures.
                EntryFormRenderer.renderField((FieldDef) fieldDef, fieldValues, composer, FieldDef.$stable | 0x30);
            }
            composer.endReplaceGroup();

            // The end date is offered only when no template field already maps to it and the record is not a contact.
            TypeTemplate template = this.template;
            List<FieldDef> fields = template.getFields();
            boolean templateHasEnd = false;
            // Stops at the first field whose maps value equals "end". For example, fields mapped
            // to "start" and "end" set templateHasEnd to true, so no second end-date picker is
            // drawn.
            for (FieldDef field : fields) {
                if (Intrinsics.areEqual(field.getMaps(), "end")) {
                    templateHasEnd = true;
                    break;
                }
            }
            // Both branches open a group with their own key and close it at the shared endReplaceGroup().
            // This keeps the group structure balanced whichever branch runs.
            if (!templateHasEnd && !Intrinsics.areEqual((String) categoryState.getValue(), "contact")) {
                composer.startReplaceGroup(-411860016);
                // A missing value is shown as an empty string, so the picker always gets non-null
                // text.
                String endDate = (String) fieldValues.get("c:end");
                if (endDate == null) {
                    endDate = "";
                }
                // fieldValues is not a key of this remembered slot, so a different map instance
                // passed later keeps the callback built over the first one.
                Object endCallback = composer.rememberedValue();
                if (endCallback == empty) {
                    endCallback = new FieldLambda(fieldValues, (byte) 3);
                    composer.updateRememberedValue(endCallback);
                }
                EntryFormRenderer.DatePickerField("End / expiry date", endDate, (Function1) endCallback, composer, 390);
            } else {
                composer.startReplaceGroup(117320196);
            }
            composer.endReplaceGroup();

            // Full-width row holding only the expand toggle; its arrangement and vertical centring
            // come from the shared values read at the top.
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            NodeUpdater.set(setHash, composer, Integer.valueOf(rowKeyHash));
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // The text button's action is built over expandedState, whose value gates the whole
            // optional section below.
            Object expandAction = composer.rememberedValue();
            MutableState expandedState = this.expandedState;
            if (expandAction == empty) {
                expandAction = new ExpandLambda(expandedState, (byte) 29);
                composer.updateRememberedValue(expandAction);
            }
            // Both the button's action and its label content are built over expandedState.
            ButtonKt.TextButton((Function0) expandAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1281761245, true, EditorParts.expandLabel(expandedState), composer, 54), composer, 805306374,
                    510);
            // Closes the button row node; the column node opened earlier stays open.
            composer.endNode();

            // Everything up to the matching else is drawn only while expandedState holds true.
            // Otherwise an empty group with its own key keeps the structure aligned.
            boolean expanded = (Boolean) expandedState.getValue();
            // The remaining holders are copied to locals used both by the expanded section and by
            // the save action further down.
            SnapshotStateList lockedCustomFields = this.lockedCustomFields;
            SnapshotStateList customFields = this.customFields;
            MutableState renewsState = this.renewsState;
            MutableState nextDueState = this.nextDueState;
            MutableState intervalState = this.intervalState;
            MutableState unitState = this.unitState;
            MutableState secretNotesState = this.secretNotesState;
            MutableState emergencyState = this.emergencyState;
            MutableState reminderState = this.reminderState;
            MutableState customReminderAmountState = this.customReminderAmountState;
            MutableState customReminderUnitState = this.customReminderUnitState;
            if (expanded) {
                // Outer group for the expanded section, closed by the endReplaceGroup just before
                // the else; the nested group that follows covers only the date-definition loop.
                composer.startReplaceGroup(117814584);
                composer.startReplaceGroup(-411845525);
                ArrayList dateFieldDefs = this.dateFieldDefs;
                int dateCount = dateFieldDefs.size();
                int dateIndex = 0;
                // Same pattern as the main field loop: the count is fixed before iterating, and
                // each definition shares fieldValues.
                while (dateIndex < dateCount) {
                    Object fieldDef = dateFieldDefs.get(dateIndex);
                    dateIndex++;
                    EntryFormRenderer.renderField((FieldDef) fieldDef, fieldValues, composer, FieldDef.$stable | 0x30);
                }
                composer.endReplaceGroup();

                EntryFormRenderer.sectionTitle("Dates", composer, 6);
                Set hiddenKeys = this.hiddenKeys;
                // Each hideable date picker opens a group with one key when shown and another when
                // hidden, and both paths share the single endReplaceGroup after the if.
                if (!hiddenKeys.contains("c:start")) {
                    composer.startReplaceGroup(-411841587);
                    String startDate = (String) fieldValues.get("c:start");
                    if (startDate == null) {
                        startDate = "";
                    }
                    Object startCallback = composer.rememberedValue();
                    if (startCallback == empty) {
                        startCallback = new FieldLambda(fieldValues, (byte) 4);
                        composer.updateRememberedValue(startCallback);
                    }
                    EntryFormRenderer.DatePickerField("Start date", startDate, (Function1) startCallback, composer, 390);
                } else {
                    composer.startReplaceGroup(117888612);
                }
                composer.endReplaceGroup();
                if (!hiddenKeys.contains("c:renewal")) {
                    composer.startReplaceGroup(-411837613);
                    String renewalDate = (String) fieldValues.get("c:renewal");
                    if (renewalDate == null) {
                        renewalDate = "";
                    }
                    Object renewalCallback = composer.rememberedValue();
                    if (renewalCallback == empty) {
                        renewalCallback = new FieldLambda(fieldValues, (byte) 5);
                        composer.updateRememberedValue(renewalCallback);
                    }
                    EntryFormRenderer.DatePickerField("Renewal date", renewalDate, (Function1) renewalCallback, composer, 390);
                } else {
                    composer.startReplaceGroup(118017572);
                }
                composer.endReplaceGroup();
                if (!hiddenKeys.contains("c:cancelBy")) {
                    composer.startReplaceGroup(-411833417);
                    String cancelByDate = (String) fieldValues.get("c:cancelBy");
                    if (cancelByDate == null) {
                        cancelByDate = "";
                    }
                    Object cancelByCallback = composer.rememberedValue();
                    if (cancelByCallback == empty) {
                        cancelByCallback = new FieldLambda(fieldValues, (byte) 6);
                        composer.updateRememberedValue(cancelByCallback);
                    }
                    EntryFormRenderer.DatePickerField("Cancel-by date", cancelByDate, (Function1) cancelByCallback, composer, 390);
                } else {
                    composer.startReplaceGroup(118151492);
                }
                composer.endReplaceGroup();
                // Next payment due, Auto-renews and, further down, How to claim, Notes and Tags
                // are not checked against hiddenKeys, so they always appear in the expanded
                // section.
                String paymentDue = (String) fieldValues.get("c:paymentDue");
                if (paymentDue == null) {
                    paymentDue = "";
                }
                Object paymentDueCallback = composer.rememberedValue();
                if (paymentDueCallback == empty) {
                    paymentDueCallback = new FieldLambda(fieldValues, (byte) 7);
                    composer.updateRememberedValue(paymentDueCallback);
                }
                EntryFormRenderer.DatePickerField("Next payment due", paymentDue, (Function1) paymentDueCallback, composer, 390);
                String autoRenews = (String) fieldValues.get("c:autoRenews");
                if (autoRenews == null) {
                    autoRenews = "";
                }
                Object autoRenewsCallback = composer.rememberedValue();
                if (autoRenewsCallback == empty) {
                    autoRenewsCallback = new FieldLambda(fieldValues, (byte) 0);
                    composer.updateRememberedValue(autoRenewsCallback);
                }
                // Auto-renews is held as a string in fieldValues, with an absent value shown as
                // empty.
                EntryFormRenderer.yesNoField("Auto-renews", autoRenews, (Function1) autoRenewsCallback, composer, 390);

                // Row holding the Repeats switch and its label. It is closed by the endNode()
                // after the text.
                MeasurePolicy repeatsPolicy = RowKt.rowMeasurePolicy(arrangement, rowAlignment, composer, 48);
                int repeatsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap repeatsLocals = composer.getCurrentCompositionLocalMap();
                Modifier emptyModifier = Modifier.Companion;
                Modifier repeatsModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, repeatsPolicy);
                NodeUpdater.set(setLocals, composer, repeatsLocals);
                NodeUpdater.set(setHash, composer, Integer.valueOf(repeatsKeyHash));
                NodeUpdater.set(setModifier, composer, repeatsModifier);
                // The switch shows renewsState, while its callback is built over both renewsState
                // and nextDueState.
                boolean repeats = (Boolean) renewsState.getValue();
                Object repeatsCallback = composer.rememberedValue();
                if (repeatsCallback == empty) {
                    repeatsCallback = new TwoStateLambda(renewsState, nextDueState, (byte) 0);
                    composer.updateRememberedValue(repeatsCallback);
                }
                SwitchKt.Switch(repeats, (Function1) repeatsCallback, null, null, false, null, null, composer, 48, 124);
                TextComposables.text("  Repeats (MOT, service, vaccinations\u2026)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142);
                composer.endNode();

                // This check and the Next due check below both read renewsState, so the interval
                // row and the Next due picker are drawn under the same condition.
                if ((Boolean) renewsState.getValue()) {
                    composer.startReplaceGroup(-411815263);
                    // The interval row spaces its items 8 units apart and reuses the shared
                    // vertical centring.
                    MeasurePolicy intervalPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), rowAlignment, composer, 54);
                    int intervalKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap intervalLocals = composer.getCurrentCompositionLocalMap();
                    Modifier intervalModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, intervalPolicy);
                    NodeUpdater.set(setLocals, composer, intervalLocals);
                    NodeUpdater.set(setHash, composer, Integer.valueOf(intervalKeyHash));
                    NodeUpdater.set(setModifier, composer, intervalModifier);
                    String interval = (String) intervalState.getValue();
                    // The interval input is fixed at 90 units wide and gets the keyboard options
                    // built by keyboardOptions(3).
                    Modifier intervalWidth = SizeModifiers.width(emptyModifier, 90.0F);
                    KeyboardOptions keyboard = EditorParts.keyboardOptions(3);
                    Object intervalCallback = composer.rememberedValue();
                    if (intervalCallback == empty) {
                        intervalCallback = new StateLambda(intervalState, (byte) 18);
                        composer.updateRememberedValue(intervalCallback);
                    }
                    EditorParts.singleLineField(interval, (Function1) intervalCallback, intervalWidth, EditorParts.intervalLabel, keyboard,
                            composer, 0);
                    String unit = (String) unitState.getValue();
                    // The units are a fixed three-item list, rebuilt on each pass: days, weeks or
                    // months.
                    List units = CollectionsKt.listOf(new String[]{"days", "weeks", "months"});
                    Object unitCallback = composer.rememberedValue();
                    if (unitCallback == empty) {
                        unitCallback = new StateLambda(unitState, (byte) 19);
                        composer.updateRememberedValue(unitCallback);
                    }
                    EntryFormRenderer.ThemedDropdown("Unit", unit, units, (Function1) unitCallback, composer, 3462);
                    // endNode() closes the interval row node and endReplaceGroup() closes the surrounding
                    // replace group. Both are needed, in this order.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // When not repeating, an empty group with its own key stands in for the
                    // interval row.
                    composer.startReplaceGroup(119092900);
                    composer.endReplaceGroup();
                }
                if ((Boolean) renewsState.getValue()) {
                    composer.startReplaceGroup(-411799155);
                    // Next due is held in its own state, not in fieldValues.
                    String nextDue = (String) nextDueState.getValue();
                    Object nextDueCallback = composer.rememberedValue();
                    if (nextDueCallback == empty) {
                        nextDueCallback = new StateLambda(nextDueState, (byte) 20);
                        composer.updateRememberedValue(nextDueCallback);
                    }
                    EntryFormRenderer.DatePickerField("Next due", nextDue, (Function1) nextDueCallback, composer, 390);
                } else {
                    composer.startReplaceGroup(119173252);
                }
                composer.endReplaceGroup();

                EntryFormRenderer.sectionTitle("Money", composer, 6);
                // Unlike the other hideable inputs, each branch of the cost block closes its own
                // group instead of sharing one end call.
                if (!hiddenKeys.contains("c:cost")) {
                    composer.startReplaceGroup(119257510);
                    String cost = (String) fieldValues.get("c:cost");
                    if (cost == null) {
                        cost = "";
                    }
                    Object costCallback = composer.rememberedValue();
                    if (costCallback == empty) {
                        costCallback = new FieldLambda(fieldValues, (byte) 1);
                        composer.updateRememberedValue(costCallback);
                    }
                    EntryFormRenderer.moneyField("Cost", cost, (Function1) costCallback, composer, 390);
                    String storedFrequency = (String) fieldValues.get("c:costFrequency");
                    // An absent frequency is shown as "one-off"; this line only picks the shown
                    // value and does not write to the map.
                    String frequency = storedFrequency == null ? "one-off" : storedFrequency;
                    // The choices come from the vault's templates, so the list is not fixed in
                    // this code.
                    List<String> frequencies = vault.getTemplates().getFrequencies();
                    Object frequencyCallback = composer.rememberedValue();
                    if (frequencyCallback == empty) {
                        frequencyCallback = new FieldLambda(fieldValues, (byte) 2);
                        composer.updateRememberedValue(frequencyCallback);
                    }
                    EntryFormRenderer.ThemedDropdown("How often", frequency, frequencies, (Function1) frequencyCallback, composer, 3078);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(119501604);
                    composer.endReplaceGroup();
                }
                if (!hiddenKeys.contains("c:paymentMethod")) {
                    composer.startReplaceGroup(-411785363);
                    // keyedTextField is passed the key and the map itself, so no separate callback
                    // is remembered here.
                    EditorParts.keyedTextField("Payment method (a label like \"Joint account direct debit\", never numbers)",
                            "c:paymentMethod", fieldValues, 0, false, composer, 438, 24);
                } else {
                    composer.startReplaceGroup(119662308);
                }
                composer.endReplaceGroup();

                EntryFormRenderer.sectionTitle("Contact", composer, 6);
                if (!hiddenKeys.contains("c:provider")) {
                    composer.startReplaceGroup(-411779227);
                    EditorParts.keyedTextField("Provider", "c:provider", fieldValues, 0, false, composer, 438, 24);
                } else {
                    composer.startReplaceGroup(119783332);
                }
                composer.endReplaceGroup();
                if (!hiddenKeys.contains("c:reference")) {
                    composer.startReplaceGroup(-411776457);
                    EditorParts.keyedTextField("Reference / policy number", "c:reference", fieldValues, 0, false, composer, 438, 24);
                } else {
                    composer.startReplaceGroup(119886500);
                }
                composer.endReplaceGroup();
                if (!hiddenKeys.contains("c:phone")) {
                    composer.startReplaceGroup(-411773261);
                    EditorParts.keyedTextField("Phone", "c:phone", fieldValues, 4, false, composer, 3510, 16);
                } else {
                    composer.startReplaceGroup(119981732);
                }
                composer.endReplaceGroup();
                if (!hiddenKeys.contains("c:website")) {
                    composer.startReplaceGroup(-411770123);
                    EditorParts.keyedTextField("Website", "c:website", fieldValues, 5, false, composer, 3510, 16);
                } else {
                    composer.startReplaceGroup(120080932);
                }
                composer.endReplaceGroup();
                // How to claim passes true where the single-line text fields pass false, and it is
                // drawn without a hiddenKeys check.
                EditorParts.keyedTextField("How to claim / what to do", "c:howToClaim", fieldValues, 0, true, composer, 25014, 8);
                if (!hiddenKeys.contains("c:howToCancel")) {
                    composer.startReplaceGroup(-411763809);
                    EditorParts.keyedTextField("How to cancel", "c:howToCancel", fieldValues, 0, true, composer, 25014, 8);
                } else {
                    composer.startReplaceGroup(120286276);
                }
                composer.endReplaceGroup();
                if (!hiddenKeys.contains("c:paperOriginal")) {
                    composer.startReplaceGroup(-411760094);
                    EditorParts.keyedTextField("Where the paper original is kept", "c:paperOriginal", fieldValues, 0, false, composer, 438, 24);
                } else {
                    composer.startReplaceGroup(120404324);
                }
                composer.endReplaceGroup();

                EntryFormRenderer.sectionTitle("Locked (encrypted on this phone)", composer, 6);
                composer.startReplaceGroup(-411755213);
                // Secret notes get their own editor below, so they are skipped here.
                Iterator iterator = Locked.Companion.getCOMMON().iterator();
                while (iterator.hasNext()) {
                    // Each pair opens the same group key in both paths and closes it before moving
                    // on, whether its entry is drawn or skipped.
                    composer.startReplaceGroup(120522961);
                    Pair pair = (Pair) iterator.next();
                    String key = (String) pair.getFirst();
                    String label = (String) pair.getSecond();
                    // For example, a pair whose key is "password" reads "l:password", is hidden if
                    // hiddenKeys contains "l:password", and is drawn with isPassword true.
                    if (!Intrinsics.areEqual(key, "secretNotes") && !hiddenKeys.contains("l:" + key)) {
                        String lockedValue = (String) fieldValues.get("l:" + key);
                        if (lockedValue == null) {
                            lockedValue = "";
                        }
                        boolean isPassword = Intrinsics.areEqual(key, "password");
                        // This callback captures the current key, so it is rebuilt when the key in
                        // this slot changes; the other callbacks have no such input and are built
                        // only once.
                        boolean keyChanged = composer.changed(key);
                        Object lockedCallback = composer.rememberedValue();
                        if (keyChanged || lockedCallback == empty) {
                            lockedCallback = new KeyLambda(fieldValues, key, (byte) 27);
                            composer.updateRememberedValue(lockedCallback);
                        }
                        EntryFormRenderer.lockedField(label, lockedValue, isPassword, (Function1) lockedCallback, composer, 0);
                        composer.endReplaceGroup();
                        continue;
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                // Secret notes come from their own state and are edited after the locked loop,
                // under the same heading.
                String secretNotes = (String) secretNotesState.getValue();
                Object secretNotesCallback = composer.rememberedValue();
                if (secretNotesCallback == empty) {
                    secretNotesCallback = new StateLambda(secretNotesState, (byte) 21);
                    composer.updateRememberedValue(secretNotesCallback);
                }
                EntryFormSupportKt.SecretField(secretNotes, (Function1) secretNotesCallback, "Secret notes", composer, 432);
                // The true flag marks these rows as locked; the plain custom rows below pass
                // false.
                EntryFormRenderer.keyValueRows("Custom locked fields", lockedCustomFields, true, composer, 438);

                EntryFormRenderer.sectionTitle("Notes and extras", composer, 6);
                EditorParts.keyedTextField("Notes", "c:notes", fieldValues, 0, true, composer, 25014, 8);
                EntryFormRenderer.keyValueRows("Custom fields", customFields, false, composer, 438);
                EditorParts.keyedTextField("Tags (comma separated)", "c:tags", fieldValues, 0, false, composer, 438, 24);

                // Row holding the emergency switch and its label. It is closed by endNode().
                MeasurePolicy emergencyPolicy = RowKt.rowMeasurePolicy(arrangement, rowAlignment, composer, 48);
                int emergencyKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap emergencyLocals = composer.getCurrentCompositionLocalMap();
                Modifier emergencyModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, emergencyPolicy);
                NodeUpdater.set(setLocals, composer, emergencyLocals);
                NodeUpdater.set(setHash, composer, Integer.valueOf(emergencyKeyHash));
                NodeUpdater.set(setModifier, composer, emergencyModifier);
                // Drives the switch; its callback is built over emergencyState alone.
                boolean showOnEmergency = (Boolean) emergencyState.getValue();
                Object emergencyCallback = composer.rememberedValue();
                if (emergencyCallback == empty) {
                    emergencyCallback = new StateLambda(emergencyState, (byte) 22);
                    composer.updateRememberedValue(emergencyCallback);
                }
                SwitchKt.Switch(showOnEmergency, (Function1) emergencyCallback, null, null, false, null, null, composer, 48, 124);
                TextComposables.text("  Show on the Emergency screen", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142);
                composer.endNode();

                EntryFormRenderer.sectionTitle("Reminders", composer, 6);
                String reminders = (String) reminderState.getValue();
                // The three modes are fixed here, and the caption below depends on which one is
                // selected.
                List reminderModes = CollectionsKt.listOf(new String[]{"default", "custom", "off"});
                Object reminderCallback = composer.rememberedValue();
                if (reminderCallback == empty) {
                    reminderCallback = new StateLambda(reminderState, (byte) 24);
                    composer.updateRememberedValue(reminderCallback);
                }
                EntryFormRenderer.ThemedDropdown("Reminders", reminders, reminderModes, (Function1) reminderCallback, composer, 3462);
                String reminderMode = (String) reminderState.getValue();
                // Any value other than "off" or "custom", including "default" or an unexpected
                // string, falls through to the default caption.
                VaultComposablesKt.ColoredLabel(Intrinsics.areEqual(reminderMode, "off") ? "No reminders for this record."
                        : Intrinsics.areEqual(reminderMode, "custom") ? "Days and months before each date; then weekly until it's sorted."
                        : "Default for this type (passports: 9, 6 and 3 months; contracts and tariffs: 2 months; then 30, 14, 7, 1 days and on the day).",
                        0L, composer, 0, 2);
                // The custom amount and unit inputs appear only when the mode is exactly "custom".
                if (Intrinsics.areEqual((String) reminderState.getValue(), "custom")) {
                    composer.startReplaceGroup(121865726);
                    String customAmount = (String) customReminderAmountState.getValue();
                    Modifier customWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    Object amountCallback = composer.rememberedValue();
                    if (amountCallback == empty) {
                        amountCallback = new StateLambda(customReminderAmountState, (byte) 25);
                        composer.updateRememberedValue(amountCallback);
                    }
                    Function2 amountLabel = EditorParts.customAmountLabel;
                    // Both custom inputs reuse one full-width modifier and take their labels from
                    // EditorParts.
                    EditorParts.singleLineField(customAmount, (Function1) amountCallback, customWidth, amountLabel,
                            null, composer, 0);
                    String customUnit = (String) customReminderUnitState.getValue();
                    Object customUnitCallback = composer.rememberedValue();
                    if (customUnitCallback == empty) {
                        customUnitCallback = new StateLambda(customReminderUnitState, (byte) 26);
                        composer.updateRememberedValue(customUnitCallback);
                    }
                    EditorParts.singleLineField(customUnit, (Function1) customUnitCallback, customWidth, EditorParts.customUnitLabel, null,
                            composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(122240516);
                    composer.endReplaceGroup();
                }
                // Closes the outer expanded-section group opened at the start of the if.
                composer.endReplaceGroup();
            } else {
                // Collapsed case: an empty group with its own key stands in for the whole expanded
                // section.
                composer.startReplaceGroup(122254404);
                composer.endReplaceGroup();
            }

            MutableState errorState = this.errorState;
            // The error line sits between the optional section and the save button; the null case
            // and the message case use two different group keys.
            String message = (String) errorState.getValue();
            if (message == null) {
                composer.startReplaceGroup(122275266);
            } else {
                composer.startReplaceGroup(122275267);
                VaultComposablesKt.ColoredLabel(message, -16281396385415168L, composer, 0, 0);
            }
            composer.endReplaceGroup();

            // The save action is rebuilt whenever any of its non-state inputs changes.
            boolean templateChanged = composer.changedInstance(template);
            CoroutineScope scope = this.scope;
            boolean inputsChanged = templateChanged | composer.changedInstance(scope) | composer.changedInstance(vault);
            String recordId = this.recordId;
            inputsChanged = inputsChanged | composer.changed(recordId);
            String slotId = this.slotId;
            inputsChanged = inputsChanged | composer.changed(slotId);
            Nav navController = this.navController;
            inputsChanged = inputsChanged | composer.changedInstance(navController);
            Object saveAction = composer.rememberedValue();
            if (inputsChanged || saveAction == empty) {
                // The action captures the state holders and the collections themselves.
                // fieldValues, people, customFields and lockedCustomFields are not compared
                // above, so passing a different instance of one of them keeps the old action.
                saveAction = new SaveRecordReference(fieldValues, template, people, customFields, lockedCustomFields, scope, errorState, nameState, renewsState, nextDueState, intervalState, existingState,
                        reminderState, customReminderUnitState, customReminderAmountState, categoryState, unitState, emergencyState, secretNotesState, vault, recordId, slotId,
                        navController, (byte) 1);
                composer.updateRememberedValue(saveAction);
            }
            // The button fills the width and runs the remembered save action; its label comes from
            // EditorParts.
            ButtonKt.Button((Function0) saveAction, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, null, null, null, null, null, EditorParts.saveLabel, composer, 805306416, 508);
            // A 40-unit spacer follows the button at the bottom of the scrolled column.
            VaultComposablesKt.Spacer(40, composer, 6, 0);
            // Closes the column node started near the top; every node opened inside it has already
            // been closed.
            composer.endNode();
        } else {
            // On a skipped pass the composer keeps this group's previous content unchanged.
            composer.skipToGroupEnd();
        }
        // Returns Unit in both cases, as the Function3 contract requires a value.
        return Unit.INSTANCE;
    }
}
