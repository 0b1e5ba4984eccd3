/*
 * Holds a set of text styles: fifteen base styles, each mirrored into an Emphasized field that
 * holds the same object. The constructor takes seven styles plus an int mask. For each of those
 * seven whose mask bit is set, the argument is replaced by a style built from the default text
 * style, and the other eight styles are always built that way. equals, hashCode and toString all
 * walk the thirty fields in the same order, with the base styles first.
 */
package unnamed;

import androidx.compose.material3.tokens.TypeScaleTokens;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.InlineClassHelperKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

public final class Typography {
    public final TextStyle bodyLarge;
    /**
     * Every Emphasized field is assigned the same object as its base field at the end of the
     * constructor, so within one instance each pair is identical.
     */
    public final TextStyle bodyLargeEmphasized;
    public final TextStyle bodyMedium;
    public final TextStyle bodyMediumEmphasized;
    public final TextStyle bodySmall;
    public final TextStyle bodySmallEmphasized;
    public final TextStyle displayLarge;
    public final TextStyle displayLargeEmphasized;
    public final TextStyle displayMedium;
    public final TextStyle displayMediumEmphasized;
    public final TextStyle displaySmall;
    public final TextStyle displaySmallEmphasized;
    public final TextStyle headlineLarge;
    public final TextStyle headlineLargeEmphasized;
    public final TextStyle headlineMedium;
    public final TextStyle headlineMediumEmphasized;
    public final TextStyle headlineSmall;
    public final TextStyle headlineSmallEmphasized;
    public final TextStyle labelLarge;
    public final TextStyle labelLargeEmphasized;
    public final TextStyle labelMedium;
    public final TextStyle labelMediumEmphasized;
    public final TextStyle labelSmall;
    public final TextStyle labelSmallEmphasized;
    public final TextStyle titleLarge;
    public final TextStyle titleLargeEmphasized;
    public final TextStyle titleMedium;
    public final TextStyle titleMediumEmphasized;
    public final TextStyle titleSmall;
    public final TextStyle titleSmallEmphasized;

