package unnamed;

/**
 * Kind 0 recreates the host. Any other kind invalidates its options menu.
 */
public final class ViewTask implements Runnable {
    public final byte kind;
    public final ViewHost host;

    public ViewTask(ViewHost viewHost, byte b) {
        this.kind = b;
        this.host = viewHost;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ViewHost viewHost = this.host;
        switch (b) {
            case 0:
                HostActions.recreate(viewHost);
                return;
            default:
                viewHost.invalidateOptionsMenu();
                return;
        }
    }
}
