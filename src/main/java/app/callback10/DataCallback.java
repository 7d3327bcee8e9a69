/*
 * Receives either an untyped result payload or a string error code and message.
 */
package app.callback10;

public interface DataCallback {
    void onData(Object data);
    void onError6(String errCode, String errMsg);
}
