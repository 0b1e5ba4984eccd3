/*
 * Implements ResultListener with an onResult that ignores every event passed to it.
 */
package unnamed;

public final class NoOpListener implements ResultListener {
    @Override
    public final void onResult(ResultEvent event) {
    }
}
