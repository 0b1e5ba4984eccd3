package unnamed;

public final class StateValueProvider implements Function0 {

    public final byte classId;


    public final StateHolder holder;

    public StateValueProvider(final StateHolder stateHolder, final byte b) {
        this.classId = b;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // classId 0 returns the header version; any other value returns the lazily obtained
        // snapshot index.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(this.holder.getHeader().version);
            default:
                return Integer.valueOf(((SnapshotState) this.holder.lazyState.getValue()).index);
        }
    }
}
