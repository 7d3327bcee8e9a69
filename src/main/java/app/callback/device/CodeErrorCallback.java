/*
 * Same shape as CodeCallback, but its error method is named onError2.
 */
package app.callback.device;

public interface CodeErrorCallback {
    void onError2(int code, String message);

    void onCode(int code);
}
