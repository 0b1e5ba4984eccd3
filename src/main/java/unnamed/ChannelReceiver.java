package unnamed;

public final class ChannelReceiver extends AbstractChannel {
    /**
     * An already finished state returns its unboxed value, and a failure rethrows its cause;
     * otherwise the call suspends until completion.
     */
    public final Object receive(ContinuationBase completion) {
        try {
            while (true) {
                Object result = this.currentState();
                if (!(result instanceof WaitingMarker)) {
                    if (result instanceof FailureResult) {
                        throw ((FailureResult) result).cause;
                    }
                    return Results.unbox(result);
                }
                // A negative result means the state changed under us, so it is read again.
                if (this.tryStart(result) >= 0) {
                    break;
                }
            }
            // Suspend until the completion handler resumes the continuation
            AwaitContinuation cont = new AwaitContinuation(Continuations.intercept(completion), this);
            cont.prepare();
            CancelHandle handle = Launcher.onCompletion(this, true, new SelectBlock(cont));
            // Cancelling the wait disposes the completion handler, so it does not outlive the
            // receive.
            cont.onCancel(new DisposeHandler(handle, (byte) 2));
            return cont.awaitResult();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ChannelReceiver(boolean willClose) {
        super(willClose);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
