package threading;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that, in mode 0, hands submitted Runnables to the shared IO thread pool and,
 * in any other mode, runs them directly on the calling thread.
 */
public final class DispatchExecutor implements Executor {

  public final int mode;

  public DispatchExecutor(int mode) {
    this.mode = mode;
  }

  @Override
  public final void execute(Runnable r) {
    // Mode 0 queues the task on the shared IO pool. Any other mode runs it synchronously, so its
    // exceptions reach the caller.
    switch (mode) {
      case 0:
        MainThreadPoster poster = MainThreadPoster.getInstance();
        MainHandler mainHandler = poster.mainHandler;
        mainHandler.ioExecutor.execute(r);
        return;
      default:
        r.run();
    }
  }
}
