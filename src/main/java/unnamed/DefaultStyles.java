package unnamed;

public abstract class DefaultStyles {
    public static final TextStyleSpec defaultTextStyle;

    static {
        Object defaultSpec = ShadowSpec.DEFAULT;
        EmValues.ofEm(0.5f);
        ShadowSpec shadow = new ShadowSpec(0.5f, 0, 0);
        // Built once at class load by copying TextStyleSpec.DEFAULT with the shadow above.
        defaultTextStyle = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, 0L, null, null, 0L, 0L, shadow, 15204351);
    }
}
