/*
 * Pairs an onError2 failure, with code and message, with an argument-free onSuccess signal.
 */
package app.callback.device;

public interface EmptySuccessCallback {
    void onError2(int code, String message);

    void onSuccess();
}
