/*
 * Delivers one integer index through onCode; failures go via the inherited onFailure.
 */
package app.callback.device;

public interface IndexCallback extends ErrorCallback {
    void onCode(int index);
}
