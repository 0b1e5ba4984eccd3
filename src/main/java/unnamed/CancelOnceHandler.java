package unnamed;

public final class CancelOnceHandler extends uw0 {
    public static final long invokedOffset;
    private volatile int _invoked$volatile = 0;
    public final m continuation;

    static {
        try {
            // The string must match the declared field name exactly, or class initialisation
            // fails.
            invokedOffset = UnsafeAccess.unsafe.objectFieldOffset(CancelOnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CancelOnceHandler(m continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean m() {
        return true;
    }

    // Passes the cause on at most once
    @Override
    public final void n(Throwable cause) {
        // Only one caller can swap 0 to 1, so h runs at most once, even when n is called
        // concurrently.
        if (UnsafeAccess.unsafe.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            this.continuation.h(cause);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
