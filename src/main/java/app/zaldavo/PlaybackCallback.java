package app.zaldavo;

/**
 * Notifications about playback stopping, mute changes and play state for each playback type.
 */
public interface PlaybackCallback {
    void onStop2();

    void onMuteChanged(boolean muted);

    void onStateChanged(int type, boolean isPlaying);
}
