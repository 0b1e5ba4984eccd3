package unnamed;

/**
 * Pairs an error descriptor with the throwable that caused it.
 */
public final class CodedException extends RuntimeException {
	public final ErrorInfo error;
	/**
	 * getCause returns this field, and the same throwable is also passed to super.
	 */
	public final Throwable cause;

	public CodedException(final ErrorInfo error, final Throwable cause) {
		super(cause);
		this.error = error;
		this.cause = cause;
	}

	@Override public final Throwable getCause() {
		return cause;
	}
}
