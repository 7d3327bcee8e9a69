/*
 * Wraps a Throwable as an unchecked exception, keeping it as the cause.
 */
package tasks;

public final class TaskRuntimeException extends RuntimeException
{
    public TaskRuntimeException(Throwable th)
    {
        super(th);
    }
}
