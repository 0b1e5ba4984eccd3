package unnamed;

public interface ChildJob extends CancelHandle {
    /**
     * Receives the Throwable that cancelled the child job.
     */
    boolean childCancelled(Throwable cause);

    JobHandle getParent();
}
