package unnamed;

/**
 * Creates screen models by class; extras are ignored unless a subclass overrides
 * createInstanceWithExtras.
 */
public class ViewModelFactory implements ModelCreator {
   public static ViewModelFactory instance;

   @Override
   public ScreenModel createInstance(Class modelClass) {
      return ModelInstantiator.newInstance(modelClass);
   }

   @Override
   public ScreenModel createInstanceWithExtras(Class modelClass, CreationArgs extras) {
      return this.createInstance(modelClass);
   }

   @Override
   public final ScreenModel createFromKey(ClassRef modelClass, CreationArgs extras) {
      // Unwraps the class reference so key-based calls reach the same creation path.
      Class javaClass = modelClass.jClass;
      return this.createInstanceWithExtras(javaClass, extras);
   }
}
