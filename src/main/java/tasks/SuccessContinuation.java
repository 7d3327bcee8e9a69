/*
 * Continuation mapping a successful result to a further Task.
 */
package tasks;

public interface SuccessContinuation
{
    Task then(Object obj);
}
