/*
 * Signals argument-free success; failures come through onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

public interface CompleteCallback extends ErrorCallback {

    void onSuccess();
}
