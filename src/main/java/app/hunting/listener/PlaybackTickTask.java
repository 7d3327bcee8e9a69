/*
 * A Runnable whose index picks one of three jobs on the playback screen. Index 0 creates and
 * enables an orientation listener and stores it on the activity. Index 1 is a stall check that
 * reposts itself on the activity's handler every 5 seconds while playState is positive. Any other
 * index reads the player's current time, and when that time is valid and not past lastTime, stores
 * it in playState and updates the progress bar and elapsed text. The stall check reads the
 * playState that this refresh job writes.
 */
package app.hunting.listener;

import com.fenrofen.device.hunting.view.HuntPlayBackActivity;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.core.VideoProcessor;

import app.callback11.CameraController;
import app.callback11.DeviceManager;

import app.device.FileLogger;

import app.text2.MiscUtils;
import app.util.CommonUtils2;

/** Playback screen tasks: orientation listener setup, stall check and progress refresh from the player's current time. */
public final class PlaybackTickTask implements Runnable {
    public final int index;

    public final HuntPlayBackActivity activity;

    public PlaybackTickTask(HuntPlayBackActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override public final void run() {
        switch (index) {
            case 0: {
                int defaultInt = HuntPlayBackActivity.DEFAULT_INT;
                // Each run of index 0 replaces the stored listener with a new one; the activity is
                // passed twice and 8 is passed as given.
                activity.orientationListener = new com.dormelin.weeye.view.activity.device.OrientationListener(activity, activity, 8);
                activity.orientationListener.enable();
                return;
            }
            case 1: {

                int defaultInt = HuntPlayBackActivity.DEFAULT_INT;
                OooO00o_2.OooOo0o(new StringBuilder("currentTime：run"), "HuntPlayBackActivity", activity.playState);


                // While the playback has a current time (playState, logged above as currentTime),
                // the check reschedules itself every 5000 ms; at zero it logs the stall and stops.
                if (activity.playState > 0) {
                    // This same instance is reposted, so it keeps index 1 and loops until
                    // playState drops to 0 or below.
                    activity.mHandler.postDelayed(this, 5000L);
                    return;
                } else {
                    FileLogger.log("HuntPlayBackActivity", "卡住了，结束掉：");
                    return;
                }
            }
            default: {
                CameraController controller = DeviceManager.getInstance().cameraController;
                PrtpCameraPlayer player = controller.cameraPlayer;
                int currentTime;
                // A missing player yields -1, which the check below treats as no reading.
                if (player == null) {
                    FileLogger.log(controller.tag, "--->getThumbnailSync--CameraPlayer is null");
                    currentTime = -1;
                } else {
                    currentTime = player.getCurrentTime();
                }

                int defaultInt = HuntPlayBackActivity.DEFAULT_INT;
                FileLogger.log("HuntPlayBackActivity", MiscUtils.buildWithInt(currentTime, "currentTime:", "    curPlaybackDuration:").append(activity.lastTime).toString());
                // A negative time leaves playState and the screen unchanged.
                if (currentTime >= 0) {
                    activity.playState = currentTime;
                    // A time past lastTime still updates playState but not the progress bar or
                    // text: with lastTime 120 and a current time of 130, playState becomes 130 and
                    // the screen is left as it was.
                    if (currentTime <= activity.lastTime) {
                        activity.progressBar.setProgress(activity.playState);
                        activity.elapseText.setText(CommonUtils2.formatSeconds(activity.playState));
                        return;
                    }
                }
                return;
            }
        }
    }
}
