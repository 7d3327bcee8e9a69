/*
 * Listener that is told when a task completes and can be cancelled.
 */
package tasks;

public interface CompletionCallback
{
    void cancel();

    void onComplete(Task task);
}
