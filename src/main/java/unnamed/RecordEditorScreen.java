package unnamed;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.FieldDef;
import com.valrirel.vault.model.Locked;
import com.valrirel.vault.model.TypeTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Body of the record editor, run as a composable lambda with padding, composer and change flags.
 * Each state holder is read here and then handed, as the same reference, to the save action at the
 * end.
 */
public final class RecordEditorScreen implements TriFunction {
    public final VaultApp vault;
    public final ArrayList fieldDefs;
    public final SnapshotMap fieldValues;
    public final TypeTemplate template;
    public final ArrayList dateFieldDefs;
    public final Set hiddenKeys;
    public final SnapshotList lockedCustomFields;
    public final SnapshotList customFields;
    public final TaskScope onChange;
    public final String recordId;
    public final String recordType;
    public final Nav navController;
    public final MutableValue categoryState;
    public final MutableValue nameState;
    public final SnapshotList extraContent;
    public final MutableValue expiredState;
    public final MutableValue renewsState;
    public final MutableValue nextDueState;
    public final MutableValue intervalState;
    public final MutableValue unitState;
    public final MutableValue secretNotesState;
    public final MutableValue emergencyState;
    public final MutableValue reminderState;
    public final MutableValue customReminderAmountState;
    public final MutableValue customReminderUnitState;
    public final MutableValue ownerState;
    public final MutableValue extraState;

    /**
     * Stores every reference as given. No argument is checked for null, and render casts the
     * values read from several holders without checks.
     */
    public RecordEditorScreen(VaultApp vault, ArrayList fieldDefs, SnapshotMap fieldValues, TypeTemplate template, ArrayList dateFieldDefs, Set hiddenKeys, SnapshotList lockedCustomFields, SnapshotList customFields, TaskScope onChange, String recordId, String recordType, Nav navController, MutableValue categoryState, MutableValue nameState, SnapshotList extraContent, MutableValue expiredState, MutableValue renewsState, MutableValue nextDueState, MutableValue intervalState, MutableValue unitState, MutableValue secretNotesState, MutableValue emergencyState, MutableValue reminderState, MutableValue customReminderAmountState, MutableValue customReminderUnitState, MutableValue ownerState, MutableValue extraState) {
        this.vault = vault;
        this.fieldDefs = fieldDefs;
        this.fieldValues = fieldValues;
        this.template = template;
        this.dateFieldDefs = dateFieldDefs;
        this.hiddenKeys = hiddenKeys;
        this.lockedCustomFields = lockedCustomFields;
        this.customFields = customFields;
        this.onChange = onChange;
        this.recordId = recordId;
        this.recordType = recordType;
        this.navController = navController;
        this.categoryState = categoryState;
        this.nameState = nameState;
        this.extraContent = extraContent;
        this.expiredState = expiredState;
        this.renewsState = renewsState;
        this.nextDueState = nextDueState;
        this.intervalState = intervalState;
        this.unitState = unitState;
        this.secretNotesState = secretNotesState;
        this.emergencyState = emergencyState;
        this.reminderState = reminderState;
        this.customReminderAmountState = customReminderAmountState;
        this.customReminderUnitState = customReminderUnitState;
        this.ownerState = ownerState;
        this.extraState = extraState;
    }

    @Override
    public final Object render(Object component, Object composerArg, Object changedFlags) {
        NodeSetter setModifier = UiNodeDefaults.SET_MODIFIER;
        NodeSetter setHash = UiNodeDefaults.SET_KEY_HASH;
        NodeSetter setLocals = UiNodeDefaults.SET_LOCALS;
        NodeSetter setMeasurePolicy = UiNodeDefaults.SET_MEASURE_POLICY;
        PaddingSpec padding = (PaddingSpec) component;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) changedFlags;
        HorizontalArrangement arrangement = EditorParts.startArrangement;
        VerticalAlignment rowAlignment = UiNodeDefaults.ROW_ALIGNMENT;
        // When the caller gave no change bits for the padding (bits 1 and 2 clear, mask 6), the
        // padding is compared here: 4 means changed and 2 means the same.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18, that is bits 1 and 4 set and
        // bit 0 clear. Any other combination runs it again.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // Modifier order matters. Scaffold padding comes first, then system insets and
            // keyboard padding, then vertical scroll. The padding of 16 comes last, so it sits
            // inside the scrolled content.
            UiModifier columnModifier = ModifierExt.padding(ModifierExt.verticalScroll(ComposeHelpers.imePadding(ComposeHelpers.insetsPadding(ModifierExt.contentPadding(Sizes.FILL_SIZE, padding))), ModifierExt.rememberScrollState(composer), true), 16.0F);
            // Children of the column are spaced 10 apart.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(10.0F, true, new AlignmentLambda((byte) 1)), UiNodeDefaults.COLUMN_ALIGNMENT, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier modifier = ModifierUtil.materialize(composer, columnModifier);
            // Node sequence: start the node, create it on first insertion or reuse the existing
            // one, then push measure policy, locals, key hash and modifier. The matching end(true)
            // is the last call before the else branch.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, locals);
            KeyHashUpdater.update(keyHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, modifier);

