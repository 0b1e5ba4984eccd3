package unnamed;

/**
 * Subclasses normally override only describe, because appendTo and toString both go through it.
 * The default text is "null".
 */
public abstract class ValueNode extends mx0 {
    public static final gy0 Companion = new gy0();

    @Override
    public void appendTo(StringBuilder sb) {
        sb.append(describe());
    }

    public String describe() {
        return "null";
    }

    public boolean isEmpty() {
        return false;
    }

    @Override
    public String toString() {
        return describe();
    }
}
