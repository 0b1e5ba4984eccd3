/*
 * Pairs a boolean, true for any nonzero int, with a payload object.
 */
package unnamed;

public final class BooleanWithPayload {
    public final boolean flag;
    public final Object value;

    public BooleanWithPayload(int flag, Object value) {
        this.flag = flag != 0;
        this.value = value;
    }
}
