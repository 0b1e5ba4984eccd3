/*
 * ResultCallback whose start and result notifications both do nothing.
 */
package unnamed;

public final class NoOpCallback implements ResultCallback {
   @Override
   public final void onStart(Request request) {
   }

   @Override
   public final void onResult(Request request, Object result) {
   }
}
