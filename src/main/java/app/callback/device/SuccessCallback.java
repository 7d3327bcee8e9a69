/*
 * Same shape as CompleteCallback: an argument-free onSuccess, with failures via the inherited
 * onFailure.
 */
package app.callback.device;

public interface SuccessCallback extends ErrorCallback {
    void onSuccess();
}
