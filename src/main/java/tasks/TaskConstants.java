/*
 * Two shared executors created once at class initialization; ContinuationBuilder registers its
 * listeners on EXECUTOR.
 */
package tasks;

import app.billing.ThreadLocalExecutor;
import app.billing.TaskExecutor;

public abstract class TaskConstants
{
    public static final TaskExecutor HANDLER;
    public static final ThreadLocalExecutor EXECUTOR;

    static
    {
        EXECUTOR = new ThreadLocalExecutor(2);
        HANDLER = new TaskExecutor(4);
    }
}
