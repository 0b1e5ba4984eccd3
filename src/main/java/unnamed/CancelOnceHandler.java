package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class CancelOnceHandler extends JobNode {
    public static final long invokedOffset;
    private volatile int _invoked$volatile = 0;
    public final Function1 handler;

    static {
        try {
            // The string must match the declared field name exactly, or class initialisation
            // fails.
            invokedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(CancelOnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CancelOnceHandler(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    // Passes the cause on at most once
    @Override
    public final void invoke(Throwable cause) {
        // Only one caller can swap 0 to 1, so the handler runs at most once, even when invoke is called
        // concurrently.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            this.handler.invoke(cause);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
