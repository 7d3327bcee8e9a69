/*
 * Holds one shared executor reference, null until set, volatile so other threads see the latest
 * write.
 */
package app.billing;

public abstract class ExecutorHolder {

    public static volatile java.util.concurrent.Executor mainThreadExecutor = null;
}
