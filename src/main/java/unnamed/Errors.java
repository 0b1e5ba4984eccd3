package unnamed;

public final class Errors {
    /** Throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException with the message prefix + subject + message. */
    public static void illegalState(Object subject, String message, String prefix) {
        throw new IllegalStateException(prefix + subject + message);
    }

    /** What a Kotlin when with no matching branch throws. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
