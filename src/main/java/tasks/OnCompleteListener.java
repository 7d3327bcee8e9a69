/*
 * Listener receiving the finished Task through onComplete.
 */
package tasks;

public interface OnCompleteListener
{
    void onComplete(Task task);
}
