package unnamed;

/**
 * Picks text styles from the typography that the composer provides.
 */
public abstract class TokenColors {
    public static final CodecHolder sharedCodec;

    static {
        // The lazy provider is registered before sharedCodec is assigned.
        CodecInitializer provider = new CodecInitializer((byte) 1);
        SearchIcons.lazy(LazyThreadSafetyMode.SYNCHRONIZED, provider);
        sharedCodec = new CodecHolder((byte) 10);
    }

    /**
     * Variants 0 to 14 map to the base styles. 15 to 29 map to their Emphasized counterparts,
     * offset by 15 in the same order, so 3 is displayLarge and 18 is displayLargeEmphasized.
     */
    public static final TextStyle selectPalette(int variant, Composer composer) {
        // The cast assumes the local holds a TypographyHolder. Any other value throws
        // ClassCastException.
        Typography typography = ((TypographyHolder) composer.consume(Locals.LOCAL_TYPOGRAPHY)).typography;
        if (variant == 3) return typography.displayLarge;
        if (variant == 4) return typography.displayMedium;
        if (variant == 5) return typography.displaySmall;
        if (variant == 6) return typography.headlineLarge;
        if (variant == 7) return typography.headlineMedium;
        if (variant == 8) return typography.headlineSmall;
        if (variant == 12) return typography.titleLarge;
        if (variant == 13) return typography.titleMedium;
        if (variant == 14) return typography.titleSmall;
        if (variant == 0) return typography.bodyLarge;
        if (variant == 1) return typography.bodyMedium;
        if (variant == 2) return typography.bodySmall;
        if (variant == 9) return typography.labelLarge;
        if (variant == 10) return typography.labelMedium;
        if (variant == 11) return typography.labelSmall;
        if (variant == 18) return typography.displayLargeEmphasized;
        if (variant == 19) return typography.displayMediumEmphasized;
        if (variant == 20) return typography.displaySmallEmphasized;
        if (variant == 21) return typography.headlineLargeEmphasized;
        if (variant == 22) return typography.headlineMediumEmphasized;
        if (variant == 23) return typography.headlineSmallEmphasized;
        if (variant == 27) return typography.titleLargeEmphasized;
        if (variant == 28) return typography.titleMediumEmphasized;
        if (variant == 29) return typography.titleSmallEmphasized;
        if (variant == 15) return typography.bodyLargeEmphasized;
        if (variant == 16) return typography.bodyMediumEmphasized;
        if (variant == 17) return typography.bodySmallEmphasized;
        if (variant == 24) return typography.labelLargeEmphasized;
        if (variant == 25) return typography.labelMediumEmphasized;
        if (variant == 26) return typography.labelSmallEmphasized;
        // Any other variant, including negative values and values above 29, falls back to
        // bodyLarge.
        return typography.bodyLarge;
    }
}
