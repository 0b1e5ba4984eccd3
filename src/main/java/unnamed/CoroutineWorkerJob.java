/*
 * Runs a suspending block as a lazily started job. The constructor builds the coroutine from the
 * block with this job as both its receiver and its completion, and onStart dispatches it through
 * the context's dispatcher. If dispatch fails, the job completes with the failure and the
 * throwable is rethrown to whoever started it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineWorkerJob extends AbstractCoroutine {


    public final Continuation continuation;

    public CoroutineWorkerJob(final CoroutineContext context, final Function2 block) {
        // With active false the job begins in the new state, so onStart runs only once something
        // starts it.
        super(context, true, false);
        // The block's result or failure completes this job, because the job is passed as the
        // completion.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected final void onStart() {
        try {
            final Continuation delegate = this.continuation;
            try {
                // Resuming with Unit runs the block from its start through the intercepting
                // dispatcher.
                DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(delegate), Unit.INSTANCE);
                return;
            } catch (final Throwable failure) {
                // Unwraps DispatchException so the job completes with, and rethrows, the original
                // cause.
                Throwable cause = failure;
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).getCause();
                }
                resumeWith(ResultKt.createFailure(cause));
                throw cause;
            }
        } catch (final Throwable thrown) {
            // Rethrows the original throwable unchanged, without wrapping it in a checked
            // exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
