/*
 * Callback interface that receives an error as a single String through onError.
 */
package app.callback11;

public interface ErrorCallback {
    public void onError(String error);
}
