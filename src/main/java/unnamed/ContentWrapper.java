package unnamed;

/**
 * Kind 1 wraps a DefaultValueProvider, and any other kind wraps r3. Both get the same iy adapter
 * around compute.
 */
public final class ContentWrapper extends nu1 {
    public final byte kind;
    public final iy adapter;

    public ContentWrapper(ActionCallback compute, byte kind) {
        super(kind == 1 ? new DefaultValueProvider((byte) 17) : new r3((byte) 17));
        this.kind = kind;
        this.adapter = new iy(compute);
    }

    @Override
    public final pu1 createCall(Object obj) {
        switch (this.kind) {
            case 0:
                pu1 call;
                // Only kind 0 passes true as the last argument. The third argument is true exactly
                // when obj is null.
                return call = new pu1(this, obj, obj == null, null, null, true);
            default:
                return new pu1(this, obj, obj == null, null, null, false);
        }
    }

    @Override
    public final ts2 getSerializer() {
        byte kind = this.kind;
        // Every kind returns the same adapter.
        return this.adapter;
    }
}
