package vision.internal;

import java.util.concurrent.Callable;

import app.handler2.TaskDispatcher;

/** A simple {@link Callable} implementation that does nothing. */
public final class NoOpCallable implements Callable {
  /**
   * Shared stateless instance passed to the loader's load step.
   */
  public static final NoOpCallable INSTANCE = new NoOpCallable();

  @Override
  public final Object call() {
    TaskDispatcher logger = MobileVisionBase.LOGGER;
    return null;
  }
}
