/*
 * Holds two Function1 callbacks exactly as given, with no checks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RefPair {
    public final Function1 first;
    public final Function1 second;

    public RefPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
