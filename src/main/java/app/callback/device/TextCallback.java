/*
 * Same shape as StringResultCallback: a result string, or an error code with message.
 */
package app.callback.device;

public interface TextCallback {
    void onSuccess(String result);
    void onError(int code, String message);
}
