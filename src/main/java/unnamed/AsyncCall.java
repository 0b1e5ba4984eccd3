package unnamed;

public interface AsyncCall {
    /**
     * The continuation comes last, in the style of suspending calls.
     */
    Object request(String str, ActionCallback actionCallback, ContinuationBase continuationBase);
}
