package unnamed;

import sun.misc.Unsafe;

/**
 * On invoke, resolves the future from the channel and passes the result to a waiting Waiter.
 */
public final class CompletionHandler extends CancelHandler {
    public final FutureState future;

    public CompletionHandler(FutureState futureState) {
        this.future = futureState;
    }

    @Override
    public final void invoke(Throwable cause) {
        AbstractChannel channel = getChannel();
        FutureState futureState = this.future;
        // Resolved once before any compare-and-swap, so every retry publishes the same value.
        Throwable resolve = futureState.resolve(channel);
        if (futureState.isWaiting()) {
            Waiter waiter = (Waiter) futureState.waiter;
            long offset = Waiter.OFFSET;
            retry:
            while (true) {
                Object current = UnsafeAccess.UNSAFE.getObjectVolatile(waiter, offset);
                Marker marker = Markers.MARKER;
                if (TextUtil.areEqual(current, marker)) {
                    // Still unclaimed: try to store the resolved cause in place of the marker
                    Unsafe unsafe;
                    // Retries while the slot still holds the marker. If another thread changed it,
                    // the outer loop reads the slot again and classifies the new value.
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        if (unsafe.compareAndSwapObject(waiter, Waiter.OFFSET, marker, resolve)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(waiter, offset) == marker);
                    continue;
                }
                // A stored Throwable means another completion got there first, so this one returns
                // without setting the result.
                if (current instanceof Throwable) {
                    return;
                }
                Unsafe unsafe2;
                // Any other value is swapped for null. If the slot changes meanwhile, the outer
                // loop starts over.
                do {
                    unsafe2 = UnsafeAccess.UNSAFE;
                    if (unsafe2.compareAndSwapObject(waiter, Waiter.OFFSET, current, null)) {
                        break retry;
                    }
                } while (unsafe2.getObjectVolatile(waiter, offset) == current);
            }
        }
        // Reached only when there is no waiter or the waiter's slot was cleared.
        futureState.setResult(resolve);
        if (!futureState.isWaiting()) {
            futureState.release();
        }
    }
}
