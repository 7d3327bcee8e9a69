/*
 * Runnable that tells the player's media callback that playback is running, and does nothing when
 * no callback is registered.
 */
package com.dormelin.weeye.widget.media;

public final class PlayingCallbackTask implements Runnable {
    public final PPSMediaPlayer player;

    public PlayingCallbackTask(PPSMediaPlayer player) {
        this.player = player;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.player.mediaCallback != null) {
            this.player.mediaCallback.mediaPlayingCallback();
        }
    }
}
