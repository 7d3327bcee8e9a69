/*
 * Abstract lifecycle hooks for start, stop and state change, with an active-change hook that does
 * nothing unless overridden.
 */
package app.encoding;

public abstract class WindowInsetsHelper {
    public void onActiveChanged(boolean active) {
    }

    public abstract void onStart();

    public abstract void onStateChanged(boolean state);

    public abstract void onStop();
}
