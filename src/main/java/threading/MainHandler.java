/*
 * Holds the state behind MainThreadPoster: a lock and a main-thread Handler that post creates
 * lazily under that lock. It also holds a four-thread pool that DispatchExecutor in mode 0 uses
 * for IO work.
 */
package threading;

import app.billing.ExecutorHolder;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandler extends ExecutorHolder {
  /** Lock guarding {@link #handler} access. */
  public final Object lock = new Object();

  /** Lazily instantiated main thread handler. */
  public volatile Handler handler;

  /**
   * Four threads are created from the CountFunc(0) factory. Tasks beyond four wait in the pool's
   * queue.
   */
  public final ExecutorService ioExecutor =
      Executors.newFixedThreadPool(4, new CountFunc(0));

  public static Handler createHandler(Looper mainLooper) {
    // From API 28 the public Handler.createAsync is available.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return ApiCompat.createAsyncHandler(mainLooper);
    }
    // Before API 28 the async constructor is hidden, so it is reached by reflection.
    try {
      Constructor<Handler> constructor =
          Handler.class.getDeclaredConstructor(
              Looper.class, Handler.Callback.class, Boolean.TYPE);
      return constructor.newInstance(mainLooper, null, true);
    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
      return new Handler(mainLooper);
    } catch (InvocationTargetException e) {
      return new Handler(mainLooper);
    }
  }
}
