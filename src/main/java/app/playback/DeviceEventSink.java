package app.playback;

/**
 * Receives device playback events from the controller.
 */
public interface DeviceEventSink {

    void onPlayStateChanged(int state);

    void onRetry();

    void onModeChanged(int mode);

    void onTypeChanged(int type);

    void onIndexChanged(int index);

    /**
     * Carries both the affected index and its new enabled state.
     */
    void onSwitchChanged(int index, boolean enabled);

    void onLevelChanged(int level);

    void onValueChanged(int value);

    void onClose();

    void onRefresh();
}
