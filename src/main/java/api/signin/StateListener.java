/*
 * Callback receiving a boolean state change, such as background reports.
 */
package api.signin;

public interface StateListener {
    void onStateChanged(boolean z);
}
