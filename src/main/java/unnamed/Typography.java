package unnamed;

/**
 * Holds fifteen text styles plus an Emphasized field for each. The constructor sets every
 * Emphasized field to the same instance as its base style.
 */
public final class Typography {
    public final TextStyleSpec bodyLarge;
    public final TextStyleSpec bodyLargeEmphasized;
    public final TextStyleSpec bodyMedium;
    public final TextStyleSpec bodyMediumEmphasized;
    public final TextStyleSpec bodySmall;
    public final TextStyleSpec bodySmallEmphasized;
    public final TextStyleSpec displayLarge;
    public final TextStyleSpec displayLargeEmphasized;
    public final TextStyleSpec displayMedium;
    public final TextStyleSpec displayMediumEmphasized;
    public final TextStyleSpec displaySmall;
    public final TextStyleSpec displaySmallEmphasized;
    public final TextStyleSpec headlineLarge;
    public final TextStyleSpec headlineLargeEmphasized;
    public final TextStyleSpec headlineMedium;
    public final TextStyleSpec headlineMediumEmphasized;
    public final TextStyleSpec headlineSmall;
    public final TextStyleSpec headlineSmallEmphasized;
    public final TextStyleSpec labelLarge;
    public final TextStyleSpec labelLargeEmphasized;
    public final TextStyleSpec labelMedium;
    public final TextStyleSpec labelMediumEmphasized;
    public final TextStyleSpec labelSmall;
    public final TextStyleSpec labelSmallEmphasized;
    public final TextStyleSpec titleLarge;
    public final TextStyleSpec titleLargeEmphasized;
    public final TextStyleSpec titleMedium;
    public final TextStyleSpec titleMediumEmphasized;
    public final TextStyleSpec titleSmall;
    public final TextStyleSpec titleSmallEmphasized;

