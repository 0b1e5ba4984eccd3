package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendResumeState extends ContinuationImpl {
	public Object value;
	public int count;

	public Function1 owner;
	public String tag;
	public final AsyncCall delegate;
	
	public SuspendResumeState(final AsyncCall delegate, final ContinuationImpl completion) {
		super(completion);
		this.delegate = delegate;
	}
	
	/**
	 * Saves the result before re-entering the handler, which gets null arguments and reads its
	 * state from this object.
	 */
	@Override
	public final Object invokeSuspend(final Object result) {
		this.value = result;
		// The sign bit tells the handler that it is being resumed rather than started.
		this.count |= Integer.MIN_VALUE;
		return this.delegate.request(null, null, this);
	}

}
