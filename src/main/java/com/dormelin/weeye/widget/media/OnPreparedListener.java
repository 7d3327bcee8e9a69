package com.dormelin.weeye.widget.media;

/**
 * Interface definition for a callback to be invoked when the media
 * source is ready for playback.
 */
public interface OnPreparedListener {
    /**
     * Called when the media is ready for playback.
     *
     * @param mp the {@link IMediaPlayer} that is ready for playback
     */
    void onPrepared(IMediaPlayer mp);
}
