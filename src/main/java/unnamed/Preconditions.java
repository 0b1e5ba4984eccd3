package unnamed;

/**
 * Throw helpers.
 */
public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws RuntimeException(prefix + cls) caused by e. */
    public static void fail(String prefix, Class cls, Throwable e) {
        throw new RuntimeException(prefix + cls, e);
    }

    /** A call that is never reached: always throws. */
    public static void check() {
        throw new NullPointerException();
    }
}
