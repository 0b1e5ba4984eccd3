/*
 * Builds at class load a list of coroutine exception handlers, here exactly one
 * AndroidExceptionPreHandler. Any failure while creating it is rethrown as
 * ServiceConfigurationError, the error ServiceLoader itself uses.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public abstract class ServiceRegistry {

    public static final List PROVIDERS;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Sequence sequence = SequencesKt.asSequence(iterator);
        // The iterator is drained once into a list.
        PROVIDERS = SequencesKt.toList(sequence);
    }
}
