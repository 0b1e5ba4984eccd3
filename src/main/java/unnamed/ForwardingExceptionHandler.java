package unnamed;

/**
 * Registered under key z4.L. It forwards an exception to the parent's handler stored under the
 * same key.
 */
public final class ForwardingExceptionHandler extends a0 implements d10 {
    public final xx context;
    public final iy1 parent;

    public ForwardingExceptionHandler(xx context, iy1 parent) {
        super(z4.L);
        this.context = context;
        this.parent = parent;
    }

    @Override
    public final void handleException(a10 ctx, Throwable exception) throws Throwable {
        iy1 parent = this.parent;
        // vt.Q runs before the handler lookup, so it also runs when the exception is rethrown.
        vt.Q(exception, new z5(this.context, parent, (byte) 14));
        z4 key = z4.L;
        // Hand the exception to the parent's handler; rethrow when there is none.
        d10 handler = (d10) parent.f.m(key);
        if (handler == null) {
            throw exception;
        }
        handler.handleException(ctx, exception);
    }
}
