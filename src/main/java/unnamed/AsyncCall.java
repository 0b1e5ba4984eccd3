/*
 * Declares one request call taking a tag, an action callback and a continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface AsyncCall {
    Object request(String tag, Function1 actionCallback, ContinuationImpl continuationBase);
}