    /**
     * Bits of mask replace arguments with built-in styles: 0x20 headlineSmall, 0x40 titleLarge,
     * 0x80 titleMedium, 0x200 bodyLarge, 0x400 bodyMedium, 0x1000 labelLarge, 0x2000 labelMedium.
     * With a bit clear, that argument is stored unchanged.
     */
    public Typography(final TextStyleSpec headlineSmall, final TextStyleSpec titleLarge, final TextStyleSpec titleMedium, final TextStyleSpec bodyLarge, final TextStyleSpec bodyMedium, final TextStyleSpec labelLarge, final TextStyleSpec labelMedium, final int mask) {
        final StyleCodec sharedCodec = StyleCodecs.sharedCodec;
        final TextStyleSpec defaultTextStyle = TextStyles.defaultTextStyle;
        // getClass() throws NullPointerException if sharedCodec is null, so each repeat checks it
        // before a style is built.
        sharedCodec.getClass();
        final Weight regular = Weight.REGULAR;
        final long displayLargeSize = Launcher.spInt(57);
        final long displayLargeLineHeight = Launcher.spDouble(64.0);
        final long tracking = Launcher.spDouble(0.2);
        // the unit type bits of the packed value; zero means unspecified
        final long trackingType = 0xFF00000000L & tracking;
        // Negating a value whose unit type bits are zero is refused, so this check runs before
        // packUnit.
        if (trackingType == 0L) {
            Checks.fail("Cannot perform operation for Unspecified type.");
        }
        // Keeps the type bits and negates the number, so 0.2 sp becomes -0.2 sp tracking. Only
        // displayLarge gets negative tracking.
        final long displayLargeTracking = Launcher.packUnit(-UnitValues.value(tracking), trackingType);
        final FontFamilyRef family = FontFamilies.defaultFamily;
        // displayLarge uses 57 sp size, 64 sp line height, regular weight and the default family.
        final TextStyleSpec displayLargeStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, displayLargeSize, regular, family, displayLargeTracking, displayLargeLineHeight, null, 16645977);
        sharedCodec.getClass();
        final TextStyleSpec displayMediumStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(45), regular, family, Launcher.spDouble(0.0), Launcher.spDouble(52.0), null, 16645977);
        sharedCodec.getClass();
        final TextStyleSpec displaySmallStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(36), regular, family, Launcher.spDouble(0.0), Launcher.spDouble(44.0), null, 16645977);
        sharedCodec.getClass();
        final TextStyleSpec headlineLargeStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(32), regular, family, Launcher.spDouble(0.0), Launcher.spDouble(40.0), null, 16645977);
        sharedCodec.getClass();
        final TextStyleSpec headlineMediumStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(28), regular, family, Launcher.spDouble(0.0), Launcher.spDouble(36.0), null, 16645977);
        TextStyleSpec headlineSmallStyle = headlineSmall;
        // For example, with bit 0x20 set, headlineSmall becomes 24 sp with 32 sp line height,
        // whatever the headlineSmall argument was.
        if ((mask & 0x20) != 0x0) {
            sharedCodec.getClass();
            headlineSmallStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(24), regular, family, Launcher.spDouble(0.0), Launcher.spDouble(32.0), null, 16645977);
        }
        TextStyleSpec titleLargeStyle = titleLarge;
        if ((mask & 0x40) != 0x0) {
            sharedCodec.getClass();
            titleLargeStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(22), regular, family, Launcher.spDouble(0.0), Launcher.spDouble(28.0), null, 16645977);
        }
        TextStyleSpec titleMediumStyle = titleMedium;
        if ((mask & 0x80) != 0x0) {
            sharedCodec.getClass();
            // titleMedium differs from titleLarge in weight and tracking: 16 sp, medium weight,
            // 0.2 sp tracking, 24 sp line height.
            titleMediumStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(16), Weight.MEDIUM, family, Launcher.spDouble(0.2), Launcher.spDouble(24.0), null, 16645977);
        }
        sharedCodec.getClass();
        // titleSmall, bodySmall and labelSmall have no mask bit and are always built here.
        final TextStyleSpec titleSmallStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(14), Weight.MEDIUM, family, Launcher.spDouble(0.1), Launcher.spDouble(20.0), null, 16645977);
        TextStyleSpec bodyLargeStyle = bodyLarge;
        if ((mask & 0x200) != 0x0) {
            sharedCodec.getClass();
            bodyLargeStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(16), regular, family, Launcher.spDouble(0.5), Launcher.spDouble(24.0), null, 16645977);
        }
        TextStyleSpec bodyMediumStyle = bodyMedium;
        if ((mask & 0x400) != 0x0) {
            sharedCodec.getClass();
            bodyMediumStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(14), regular, family, Launcher.spDouble(0.2), Launcher.spDouble(20.0), null, 16645977);
        }
        sharedCodec.getClass();
        final TextStyleSpec bodySmallStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(12), regular, family, Launcher.spDouble(0.4), Launcher.spDouble(16.0), null, 16645977);
        TextStyleSpec labelLargeStyle = labelLarge;
        if ((mask & 0x1000) != 0x0) {
            sharedCodec.getClass();
            labelLargeStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(14), Weight.MEDIUM, family, Launcher.spDouble(0.1), Launcher.spDouble(20.0), null, 16645977);
        }
        TextStyleSpec labelMediumStyle = labelMedium;
        if ((mask & 0x2000) != 0x0) {
            sharedCodec.getClass();
            labelMediumStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(12), Weight.MEDIUM, family, Launcher.spDouble(0.5), Launcher.spDouble(16.0), null, 16645977);
        }
        sharedCodec.getClass();
        final TextStyleSpec labelSmallStyle = TextStyleSpec.copyWith(defaultTextStyle, 0L, Launcher.spInt(11), Weight.MEDIUM, family, Launcher.spDouble(0.5), Launcher.spDouble(16.0), null, 16645977);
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
        // Emphasized fields share instances with their base fields. Giving one a distinct style
        // also needs matching changes in equals, hashCode and toString, which list all thirty
        // fields.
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

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Typography)) {
            return false;
        }
        final Typography typography = (Typography)o;
        return TextUtil.areEqual(this.displayLarge, typography.displayLarge) && TextUtil.areEqual(this.displayMedium, typography.displayMedium) && TextUtil.areEqual(this.displaySmall, typography.displaySmall) && TextUtil.areEqual(this.headlineLarge, typography.headlineLarge) && TextUtil.areEqual(this.headlineMedium, typography.headlineMedium) && TextUtil.areEqual(this.headlineSmall, typography.headlineSmall) && TextUtil.areEqual(this.titleLarge, typography.titleLarge) && TextUtil.areEqual(this.titleMedium, typography.titleMedium) && TextUtil.areEqual(this.titleSmall, typography.titleSmall) && TextUtil.areEqual(this.bodyLarge, typography.bodyLarge) && TextUtil.areEqual(this.bodyMedium, typography.bodyMedium) && TextUtil.areEqual(this.bodySmall, typography.bodySmall) && TextUtil.areEqual(this.labelLarge, typography.labelLarge) && TextUtil.areEqual(this.labelMedium, typography.labelMedium) && TextUtil.areEqual(this.labelSmall, typography.labelSmall) && TextUtil.areEqual(this.displayLargeEmphasized, typography.displayLargeEmphasized) && TextUtil.areEqual(this.displayMediumEmphasized, typography.displayMediumEmphasized) && TextUtil.areEqual(this.displaySmallEmphasized, typography.displaySmallEmphasized) && TextUtil.areEqual(this.headlineLargeEmphasized, typography.headlineLargeEmphasized) && TextUtil.areEqual(this.headlineMediumEmphasized, typography.headlineMediumEmphasized) && TextUtil.areEqual(this.headlineSmallEmphasized, typography.headlineSmallEmphasized) && TextUtil.areEqual(this.titleLargeEmphasized, typography.titleLargeEmphasized) && TextUtil.areEqual(this.titleMediumEmphasized, typography.titleMediumEmphasized) && TextUtil.areEqual(this.titleSmallEmphasized, typography.titleSmallEmphasized) && TextUtil.areEqual(this.bodyLargeEmphasized, typography.bodyLargeEmphasized) && TextUtil.areEqual(this.bodyMediumEmphasized, typography.bodyMediumEmphasized) && TextUtil.areEqual(this.bodySmallEmphasized, typography.bodySmallEmphasized) && TextUtil.areEqual(this.labelLargeEmphasized, typography.labelLargeEmphasized) && TextUtil.areEqual(this.labelMediumEmphasized, typography.labelMediumEmphasized) && TextUtil.areEqual(this.labelSmallEmphasized, typography.labelSmallEmphasized);
    }

    @Override
    public final int hashCode() {
        // Starts from displayLarge times 31 and folds in the other fields in the same order as
        // equals. labelSmallEmphasized is added last with no further multiply. A null displayLarge
        // or labelSmallEmphasized throws NullPointerException here.
        int result = this.displayLarge.hashCode() * 31;
        result = HashSteps.combine(this.displayMedium, result, 31);
        result = HashSteps.combine(this.displaySmall, result, 31);
        result = HashSteps.combine(this.headlineLarge, result, 31);
        result = HashSteps.combine(this.headlineMedium, result, 31);
        result = HashSteps.combine(this.headlineSmall, result, 31);
        result = HashSteps.combine(this.titleLarge, result, 31);
        result = HashSteps.combine(this.titleMedium, result, 31);
        result = HashSteps.combine(this.titleSmall, result, 31);
        result = HashSteps.combine(this.bodyLarge, result, 31);
        result = HashSteps.combine(this.bodyMedium, result, 31);
        result = HashSteps.combine(this.bodySmall, result, 31);
        result = HashSteps.combine(this.labelLarge, result, 31);
        result = HashSteps.combine(this.labelMedium, result, 31);
        result = HashSteps.combine(this.labelSmall, result, 31);
        result = HashSteps.combine(this.displayLargeEmphasized, result, 31);
        result = HashSteps.combine(this.displayMediumEmphasized, result, 31);
        result = HashSteps.combine(this.displaySmallEmphasized, result, 31);
        result = HashSteps.combine(this.headlineLargeEmphasized, result, 31);
        result = HashSteps.combine(this.headlineMediumEmphasized, result, 31);
        result = HashSteps.combine(this.headlineSmallEmphasized, result, 31);
        result = HashSteps.combine(this.titleLargeEmphasized, result, 31);
        result = HashSteps.combine(this.titleMediumEmphasized, result, 31);
        result = HashSteps.combine(this.titleSmallEmphasized, result, 31);
        result = HashSteps.combine(this.bodyLargeEmphasized, result, 31);
        result = HashSteps.combine(this.bodyMediumEmphasized, result, 31);
        result = HashSteps.combine(this.bodySmallEmphasized, result, 31);
        result = HashSteps.combine(this.labelLargeEmphasized, result, 31);
        result = HashSteps.combine(this.labelMediumEmphasized, result, 31);
        return this.labelSmallEmphasized.hashCode() + result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Typography(displayLarge=");
        sb.append(this.displayLarge);
        sb.append(", displayMedium=");
        sb.append(this.displayMedium);
        sb.append(",displaySmall=");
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
