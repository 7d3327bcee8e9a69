/*
 * Reports either an error code with message, or a success string.
 */
package app.callback.device;

public interface MessageCallback {
    void onError(int code, String message);

    void onSuccess(String str);
}
