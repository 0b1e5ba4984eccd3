package unnamed;

public abstract class DefaultSpec {
    /**
     * A single shared instance, built once when the class loads.
     */
    public static final np2 DEFAULT_SPEC = new np2(15, kb0.c);
}
