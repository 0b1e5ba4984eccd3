/*
 * Null-checks the tracker, dispatcher and listener, then hands off to WorkManager's own listen,
 * returning the Job that reports constraint changes for the WorkSpec to the listener; TAG is the
 * log tag.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public abstract class WorkConstraintsTrackerKt {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public static final Job start(final WorkConstraintsTracker builder, final WorkSpec spec, final CoroutineDispatcher scope, final OnConstraintsStateChangedListener listener) {
        // Each getClass call throws NullPointerException on null; the spec is passed through
        // unchecked.
        builder.getClass();
        scope.getClass();
        listener.getClass();
        // The tracking coroutine is the library's own listen().
        return androidx.work.impl.constraints.WorkConstraintsTrackerKt.listen(builder, spec, scope, listener);
    }
}
