package unnamed;

public abstract class TextStyleDefaults {
    public static final StyleHolder defaultStyle;

    static {
        // Built once during class initialization and shared by every reader of defaultStyle.
        final DefaultStyleFactory factory = new DefaultStyleFactory((byte) 23);
        defaultStyle = new StyleHolder(factory, (byte) 0);
    }
}
