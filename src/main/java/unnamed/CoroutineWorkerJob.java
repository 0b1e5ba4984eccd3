package unnamed;

public final class CoroutineWorkerJob extends LaunchedJob {


    public final Continuation continuation;

    public CoroutineWorkerJob(final CoroutineContext context, final BinaryFunction binaryFunction) {
        super(context, false);
        this.continuation = Continuations.create(this, this, binaryFunction);
    }

    @Override
    public final void runBody() {
        try {
            final Continuation delegate = this.continuation;
            try {
                Suspensions.awaitResult(Continuations.unwrap(delegate), Unit.INSTANCE);
                return;
            } catch (final Throwable th) {
                // Unwraps CoroutineException so the job completes with, and rethrows, the original
                // cause.
                Throwable cause = th;
                if (cause instanceof CoroutineException) {
                    cause = ((CoroutineException) cause).original;
                }
                // The job is completed with the failure before the throwable leaves this method.
                finishWith(Launcher.wrap(cause));
                throw cause;
            }
        } catch (final Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable th) throws T {
        // The cast is unchecked, so checked throwables pass through unchanged.
        throw (T) th;
    }
}
