/*
 * Holds data only: a Runnable, the coroutine context it belongs to and a requeue flag, all fixed
 * at construction.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScheduleEntry {

    public final Runnable task;


    public final CoroutineContext context;


    public final boolean requeue;

    public ScheduleEntry(final Runnable block, final CoroutineContext suspendContext, final boolean requeue) {
        this.task = block;
        this.context = suspendContext;
        this.requeue = requeue;
    }
}
