package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import kotlin.jvm.functions.Function0;

// f picks how the distance fraction of g is read.
public final class vj2 implements Function0 {
    public final byte f;
    public final PullToRefreshState g;

    public vj2(PullToRefreshState source, byte b) {
        this.f = b;
        this.g = source;
    }

    @Override
    public final Object invoke() {
        // Every case reads source's distance fraction.
        switch (this.f) {
            case 0: {
                // With no source this case yields 1, whereas cases 1 and 2 yield 0.
                float f = 1.0f;
                PullToRefreshState source = this.g;
                if (source != null) {
                    f = source.getDistanceFraction();
                }
                return Float.valueOf(f);
            }
            case 1: {
                PullToRefreshState source = this.g;
                float f2 = 0.0f;
                if (source != null) {
                    f2 = source.getDistanceFraction();
                }
                return Float.valueOf(f2);
            }
            case 2: {
                PullToRefreshState source = this.g;
                float f3 = 0.0f;
                if (source != null) {
                    f3 = source.getDistanceFraction();
                }
                return Float.valueOf(f3);
            }
            case 3: {
                PullToRefreshState source = this.g;
                // This case and the default report whether the value is above zero. With no source
                // they give false.
                return Boolean.valueOf((source != null ? source.getDistanceFraction() : 0.0f) > 0.0f);
            }
            default: {
                PullToRefreshState source = this.g;
                return Boolean.valueOf((source != null ? source.getDistanceFraction() : 0.0f) > 0.0f);
            }
        }
    }
}
