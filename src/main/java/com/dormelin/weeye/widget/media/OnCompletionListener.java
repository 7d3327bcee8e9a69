package com.dormelin.weeye.widget.media;

/**
 * Interface definition for a callback to be invoked when playback of
 * a media source has completed.
 */
public interface OnCompletionListener {
    /**
     * Called when playback has completed.
     *
     * @param mp the {@link IMediaPlayer} that completed playback
     */
    void onCompletion(IMediaPlayer mp);
}
