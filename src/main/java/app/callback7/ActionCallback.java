/*
 * Single-method callback that a caller invokes to signal an action, with no arguments.
 */
package app.callback7;

public interface ActionCallback {
    void onAction();
}
