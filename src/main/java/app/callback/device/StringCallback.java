/*
 * Single method that delivers one string through onSuccess; no error path is declared.
 */
package app.callback.device;

public interface StringCallback {
    void onSuccess(String newToken);
}
