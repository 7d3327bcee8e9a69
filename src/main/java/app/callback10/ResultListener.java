/*
 * Signals completion without data, or failure with a string error code and message.
 */
package app.callback10;

public interface ResultListener {
    void onSuccess();
    void onError7(String errCode, String errMsg);
}
