/*
 * Holds one shared three-argument function, checked for arity 3 once when the class loads.
 */
package unnamed;

public abstract class DefaultConfig {

    public static final TriFunction DEFAULT_CONFIG;

    static {
        DefaultTriFunction function = DefaultTriFunction.INSTANCE;
        NodeListUtils.checkArity(3, function);
        DEFAULT_CONFIG = function;
    }

}
