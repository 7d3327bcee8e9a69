package isZoomed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executor that an inline executor hands a task to once its calls nest too
 * deeply on one thread (app.billing.ThreadLocalExecutor, mode 1).
 */
public final class ExecutorRegistry {
    public static final ExecutorRegistry registry = new ExecutorRegistry();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    private ExecutorRegistry() {
    }
}
