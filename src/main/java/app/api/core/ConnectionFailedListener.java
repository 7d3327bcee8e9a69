package app.api.core;

import android.os.Looper;

import app.util.LocaleHelper;

public final class ConnectionFailedListener {
   public static final ConnectionFailedListener MAIN;
   public final LocaleHelper pool;
   public final Looper looper;

   static {
      LocaleHelper helper = new LocaleHelper(15);
      Looper mainLooper = Looper.getMainLooper();
      MAIN = new ConnectionFailedListener(helper, mainLooper);
   }

   public ConnectionFailedListener(LocaleHelper pool, Looper looper) {
      this.pool = pool;
      this.looper = looper;
   }
}
