package com.dormelin.weeye.widget.media;

/**
 * Interface definition of a callback to be invoked when the
 * video size is known or updated
 */
public interface OnVideoSizeChangedListener {
    /**
     * Called to indicate the video size
     *
     * @param mp                  the {@link IMediaPlayer} associated with this callback
     * @param width               the width of the video
     * @param height              the height of the video
     * @param sar_num the numerator of the sample aspect ratio
     * @param sar_den the denominator of the sample aspect ratio
     */
    void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                            int sar_num, int sar_den);
}
