package app.playback;

/**
 * The SD-card playback start's failure by code and message; caller: app.callback11.MultiResultListener (kind 7).
 */
public interface PlaybackCallback {
    void onError2(int code, String message);
}
