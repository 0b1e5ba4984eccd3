/*
 * Loading the class sets FLAG_NONE to 0 and calls cz2.b.b() once.
 */
package unnamed;

public abstract class VaultConstants {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        cz2.b.b();
    }
}
