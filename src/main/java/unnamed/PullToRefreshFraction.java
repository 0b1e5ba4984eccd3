/*
 * Supplies a pull-to-refresh state's distance fraction, either as a Float or as a Boolean that
 * says whether the fraction is above zero. A null state is replaced by a fallback value that
 * depends on kind.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import kotlin.jvm.functions.Function0;

// kind picks how the distance fraction of state is read.
public final class PullToRefreshFraction implements Function0 {
    public final byte kind;
    public final PullToRefreshState state;

    /**
     * state may be null, and every case below checks it before reading.
     */
    public PullToRefreshFraction(PullToRefreshState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every case reads state's distance fraction.
        switch (this.kind) {
            // Kind 0 falls back to 1.0 when state is null, while kinds 1 and 2 fall back to 0.0.
            case 0: {
                float fraction = 1.0f;
                PullToRefreshState source = this.state;
                if (source != null) {
                    fraction = source.getDistanceFraction();
                }
                return Float.valueOf(fraction);
            }
            case 1: {
                PullToRefreshState source = this.state;
                float fraction = 0.0f;
                if (source != null) {
                    fraction = source.getDistanceFraction();
                }
                return Float.valueOf(fraction);
            }
            case 2: {
                PullToRefreshState source = this.state;
                float fraction = 0.0f;
                if (source != null) {
                    fraction = source.getDistanceFraction();
                }
                return Float.valueOf(fraction);
            }
            // Kinds 3 and up give true only for a strictly positive fraction, so a null state or a
            // fraction of exactly 0 gives false.
            case 3: {
                PullToRefreshState source = this.state;
                return Boolean.valueOf((source != null ? source.getDistanceFraction() : 0.0f) > 0.0f);
            }
            default: {
                PullToRefreshState source = this.state;
                return Boolean.valueOf((source != null ? source.getDistanceFraction() : 0.0f) > 0.0f);
            }
        }
    }
}
