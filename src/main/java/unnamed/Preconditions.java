package unnamed;

/**
 * Throw helpers.
 */
public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
