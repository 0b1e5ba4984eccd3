package unnamed;

public final class ExceptionForwarder extends uw0 {
    public final ActionCallback handler;

    public ExceptionForwarder(ActionCallback actionCallback) {
        super();
        this.handler = actionCallback;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable th) {
        // Every throwable passed in reaches the handler unchanged, with no filtering.
        handler.handle(th);
    }
}