    /**
     * Each of the seven style arguments is used as passed when its mask bit is clear and ignored
     * when the bit is set. For example, mask 0x1020 sets the bits for headlineSmall and
     * labelLarge, so those two are built here. titleLarge, titleMedium, bodyLarge, bodyMedium and
     * labelMedium then come from the arguments.
     */
    public Typography(final TextStyle headlineSmall, final TextStyle titleLarge, final TextStyle titleMedium, final TextStyle bodyLarge, final TextStyle bodyMedium, final TextStyle labelLarge, final TextStyle labelMedium, final int mask) {
        final TypeScaleTokens tokens = TypeScaleTokens.INSTANCE;
        // Every style built below is a copy of this default style made by
        // TextStyleCopies.copyWith. It receives the base style, a size, a weight, the family and
        // two more sp values. The first call names those two tracking and line height, and every
        // later call passes its values in the same positions.
        final TextStyle defaultTextStyle = TypographyTokensKt.getDefaultTextStyle();
        // getClass() throws NullPointerException if tokens is null, so each repeat checks it
        // before a style is built.
        tokens.getClass();
        // Shared by every built style except titleMedium, titleSmall, labelLarge, labelMedium and
        // labelSmall, which use the medium weight instead.
        final FontWeight regular = FontWeight.Companion.getNormal();
        final long displayLargeSize = TextUnitKt.getSp(57);
        // displayLarge is 57 sp with a 64 sp line height, the largest size built here.
        final long displayLargeLineHeight = TextUnitKt.getSp(64.0);
        final long tracking = TextUnitKt.getSp(0.2);
        // the unit type bits of the packed value; zero means unspecified
        final long trackingType = 0xFF00000000L & tracking;
        // Negating a value whose unit type bits are zero is refused, so this check runs before
        // pack.
        if (trackingType == 0L) {
            InlineClassHelperKt.throwIllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        // The float part of tracking, read through TextStyleCopies.value, is negated and repacked
        // with the same unit bits. displayLarge therefore gets the opposite sign of the 0.2 sp
        // figure above while keeping its unit.
        final long displayLargeTracking = TextUnitKt.pack(trackingType, -TextStyleCopies.value(tracking));
        // This default family is passed to every built style, and none of them uses another.
        final FontFamily family = FontFamily.Companion.getDefault();
        final TextStyle displayLargeStyle = TextStyleCopies.copyWith(defaultTextStyle, displayLargeSize, regular, family, displayLargeTracking, displayLargeLineHeight);
        tokens.getClass();
        // displayMedium through titleLarge pass 0 sp where displayLarge passes its negated
        // tracking.
        final TextStyle displayMediumStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(45), regular, family, TextUnitKt.getSp(0.0), TextUnitKt.getSp(52.0));
        tokens.getClass();
        final TextStyle displaySmallStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(36), regular, family, TextUnitKt.getSp(0.0), TextUnitKt.getSp(44.0));
        tokens.getClass();
        final TextStyle headlineLargeStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(32), regular, family, TextUnitKt.getSp(0.0), TextUnitKt.getSp(40.0));
        tokens.getClass();
        final TextStyle headlineMediumStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(28), regular, family, TextUnitKt.getSp(0.0), TextUnitKt.getSp(36.0));
        TextStyle headlineSmallStyle = headlineSmall;
        // Bit 0x20 chooses the built headlineSmall, 24 sp with a 32 sp line height, over the
        // headlineSmall argument.
        if ((mask & 0x20) != 0x0) {
            tokens.getClass();
            headlineSmallStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(24), regular, family, TextUnitKt.getSp(0.0), TextUnitKt.getSp(32.0));
        }
        TextStyle titleLargeStyle = titleLarge;
        if ((mask & 0x40) != 0x0) {
            tokens.getClass();
            titleLargeStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(22), regular, family, TextUnitKt.getSp(0.0), TextUnitKt.getSp(28.0));
        }
        TextStyle titleMediumStyle = titleMedium;
        // Bit 0x80 builds titleMedium at 16 sp in the medium weight. Its 0.2 sp tracking is passed
        // as is, not negated as for displayLarge.
        if ((mask & 0x80) != 0x0) {
            tokens.getClass();
            titleMediumStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), family, TextUnitKt.getSp(0.2), TextUnitKt.getSp(24.0));
        }
        tokens.getClass();
        // titleSmall has no constructor argument and no mask bit, so it is always 14 sp medium
        // with 0.1 sp tracking and a 20 sp line height.
        final TextStyle titleSmallStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), family, TextUnitKt.getSp(0.1), TextUnitKt.getSp(20.0));
        TextStyle bodyLargeStyle = bodyLarge;
        // The body styles step down through 16, 14 and 12 sp with line heights of 24, 20 and 16
        // sp. bodyLarge and bodyMedium can come from arguments through bits 0x200 and 0x400, while
        // bodySmall has no bit and is always built.
        if ((mask & 0x200) != 0x0) {
            tokens.getClass();
            bodyLargeStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(16), regular, family, TextUnitKt.getSp(0.5), TextUnitKt.getSp(24.0));
        }
        TextStyle bodyMediumStyle = bodyMedium;
        if ((mask & 0x400) != 0x0) {
            tokens.getClass();
            bodyMediumStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(14), regular, family, TextUnitKt.getSp(0.2), TextUnitKt.getSp(20.0));
        }
        tokens.getClass();
        final TextStyle bodySmallStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(12), regular, family, TextUnitKt.getSp(0.4), TextUnitKt.getSp(16.0));
        TextStyle labelLargeStyle = labelLarge;
        // Bits 0x1000 and 0x2000 choose between argument and built style for labelLarge and
        // labelMedium. labelSmall has neither, so it is always 11 sp medium.
        if ((mask & 0x1000) != 0x0) {
            tokens.getClass();
            labelLargeStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), family, TextUnitKt.getSp(0.1), TextUnitKt.getSp(20.0));
        }
        TextStyle labelMediumStyle = labelMedium;
        if ((mask & 0x2000) != 0x0) {
            tokens.getClass();
            labelMediumStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), family, TextUnitKt.getSp(0.5), TextUnitKt.getSp(16.0));
        }
        tokens.getClass();
        final TextStyle labelSmallStyle = TextStyleCopies.copyWith(defaultTextStyle, TextUnitKt.getSp(11), FontWeight.Companion.getMedium(), family, TextUnitKt.getSp(0.5), TextUnitKt.getSp(16.0));
        // The fields are assigned only after every style is settled, so each field takes exactly
        // one of its argument or its built style.
        this.displayLarge = displayLargeStyle;
        this.displayMedium = displayMediumStyle;
        this.displaySmall = displaySmallStyle;
        this.headlineLarge = headlineLargeStyle;
        this.headlineMedium = headlineMediumStyle;
        this.headlineSmall = headlineSmallStyle;
        this.titleLarge = titleLargeStyle;
        this.titleMedium = titleMediumStyle;
        this.titleSmall = titleSmallStyle;
        this.bodyLarge = bodyLargeStyle;
        this.bodyMedium = bodyMediumStyle;
        this.bodySmall = bodySmallStyle;
        this.labelLarge = labelLargeStyle;
        this.labelMedium = labelMediumStyle;
        this.labelSmall = labelSmallStyle;
        // Because these repeat the base objects, a Typography holds at most fifteen distinct
        // styles across its thirty fields.
        this.displayLargeEmphasized = displayLargeStyle;
        this.displayMediumEmphasized = displayMediumStyle;
        this.displaySmallEmphasized = displaySmallStyle;
        this.headlineLargeEmphasized = headlineLargeStyle;
        this.headlineMediumEmphasized = headlineMediumStyle;
        this.headlineSmallEmphasized = headlineSmallStyle;
        this.titleLargeEmphasized = titleLargeStyle;
        this.titleMediumEmphasized = titleMediumStyle;
        this.titleSmallEmphasized = titleSmallStyle;
        this.bodyLargeEmphasized = bodyLargeStyle;
        this.bodyMediumEmphasized = bodyMediumStyle;
        this.bodySmallEmphasized = bodySmallStyle;
        this.labelLargeEmphasized = labelLargeStyle;
        this.labelMediumEmphasized = labelMediumStyle;
        this.labelSmallEmphasized = labelSmallStyle;
    }

    /**
     * Returns true at once for the same instance, and the instanceof test rejects null and other
     * types before any field is read.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Typography)) {
            return false;
        }
        final Typography typography = (Typography)o;
        // Fields are compared with Intrinsics.areEqual, which accepts nulls. Each Emphasized field
        // is the same object as its base field, so the last fifteen comparisons succeed whenever
        // the first fifteen do.
        return Intrinsics.areEqual(this.displayLarge, typography.displayLarge) && Intrinsics.areEqual(this.displayMedium, typography.displayMedium) && Intrinsics.areEqual(this.displaySmall, typography.displaySmall) && Intrinsics.areEqual(this.headlineLarge, typography.headlineLarge) && Intrinsics.areEqual(this.headlineMedium, typography.headlineMedium) && Intrinsics.areEqual(this.headlineSmall, typography.headlineSmall) && Intrinsics.areEqual(this.titleLarge, typography.titleLarge) && Intrinsics.areEqual(this.titleMedium, typography.titleMedium) && Intrinsics.areEqual(this.titleSmall, typography.titleSmall) && Intrinsics.areEqual(this.bodyLarge, typography.bodyLarge) && Intrinsics.areEqual(this.bodyMedium, typography.bodyMedium) && Intrinsics.areEqual(this.bodySmall, typography.bodySmall) && Intrinsics.areEqual(this.labelLarge, typography.labelLarge) && Intrinsics.areEqual(this.labelMedium, typography.labelMedium) && Intrinsics.areEqual(this.labelSmall, typography.labelSmall) && Intrinsics.areEqual(this.displayLargeEmphasized, typography.displayLargeEmphasized) && Intrinsics.areEqual(this.displayMediumEmphasized, typography.displayMediumEmphasized) && Intrinsics.areEqual(this.displaySmallEmphasized, typography.displaySmallEmphasized) && Intrinsics.areEqual(this.headlineLargeEmphasized, typography.headlineLargeEmphasized) && Intrinsics.areEqual(this.headlineMediumEmphasized, typography.headlineMediumEmphasized) && Intrinsics.areEqual(this.headlineSmallEmphasized, typography.headlineSmallEmphasized) && Intrinsics.areEqual(this.titleLargeEmphasized, typography.titleLargeEmphasized) && Intrinsics.areEqual(this.titleMediumEmphasized, typography.titleMediumEmphasized) && Intrinsics.areEqual(this.titleSmallEmphasized, typography.titleSmallEmphasized) && Intrinsics.areEqual(this.bodyLargeEmphasized, typography.bodyLargeEmphasized) && Intrinsics.areEqual(this.bodyMediumEmphasized, typography.bodyMediumEmphasized) && Intrinsics.areEqual(this.bodySmallEmphasized, typography.bodySmallEmphasized) && Intrinsics.areEqual(this.labelLargeEmphasized, typography.labelLargeEmphasized) && Intrinsics.areEqual(this.labelMediumEmphasized, typography.labelMediumEmphasized) && Intrinsics.areEqual(this.labelSmallEmphasized, typography.labelSmallEmphasized);
    }

    /**
     * Starts from displayLarge's hash times 31, then passes each next field through Codes.hashStep
     * with the running result and 31, and adds labelSmallEmphasized's hash last. The two fields
     * hashed directly are always built by the constructor rather than passed in.
     */
    @Override
    public final int hashCode() {
        int result = this.displayLarge.hashCode() * 31;
        result = Codes.hashStep(this.displayMedium, result, 31);
        result = Codes.hashStep(this.displaySmall, result, 31);
        result = Codes.hashStep(this.headlineLarge, result, 31);
        result = Codes.hashStep(this.headlineMedium, result, 31);
        result = Codes.hashStep(this.headlineSmall, result, 31);
        result = Codes.hashStep(this.titleLarge, result, 31);
        result = Codes.hashStep(this.titleMedium, result, 31);
        result = Codes.hashStep(this.titleSmall, result, 31);
        result = Codes.hashStep(this.bodyLarge, result, 31);
        result = Codes.hashStep(this.bodyMedium, result, 31);
        result = Codes.hashStep(this.bodySmall, result, 31);
        result = Codes.hashStep(this.labelLarge, result, 31);
        result = Codes.hashStep(this.labelMedium, result, 31);
        result = Codes.hashStep(this.labelSmall, result, 31);
        result = Codes.hashStep(this.displayLargeEmphasized, result, 31);
        result = Codes.hashStep(this.displayMediumEmphasized, result, 31);
        result = Codes.hashStep(this.displaySmallEmphasized, result, 31);
        result = Codes.hashStep(this.headlineLargeEmphasized, result, 31);
        result = Codes.hashStep(this.headlineMediumEmphasized, result, 31);
        result = Codes.hashStep(this.headlineSmallEmphasized, result, 31);
        result = Codes.hashStep(this.titleLargeEmphasized, result, 31);
        result = Codes.hashStep(this.titleMediumEmphasized, result, 31);
        result = Codes.hashStep(this.titleSmallEmphasized, result, 31);
        result = Codes.hashStep(this.bodyLargeEmphasized, result, 31);
        result = Codes.hashStep(this.bodyMediumEmphasized, result, 31);
        result = Codes.hashStep(this.bodySmallEmphasized, result, 31);
        result = Codes.hashStep(this.labelLargeEmphasized, result, 31);
        result = Codes.hashStep(this.labelMediumEmphasized, result, 31);
        // Every field hashed here is also compared by equals, in the same order.
        return this.labelSmallEmphasized.hashCode() + result;
    }

    /**
     * Lists all thirty fields by name in the order equals uses. Each style's text appears twice,
     * once for the base field and once for its Emphasized field.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Typography(displayLarge=");
        sb.append(this.displayLarge);
        sb.append(", displayMedium=");
        sb.append(this.displayMedium);
        sb.append(", displaySmall=");
        sb.append(this.displaySmall);
        sb.append(", headlineLarge=");
        sb.append(this.headlineLarge);
        sb.append(", headlineMedium=");
        sb.append(this.headlineMedium);
        sb.append(", headlineSmall=");
        sb.append(this.headlineSmall);
        sb.append(", titleLarge=");
        sb.append(this.titleLarge);
        sb.append(", titleMedium=");
        sb.append(this.titleMedium);
        sb.append(", titleSmall=");
        sb.append(this.titleSmall);
        sb.append(", bodyLarge=");
        sb.append(this.bodyLarge);
        sb.append(", bodyMedium=");
        sb.append(this.bodyMedium);
        sb.append(", bodySmall=");
        sb.append(this.bodySmall);
        sb.append(", labelLarge=");
        sb.append(this.labelLarge);
        sb.append(", labelMedium=");
        sb.append(this.labelMedium);
        sb.append(", labelSmall=");
        sb.append(this.labelSmall);
        sb.append(", displayLargeEmphasized=");
        sb.append(this.displayLargeEmphasized);
        sb.append(", displayMediumEmphasized=");
        sb.append(this.displayMediumEmphasized);
        sb.append(", displaySmallEmphasized=");
        sb.append(this.displaySmallEmphasized);
        sb.append(", headlineLargeEmphasized=");
        sb.append(this.headlineLargeEmphasized);
        sb.append(", headlineMediumEmphasized=");
        sb.append(this.headlineMediumEmphasized);
        sb.append(", headlineSmallEmphasized=");
        sb.append(this.headlineSmallEmphasized);
        sb.append(", titleLargeEmphasized=");
        sb.append(this.titleLargeEmphasized);
        sb.append(", titleMediumEmphasized=");
        sb.append(this.titleMediumEmphasized);
        sb.append(", titleSmallEmphasized=");
        sb.append(this.titleSmallEmphasized);
        sb.append(", bodyLargeEmphasized=");
        sb.append(this.bodyLargeEmphasized);
        sb.append(", bodyMediumEmphasized=");
        sb.append(this.bodyMediumEmphasized);
        sb.append(", bodySmallEmphasized=");
        sb.append(this.bodySmallEmphasized);
        sb.append(", labelLargeEmphasized=");
        sb.append(this.labelLargeEmphasized);
        sb.append(", labelMediumEmphasized=");
        sb.append(this.labelMediumEmphasized);
        sb.append(", labelSmallEmphasized=");
        sb.append(this.labelSmallEmphasized);
        sb.append(')');
        return sb.toString();
    }
}
