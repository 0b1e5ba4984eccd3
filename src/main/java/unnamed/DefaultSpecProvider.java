package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * This is a shared singleton whose getCoroutineContext always returns EmptyCoroutineContext.INSTANCE.
 */
public final class DefaultSpecProvider implements CoroutineScope {
    public static final DefaultSpecProvider INSTANCE = new DefaultSpecProvider();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
