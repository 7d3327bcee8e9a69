/*
 * Callback contract for a rendering surface: attach and detach of playback tasks, pointer and size
 * events, frame rendering, and mode, status and visibility setters.
 */
package app.restore;

import app.cloud.select.MultiChannelHandler;
import app.util4.PlaybackTask;

public interface SurfaceEventListener {
    boolean isEnabled();

    void onAttach(PlaybackTask playbackTask);

    void onDetach(PlaybackTask playbackTask);

    void onPointerEvent(RegionPoint region, MultiChannelHandler multiChannelHandler);

    /**
     * Height comes before width.
     */
    void onSizeChanged(int height, int width);

    void onTouchMoved(int id, double x, double y);

    long queryDuration(PlaybackTask playbackTask);

    void renderFrame(FrameInfo frameInfo);

    void setMode(int param);

    void setStatus(int param);

    void setVisible(boolean visible);
}
