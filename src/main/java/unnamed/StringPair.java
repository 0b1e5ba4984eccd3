/*
 * Holds two strings; the constructor throws NullPointerException if either is null.
 */
package unnamed;

public final class StringPair {


    public final String first;


    public final String second;

    public StringPair(final String first, final String second) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
