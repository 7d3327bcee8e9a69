/*
 * Callback with separate success and completion signals, both taking no arguments.
 */
package app.callback7;

public interface CompletionCallback {
    void onSuccess();

    void onComplete();
}
