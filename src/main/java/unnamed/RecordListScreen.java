/*
 * Composable lambda that renders one record's detail screen, inside the padding it receives, as a
 * single scrolling column node. Each pass that is not skipped builds the modifier and column
 * policy and opens or reuses the layout node. It then emits, in order, an optional conflict
 * banner, an optional sync-error banner, the RecordDetail block and the RecordActions block, and
 * closes the node. Everything else comes from the constructor, and ratesState is the only state
 * read with getValue here.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.valrirel.vault.ui.Nav;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.FieldDef;
import com.valrirel.vault.model.FxRates;
import com.valrirel.vault.model.Locked;
import com.valrirel.vault.model.TypeTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class RecordListScreen implements Function3 {
    public final RecordRows settings;
    /**
     * Passed to RecordDetail, RecordActions and the menu slot.
     */
    public final com.valrirel.vault.model.Readable readable;
    public final CoroutineScope scope;
    /**
     * Read twice per pass with getValue and cast to FxRates, once for RecordDetail and once for
     * RecordActions. Because it is read during composition, a change of rates leads to a new pass.
     */
    public final MutableState ratesState;
    public final RecordEntity record;
    public final TypeTemplate template;
    public final Function1 onAction;
    public final String today;
    public final Locked locked;
    public final LazyListState listState;
    public final VaultApp app;
    /**
     * Only its size is used, passed to RecordDetail as a count.
     */
    public final ArrayList files;
    /**
     * Captured only by the StateLambda created on the first pass and remembered after that.
     */
    public final MutableState confirm;
    public final Function0 onDone;
    /**
     * Looked up by record.slotId, and the result is cast to String for RecordDetail.
     */
    public final HashMap sectionPaths;
    public final Nav nav;
    public final String sortMode;

    /**
     * Fields are stored as given and the list and map are not copied, so changes to files or
     * sectionPaths show on the next pass.
     */
    public RecordListScreen(RecordEntity record, VaultApp app, com.valrirel.vault.model.Readable readable, RecordRows settings, TypeTemplate template, Locked locked, String today, ArrayList files, HashMap sectionPaths, Function1 onAction, CoroutineScope scope, MutableState ratesState, MutableState confirm, Nav nav, Function0 onDone, LazyListState listState, String sortMode) {
        this.record = record;
        this.app = app;
        this.readable = readable;
        this.settings = settings;
        this.template = template;
        this.locked = locked;
        this.today = today;
        this.files = files;
        this.sectionPaths = sectionPaths;
        this.onAction = onAction;
        this.scope = scope;
        this.ratesState = ratesState;
        this.confirm = confirm;
        this.nav = nav;
        this.onDone = onDone;
        this.listState = listState;
        this.sortMode = sortMode;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // getClass() throws NullPointerException for a null padding before any flag work.
        padding.getClass();
        // When the caller left bits 6 unset, they are derived here: 4 if padding changed since
        // the last pass, 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal exactly 18 and shouldExecute agrees. Otherwise
        // it runs in full.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            // Modifier order matters here. fillMaxSize, the received padding and imePadding wrap
            // the viewport, and verticalScroll, enabled with a remembered scroll state, makes what
            // follows scroll. The 16 given to PaddingModifiers.paddingAll is chained after
            // verticalScroll, so it applies to the scrolled content rather than to the viewport.
            Modifier modifier = PaddingModifiers.paddingAll(ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16.0f);
            // The column places children from the start edge using the arrangement from
            // Arrangements.spacedBy(12.0f). The resulting policy is set on the node below.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12.0f), Alignment.Companion.getStart(), composer, 6);
            // The composite key hash and the current locals are captured before the node opens,
            // then set on it together with the policy and the materialized modifier.
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            // startReusableNode opens a layout node, and the endNode just before return closes it.
            // getInserting selects between creating the node with createNode and reusing it with useNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // Each NodeUpdater.set pairs a ComposeUiNode setter with its value, and all four run
            // whether the node was created or reused.
            NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer hashBoxed = hash;
            NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashBoxed);
            NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, layoutModifier);
            RecordEntity record = this.record;
            // Each replace group is closed by the endReplaceGroup that follows it. Both branches open a group
            // with a distinct key, so switching between them is tracked as a content change.
            if (record.conflict) {
                composer.startReplaceGroup(1492694839);
                VaultComposablesKt.BoxedContent(null, null, ComposableLambdaKt.rememberComposableLambda(-671965855, true, RecordScreenKt.conflictBanner(), composer, 54), composer, 384, 3);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-970833087);
                composer.endReplaceGroup();
            }
            String syncError = record.syncError;
            // A null record.syncError shows no banner. The shared endReplaceGroup below closes whichever
            // group was opened.
            if (syncError == null) {
                composer.startReplaceGroup(-970804723);
            } else {
                composer.startReplaceGroup(-970804722);
                VaultComposablesKt.BoxedContent(null, null, ComposableLambdaKt.rememberComposableLambda(356211742, true, RecordScreenKt.syncErrorBanner(syncError), composer, 54), composer, 384, 3);
            }
            composer.endReplaceGroup();
            TypeTemplate template = this.template;
            // getFields is called again below for RecordActions, and both calls use the same
            // template.
            List<FieldDef> fields = template.getFields();
            State ratesState = this.ratesState;
            int readableStable = com.valrirel.vault.model.Readable.$stable;
            // The flags combine each $stable value shifted into its parameter slot, plus 8. If all
            // three were 0, the flags would be exactly 8. A missing label entry reaches RecordDetail as
            // null.
            RecordScreenKt.RecordDetail(this.app, record, this.readable, this.settings, fields, this.locked, (FxRates) ratesState.getValue(), this.today, this.files.size(), (String) this.sectionPaths.get(record.slotId), composer, 8 | (readableStable << 6) | (Locked.$stable << 15) | (FxRates.$stable << 18));
            List<FieldDef> fields2 = template.getFields();
            FxRates fxRates = (FxRates) ratesState.getValue();
            // The selection callback is created once and cached, so RecordActions receives the same
            // instance on every pass.
            Object onSelect = composer.rememberedValue();
            if (onSelect == Composer.Companion.getEmpty()) {
                onSelect = new StateLambda(this.confirm, (byte) 27);
                composer.updateRememberedValue(onSelect);
            }
            Function1 action = (Function1) onSelect;
            // RecordActions gets two slot lambdas, each held by rememberComposableLambda under its
            // own fixed key and refreshed every pass with the latest attachmentsSlot or menuSlot
            // result. The last argument is the changed-flags mask built from the $stable values
            // and a constant.
            RecordScreenKt.RecordActions(this.app, this.readable, this.locked, fields2, fxRates, this.onAction, action, (Function2) ComposableLambdaKt.rememberComposableLambda(-1830702060, true, RecordScreenKt.attachmentsSlot(this.app, this.nav, record), composer, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-903947307, true, RecordScreenKt.menuSlot(this.app, this.nav, record, this.readable), composer, 54), composer, (readableStable << 3) | 0x6db0008 | (Locked.$stable << 6) | (FxRates.$stable << 12));
            composer.endNode();
            return Unit.INSTANCE;
        }
        // Reached only when the skip check fails. No node was opened on this path, so no endNode
        // is needed.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
