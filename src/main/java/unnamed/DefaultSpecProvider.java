package unnamed;

/**
 * This is a shared singleton whose getContext always returns EmptyContexts.INSTANCE.
 */
public final class DefaultSpecProvider implements ContextScope {
    public static final DefaultSpecProvider INSTANCE = new DefaultSpecProvider();

    @Override
    public final ContextValue getContext() {
        return EmptyContexts.INSTANCE;
    }
}
