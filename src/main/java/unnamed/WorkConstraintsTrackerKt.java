package unnamed;

public abstract class WorkConstraintsTrackerKt {

    public static final String TAG = Logs.tag("WorkConstraintsTracker");

    public static final LaunchedJob start(final PathBuilder builder, final WorkSpec spec, final Scope scope, final ConstraintsListener listener) {
        // These getClass calls are null checks: a null builder, scope or listener throws
        // NullPointerException here.
        builder.getClass();
        scope.getClass();
        listener.getClass();
        return Launchers.launch(ScopeFactory.create(scope), null, null,
                new TrackerCoroutine(builder, spec, listener, null, (byte) 21), 3);
    }
}
