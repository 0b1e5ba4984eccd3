package unnamed;

public final class StateValueProvider implements Function0 {

    public final byte kind;


    public final StateHolder holder;

    public StateValueProvider(final StateHolder holder, final byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // kind 0 returns the header version; any other value returns the lazily obtained
        // snapshot index.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.holder.getHeader().version);
            default:
                return Integer.valueOf(((SnapshotState) this.holder.lazyState.getValue()).index);
        }
    }
}
