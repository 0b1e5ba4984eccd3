/*
 * A job completion node that hands the completion cause, null on normal completion, to the stored
 * handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class ExceptionForwarder extends JobNode {
    public final Function1 handler;

    public ExceptionForwarder(Function1 handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final boolean getOnCancelling() {
        // False means the handler runs on completion, not when cancelling starts.
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        handler.invoke(cause);
    }
}
