package unnamed;

/**
 * Process-wide defaults built once at class initialization; defaultStyle is assigned before the
 * static block runs.
 */
public abstract class ComposeDefaults {
   public static final StyleLocal defaultStyle = new StyleLocal(StyleDefaultFactory.INSTANCE);
   public static final ThemeHolder defaultTheme;
   public static final ShapeLocal defaultShape;

   static {
      defaultShape = new ShapeLocal(ShapeDefaultFactory.INSTANCE);
      InitializerLambda initializer = new InitializerLambda((byte)18);
      // The lazy holder is created but not stored.
      LazyValues.lazy(ThreadSafetyMode.SYNCHRONIZED, initializer);
      FactoryLambda factory = new FactoryLambda((byte)0);
      defaultTheme = new ThemeHolder(factory, (byte)1);
   }
}
