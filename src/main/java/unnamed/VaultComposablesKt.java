/*
 * Jetpack Compose building blocks for a vault screen, plus plain Android helpers. Each composable
 * opens a restart group and folds parameter change checks into a dirty bit mask. It then either
 * emits its nodes or skips to the group end, and finally registers an update object so the runtime
 * can rerun that call alone. The row composables emit their row and column nodes directly through
 * the Composer and read remembered slots in a fixed order. requireRecentUnlock gates an action on
 * a one-minute unlock window, and the remaining helpers launch dial or view intents, validate
 * passwords and show toasts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.style.TextDecoration;

import com.valrirel.vault.VaultApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Has only static members and no fields; every composable takes a Composer and a changed bit mask,
 * and some also take a defaults mask.
 */
public abstract class VaultComposablesKt {
    static {
        PaddingModifiers.padding(Modifier.Companion, 16.0F, 12.0F);
    }

    /**
     * Shows a label above a value in a full-width row with a trailing icon button. Bit 4 in
     * defaults means onClick was omitted; the row then treats it as null and the label/value
     * column is not clickable.
     */
    public static final void ValueRow(String label, String value, Function0 onClick, Composer composer, int changed, int defaults) {
        // The group key must stay the same on every call so the runtime can match this call's
        // slots across recompositions.
        composer.startRestartGroup(-1697193245);
        int dirty;
        // Each parameter owns a 3-bit slot in changed, starting at bit 1. A zero slot means the
        // caller could not tell, so the composer is asked; for label, 4 records a change and 2
        // records an unchanged value.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same check for value's slot (mask 0x70): 32 when it changed, 16 when not.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        Function0 click;
        // A defaulted onClick is marked static (0x180 is value 3 in the third slot), so it can
        // never force the body to run.
        if (onClickDefault != 0) {
            dirty |= 0x180;
            click = onClick;
        } else if ((changed & 0x180) == 0) {
            click = onClick;
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        } else {
            click = onClick;
        }
        // 0xc00 puts the fourth slot in the static state, so only the first three parameters and
        // the force bit decide whether the body runs.
        int rowDirty = dirty | 0xc00;
        // Skipping needs every tested slot to read unchanged: 1170 is 2+16+128+1024 with the force
        // bit (bit 0) clear. Any changed parameter or a forced recomposition runs the body.
        if (composer.shouldExecute((rowDirty & 0x493) != 1170, rowDirty & 1)) {
            // The null default is applied only in the executing branch; the update object below
            // still carries the defaults mask, so a restart repeats this step.
            if (onClickDefault != 0) {
                click = null;
            }
            // LocalContext is consumed twice: once to resolve the VaultApp and once for the
            // context handed to the row action.
            Context appContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            VaultApp app = VaultAppCompanion.from(appContext);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Row node: full width with extra padding, children placed from the start and centered
            // vertically.
            Modifier rowModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 5.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            // Nodes are emitted in a fixed sequence: start a reusable node, create it on first
            // insertion or reuse the existing one, then set the measure policy, composition
            // locals, key hash and modifier. The row's matching endNode comes after the icon
            // button, so everything emitted before it becomes a child.
            composer.startReusableNode();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // Weight 1 with fill lets the column take all the width the icon button leaves free.
            Modifier weight = new LayoutWeightElement(1.0F, true);
            // Without a click handler the column is only the weighted modifier, with no click
            // handling.
            Modifier columnModifier = click != null ? DrawModifiers.clickable(weight, click) : weight;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // The column node nests inside the row and is closed by the first endNode, after both
            // texts.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            NodeUpdater.set(setKeyHash, composer, Integer.valueOf(columnKeyHash));
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            MaterialTheme themeLocal = MaterialTheme.INSTANCE;
            TextStyle labelStyle = themeLocal.getTypography(composer, 0).getBodyLarge();
            // labelBits forwards label's slot into Text's first slot, so the text call can skip
            // when the label is unchanged.
            int labelBits = rowDirty & 0xe;
            // Label text comes first, then the value. The value call shifts value's slot down
            // three bits so it lands in Text's first slot; for example, a changed value (32)
            // becomes 4.
            TextComposables.text(label, null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, labelBits, 0, 131066);
            // Clickable values are drawn in a different color
            TextComposables.text(value, null, click != null ? -68311240094515200L : -63847360324698112L, 0L, null, null, 0L, 0L, 0, false,
                    0, 0, themeLocal.getTypography(composer, 0).getBodyMedium(), composer, rowDirty >> 3 & 0xe, 0, 131066);
            // Closes the column; the icon button that follows becomes the row's second child.
            composer.endNode();
            // Using | rather than || keeps every changedInstance call running on each pass, so the
            // slot table is read in the same order every time. The action is rebuilt when app,
            // context, label or value changes.
            boolean actionInvalid = composer.changedInstance(app) | labelBits == 4 | (rowDirty & 0x70) == 32 | (rowDirty & 0x1c00) == 2048 | composer.changedInstance(context);
            // The action lives in the next remembered slot; Empty means this is the first
            // composition at this position.
            Object rowAction = composer.rememberedValue();
            if (actionInvalid || rowAction == Composer.Companion.getEmpty()) {
                LabeledValueAction action = new LabeledValueAction(app, label, value, context, (byte) 0);
                composer.updateRememberedValue(action);
                rowAction = action;
            }
            // The remembered action becomes the button's click handler, and its content lambda is
            // built from label.
            IconButtonKt.IconButton((Function0) rowAction, null, false, null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 966756513, true, new ContentLambda(label, (byte) 2)), composer, 1572864, 62);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the update object
        // reruns ValueRow with the caller's original changed and defaults masks, not the computed
        // dirty mask.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdate(label, value, click, changed, defaults));
        }
    }

    /**
     * Emits a Spacer sized by SizeModifiers.height; bit 1 in defaults selects the default height
     * of 12.
     */
    public static final void Spacer(int height, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-144471432);
        int heightDefault = defaults & 1;
        int dirty;
        if (heightDefault != 0) {
            // A defaulted height is marked static (6, value 3 in the first slot), so it never
            // forces execution.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(height) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when height's slot reads unchanged (2) and the force bit is
        // clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (heightDefault != 0) {
                height = 12;
            }
            SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, height), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpacerUpdate(height, changed, defaults));
        }
    }

    /**
     * Shows text in the small body style with a given color. Bit 2 in defaults omits color and
     * substitutes the same color constant that ValueRow uses for labels.
     */
    public static final void ColoredLabel(String text, long color, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-482581884);
        int dirty = (changed & 6) == 0 ? changed | (composer.changed(text) ? 4 : 2) : changed;
        int colorBits;
        // When color is defaulted, no change check is made and its slot is recorded as unchanged
        // (16); otherwise 32 means the color changed. Unlike text's slot, color's slot from the
        // caller is never consulted.
        if ((defaults & 2) == 0 && composer.changed(color)) {
            colorBits = 32;
        } else {
            colorBits = 16;
        }
        int labelDirty = dirty | colorBits;
        if (composer.shouldExecute((labelDirty & 0x13) != 18, labelDirty & 1)) {
            // Defaults are resolved inside a startDefaults/endDefaults pair. When bit 0 of changed
            // is set and defaults are still valid, the defaults step is skipped; otherwise a
            // defaulted color gets the constant. In both defaulted cases color's slot is cleared
            // to zero.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    labelDirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                labelDirty &= ~0x70;
                color = -45762322488098816L;
            }
            composer.endDefaults();
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
            // The flags pass text's slot through, mark the modifier static (0x30), and shift
            // color's slot into Text's third position. A changed color (32) becomes 256.
            TextComposables.text(text, PaddingModifiers.padding(Modifier.Companion, 0.0F, 4.0F), color, 0L, null, null, 0L, 0L, 0, false, 0, 0, style, composer,
                    labelDirty & 0xe | 0x30 | labelDirty << 3 & 0x380, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColoredLabelUpdate(color, text, changed, defaults));
        }
    }

    /**
     * Works like ValueRow, but adds a lock icon and keeps the value masked until revealed. Three
     * remembered actions, each receiving actionCallback, drive the column click, a visibility
     * button and a third button whose content is built from label.
     */
    public static final void HiddenValueRow(String label, String value, Function1 actionCallback, Composer composer, int changed) {
        composer.startRestartGroup(-324288078);
        // Every parameter is checked against the composer on each call, whatever the caller
        // reported, so the slots always hold 2 or 4, 16 or 32, and 128 or 256.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changedInstance(actionCallback) ? 256 : 128);
        // 146 is 2+16+128: all three slots unchanged and no force bit set.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Context appContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            VaultApp app = VaultAppCompanion.from(appContext);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The first remembered slot holds the revealed flag, created false so the value starts
            // masked. It is remembered, not saved, so it resets whenever the row leaves
            // composition.
            Object revealedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (revealedValue == empty) {
                revealedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(revealedValue);
            }
            MutableState revealed = (MutableState) revealedValue;
            Modifier rowModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 5.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // The row's first children are a lock icon of size 18 and an 8-wide spacer, both
            // placed before the weighted column.
            ImageVector icon = LockKt.getLock(Icons.Filled.INSTANCE);
            Modifier emptyModifier = Modifier.Companion;
            IconComposables.icon(icon, null, SizeModifiers.size(emptyModifier, 18.0F), -8812246394208256L, composer, 432, 0);
            SpacerKt.Spacer(SizeModifiers.width(emptyModifier, 8.0F), composer, 0);
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // callbackBits equals 256 when actionCallback changed; either that or a new app
            // instance invalidates the column's click action.
            boolean appChanged = composer.changedInstance(app);
            int callbackBits = dirty & 0x380;
            boolean revealInvalid = appChanged | callbackBits == 256;
            // The second remembered slot holds the column's click action. The sequence of
            // rememberedValue reads here must be identical on every composition.
            Object revealAction = composer.rememberedValue();
            if (revealInvalid || revealAction == empty) {
                revealAction = new VisibilityAction(revealed, app, actionCallback, (byte) 0);
                composer.updateRememberedValue(revealAction);
            }
            // Unlike in ValueRow, this column is always clickable.
            Modifier columnModifier = DrawModifiers.clickable(weight, (Function0) revealAction);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            NodeUpdater.set(setKeyHash, composer, Integer.valueOf(columnKeyHash));
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            MaterialTheme themeLocal = MaterialTheme.INSTANCE;
            TextStyle labelStyle = themeLocal.getTypography(composer, 0).getBodyLarge();
            int labelBits = dirty & 0xe;
            TextComposables.text(label, null, -45762322488098816L, 0L, null, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, labelBits, 0, 131066);
            // The value stays masked until it has been revealed
            String displayed = ((Boolean) revealed.getValue()).booleanValue() ? value
                    : "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022  tap to show";
            TextStyle valueStyle = themeLocal.getTypography(composer, 0).getBodyMedium();
            TextDecoration textDecoration = ((Boolean) revealed.getValue()).booleanValue() ? TextDecoration.Companion.getUnderline() : TextDecoration.Companion.getNone();
            // Once revealed, the value is underlined and drawn with a separate color constant;
            // while masked, it uses the same constant as the label and no decoration.
            TextComposables.decoratedText(displayed, null, ((Boolean) revealed.getValue()).booleanValue() ? -63847360324698112L : -45762322488098816L, 0L,
                    null, textDecoration, 0L, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 130938);
            composer.endNode();
            // The third remembered slot holds the toggle action. It has the same invalidation as
            // the column action but is a separate VisibilityAction built with tag 1 instead of 0.
            boolean toggleInvalid = composer.changedInstance(app) | callbackBits == 256;
            Object toggleAction = composer.rememberedValue();
            if (toggleInvalid || toggleAction == empty) {
                toggleAction = new VisibilityAction(revealed, app, actionCallback, (byte) 1);
                composer.updateRememberedValue(toggleAction);
            }
            // The button's content lambda receives the revealed state, so it reads the same flag
            // the text uses.
            IconButtonKt.IconButton((Function0) toggleAction, null, false, null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 608091888, true, new VisibilityContent(revealed, (byte) 4)), composer, 1572864, 62);
            // The fourth remembered slot holds the dialog action, rebuilt when app, context,
            // actionCallback, label or value changes. Every check is joined with | so that all the
            // changedInstance calls always run.
            boolean dialogInvalid = composer.changedInstance(app) | callbackBits == 256 | labelBits == 4 | (dirty & 0x70) == 32 | composer.changedInstance(context);
            Object dialogAction = composer.rememberedValue();
            if (dialogInvalid || dialogAction == empty) {
                PasswordDialogAction passwordDialogAction = new PasswordDialogAction(app, label, value, context, actionCallback, (byte) 2);
                composer.updateRememberedValue(passwordDialogAction);
                dialogAction = passwordDialogAction;
            }
            IconButtonKt.IconButton((Function0) dialogAction, null, false, null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 2099857497, true, new ContentLambda(label, (byte) 3)), composer, 1572864, 62);
            // Closes the row, whose five children are the icon, the spacer, the column and two
            // icon buttons.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart passes the caller's original changed mask, not the computed dirty mask.
            scope.updateScope(new HiddenValueRowUpdate(label, value, actionCallback, changed, (byte) 5));
        }
    }

    /**
     * Runs function0 at once when the session's last unlock is no more than 60000 ms old.
     * Otherwise it hands actionCallback a RecentUnlockAction wrapping the app and function0, and
     * returns without running function0. For example, an unlock 61000 ms ago goes through the
     * callback, while one exactly 60000 ms ago, or one stamped later than the current clock, runs
     * at once.
     */
    public static final void requireRecentUnlock(VaultApp vaultApp, Function1 actionCallback, Function0 function0) {
        long lastUnlockAt = vaultApp.getSession().lastUnlockAt;
        // Ask for a new unlock when the last one is older than a minute
        if (System.currentTimeMillis() - lastUnlockAt > 60000L) {
            actionCallback.invoke(new RecentUnlockAction(vaultApp, function0, (byte) 13));
            return;
        }
        function0.invoke();
    }

    /**
     * Full-width outlined text field whose text is drawn as bullets while a remembered visible
     * flag is false. The label slot is built from label, and the trailing icon content receives
     * the visible flag.
     */
    public static final void TextInputField(String value, Function1 onValueChange, String label, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1336805568);
        // value's slot is always checked, regardless of what the caller's mask says.
        int dirty = (composer.changed(value) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        // label sits in the third slot (256 changed, 128 unchanged), and 0xc00 marks the modifier
        // slot static, so the modifier never triggers execution.
        int fieldDirty = ((changed & 0x180) == 0 ? dirty | (composer.changed(label) ? 256 : 128) : dirty) | 0xc00;
        Modifier result;
        if (composer.shouldExecute((fieldDirty & 0x493) != 1170, fieldDirty & 1)) {
            // The visible flag is remembered and starts false, so the field opens masked and masks
            // again after leaving composition.
            Object visibleValue = composer.rememberedValue();
            if (visibleValue == Composer.Companion.getEmpty()) {
                visibleValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(visibleValue);
            }
            MutableState visible = (MutableState) visibleValue;
            Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // While masked, a new bullet transformation is created on each composition.
            VisualTransformation transformation = ((Boolean) visible.getValue()).booleanValue() ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
            KeyboardOptions keyboardOptions = TextComposables.passwordKeyboard();
            // The flags forward value's slot (0xe) and onValueChange's slot (0x70) into the
            // field's first two parameter slots.
            OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, fill, false, false, null, (Function2) ComposableLambdaKt.composableLambda(composer, -1954610458, true, new ContentLambda(label, (byte) 4)), null, null,
                    (Function2) ComposableLambdaKt.composableLambda(composer, -2003663703, true, new VisibilityContent(visible, (byte) 5)), null, null, null, false, transformation, keyboardOptions, null, true, 0, 0, null, null, null, composer,
                    fieldDirty & 0xe | 0x30180000 | fieldDirty & 0x70, 12582912, 0, 8207800);
            result = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            result = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextTask(value, onValueChange, label, result, changed));
        }
    }

    /**
     * Wraps a titled section in BoxedContent and keeps its expanded state through
     * rememberSaveable. Bit 2 of defaults means expanded was omitted, and it then defaults to
     * true.
     */
    public static final void CollapsibleSection(String title, boolean expanded, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-322637497);
        int expandedDefault = defaults & 2;
        int dirty;
        if (expandedDefault != 0) {
            dirty = changed | 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty = (composer.changed(expanded) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (expandedDefault != 0) {
                expanded = true;
            }
            Object[] keys = {title};
            // initInvalid is true when expanded changed (32 in its slot), so a new SaveableInit is
            // remembered.
            boolean initInvalid = (dirty & 0x70) == 32;
            Object init = composer.rememberedValue();
            if (initInvalid || init == Composer.Companion.getEmpty()) {
                init = new SaveableInit(expanded);
                composer.updateRememberedValue(init);
            }
            // rememberSaveable is keyed by title alone. The init runs on first composition or when
            // title changes; otherwise the saved or restored state wins. So a later change to
            // expanded by itself does not reset the section.
            MutableState expandedState = (MutableState) RememberSaveableKt.rememberSaveable(keys, (Function0) init, composer, 0);
            // Passes defaults 3, so modifier and onClick are omitted and the card is not
            // clickable; 384 marks the content slot static.
            BoxedContent(null, null, ComposableLambdaKt.composableLambda(composer, -1154129726, true, new CollapsibleContent(expandedState, title, content, (byte) 0)), composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeBinding(title, expanded, content, changed, defaults));
        }
    }

    /**
     * Looks up the hosting Activity from LocalContext and runs a DisposableEffect built around it.
     * activity is null when the context chain ends without one.
     */
    public static final void ActivityEffect(int changed, Composer composer) {
        composer.startRestartGroup(876758080);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Unwrap context wrappers until the hosting activity is found
            Activity activity;
            // Activity extends ContextWrapper, so the wrapper test also passes for it. The loop
            // stops at the first Activity or at the first context that is not a wrapper. For
            // example, an Application is a wrapper, so the loop steps into its base context.
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    activity = null;
                    break;
                }
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The effect callback is rebuilt only when a different activity instance is found.
            boolean effectInvalid = composer.changedInstance(activity);
            Object effect = composer.rememberedValue();
            if (effectInvalid || effect == Composer.Companion.getEmpty()) {
                effect = new ActivityDisposable(activity, (byte) 11);
                composer.updateRememberedValue(effect);
            }
            Function1 callback = (Function1) effect;
            // Keyed on Unit, so the effect starts once when this call enters composition, and its
            // disposal runs when it leaves.
            EffectsKt.DisposableEffect(Unit.INSTANCE, callback, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActivityEffectUpdate(changed, (byte) 5));
        }
    }

    /**
     * Pill-shaped badge that shows the status text in the status color over a background from
     * ColorValues.withAlpha(0.12, color). info.kind is read before the restart group opens.
     */
    public static final void LicenseStatusBadge(RecordStatus info, Modifier modifier, Composer composer, int changed) {
        StatusState status = info.kind;
        composer.startRestartGroup(1293333223);
        // Only info is checked; 0x30 marks the modifier slot static, so the modifier never causes
        // execution.
        int dirty = changed | (composer.changed(info) ? 4 : 2) | 0x30;
        Modifier result;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long color;
            // Maps each of the five ordinals to a fixed color. LicenseStatusIcon repeats this
            // table, and the two must change together or the dot and badge will disagree.
            switch (status.ordinal()) {
                case 0:
                    color = -66034744218877952L;
                    break;
                case 1:
                    color = -58972091407400960L;
                    break;
                case 2:
                    color = -21838499950886912L;
                    break;
                case 3:
                    color = -16281396385415168L;
                    break;
                case 4:
                    color = -41256506657603584L;
                    break;
                default:
                    Errors.noWhenBranchMatched();
                    return;
            }
            long background = ColorValues.withAlpha(0.12F, color);
            // An integer CornerSize is a percentage, so 50 on all four corners gives fully rounded
            // ends.
            CornerSize corner = CornerSizeKt.CornerSize(50);
            RoundedCornerShape shape = new RoundedCornerShape(corner, corner, corner, corner);
            Modifier emptyModifier = Modifier.Companion;
            Modifier boxModifier = PaddingModifiers.padding(DrawModifiers.background(emptyModifier, background, shape), 10.0F, 3.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // Only an EXPIRED status without a replacement gets the longer text; an expired one
            // with replaced set shows the plain status label.
            String text = status == StatusState.EXPIRED && !info.replaced ? "Expired \u2013 no replacement" : status.label;
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyLarge();
            TextComposables.text(text, null, color, 0L, FontWeight.Companion.getMedium(), null, 0L, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131002);
            composer.endNode();
            // When the body runs, the restart receives Modifier.Companion; when skipped, it keeps
            // the incoming modifier.
            result = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            result = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LicenseStatusBadgeUpdate((byte) 6, changed, info, result));
        }
    }

    /**
     * Small round dot of size 10 filled with the status color from the same ordinal table as the
     * badge.
     */
    public static final void LicenseStatusIcon(StatusState status, Composer composer, int changed) {
        composer.startRestartGroup(-1287133574);
        // Change detection compares the ordinal, so the dot is redrawn only when the status
        // position changes.
        int dirty = (composer.changed(status.ordinal()) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier sized = SizeModifiers.size(Modifier.Companion, 10.0F);
            long color;
            switch (status.ordinal()) {
                case 0:
                    color = -66034744218877952L;
                    break;
                case 1:
                    color = -58972091407400960L;
                    break;
                case 2:
                    color = -21838499950886912L;
                    break;
                case 3:
                    color = -16281396385415168L;
                    break;
                case 4:
                    color = -41256506657603584L;
                    break;
                default:
                    Errors.noWhenBranchMatched();
                    return;
            }
            CornerSize corner = CornerSizeKt.CornerSize(50);
            BoxKt.Box(DrawModifiers.background(sized, color, new RoundedCornerShape(corner, corner, corner, corner)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LicenseStatusIconUpdate(status, changed));
        }
    }

    /**
     * Full-width outlined card with a shape from DrawModifiers.rounded(16) wrapping content. When
     * onClick is given, the whole card is clickable.
     */
    public static final void BoxedContent(Modifier modifier, Function0 onClick, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-465788704);
        // The modifier slot is forced static (6), so the modifier never causes execution; 0x36
        // adds a static onClick slot when onClick is defaulted.
        int dirty = changed | 6;
        int onClickDefault = defaults & 2;
        Function0 click;
        if (onClickDefault != 0) {
            dirty = changed | 0x36;
            click = onClick;
        } else if ((changed & 0x30) == 0) {
            click = onClick;
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        } else {
            click = onClick;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        Modifier result;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (onClickDefault != 0) {
                click = null;
            }
            Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Modifier holder = click != null ? DrawModifiers.clickable(fill, click) : fill;
            RoundedCornerShape shaped = DrawModifiers.rounded(16.0F);
            // The content color is derived from the container constant. Disabled content uses that
            // color at alpha 0.38, and the disabled container is fully transparent.
            long contentColor = ColorValues.contentColorFor(-4294967296L, composer, 6);
            long transparent = ColorKt.Color(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.INSTANCE.getSrgb());
            long disabledText = ColorValues.withAlpha(0.38F, contentColor);
            CardColors defaultColors = CardDefaults.INSTANCE.cardColors(composer, 6);
            // 16L marks an unspecified color, which falls back to the theme default
            long content1 = contentColor == 16L ? ColorValues.contentColor(defaultColors) : contentColor;
            long disabledContainer = transparent == 16L ? ColorValues.disabledContainerColor(defaultColors) : transparent;
            long disabledContent = disabledText == 16L ? ColorValues.disabledContentColor(defaultColors) : disabledText;
            CardKt.OutlinedCard(holder, shaped, ColorValues.cardColors(-4294967296L, content1, disabledContainer, disabledContent), null, null,
                    (Function3) ComposableLambdaKt.composableLambda(composer, 783072046, true, new ContentWrapperLambda(content, (byte) 0)), composer, 196608, 24);
            // When the body runs, the restart receives Modifier.Companion; when skipped, it keeps
            // the incoming modifier.
            result = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            result = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdate(result, click, content, changed, defaults));
        }
    }

    /**
     * Top app bar with a title, a navigation slot built from onNavigate and an actions slot. Bit 4
     * of defaults means actions was omitted, and AppBarComposables.emptyActions is used instead.
     */
    public static final void ActionButton(String title, Function0 onNavigate, Function3 actions, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(382864491);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 32 : 16;
        }
        int actionsDefault = defaults & 4;
        Function3 keyScope;
        if (actionsDefault != 0) {
            dirty |= 0x180;
            keyScope = actions;
        } else if ((changed & 0x180) == 0) {
            keyScope = actions;
            dirty |= composer.changedInstance(actions) ? 256 : 128;
        } else {
            keyScope = actions;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (actionsDefault != 0) {
                keyScope = AppBarComposables.emptyActions;
            }
            Function2 titleContent = ComposableLambdaKt.composableLambda(composer, 397260847, true, new ContentLambda(title, (byte) 5));
            Function2 navigationContent = ComposableLambdaKt.composableLambda(composer, 885307953, true, new ClickLambda(onNavigate));
            Function3 actionsContent = ComposableLambdaKt.composableLambda(composer, 565714650, true, new ContentWrapperLambda(keyScope, (byte) 2));
            ColorSpace srgb = ColorSpaces.INSTANCE.getSrgb();
            // Both colors are sRGB with every component 0 and stand in for the scrolled container
            // and subtitle colors, unless they equal the unspecified marker 16.
            long transparent = ColorKt.Color(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            long transparent1 = ColorKt.Color(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            TopAppBarColors cachedColors = TopAppBarDefaults.INSTANCE.topAppBarColors(composer, 6);
            long scrolledColor = transparent == 16L ? ColorValues.scrolledContainerColor(cachedColors) : transparent;
            long subtitleColor = transparent1 == 16L ? ColorValues.subtitleContentColor(cachedColors) : transparent1;
            AppBarComposables.topAppBar(titleContent, navigationContent, actionsContent,
                    ColorValues.topAppBarColors(-68311240094515200L, scrolledColor, -4294967296L, -4294967296L, -4294967296L, subtitleColor), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // keyScope holds emptyActions when actions was defaulted, but the defaults mask
            // travels along, so a restart substitutes it again.
            scope.updateScope(new ActionButtonUpdate(title, onNavigate, keyScope, changed, defaults));
        }
    }

    /**
     * Opens the dialer prefilled with only the digits and plus signs, e.g. "+1 (555) 010-2000"
     * becomes tel:+15550102000. Character.isDigit also keeps non-ASCII digits. Any Throwable, such
     * as one from a null str or from having no app to handle the intent, is swallowed without
     * notice.
     */
    public static final void dialNumber(Context context, String str) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (Character.isDigit(c) || (c == '+')) {
                    stringBuilder.append(c);
                }
            }
            context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + stringBuilder)));
        } catch (Throwable e) {
        }
    }

    public static final void openUrl(Context context, String str) {
        if (!str.startsWith("http://") && !str.startsWith("https://")) {
            str = "https://" + str;
        }
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (Throwable e) {
        }
    }

    /**
     * Returns an error message, or null when the pair is acceptable. Length is checked first, so a
     * short password reports the length problem even when the confirmation differs. length()
     * counts UTF-16 chars: 11 fails, while 12 moves on to the exact-match check.
     */
    public static final String checkPasswordError(String password, String confirm) {
        if (password.length() < 12) {
            return "Use at least 12 characters. A few unrelated words work well, e.g. \"teapot river Pippa 47\".";
        }
        if (!password.equals(confirm)) {
            return "The two passwords don't match.";
        }
        return null;
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT; the call needs a thread with a Looper, normally the main
     * thread.
     */
    public static final void showToast(Context context, String message) {
        Toast.makeText(context, message, 0).show();
    }
}
