package unnamed;

public final class Messages {
    /** Returns prefix followed by the number, as in "Cannot skip negative amount: -3". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
