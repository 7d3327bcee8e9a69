/*
 * Owns a ContinuationBuilder; start passes null to trySetResult on the builder's task.
 */
package tasks;

public final class TaskStarter
{
    public final ContinuationBuilder builder = new ContinuationBuilder();

    public final void start()
    {
        this.builder.task.trySetResult(null);
    }
}
