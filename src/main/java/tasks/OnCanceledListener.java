/*
 * Listener invoked through onCanceled when a task is cancelled.
 */
package tasks;

public interface OnCanceledListener
{
    void onCanceled();
}
