/*
 * Receives an integer via onCode2, a message string, or an onError2 failure.
 */
package app.callback.device;

public interface StatusCallback {
    void onCode2(int code);

    void onError2(int code, String message);

    void onMessage(String msg);
}
