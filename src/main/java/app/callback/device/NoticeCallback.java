/*
 * Delivers a notice string through onSuccess; failures go via the inherited onFailure.
 */
package app.callback.device;

public interface NoticeCallback extends ErrorCallback {
    void onSuccess(String notice);
}
