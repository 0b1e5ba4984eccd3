package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters owner.clearLocalData with itself; result and label are public fields left for
 * that call.
 */
public final class SuspendRestartContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final VaultRepository owner;

   public SuspendRestartContinuation(VaultRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as resumed before re-entering the task.
      this.label |= Integer.MIN_VALUE;
      return this.owner.clearLocalData(this);
   }
}
