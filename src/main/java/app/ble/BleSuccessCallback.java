/*
 * Adds a success signal with no reply data to BleFailCallback's failure report.
 */
package app.ble;

public interface BleSuccessCallback extends BleFailCallback {
    void onSuccess();
}
