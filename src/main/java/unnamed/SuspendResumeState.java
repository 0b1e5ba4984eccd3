package unnamed;

public final class SuspendResumeState extends ContinuationBase {
	public Object value;
	public int count;

	public ActionCallback owner;
	public String tag;
	public final SuspendingHandler delegate;
	
	public SuspendResumeState(final SuspendingHandler delegate, final ContinuationBase owner) {
		super(owner);
		this.delegate = delegate;
	}
	
	/**
	 * Saves the result before re-entering the handler, which gets null arguments and reads its
	 * state from this object.
	 */
	@Override
	public final Object invokeSuspend(final Object o) {
		this.value = o;
		// The sign bit tells the handler that it is being resumed rather than started.
		this.count |= Integer.MIN_VALUE;
		return this.delegate.handle(null, null, this);
	}

}
