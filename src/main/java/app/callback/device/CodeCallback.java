/*
 * Reports either an error code with message, or a single integer code.
 */
package app.callback.device;

public interface CodeCallback {
    void onError(int code, String message);

    void onCode(int code);
}
