package unnamed;

/** hashCode steps of the data classes: (hash + the value's hash) * multiplier. */
public final class HashMixer {
    private HashMixer() {
    }

    public static int mixString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
