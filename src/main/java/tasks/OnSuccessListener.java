/*
 * Listener receiving a task's result object through onSuccess.
 */
package tasks;

public interface OnSuccessListener
{
    void onSuccess(Object obj);
}
