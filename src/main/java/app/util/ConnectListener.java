/*
 * Reports the outcome of a Wi-Fi connection attempt, with the SSID on success.
 */
package app.util;

public
interface ConnectListener {
    void onFailure();

    void onSuccess(String connectedSsid);
}
