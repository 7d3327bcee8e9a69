/*
 * Base for every extending callback in this package: onFailure takes an integer code and message
 * text.
 */
package app.callback.device;

public interface ErrorCallback {

    void onFailure(int code, String message);

}
