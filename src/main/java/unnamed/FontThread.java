/*
 * Thread named fonts-androidx that drops itself to background priority when it runs, then runs the
 * given runnable.
 */
package unnamed;

public final class FontThread extends Thread {
   public final byte priority;

   public FontThread(Runnable runnable) {
      super(runnable, "fonts-androidx");
      this.priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
   }

   @Override
   public final void run() {
      android.os.Process.setThreadPriority(this.priority);
      super.run();
   }
}
