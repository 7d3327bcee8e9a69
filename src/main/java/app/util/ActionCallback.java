/*
 * Declares a single no-argument completion callback, onFinished, for implementers.
 */
package app.util;

public interface ActionCallback {
    void onFinished();
}
