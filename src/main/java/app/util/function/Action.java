/*
 * A callback with no arguments and no result, invoked through run.
 */
package app.util.function;

public interface Action {
    void run();
}
