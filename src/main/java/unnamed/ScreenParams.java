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
 * Holds the screen's arguments so that RecordDetail can be called later with a composer.
 */
public final class ScreenParams implements Function2 {
    public final VaultApp app;
    public final RecordEntity layout;
    public final com.valrirel.vault.model.Readable readable;
    public final RecordRows theme;
    public final List items;
    public final Locked locked;
    public final String subtitle;
    public final FxRates rates;
    public final String title;
    public final int count;
    public final int flags;

    /**
     * The parameter order differs from the field order: rates comes before title, and count before
     * subtitle.
     */
    public ScreenParams(VaultApp app, RecordEntity layout,
                        com.valrirel.vault.model.Readable readable, RecordRows theme,
                        List items, Locked locked, FxRates rates,
                        String title, int count, String subtitle, int flags) {
        this.app = app;
        this.layout = layout;
        this.readable = readable;
        this.theme = theme;
        this.items = items;
        this.locked = locked;
        this.rates = rates;
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // changedObj is only checked as a non-null Integer. The flags come from the stored value
        // with bit 1 set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RecordScreenKt.RecordDetail(app, layout, readable, theme, items, locked,
                rates, title, count, subtitle, composer, changed);
        return Unit.INSTANCE;
    }
}
