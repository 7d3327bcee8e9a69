/*
 * Reports the current playback position of an IjkVideoView to its media callback. Each run reads
 * the position only while a player exists and is playing, converts it and reports it, then reposts
 * the view's updateThread runnable 800 ms later. Once the view's handler is null, a run does
 * nothing and reposts nothing.
 */
package com.dormelin.weeye.widget.media;

import java.util.Calendar;
import java.util.Date;

public final class ProgressUpdateTask implements Runnable {
    public Calendar calendar;
    public Date lastTime;
    public final IjkVideoView videoView;

    public ProgressUpdateTask(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.videoView.handler == null) {
            return;
        }
        // The Calendar and Date are created on the first run and reused by later runs.
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
            this.lastTime = new Date();
        }
        if (this.videoView.getMediaPlayer() != null && this.videoView.getMediaPlayer().isPlaying()) {
            long timeStamp;
            if (this.videoView.playOther) {
                timeStamp = this.videoView.getMediaPlayer().getCurrentPositionFrom0();
            } else {
                // The position is multiplied by 1000 and read back through a Calendar in the
                // default time zone, so only its hour, minute and second fields survive, rebuilt
                // as milliseconds. The int product stays below 86,400,000. A negative value is
                // passed on unchanged.
                timeStamp = this.videoView.getMediaPlayer().getCurrentPosition() * 1000L;
                if (timeStamp >= 0) {
                    this.lastTime.setTime(timeStamp);
                    this.calendar.setTime(this.lastTime);
                    // keep only the time-of-day part of the position
                    int seconds = (this.calendar.get(11) * 3600) + (this.calendar.get(12) * 60) + this.calendar.get(13);
                    timeStamp = seconds * 1000;
                }
            }
            this.videoView.mMediaCallback.upDateProgress(timeStamp);
        }
        // The repost also happens when nothing was reported, so paused playback keeps polling
        // every 800 ms.
        this.videoView.handler.postDelayed(this.videoView.updateThread, 800L);
    }
}
