package com.dormelin.weeye.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * Has the same methods as android.widget.MediaController, so a controller that wraps or replaces
 * it can implement this interface.
 */
public interface MediaControl {

    /**
     * Set the view that acts as the anchor for the control view.
     *
     * @param view The view to which to anchor the controller.
     */
    void setAnchorView(View view);

    /**
     * Set the MediaPlayer. The MediaPlayer is the interface used to control the
     * playback.
     *
     * @param player The MediaPlayer implementation.
     */
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    /**
     * Enables or disables the mediaController.
     *
     * @param enabled The enable state.
     */
    void setEnabled(boolean enabled);

    /**
     * Check if the mediaController is showing.
     *
     * @return Whether the mediaController is showing.
     */
    boolean isShowing();

    /**
     * Display the mediaController.
     */
    void show();

    /**
     * Display the mediaController.
     *
     * @param timeout The timeout.
     */
    void show(int timeout);

    /**
     * Hide the mediaController.
     */
    void hide();
}
