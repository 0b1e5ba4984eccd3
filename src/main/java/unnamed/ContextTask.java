/*
 * Writes the app's profile through ProfileInstaller, off the thread that first runs the task.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;
import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextTask implements Runnable {
    public final byte kind;
    public final Context context;

    public ContextTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Context context = this.context;
        // Kind 0 only schedules a kind 1 copy of this task. Every other kind writes the profile on
        // whichever thread runs it.
        switch (kind) {
            case 0: {
                // Hand the work over to a single background thread
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                // A core size of 0 with an unbounded queue lets the pool run at most one thread.
                // With keep-alive 0, that thread ends as soon as it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, queue).execute(new ContextTask(context, (byte) 1));
                return;
            }
            default:
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
