/*
 * Picks a Kotlin ReflectionFactory once at class load: the full kotlin-reflect implementation if
 * it can be created by name, otherwise the basic factory.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class Reflections {
   public static final ReflectionFactory factory;

   static {
      ReflectionFactory loaded = null;

      try {
         loaded = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
      }

      // Any load, instantiation or cast failure leaves loaded null and selects the fallback.
      factory = loaded == null ? new ReflectionFactory() : loaded;
   }

   public static ClassReference kClassOf(Class jClass) {
      return new ClassReference(jClass);
   }
}
