/*
 * Snapshot of one screen switch that setCurrentScreen queues for the worker thread. run passes the
 * new and old screens, the elapsed time and the forced flag to logScreenChange, with no extra
 * parameters.
 */
package analytics.upload;

import android.os.Bundle;

public final class ScreenChangeTask implements Runnable {
   public final ScreenInfo newScreen;
   public final ScreenInfo oldScreen;
   public final long time;
   public final boolean forced;
   public final ScreenTracker owner;

   public ScreenChangeTask(ScreenTracker owner, ScreenInfo newScreen, ScreenInfo oldScreen, long time, boolean forced) {
      this.newScreen = newScreen;
      this.oldScreen = oldScreen;
      this.time = time;
      this.forced = forced;
      this.owner = owner;
   }

   @Override
   public final void run() {
      boolean isForced = this.forced;
      this.owner.logScreenChange(this.newScreen, this.oldScreen, this.time, isForced, (Bundle)null);
   }
}
