/*
 * Delivers one integer count through onCode; failures come through the inherited onFailure.
 */
package app.callback.device;

public interface CountCallback extends ErrorCallback {
    void onCode(int count);
}
