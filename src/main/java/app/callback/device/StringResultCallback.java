/*
 * Reports either a result string, or an error code with message.
 */
package app.callback.device;

public interface StringResultCallback {
    void onSuccess(String result);
    void onError(int code, String message);
}
