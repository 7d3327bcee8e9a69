/*
 * Callback that receives a numeric error code and its message text.
 */
package app.ble;

public interface BleErrorListener {
    void onError(int errorCode, String message);
}
