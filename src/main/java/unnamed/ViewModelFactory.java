/*
 * Creates view models by class through the lifecycle library's default JVM creation path. The
 * Kotlin-class overload maps to a Java class and routes through the two-argument overload, which
 * drops the extras and calls create(Class).
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Creates screen models by class; extras are ignored unless a subclass overrides
 * create(Class, CreationExtras).
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
   public static ViewModelFactory instance;

   @Override
   public ViewModel create(Class modelClass) {
      return JvmViewModelProviders.INSTANCE.createViewModel(modelClass);
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      return this.create(modelClass);
   }

   @Override
   public final ViewModel create(KClass modelClass, CreationExtras extras) {
      // Routing through the two-argument overload means a subclass override of it also applies to
      // Kotlin-class requests.
      Class javaClass = JvmClassMappingKt.getJavaClass(modelClass);
      return this.create(javaClass, extras);
   }
}
