package app.zaldavo;

import com.dormelin.ppsplayer.PairTextureView;

/**
 * Notifications about playback stopping, mute changes and play state for each playback type.
 */
public interface PlaybackCallback {
    void onStop2();

    void onMuteChanged(boolean muted);

    void onStateChanged(int type, boolean isPlaying);

    void checkSolarPanelAlarm();

    /** Shows a newly added preset point (its snapshot url and position) in the preset list. */
    void addPrefabricationPoint(String imageUrl, String point);

    int getPipMode();

    String getStateText(int stateValue);

    PairTextureView getSmallPairTextureView();
}
