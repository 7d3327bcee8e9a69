/*
 * Process-wide singleton that posts Runnables to the main thread and owns the MainHandler whose IO
 * pool backs mainExecutor.
 */
package threading;

import app.billing.ExecutorHolder;

import android.os.Looper;

public final class MainThreadPoster extends ExecutorHolder {
  // Lazily created singleton instance.
  public static volatile MainThreadPoster instance;

  /**
   * Uses double-checked locking. The volatile field makes a fully built instance visible to
   * threads that skip the lock.
   */
  public static MainThreadPoster getInstance() {
    if (instance != null) {
      return instance;
    }
    synchronized (MainThreadPoster.class) {
      if (instance == null) {
        instance = new MainThreadPoster();
      }
    }
    return instance;
  }

  /**
   * Mode 0 sends tasks to the IO thread pool, not to the main thread.
   */
  public static final DispatchExecutor mainExecutor = new DispatchExecutor(0);

  public final MainHandler mainHandler = new MainHandler();

  public final void post(Runnable r) {
    MainHandler mainHandler = this.mainHandler;
    // Double-checked creation means only one Handler is made even if several threads post at once.
    if (mainHandler.handler == null) {
      synchronized (mainHandler.lock) {
        if (mainHandler.handler == null) {
          mainHandler.handler = MainHandler.createHandler(Looper.getMainLooper());
        }
      }
    }
    mainHandler.handler.post(r);
  }
}
