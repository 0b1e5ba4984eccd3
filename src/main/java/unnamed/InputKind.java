/*
 * Wraps a byte kind code with value equality. toString names 1 as Touch, 2 as Keyboard, and any
 * other value as Error.
 */
package unnamed;

public final class InputKind {
    public final byte kind;

    public InputKind(int kind) {
        this.kind = (byte) kind;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof InputKind) && this.kind == ((InputKind) obj).kind;
    }

    public final int hashCode() {
        return Integer.hashCode(this.kind);
    }

    public final String toString() {
        return this.kind == 1 ? "Touch" : this.kind == 2 ? "Keyboard" : "Error";
    }
}
