package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {

    public static final List PROVIDERS;

    static {
        Iterator iterator;
        // Any failure while building the provider iterator is rethrown as
        // ServiceConfigurationError with the original cause.
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new ServiceProviderImpl()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        IteratorSequence sequence = new IteratorSequence(iterator);
        // The provider list is built once at class load.
        PROVIDERS = SequenceUtil.toList(new ProviderWalker(sequence));
    }
}
