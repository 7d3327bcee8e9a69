/*
 * Delivers two integers and a string in one call; failures go via onFailure.
 */
package app.callback.device;

public interface RangeCallback extends ErrorCallback {
    void onRange(int first, int second, String text);
}
