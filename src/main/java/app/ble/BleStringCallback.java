/*
 * Adds a string success result to the code-and-message failure callback.
 */
package app.ble;

public interface BleStringCallback extends BleFailCallback {
    void onSuccess(String message);
}
