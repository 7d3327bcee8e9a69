/*
 * Base type whose continueWithTask registers a CancellationListener and returns a
 * ContinuationBuilder.
 */
package tasks;

public abstract class ContinuationFactory
{
    public abstract ContinuationBuilder continueWithTask(CancellationListener cancellationListener);
}
