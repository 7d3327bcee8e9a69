/*
 * Receives a name string and an integer code; declares no error method.
 */
package app.callback.device;

public interface NameCodeCallback {
    void onName(String name);
    void onCode(int code);
}
