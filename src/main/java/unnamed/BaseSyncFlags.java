/*
 * Abstract SyncBase subclass whose DEFAULT_FLAGS constant is set to 0 at class load.
 */
package unnamed;

public abstract class BaseSyncFlags extends SyncBase {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
