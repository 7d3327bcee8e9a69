/*
 * Runnable posted for TestActivity whose behaviour depends on mode. Mode 0 opens
 * ScreenShotsHuntActivity once. Any other mode polls the ffplayer once a second while
 * activity.running is true, writing the play position into the shared activity.startTime Date and
 * logging it. The loop runs on activity.mainHandler and ends at the first tick after running is
 * cleared.
 */
package com.dormelin.weeye.view.activity.debug;

import android.util.Log;

import com.fenrofen.ffplayer.ffplayer;
import com.dormelin.weeye.view.activity.user.ScreenShotsHuntActivity;

import java.util.Date;

public final class PlaybackProgressRunnable implements Runnable {
    public final int mode;
    public final TestActivity activity;

    public PlaybackProgressRunnable(TestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.startActivityTo(ScreenShotsHuntActivity.class);
                break;
            default:
                String tag = activity.className;
                Date date = activity.startTime;
                ffplayer ffPlayer = activity.ffPlayer;
                if (activity.running) {
                    // The position is multiplied by 1000 into milliseconds for Date.setTime, so 5
                    // becomes 5000. A negative result leaves startTime holding its previous value.
                    long nowTime = ffPlayer.getPlayPositionWithStartTime() * 1000L;
                    if (nowTime >= 0L) {
                        date.setTime(nowTime);
                    }
                    Log.e(tag, "run: ------- " + date.toString());
                    Log.e(tag, "run: ======= " + ffPlayer.getPlayPositionFrom0());
                    // Reposting this same instance keeps the poll going, and no repost happens
                    // once running is false.
                    activity.mainHandler.postDelayed(this, 1000);
                }
                break;
        }
    }
}
