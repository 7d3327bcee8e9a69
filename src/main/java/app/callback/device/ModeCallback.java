/*
 * Delivers one integer mode via onCode; failures go to the inherited onFailure.
 */
package app.callback.device;

public interface ModeCallback extends ErrorCallback {
    void onCode(int mode);
}
