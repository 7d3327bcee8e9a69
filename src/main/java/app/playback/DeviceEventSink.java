/*
 * Callback interface for device and preview events: volume, page changes, preview start and stop,
 * mode and preview switches, talk end, busy and selection end.
 */
package app.playback;

public interface DeviceEventSink {

    void onVolumeChanged(int level);

    void onOperationFinished();

    void onPreviewStopped(int index);

    void onPageChanged(int page);

    void onPreviewStarted(int index);

    void switchMode(int index, boolean enabled);

    void switchPreview(int index);

    void onTalkFinished(int index);

    void onBusyEnded();

    void onSelectionEnded();
}
