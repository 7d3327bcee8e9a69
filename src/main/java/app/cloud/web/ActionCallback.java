/*
 * Defines a one-method callback whose implementers run their action when execute is called.
 */
package app.cloud.web;

public interface ActionCallback {
    public abstract void execute();
}
