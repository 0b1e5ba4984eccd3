/*
 * Static wrappers over android.os.Trace; the async section methods take the cookie first but pass
 * the name first to Trace.
 */
package unnamed;

import android.os.Trace;

public abstract class AsyncTrace {
    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    public static void beginAsyncSection(int cookie, String name) {
        Trace.beginAsyncSection(name, cookie);
    }

    public static void endAsyncSection(int cookie, String name)  {
        Trace.endAsyncSection(name, cookie);
    }
}
