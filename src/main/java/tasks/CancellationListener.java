/*
 * Callback with one no-argument method, onCanceled, for cancellation notices.
 */
package tasks;

public interface CancellationListener
{
    void onCanceled();
}
