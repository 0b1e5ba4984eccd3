/*
 * Callback notified when a Request starts and again when it yields a result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Request request, Object result);

    void onStart(Request request);
}
