/*
 * Keeps a suspended three-argument function's saved locals and resume label between suspensions;
 * when resumed, it stores the result, flags the label and re-enters the function with itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

public final class SuspendFunctionContinuation extends ContinuationImpl {
  public final Function3 suspendFunction;
  
  public Object savedState;
  
  public int savedSize;
  
  public int savedIndex;
  
  public CoroutineContext savedScope;
  
  public int label;
  
  public Object result;
  
  public SuspendFunctionContinuation(Function3 suspendFunction,
      ContinuationImpl completion) {
    super(completion);
    this.suspendFunction = suspendFunction;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks the call as a resumption
    this.label |= 0x80000000;
    // The first two arguments are null on resumption; the function gets this object, whose fields
    // carry the saved state and result.
    return suspendFunction.invoke(null, null, this);
  }
}
