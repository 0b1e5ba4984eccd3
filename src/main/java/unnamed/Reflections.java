package unnamed;

public abstract class Reflections {
   public static final BaseReflectionFactory factory;

   static {
      BaseReflectionFactory loaded = null;

      // Uses the full reflection factory when that class can be loaded. Any listed failure falls
      // back to the base factory.
      try {
         loaded = (BaseReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
      }

      factory = loaded == null ? new BaseReflectionFactory() : loaded;
   }

   public static ClassRef access$kClassOf(Class jClass) {
      return new ClassRef(jClass);
   }
}
