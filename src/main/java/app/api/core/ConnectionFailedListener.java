/*
 * Pairs an ActivityHolder with a Looper; MAIN is a shared instance built on the main looper.
 */
package app.api.core;

import android.os.Looper;

import app.util.ActivityHolder;

public final class ConnectionFailedListener {
   public static final ConnectionFailedListener MAIN;
   public final ActivityHolder pool;
   public final Looper looper;

   static {
      // Built once during class initialization, so every use of MAIN shares this holder and the
      // main looper.
      ActivityHolder helper = new ActivityHolder(15);
      Looper mainLooper = Looper.getMainLooper();
      MAIN = new ConnectionFailedListener(helper, mainLooper);
   }

   public ConnectionFailedListener(ActivityHolder pool, Looper looper) {
      this.pool = pool;
      this.looper = looper;
   }
}