            MutableValue categoryState = this.categoryState;
            String category = (String) categoryState.getValue();
            // Remembered values are read by position, so every rememberedValue call must happen in
            // the same order on each pass. Adding, removing or moving one shifts the cached
            // callbacks onto the wrong fields. Callbacks that capture only state holders are built
            // once and never replaced.
            Object categoryCallback = composer.rememberedValue();
            Sentinel empty = Remembered.EMPTY;
            if (categoryCallback == empty) {
                categoryCallback = new StateLambda(categoryState, (byte) 17);
                composer.updateRememberedValue(categoryCallback);
            }
            VaultApp vault = this.vault;
            EntryFormRenderer.typePicker(vault, category, (ValueCallback) categoryCallback, composer, 392);

            MutableValue nameState = this.nameState;
            String name = (String) nameState.getValue();
            FillModifier fillWidth = Sizes.FILL_WIDTH;
            Object nameCallback = composer.rememberedValue();
            if (nameCallback == empty) {
                nameCallback = new StateLambda(nameState, (byte) 23);
                composer.updateRememberedValue(nameCallback);
            }
            TextFields.outlinedTextField(name, (ValueCallback) nameCallback, fillWidth, false, null, EditorParts.nameLabel, null, null, null, null, null, null, null, null, true, 0, 0,
                    null, null, composer, 1573296, 12582912, 8257464);
            Texts.text("Owners", null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.sectionStyle,
                    composer, 6, 0, 131066);
            SnapshotList extraContent = this.extraContent;
            // Owner chips flow across lines, spaced 6 apart.
            FlowLayouts.flowRow(null, new SpacedArrangement(6.0F, true, new AlignmentLambda((byte) 1)), null, null, 0, 0,
                    ComposeHelpers.rememberLambda(-1734265127, new OwnerChipsContent(vault, extraContent, (byte) 6), composer), composer, 1572912, 61);

            // The number of field editors follows fieldDefs, so they sit in their own replace
            // group. This keeps a change in count from disturbing the positions of the later
            // remembered slots.
            composer.startReplaceGroup(-411863863);
            ArrayList fieldDefs = this.fieldDefs;
            int size = fieldDefs.size();
            int index = 0;
            SnapshotMap fieldValues = this.fieldValues;
            while (index < size) {
                Object fieldDef = fieldDefs.get(index);
                index++;
                EntryFormRenderer.fieldDefEditor((FieldDef) fieldDef, fieldValues, composer, FieldDef.$stable | 0x30);
            }
            composer.end(false);

            // The end date is offered only when no template field already maps to it and the record is not a contact.
            TypeTemplate template = this.template;
            // Looks for any template field whose maps value is "end". The scan stops at the first
            // match.
            List<FieldDef> fields = template.getFields();
            boolean templateHasEnd = false;
            for (FieldDef field : fields) {
                if (Compare.areEqual(field.getMaps(), "end")) {
                    templateHasEnd = true;
                    break;
                }
            }
            // Both branches open a group with their own key and close it at the shared end(false).
            // This keeps the group structure balanced whichever branch runs.
            if (!templateHasEnd && !Compare.areEqual((String) categoryState.getValue(), "contact")) {
                composer.startReplaceGroup(-411860016);
                // A missing value is shown as an empty string. Nothing is written to the map until
                // the callback fires.
                String endDate = (String) fieldValues.get("c:end");
                if (endDate == null) {
                    endDate = "";
                }
                Object endCallback = composer.rememberedValue();
                if (endCallback == empty) {
                    // Each date field gets its own FieldLambda over the same map, told apart only
                    // by the byte tag.
                    endCallback = new FieldLambda(fieldValues, (byte) 3);
                    composer.updateRememberedValue(endCallback);
                }
                EntryFormRenderer.dateField("End / expiry date", endDate, (ValueCallback) endCallback, composer, 390);
            } else {
                composer.startReplaceGroup(117320196);
            }
            composer.end(false);

