/*
 * Callback for mode events: loaded at a position, cleared, progress, a result message, or an error
 * code.
 */
package app.callback7;

public interface ModeCallback {
    void onModeLoaded(int position, ModeInfo modeInfo);

    void onModeCleared();

    void onModeProgress(int progress);

    void onModeResult(int resultType, String message);

    void onModeError(int errorCode);
}
