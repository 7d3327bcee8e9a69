/*
 * Callback with two actions: return to the home screen, or finish.
 */
package app.base.callback;

public interface NvrScanCallback {
    void goBackHome();

    void finish();
}
