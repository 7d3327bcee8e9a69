/*
 * Receives an integer through onCode and a string through onMessage; declares no error method.
 */
package app.callback.device;

public interface CodeTextCallback {
    void onCode(int codeid);

    void onMessage(String content);
}
