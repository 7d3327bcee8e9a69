/*
 * Same shape as EmptySuccessCallback: an onError2 failure plus an argument-free onSuccess.
 */
package app.callback.device;

public interface ResultCallback {
    void onError2(int code, String message);

    void onSuccess();
}
