package app.playback;

/**
 * The SD-card playback start's failure by code and message; callers: app.callback11.MultiResultListener (kind 7),
 * app.bridge.AlarmModeCallback.
 */
public interface PlaybackCallback {
    void onError2(int code, String message);
}
