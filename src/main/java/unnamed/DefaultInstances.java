/*
 * Holds one shared instance each of three factories, created when the class loads.
 */
package unnamed;

public abstract class DefaultInstances {

    public static final ZeroFactory ZERO = new ZeroFactory((byte) 0);

    public static final OneFactory ONE = new OneFactory((byte) 1);

    public static final DefaultFactory DEFAULT = new DefaultFactory();
}
