package unnamed;

/**
 * Immutable holder for a task, its suspend context and requeue flag.
 */
public final class ScheduleEntry {

    public final Task task;


    public final SuspendContext context;


    public final boolean requeue;

    public ScheduleEntry(final Task block, final SuspendContext suspendContext, final boolean z) {
        this.task = block;
        this.context = suspendContext;
        this.requeue = z;
    }
}
