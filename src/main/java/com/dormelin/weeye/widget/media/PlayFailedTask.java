/*
 * Runnable that, when run, reports a playback failure with its stored error code to the player's
 * media callback, and does nothing if no callback is set.
 */
package com.dormelin.weeye.widget.media;

public final class PlayFailedTask implements Runnable {
    public final int errorCode;
    public final PPSMediaPlayer player;

    public PlayFailedTask(PPSMediaPlayer player, int errorCode) {
        this.player = player;
        this.errorCode = errorCode;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.player.mediaCallback != null) {
            this.player.mediaCallback.mediaPlayFailedCallback(this.errorCode);
        }
    }
}
