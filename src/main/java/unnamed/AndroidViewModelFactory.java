/*
 * Creates ViewModel instances, building AndroidViewModel subclasses through their one-argument
 * Application constructor and passing every other class to JvmViewModelProviders. The Application
 * comes from the field when the constructor was given one, and otherwise from the CreationExtras
 * under APPLICATION_KEY. Both create overloads reach d once an Application is known.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactory {
    public static AndroidViewModelFactory c;
    public final Application application;
    /**
     * Exposes the lifecycle library's own key, so extras filled in under that key are found by
     * this factory.
     */
    public static final CreationExtras.Key APPLICATION_KEY = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModel create(Class cls) {
        Application application = this.application;
        // Without a stored Application the single-argument create cannot build anything, so it
        // throws instead of falling back to the extras path.
        if (application == null) {
            throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        }
        return d(cls, application);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        // A stored Application takes precedence, and the extras are then not read at all.
        if (this.application != null) {
            return create(cls);
        }
        Application application = (Application) creationExtras.get(AndroidViewModelFactory.APPLICATION_KEY);
        if (application != null) {
            return d(cls, application);
        }
        // An AndroidViewModel subclass needs an Application, so a missing key is reported through
        // Errors.fail; any other class can still be built without one.
        if (AndroidViewModel.class.isAssignableFrom(cls)) {
            Errors.fail("CreationExtras must have an application by `APPLICATION_KEY`");
            return null;
        }
        return JvmViewModelProviders.INSTANCE.createViewModel(cls);
    }

    public final ViewModel d(Class cls, Application application) {
        ViewModel viewModel;
        if (AndroidViewModel.class.isAssignableFrom(cls)) {
            try {
                // The class must declare a public constructor taking exactly an Application. Each
                // kind of reflection failure goes to Preconditions.fail with the class and the
                // cause.
                viewModel = (ViewModel) cls.getConstructor(Application.class).newInstance(application);
            } catch (IllegalAccessException e) {
                Preconditions.fail("Cannot create an instance of ", cls, e);
                return null;
            } catch (InstantiationException e) {
                Preconditions.fail("Cannot create an instance of ", cls, e);
                return null;
            } catch (NoSuchMethodException e) {
                Preconditions.fail("Cannot create an instance of ", cls, e);
                return null;
            } catch (InvocationTargetException e) {
                Preconditions.fail("Cannot create an instance of ", cls, e);
                return null;
            }
            viewModel.getClass();
            return viewModel;
        }
        return JvmViewModelProviders.INSTANCE.createViewModel(cls);
    }
}
