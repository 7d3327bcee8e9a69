/*
 * Runnable that ends a recording in the UI by passing the player's recorded path and its path list
 * to both showStopRecordVideoView overloads.
 */
package com.dormelin.weeye.widget.media;

public final class StopRecordTask implements Runnable {
    public final int flag;
    public final PPSMediaPlayer player;

    public StopRecordTask(PPSMediaPlayer player, int flag) {
        this.player = player;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A non-zero flag discards the recording first, so the callback receives an empty path and
        // a null list.
        if (this.flag != 0) {
            this.player.recordPath = "";
            this.player.recordPaths = null;
        }
        if (this.player.mediaCallback != null) {
            this.player.mediaCallback.showStopRecordVideoView(this.player.recordPath);
            this.player.mediaCallback.showStopRecordVideoView(this.player.recordPaths);
        }
    }
}
