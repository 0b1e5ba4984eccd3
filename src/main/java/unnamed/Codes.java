/*
 * Builds hash codes and strings one step at a time for data classes. Each hash step adds a value's
 * standard hash to the running hash and multiplies the sum by the multiplier, so chaining steps
 * gives a polynomial hash over the fields. The string helpers append their arguments in order to a
 * new or given StringBuilder.
 */
package unnamed;

/** Shared helpers of the data classes' toString and hashCode. */
public final class Codes {
    private Codes() {
    }

    /** One hashCode step: (hash + the flag's hash) * multiplier. */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One hashCode step: (hash + the value's hash) * multiplier. */
    public static int hashStep(long value, int hash, int multiplier) {
        // For example, hashStep(5L, 3, 31) gives (3 + 5) * 31 = 248.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashStep(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashStep(Object value, int hash, int multiplier) {
        // A null value throws NullPointerException here.
        return (hash + value.hashCode()) * multiplier;
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a).append(b).append(c).append(d).append(e);
        return builder;
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder joinToBuilder(String a, String b, String c, String d, String e) {
        return startBuilder(a, b, c, d, e);
    }
}
