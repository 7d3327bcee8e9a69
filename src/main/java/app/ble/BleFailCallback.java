/*
 * Failure callback taking an integer code and a text message.
 */
package app.ble;

public interface BleFailCallback {
    void onFail(int code, String message);
}
