/*
 * Delivers three strings in one call; failures reach the inherited onFailure.
 */
package app.callback.device;

public interface TripleStringCallback extends ErrorCallback {
    void onStrings(String first, String second, String third);
}