            FillModifier rowModifier = Sizes.FILL_WIDTH;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(arrangement, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierUtil.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            KeyHashUpdater.update(rowKeyHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // The text button's action is built over expiredState, whose value gates the whole
            // optional section below.
            Object expandAction = composer.rememberedValue();
            MutableValue expiredState = this.expiredState;
            if (expandAction == empty) {
                expandAction = new ExpandLambda(expiredState, (byte) 29);
                composer.updateRememberedValue(expandAction);
            }
            Buttons.textButton((Action) expandAction, null, false, null, null, null, ComposeHelpers.rememberLambda(1281761245, new ContentLambda(expiredState, (byte) 5), composer), composer, 805306374,
                    510);
            composer.end(true);

            // Everything up to the matching else is drawn only while expiredState holds true.
            // Otherwise an empty group with its own key keeps the structure aligned.
            boolean expanded = (Boolean) expiredState.getValue();
            SnapshotList lockedCustomFields = this.lockedCustomFields;
            SnapshotList customFields = this.customFields;
            MutableValue renewsState = this.renewsState;
            MutableValue nextDueState = this.nextDueState;
            MutableValue intervalState = this.intervalState;
            MutableValue unitState = this.unitState;
            MutableValue secretNotesState = this.secretNotesState;
            MutableValue emergencyState = this.emergencyState;
            MutableValue reminderState = this.reminderState;
            MutableValue customReminderAmountState = this.customReminderAmountState;
            MutableValue customReminderUnitState = this.customReminderUnitState;
            // Outer group for the optional section. The nested group right after it holds the date
            // field editors, whose number varies.
            if (expanded) {
                composer.startReplaceGroup(117814584);
                composer.startReplaceGroup(-411845525);
                ArrayList dateFieldDefs = this.dateFieldDefs;
                int dateCount = dateFieldDefs.size();
                int dateIndex = 0;
                while (dateIndex < dateCount) {
                    Object fieldDef = dateFieldDefs.get(dateIndex);
                    dateIndex++;
                    EntryFormRenderer.fieldDefEditor((FieldDef) fieldDef, fieldValues, composer, FieldDef.$stable | 0x30);
                }
                composer.end(false);

                EntryFormRenderer.sectionHeader("Dates", composer, 6);
                Set hiddenKeys = this.hiddenKeys;
                // Hidden keys use the same prefixed names as fieldValues: "c:" for plain fields
                // and "l:" for locked ones. A listed field is left out of the form, but its stored
                // value is not touched here.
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
                    EntryFormRenderer.dateField("Start date", startDate, (ValueCallback) startCallback, composer, 390);
                } else {
                    composer.startReplaceGroup(117888612);
                }
                composer.end(false);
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
                    EntryFormRenderer.dateField("Renewal date", renewalDate, (ValueCallback) renewalCallback, composer, 390);
                } else {
                    composer.startReplaceGroup(118017572);
                }
                composer.end(false);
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
                    EntryFormRenderer.dateField("Cancel-by date", cancelByDate, (ValueCallback) cancelByCallback, composer, 390);
                } else {
                    composer.startReplaceGroup(118151492);
                }
                composer.end(false);
                // Next payment due and Auto-renews have no hiddenKeys check and are always shown
                // in this section.
                String paymentDue = (String) fieldValues.get("c:paymentDue");
                if (paymentDue == null) {
                    paymentDue = "";
                }
                Object paymentDueCallback = composer.rememberedValue();
                if (paymentDueCallback == empty) {
                    paymentDueCallback = new FieldLambda(fieldValues, (byte) 7);
                    composer.updateRememberedValue(paymentDueCallback);
                }
                EntryFormRenderer.dateField("Next payment due", paymentDue, (ValueCallback) paymentDueCallback, composer, 390);
                String autoRenews = (String) fieldValues.get("c:autoRenews");
                if (autoRenews == null) {
                    autoRenews = "";
                }
                Object autoRenewsCallback = composer.rememberedValue();
                if (autoRenewsCallback == empty) {
                    autoRenewsCallback = new FieldLambda(fieldValues, (byte) 0);
                    composer.updateRememberedValue(autoRenewsCallback);
                }
                EntryFormRenderer.yesNoField("Auto-renews", autoRenews, (ValueCallback) autoRenewsCallback, composer, 390);

