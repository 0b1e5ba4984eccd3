package unnamed;

// Continuation of wk2.t; the sign bit of l marks a resumed call.
public final class vk2 extends e00 {
    public wk2 i;
    public Object j;
    public int l;
    public final wk2 k;

    public vk2(wk2 owner, e00 completion) {
        super(completion);
        this.k = owner;
    }

    @Override
    public final Object r(Object result) {
        this.j = result;
        // Setting the sign bit lets t see that it is being resumed with the result in j rather
        // than starting fresh.
        this.l |= Integer.MIN_VALUE;
        return this.k.t(this);
    }
}
