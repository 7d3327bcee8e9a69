/*
 * Receives an argument-free onComplete signal and an integer state; declares no error method.
 */
package app.callback.device;

public interface StateCallback {
    void onComplete();
    void onCode(int state);
}
