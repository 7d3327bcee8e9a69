/*
 * Marker type that combines ExecutorService with AutoCloseable and adds no methods of its own.
 */
package executor;

import java.util.concurrent.ExecutorService;

public interface TaskExecutorService extends ExecutorService, AutoCloseable {
}
