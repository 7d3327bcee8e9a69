/*
 * Delivers one string via onSuccess; failures reach onFailure, inherited from ErrorCallback.
 */
package app.callback.device;

public interface TokenCallback extends ErrorCallback {
    void onSuccess(String deviceToken);
}
