/*
 * Callbacks for hiding, progress (an int and a long) and code changes; hiding does nothing unless
 * overridden.
 */
package app.zaldavo;

public interface AlertCallback {
    default void onHidden() {
    }

    void onProgress(int i, long j);

    void onCodeChanged(int i);
}
