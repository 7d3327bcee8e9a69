/*
 * Base type for tasks: each subclass decides what the no-argument execute() runs.
 */
package widget.base;

public abstract class AbstractTask {

    public abstract void execute();
}
