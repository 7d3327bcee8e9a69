package com.dormelin.weeye.widget.media;

/**
 * Interface definition of a callback to be invoked when there
 * has been an error.
 */
public interface OnErrorListener {
    /**
     * Called to indicate an error.
     *
     * @param mp    the {@link IMediaPlayer} the error pertains to
     * @param what  the type of error that has occurred
     * @param extra an extra code, specific to the error
     * @return True if the method handled the error, false if it didn't.
     */
    boolean onError(IMediaPlayer mp, int what, int extra);
}
