package app.callback13;

/**
 * Told of one result code (a player closing, a playback or preview error).
 */
public interface IntCallback {
    void onCode(int code);
}