                // Row holding the Repeats switch and its label. It is closed by the end(true)
                // after the text.
                RowMeasurePolicy repeatsPolicy = RowLayout.measurePolicy(arrangement, rowAlignment, composer, 48);
                int repeatsKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap repeatsLocals = composer.currentLocals();
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                UiModifier repeatsModifier = ModifierUtil.materialize(composer, emptyModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, repeatsPolicy);
                NodeUpdater.set(setLocals, composer, repeatsLocals);
                KeyHashUpdater.update(repeatsKeyHash, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, repeatsModifier);
                boolean repeats = (Boolean) renewsState.getValue();
                Object repeatsCallback = composer.rememberedValue();
                if (repeatsCallback == empty) {
                    // The switch callback is built over both renewsState and nextDueState, so
                    // toggling it can affect the next-due value as well.
                    repeatsCallback = new TwoStateLambda(renewsState, nextDueState, (byte) 0);
                    composer.updateRememberedValue(repeatsCallback);
                }
                Toggles.switchToggle(repeats, (ValueCallback) repeatsCallback, null, false, null, composer, 48, 124);
                Texts.text("  Repeats (MOT, service, vaccinations\u2026)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142);
                composer.end(true);

                // Interval, unit and Next due each need renewsState to be true. Each check has its
                // own group, so turning the switch off removes them without disturbing later
                // slots.
                if ((Boolean) renewsState.getValue()) {
                    composer.startReplaceGroup(-411815263);
                    RowMeasurePolicy intervalPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 1)), rowAlignment, composer, 54);
                    int intervalKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap intervalLocals = composer.currentLocals();
                    UiModifier intervalModifier = ModifierUtil.materialize(composer, emptyModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, intervalPolicy);
                    NodeUpdater.set(setLocals, composer, intervalLocals);
                    KeyHashUpdater.update(intervalKeyHash, composer, setHash, composer);
                    NodeUpdater.set(setModifier, composer, intervalModifier);
                    String interval = (String) intervalState.getValue();
                    // The interval field is fixed at a width of 90.
                    UiModifier intervalWidth = Sizes.width(emptyModifier, 90.0F);
                    KeyboardSettings keyboard = new KeyboardSettings(3, 123);
                    Object intervalCallback = composer.rememberedValue();
                    if (intervalCallback == empty) {
                        intervalCallback = new StateLambda(intervalState, (byte) 18);
                        composer.updateRememberedValue(intervalCallback);
                    }
                    TextFields.outlinedTextField(interval, (ValueCallback) intervalCallback, intervalWidth, false, null, EditorParts.intervalLabel, null, null, null, null, null, null, keyboard, null, true,
                            0, 0, null, null, composer, 1573296, 12779520, 8224696);
                    String unit = (String) unitState.getValue();
                    // Unit choices are fixed to days, weeks and months. A stored unit outside this
                    // list is still passed in as the current value.
                    List units = Lists.listOf(new String[]{"days", "weeks", "months"});
                    Object unitCallback = composer.rememberedValue();
                    if (unitCallback == empty) {
                        unitCallback = new StateLambda(unitState, (byte) 19);
                        composer.updateRememberedValue(unitCallback);
                    }
                    EntryFormRenderer.choiceField("Unit", unit, units, (ValueCallback) unitCallback, composer, 3462);
                    // end(true) closes the interval row node and end(false) closes the surrounding
                    // replace group. Both are needed, in this order.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(119092900);
                    composer.end(false);
                }
                if ((Boolean) renewsState.getValue()) {
                    composer.startReplaceGroup(-411799155);
                    String nextDue = (String) nextDueState.getValue();
                    Object nextDueCallback = composer.rememberedValue();
                    if (nextDueCallback == empty) {
                        nextDueCallback = new StateLambda(nextDueState, (byte) 20);
                        composer.updateRememberedValue(nextDueCallback);
                    }
                    EntryFormRenderer.dateField("Next due", nextDue, (ValueCallback) nextDueCallback, composer, 390);
                } else {
                    composer.startReplaceGroup(119173252);
                }
                composer.end(false);

                EntryFormRenderer.sectionHeader("Money", composer, 6);
                // The cost and how-often pickers share one visibility check on "c:cost";
                // "c:costFrequency" is not checked on its own.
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
                    EntryFormRenderer.moneyField("Cost", cost, (ValueCallback) costCallback, composer, 390);
                    String storedFrequency = (String) fieldValues.get("c:costFrequency");
                    // An absent frequency is shown as "one-off". Nothing is stored until a value
                    // is picked.
                    String frequency = storedFrequency == null ? "one-off" : storedFrequency;
                    // Frequency choices come from the vault settings rather than a fixed list.
                    List<String> frequencies = vault.settings().getFrequencies();
                    Object frequencyCallback = composer.rememberedValue();
                    if (frequencyCallback == empty) {
                        frequencyCallback = new FieldLambda(fieldValues, (byte) 2);
                        composer.updateRememberedValue(frequencyCallback);
                    }
                    EntryFormRenderer.choiceField("How often", frequency, frequencies, (ValueCallback) frequencyCallback, composer, 3078);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(119501604);
                    composer.end(false);
                }
                if (!hiddenKeys.contains("c:paymentMethod")) {
                    composer.startReplaceGroup(-411785363);
                    EntryFormRenderer.keyedTextField("Payment method (a label like \"Joint account direct debit\", never numbers)",
                            "c:paymentMethod", fieldValues, 0, false, composer, 438, 24);
                } else {
                    composer.startReplaceGroup(119662308);
                }
                composer.end(false);

                EntryFormRenderer.sectionHeader("Contact", composer, 6);
                if (!hiddenKeys.contains("c:provider")) {
                    composer.startReplaceGroup(-411779227);
                    EntryFormRenderer.keyedTextField("Provider", "c:provider", fieldValues, 0, false, composer, 438, 24);
                } else {
                    composer.startReplaceGroup(119783332);
                }
                composer.end(false);
                if (!hiddenKeys.contains("c:reference")) {
                    composer.startReplaceGroup(-411776457);
                    EntryFormRenderer.keyedTextField("Reference / policy number", "c:reference", fieldValues, 0, false, composer, 438, 24);
                } else {
                    composer.startReplaceGroup(119886500);
                }
                composer.end(false);
                if (!hiddenKeys.contains("c:phone")) {
                    composer.startReplaceGroup(-411773261);
                    EntryFormRenderer.keyedTextField("Phone", "c:phone", fieldValues, 4, false, composer, 3510, 16);
                } else {
                    composer.startReplaceGroup(119981732);
                }
                composer.end(false);
                if (!hiddenKeys.contains("c:website")) {
                    composer.startReplaceGroup(-411770123);
                    EntryFormRenderer.keyedTextField("Website", "c:website", fieldValues, 5, false, composer, 3510, 16);
                } else {
                    composer.startReplaceGroup(120080932);
                }
                composer.end(false);
                // How to claim is always shown. Unlike the fields around it, "c:howToClaim" has no
                // hiddenKeys check.
                EntryFormRenderer.keyedTextField("How to claim / what to do", "c:howToClaim", fieldValues, 0, true, composer, 25014, 8);
                if (!hiddenKeys.contains("c:howToCancel")) {
                    composer.startReplaceGroup(-411763809);
                    EntryFormRenderer.keyedTextField("How to cancel", "c:howToCancel", fieldValues, 0, true, composer, 25014, 8);
                } else {
                    composer.startReplaceGroup(120286276);
                }
                composer.end(false);
                if (!hiddenKeys.contains("c:paperOriginal")) {
                    composer.startReplaceGroup(-411760094);
                    EntryFormRenderer.keyedTextField("Where the paper original is kept", "c:paperOriginal", fieldValues, 0, false, composer, 438, 24);
                } else {
                    composer.startReplaceGroup(120404324);
                }
                composer.end(false);

                EntryFormRenderer.sectionHeader("Locked (encrypted on this phone)", composer, 6);
                composer.startReplaceGroup(-411755213);
                // Secret notes get their own editor below, so they are skipped here.
                Iterator iterator = Locked.COMMON.iterator();
                while (iterator.hasNext()) {
                    // Each item opens its own group and every path closes it, so a skipped key
                    // still leaves a balanced, empty group.
                    composer.startReplaceGroup(120522961);
                    KeyLabelPair pair = (KeyLabelPair) iterator.next();
                    String key = (String) pair.first;
                    String label = (String) pair.second;
                    // Locked entries are read and hidden under "l:" plus the key. "secretNotes" is
                    // never drawn by this loop.
                    if (!Compare.areEqual(key, "secretNotes") && !hiddenKeys.contains("l:" + key)) {
                        String lockedValue = (String) fieldValues.get("l:" + key);
                        if (lockedValue == null) {
                            lockedValue = "";
                        }
                        // Only the "password" key is shown as a password field.
                        boolean isPassword = Compare.areEqual(key, "password");
                        // Unlike the other callbacks, this one captures the loop key. It is
                        // rebuilt whenever the key at this position differs from the previous
                        // pass.
                        boolean keyChanged = composer.changed(key);
                        Object lockedCallback = composer.rememberedValue();
                        if (keyChanged || lockedCallback == empty) {
                            lockedCallback = new KeyLambda(fieldValues, key, (byte) 27);
                            composer.updateRememberedValue(lockedCallback);
                        }
                        EntryFormRenderer.lockedField(label, lockedValue, isPassword, (ValueCallback) lockedCallback, composer, 0);
                        composer.end(false);
                        continue;
                    }
                    composer.end(false);
                }
                composer.end(false);
                // Secret notes are edited through secretNotesState, not through fieldValues.
                String secretNotes = (String) secretNotesState.getValue();
                Object secretNotesCallback = composer.rememberedValue();
                if (secretNotesCallback == empty) {
                    secretNotesCallback = new StateLambda(secretNotesState, (byte) 21);
                    composer.updateRememberedValue(secretNotesCallback);
                }
                Widgets.secretField(secretNotes, (ValueCallback) secretNotesCallback, "Secret notes", null, composer, 432);
                // Custom locked fields and plain custom fields are separate lists. The boolean
                // argument is true only for the locked list.
                EntryFormRenderer.customFieldsEditor("Custom locked fields", lockedCustomFields, true, composer, 438);

                EntryFormRenderer.sectionHeader("Notes and extras", composer, 6);
                // Notes and tags are always shown. Tags are one free-text value, with commas kept
                // as typed.
                EntryFormRenderer.keyedTextField("Notes", "c:notes", fieldValues, 0, true, composer, 25014, 8);
                EntryFormRenderer.customFieldsEditor("Custom fields", customFields, false, composer, 438);
                EntryFormRenderer.keyedTextField("Tags (comma separated)", "c:tags", fieldValues, 0, false, composer, 438, 24);

                // Row holding the emergency switch and its label. It is closed by end(true).
                RowMeasurePolicy emergencyPolicy = RowLayout.measurePolicy(arrangement, rowAlignment, composer, 48);
                int emergencyKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap emergencyLocals = composer.currentLocals();
                UiModifier emergencyModifier = ModifierUtil.materialize(composer, emptyModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, emergencyPolicy);
                NodeUpdater.set(setLocals, composer, emergencyLocals);
                KeyHashUpdater.update(emergencyKeyHash, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, emergencyModifier);
                boolean showOnEmergency = (Boolean) emergencyState.getValue();
                Object emergencyCallback = composer.rememberedValue();
                if (emergencyCallback == empty) {
                    emergencyCallback = new StateLambda(emergencyState, (byte) 22);
                    composer.updateRememberedValue(emergencyCallback);
                }
                Toggles.switchToggle(showOnEmergency, (ValueCallback) emergencyCallback, null, false, null, composer, 48, 124);
                Texts.text("  Show on the Emergency screen", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142);
                composer.end(true);

                EntryFormRenderer.sectionHeader("Reminders", composer, 6);
                String reminders = (String) reminderState.getValue();
                // Reminder modes offered are default, custom and off.
                List reminderModes = Lists.listOf(new String[]{"default", "custom", "off"});
                Object reminderCallback = composer.rememberedValue();
                if (reminderCallback == empty) {
                    reminderCallback = new StateLambda(reminderState, (byte) 24);
                    composer.updateRememberedValue(reminderCallback);
                }
                EntryFormRenderer.choiceField("Reminders", reminders, reminderModes, (ValueCallback) reminderCallback, composer, 3462);
                String reminderMode = (String) reminderState.getValue();
                // Any mode other than "off" or "custom", including an empty or unknown value,
                // shows the default hint.
                Widgets.hintText(Compare.areEqual(reminderMode, "off") ? "No reminders for this record."
                        : Compare.areEqual(reminderMode, "custom") ? "Days and months before each date; then weekly until it's sorted."
                        : "Default for this type (passports: 9, 6 and 3 months; contracts and tariffs: 2 months; then 30, 14, 7, 1 days and on the day).",
                        0L, composer, 0, 2);
                // The custom amount and unit are free-text fields. Neither is parsed or
                // range-checked here.
                if (Compare.areEqual((String) reminderState.getValue(), "custom")) {
                    composer.startReplaceGroup(121865726);
                    String customAmount = (String) customReminderAmountState.getValue();
                    FillModifier customWidth = Sizes.FILL_WIDTH;
                    Object amountCallback = composer.rememberedValue();
                    if (amountCallback == empty) {
                        amountCallback = new StateLambda(customReminderAmountState, (byte) 25);
                        composer.updateRememberedValue(amountCallback);
                    }
                    ComposableContent amountLabel = EditorParts.customAmountLabel;
                    TextFields.outlinedTextField(customAmount, (ValueCallback) amountCallback, customWidth, false, null, amountLabel, null, null, null, null, null, null, null, null, true, 0, 0,
                            null, null, composer, 1573296, 12582912, 8257464);
                    String customUnit = (String) customReminderUnitState.getValue();
                    Object customUnitCallback = composer.rememberedValue();
                    if (customUnitCallback == empty) {
                        customUnitCallback = new StateLambda(customReminderUnitState, (byte) 26);
                        composer.updateRememberedValue(customUnitCallback);
                    }
                    TextFields.outlinedTextField(customUnit, (ValueCallback) customUnitCallback, customWidth, false, null, EditorParts.customUnitLabel, null, null, null, null, null, null, null, null,
                            true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(122240516);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(122254404);
                composer.end(false);
            }

            MutableValue ownerState = this.ownerState;
            String message = (String) ownerState.getValue();
            // A null value shows nothing. Any other string, including an empty one, is shown as a
            // hint. Each case has its own group key.
            if (message == null) {
                composer.startReplaceGroup(122275266);
            } else {
                composer.startReplaceGroup(122275267);
                Widgets.hintText(message, -16281396385415168L, composer, 0, 0);
            }
            composer.end(false);

            // The save action is rebuilt whenever any of its non-state inputs changes.
            boolean templateChanged = composer.changedInstance(template);
            TaskScope onChange = this.onChange;
            boolean inputsChanged = templateChanged | composer.changedInstance(onChange) | composer.changedInstance(vault);
            String recordId = this.recordId;
            inputsChanged = inputsChanged | composer.changed(recordId);
            String recordType = this.recordType;
            inputsChanged = inputsChanged | composer.changed(recordType);
            Nav navController = this.navController;
            inputsChanged = inputsChanged | composer.changedInstance(navController);
            Object saveAction = composer.rememberedValue();
            if (inputsChanged || saveAction == empty) {
                // The action captures the state holders and the collections themselves.
                // fieldValues, extraContent, customFields and lockedCustomFields are not compared
                // above, so passing a different instance of one of them keeps the old action.
                saveAction = new SaveRecordAction(fieldValues, template, extraContent, customFields, lockedCustomFields, onChange, ownerState, nameState, renewsState, nextDueState, intervalState, extraState,
                        reminderState, customReminderUnitState, customReminderAmountState, categoryState, unitState, emergencyState, secretNotesState, vault, recordId, recordType,
                        navController, (byte) 1);
                composer.updateRememberedValue(saveAction);
            }
            Buttons.button((Action) (ActionBase) saveAction, Sizes.FILL_WIDTH, false, null, null, null, null, null, EditorParts.saveLabel, composer, 805306416, 508);
            // A trailing spacer of 40 leaves room below the save button.
            Widgets.spacer(40, composer, 6, 0);
            // Closes the column node opened at the top.
            composer.end(true);
        } else {
            // Reached only when the flag check above says nothing this body depends on has
            // changed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
