/*
 * An Executor type that adds no methods of its own.
 */
package app.text2;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
