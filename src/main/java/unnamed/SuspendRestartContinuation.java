package unnamed;

/**
 * Continuation that re-enters owner.run with itself; result and label are public fields left for
 * that call.
 */
public final class SuspendRestartContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public SuspendRestartContinuation(SuspendingTask owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as resumed before re-entering the task.
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(this);
   }
}
