/*
 * Callback that receives the exception of a failed task through onFailure.
 */
package tasks;

public interface ActivityResultListener
{
    void onFailure(Exception exception);
}
