package unnamed;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.FieldDef;
import com.valrirel.vault.model.FxRates;
import com.valrirel.vault.model.Locked;
import com.valrirel.vault.model.TypeTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lays out one record as a padded column. It shows optional banners first, then the record body,
 * then its action row.
 */
public final class RecordListScreen implements wm0 {
    public final de2 settings;
    public final com.valrirel.vault.model.Readable readable;
    public final j10 scope;
    public final fe1 ratesState;
    public final RecordEntity record;
    public final TypeTemplate template;
    public final ActionCallback onAction;
    public final String recordType;
    public final Locked locked;
    public final l81 listState;
    public final VaultApp app;
    public final ArrayList fieldStateR;
    public final fe1 selectedState;
    public final gm0 onDone;
    public final HashMap labelMap;
    public final ve1 nav;
    public final String sortMode;

    public RecordListScreen(RecordEntity record, VaultApp app, com.valrirel.vault.model.Readable readable, de2 settings, TypeTemplate template, Locked locked, String recordType, ArrayList fieldStateR, HashMap labelMap, ActionCallback onAction, j10 scope, fe1 ratesState, fe1 selectedState, ve1 nav, gm0 onDone, l81 listState, String sortMode) {
        this.record = record;
        this.app = app;
        this.readable = readable;
        this.settings = settings;
        this.template = template;
        this.locked = locked;
        this.recordType = recordType;
        this.fieldStateR = fieldStateR;
        this.labelMap = labelMap;
        this.onAction = onAction;
        this.scope = scope;
        this.ratesState = ratesState;
        this.selectedState = selectedState;
        this.nav = nav;
        this.onDone = onDone;
        this.listState = listState;
        this.sortMode = sortMode;
    }

    @Override
    public final Object c(Object sizeable, Object composer, Object arg) {
        ym1 sizeable2 = (ym1) sizeable;
        nn0 composer2 = (nn0) composer;
        int flags = ((Integer) arg).intValue();
        sizeable2.getClass();
        // When the caller left bits 6 unset, they are derived here: 4 if sizeable2 changed since
        // the last pass, 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer2.f(sizeable2) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal exactly 18 and O agrees. Otherwise
        // it runs in full.
        if (composer2.O(flags & 1, (flags & 19) != 18)) {
            // The column gets 16 of padding all round. Spacing between children is 12.
            ob1 applySinglePaddingValues = NodeUtils.O(NodeUtils.U(j30.s(NodeUtils.N(ka2.c, sizeable2)), NodeUtils.T(composer2), true), 16.0f);
            nu scrollState = lu.a(new kg(12.0f, true, new CryptoErrors((byte) 1)), z4.s, composer2, 6);
            int hash = Long.hashCode(composer2.U);
            jp1 holder = composer2.l();
            ob1 layoutModifier = i12.F(composer2, applySinglePaddingValues);
            NodeParent.d.getClass();
            // Z opens a layout node, and the p(true) just before return closes it. T selects
            // between creating the node with k and reusing it with i0.
            composer2.Z();
            if (composer2.T) {
                composer2.k(p01.U);
            } else {
                composer2.i0();
            }
            // The column's measure policy, the local holder, the composite hash and the modifier
            // are written into the node right after it opens.
            Poly1305Mac.C(z4.E, composer2, scrollState);
            Poly1305Mac.C(z4.D, composer2, holder);
            Integer hashBoxed = hash;
            Poly1305Mac.C(z4.F, composer2, hashBoxed);
            Poly1305Mac.v(composer2);
            Poly1305Mac.C(z4.C, composer2, layoutModifier);
            RecordEntity record = this.record;
            // Each W group is closed by the p(false) that follows it. Both branches open a group
            // with a distinct key, so switching between them is tracked as a content change.
            if (record.k) {
                composer2.W(1492694839);
                VaultComposablesKt.BoxedContent(null, null, j30.C(-671965855, new xv(this.scope, this.app, record, (byte) 3), composer2), composer2, 384, 3);
                composer2.p(false);
            } else {
                composer2.W(-970833087);
                composer2.p(false);
            }
            String recordType = record.l;
            // A null record.l shows no type banner. The shared p(false) below closes whichever
            // group was opened.
            if (recordType == null) {
                composer2.W(-970804723);
            } else {
                composer2.W(-970804722);
                VaultComposablesKt.BoxedContent(null, null, j30.C(356211742, new hl1(recordType, (byte) 3), composer2), composer2, 384, 3);
            }
            composer2.p(false);
            TypeTemplate template = this.template;
            List<FieldDef> fields = template.getFields();
            pd2 ratesState = this.ratesState;
            int readableStable = com.valrirel.vault.model.Readable.$stable;
            // The flags combine each $stable value shifted into its parameter slot, plus 8. If all
            // three were 0, the flags would be exactly 8. A missing label entry reaches zv0.O as
            // null.
            zv0.O(this.app, record, this.readable, this.settings, fields, this.locked, (FxRates) ratesState.getValue(), this.recordType, this.fieldStateR.size(), (String) this.labelMap.get(record.b), composer2, 8 | (readableStable << 6) | (Locked.$stable << 15) | (FxRates.$stable << 18));
            List<FieldDef> fields2 = template.getFields();
            FxRates fxRates = (FxRates) ratesState.getValue();
            // The selection callback is created once and cached, so zv0.K receives the same
            // instance on every pass.
            Object selectedStateL = composer2.L();
            if (selectedStateL == mx.EMPTY) {
                selectedStateL = new va(this.selectedState, (byte) 27);
                composer2.f0(selectedStateL);
            }
            ActionCallback action = (ActionCallback) selectedStateL;
            zv0.K(this.app, this.readable, this.locked, fields2, fxRates, this.onAction, action, j30.C(-1830702060, new mp(this.fieldStateR, this.app, this.nav, this.onDone, this.listState, (byte) 2), composer2), j30.C(-903947307, new mp(this.app, record, this.nav, this.sortMode, this.readable, (byte) 3), composer2), composer2, (readableStable << 3) | 0x6db0008 | (Locked.$stable << 6) | (FxRates.$stable << 12));
            composer2.p(true);
            return Unit.INSTANCE;
        }
        composer2.R();
        return Unit.INSTANCE;
    }
}
