package unnamed;

public final class BooleanWithPayload {
    public final boolean flag;
    public final Payload value;

    public BooleanWithPayload(int flag, Payload value) {
        // Any nonzero int becomes true.
        this.flag = flag != 0;
        this.value = value;
    }
}
