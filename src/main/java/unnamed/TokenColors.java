/*
 * Maps an integer variant to a TextStyle from the material3 Typography supplied by the current
 * composition. Variants 0 to 14 select the fifteen standard styles, numbered body, display,
 * headline, label, title. Variants 15 to 29 select the Emphasized counterparts in the same order.
 * Any other value falls back to bodyLarge. The static initializer also creates a synchronized lazy
 * Typography and a factory lambda.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class TokenColors {
    /**
     * Each invoke creates a new default Typography rather than returning a shared one.
     */
    public static final Function0 typographyFactory;

    static {
        // The lazy provider is registered before typographyFactory is assigned.
        Function0 provider = () -> new Typography();
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, provider);
        typographyFactory = () -> new Typography();
    }

    /**
     * Must run inside composition, because the Typography is read through the composer from
     * LocalTypography.
     */
    public static final TextStyle textStyleFor(int variant, Composer composer) {
        // The local holds the theme's material3 Typography; its Emphasized getters are
        // internal to material3 and carry the module suffix.
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        // Variant v and variant v + 15 pick the same style in plain and Emphasized form: 3 gives
        // displayLarge and 18 gives displayLargeEmphasized.
        if (variant == 3) return typography.getDisplayLarge();
        if (variant == 4) return typography.getDisplayMedium();
        if (variant == 5) return typography.getDisplaySmall();
        if (variant == 6) return typography.getHeadlineLarge();
        if (variant == 7) return typography.getHeadlineMedium();
        if (variant == 8) return typography.getHeadlineSmall();
        if (variant == 12) return typography.getTitleLarge();
        if (variant == 13) return typography.getTitleMedium();
        if (variant == 14) return typography.getTitleSmall();
        // Body styles take 0 to 2, so variant 0 and the fallback both yield bodyLarge.
        if (variant == 0) return typography.getBodyLarge();
        if (variant == 1) return typography.getBodyMedium();
        if (variant == 2) return typography.getBodySmall();
        if (variant == 9) return typography.getLabelLarge();
        if (variant == 10) return typography.getLabelMedium();
        if (variant == 11) return typography.getLabelSmall();
        if (variant == 18) return typography.getDisplayLargeEmphasized$material3();
        if (variant == 19) return typography.getDisplayMediumEmphasized$material3();
        if (variant == 20) return typography.getDisplaySmallEmphasized$material3();
        if (variant == 21) return typography.getHeadlineLargeEmphasized$material3();
        if (variant == 22) return typography.getHeadlineMediumEmphasized$material3();
        if (variant == 23) return typography.getHeadlineSmallEmphasized$material3();
        if (variant == 27) return typography.getTitleLargeEmphasized$material3();
        if (variant == 28) return typography.getTitleMediumEmphasized$material3();
        if (variant == 29) return typography.getTitleSmallEmphasized$material3();
        if (variant == 15) return typography.getBodyLargeEmphasized$material3();
        if (variant == 16) return typography.getBodyMediumEmphasized$material3();
        if (variant == 17) return typography.getBodySmallEmphasized$material3();
        if (variant == 24) return typography.getLabelLargeEmphasized$material3();
        if (variant == 25) return typography.getLabelMediumEmphasized$material3();
        if (variant == 26) return typography.getLabelSmallEmphasized$material3();
        // Negative variants and anything above 29, such as 30, end here.
        return typography.getBodyLarge();
    }
}
