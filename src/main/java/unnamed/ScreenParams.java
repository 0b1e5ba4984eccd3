/*
 * Keeps every argument of a RecordDetail call so the composable can be run again later with a new
 * composer. invoke ignores its changed argument apart from a null check. It rebuilds the change
 * flags from the stored flags and calls RecordDetail with the stored values.
 */
package unnamed;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.model.FxRates;
import com.valrirel.vault.model.Locked;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of RecordScreenKt.RecordDetail: holds its arguments so that it can be called again with a composer.
 */
public final class ScreenParams implements Function2 {
    public final VaultApp app;
    public final RecordEntity record;
    public final com.valrirel.vault.model.Readable readable;
    public final RecordRows settings;
    public final List fields;
    public final Locked locked;
    public final String section;
    public final FxRates rates;
    public final String today;
    public final int documents;
    /**
     * The change flags from the first call; invoke sets bit 0 on them before passing them through
     * updateChangedFlags.
     */
    public final int flags;

    /**
     * The parameter order differs from the field order: rates comes before today, and documents before
     * section.
     */
    public ScreenParams(VaultApp app, RecordEntity record,
                        com.valrirel.vault.model.Readable readable, RecordRows settings,
                        List fields, Locked locked, FxRates rates,
                        String today, int documents, String section, int flags) {
        this.app = app;
        this.record = record;
        this.readable = readable;
        this.settings = settings;
        this.fields = fields;
        this.locked = locked;
        this.rates = rates;
        this.today = today;
        this.documents = documents;
        this.section = section;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // For example, stored flags of 6 become 7 before updateChangedFlags adjusts them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The arguments go back in constructor order, with rates and today ahead of documents and
        // section.
        RecordScreenKt.RecordDetail(app, record, readable, settings, fields, locked,
                rates, today, documents, section, composer, changed);
        return Unit.INSTANCE;
    }
}
