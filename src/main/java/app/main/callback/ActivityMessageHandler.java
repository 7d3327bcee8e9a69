/*
 * Routes Handler messages for several setting and customer screens to UI updates, picking the
 * screen by the type fixed at construction and the action by message.what. For time-lapse
 * playback, what 100 enables the controls and starts a 500 ms timer, and what 200 moves the seek
 * bar to the player's position. Once that position reaches the end, what 200 posts what 300, which
 * stops the timer and shows the play icon. The map screens answer 200 by preparing the map, and
 * codes above 1000 by hiding loading, showing a toast and sometimes finishing.
 */
package app.main.callback;

import android.os.Handler;
import android.os.Message;


import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.activity.setting.map.MapLocationActivity;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

import java.util.List;
import java.util.Timer;

import app.cloud.callback.DelayedUiTask;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.core.VideoProcessor;
import app.device.FileLogger;
import app.hunt.GuideClickListener;
import app.hunt.OnLayoutReadyListener;
import app.hunt.SignDetailCallback;
import app.hunt.SignActivityCallback;
import app.text2.MiscUtils;


/**
 * One Handler.Callback is shared by several screens, and type selects the activity that the cast
 * expects. 0 is MainActivity, 1 is the feedback topic, 2 is time-lapse playback, 3 is map location
 * and any other value is MapSignAddActivity. A mismatched type throws ClassCastException.
 * Type 0 (MainActivity), which no file constructs here, stands in the second copy under
 * src/main/java-extra.
 */
public final class ActivityMessageHandler implements Handler.Callback {
    /**
     * Fixed at construction and switched on for every message; any value other than 1, 2 or 3
     * reaches the default branch, which casts to MapSignAddActivity.
     */
    public final int type;
    /**
     * The screen whose views and fields are updated; it is cast on every message, so it must be
     * the class that type selects.
     */
    public final BaseActivity activity;

    public ActivityMessageHandler(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    /**
     * Every branch returns false, so Android's Handler still runs its own handleMessage after this
     * callback; a what value a branch does not know leaves the screen unchanged.
     */
    @Override
    public final boolean handleMessage(Message message) {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 1:
                ProblemFeedBackTopicActivity problemFeedBackTopicActivity = (ProblemFeedBackTopicActivity) baseActivity;
                // Only what 1001 acts: it sets cursor to "2" and turns the remind button gray with
                // the already-reminded texts.
                if (message.what == 1001) {
                    problemFeedBackTopicActivity.cursor = "2";
                    problemFeedBackTopicActivity.noReplayText.setText(problemFeedBackTopicActivity.getString(R.string.com_customer_feedback_wait_already_remind_title));
                    problemFeedBackTopicActivity.noReplayRemindText.setBackgroundResource(R.drawable.bg_btn_gray_ac_radius10);
                    problemFeedBackTopicActivity.noReplayRemindText.setText(problemFeedBackTopicActivity.getString(R.string.com_customer_feedback_wait_already_remind));
                }
                return false;
            case 2:
                TimeLapsePlayBackActivity timeLapsePlayBackActivity = (TimeLapsePlayBackActivity) baseActivity;
                // The controller's cameraPlayer supplies the playback offset in milliseconds; it
                // may be null, which each read below checks.
                FenrofenDeviceController deviceController = timeLapsePlayBackActivity.playbackManager;
                int i3 = message.what;
                int playbackTimeOffsetMs = -1;
                if (i3 != 100) {
                    if (i3 != 200) {
                        if (i3 == 300) {
                            // what 300 snaps the position to the end (elapsedMillis, used as
                            // seconds here), stops the timer and switches the button to play with
                            // tag "2", the paused marker that makes what 200 skip updates.
                            timeLapsePlayBackActivity.currentStep = (int) timeLapsePlayBackActivity.elapsedMillis;
                            timeLapsePlayBackActivity.timeSeekBar.setProgress(timeLapsePlayBackActivity.currentStep);
                            timeLapsePlayBackActivity.timer.cancel();
                            timeLapsePlayBackActivity.elapseText.setText(VideoProcessor.formatDuration(timeLapsePlayBackActivity.currentStep));
                            timeLapsePlayBackActivity.pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_play);
                            timeLapsePlayBackActivity.pauseButton.setTag("2");
                        }
                    } else {
                        // Whole seconds of the offset, e.g. 12700 ms gives 12 here and the
                        // rounding below lifts it to 13, while 12500 ms stays 12 because only
                        // remainders above 500 round up.
                        int i4 = (deviceController.cameraPlayer == null ? -1 : deviceController.cameraPlayer.getPlaybackTimeOffsetMs()) / 1000;
                        if (deviceController.cameraPlayer != null) {
                            playbackTimeOffsetMs = deviceController.cameraPlayer.getPlaybackTimeOffsetMs();
                        }
                        // Round the playback position to the nearest second
                        if (playbackTimeOffsetMs % 1000 > 500) {
                            i4 = i4 + 1;
                        }
                        int initialStatus = TimeLapsePlayBackActivity.initialStatus;
                        // Logs the computed second and the total length in one warning line.
                        FileLogger.logWarn("TimeLapsePlayBackActivity", MiscUtils.buildWithInt(i4, "currentTime:", "    curPlaybackDuration:").toString() + timeLapsePlayBackActivity.elapsedMillis);
                        // Updates only while not paused (tag other than "2"); seek bar and elapsed
                        // text move only while the second stays within the total, so they never
                        // pass the maximum set by what 100.
                        if (i4 >= 0 && !timeLapsePlayBackActivity.pauseButton.getTag().equals("2")) {
                            timeLapsePlayBackActivity.currentStep = i4;
                            if (i4 <= timeLapsePlayBackActivity.elapsedMillis) {
                                timeLapsePlayBackActivity.timeSeekBar.setProgress(i4);
                                timeLapsePlayBackActivity.elapseText.setText(VideoProcessor.formatDuration(timeLapsePlayBackActivity.currentStep));
                            }
                            // When the millisecond offset reaches the total (elapsedMillis times
                            // 1000, e.g. 30 seconds gives 30000 ms), posts what 300 on the
                            // activity's handler to stop at the end.
                            if ((deviceController.cameraPlayer == null ? -1 : deviceController.cameraPlayer.getPlaybackTimeOffsetMs()) >= timeLapsePlayBackActivity.elapsedMillis * 1000L) {
                                timeLapsePlayBackActivity.messageHandler.sendEmptyMessage(300);
                            }
                        }
                    }
                } else {
                    // what 100 enables seeking and pausing, sizes the seek bar to the total
                    // seconds, shows the duration and marks the state as playing with tag "1".
                    timeLapsePlayBackActivity.timeSeekBar.setEnabled(true);
                    timeLapsePlayBackActivity.pauseButton.setEnabled(true);
                    timeLapsePlayBackActivity.timeSeekBar.setMax((int) timeLapsePlayBackActivity.elapsedMillis);
                    timeLapsePlayBackActivity.durationText.setText(VideoProcessor.formatDuration((int) timeLapsePlayBackActivity.elapsedMillis));
                    timeLapsePlayBackActivity.pauseButton.setTag("1");
                    int initialStatus = TimeLapsePlayBackActivity.initialStatus;
                    FileLogger.logWarn("TimeLapsePlayBackActivity", "\u6267\u884c:");
                    // Any earlier timer is cancelled and dropped before a new one is created, so
                    // repeated what 100 messages never leave two periodic tasks running.
                    Timer timer = timeLapsePlayBackActivity.timer;
                    if (timer != null) {
                        timer.cancel();
                        timeLapsePlayBackActivity.timer = null;
                    }
                    Timer timer2 = new Timer();
                    timeLapsePlayBackActivity.timer = timer2;
                    // Runs DelayedUiTask with this handler at once and then every 500 ms.
                    timer2.schedule(new DelayedUiTask(this, 9), 0L, 500L);
                }
                return false;
            case 3:
                MapLocationActivity mapLocationActivity = (MapLocationActivity) baseActivity;
                int i5 = message.what;
                if (i5 == 200) {
                    Object obj = mapLocationActivity.mapModule;
                    // what 200 acts only when mapModule implements MapFragmentInterface: mode 0 is
                    // set and the sign image shown. Without a stored location, the current
                    // position is requested through GuideClickListener; otherwise the camera moves
                    // to the stored one and it is shown directly. In both cases a map move
                    // listener is added afterwards.
                    if (obj instanceof MapFragmentInterface) {
                        ((MapFragmentInterface) obj).changeMode(0);
                        mapLocationActivity.signImage.setVisibility(0);
                        if (mapLocationActivity.location == null) {
                            FileLogger.logInfo("location---", "\u5b9a\u4f4d");
                            ((MapFragmentInterface) mapLocationActivity.mapModule).getCurrentLocation(new GuideClickListener(this, 0));
                        } else {
                            FileLogger.logInfo("location---", "\u6709\u72e9\u730e\u70b9\uff0c\u76f4\u63a5\u8fc1\u79fb");
                            ((MapFragmentInterface) mapLocationActivity.mapModule).moveCamera(mapLocationActivity.location);
                            MapLocationActivity.showLocation(mapLocationActivity);
                        }
                        ((MapFragmentInterface) mapLocationActivity.mapModule).addMapMoveListener(new GuideClickListener(this, 1));
                    }
                } else if (i5 != 1001) {
                    // what 1002 reports a failed save and keeps the screen open.
                    if (i5 == 1002) {
                        mapLocationActivity.dismissLoading();
                        mapLocationActivity.showToast(R.string.toast_setting_fail);
                    }
                } else {
                    // what 1001 reports success: loading hides, a toast shows and the screen
                    // closes.
                    mapLocationActivity.dismissLoading();
                    mapLocationActivity.showToast(R.string.toast_set_success);
                    mapLocationActivity.finish();
                }
                return false;
            default:
                // Reached by every type other than 1, 2 and 3.
                MapSignAddActivity mapSignAddActivity = (MapSignAddActivity) baseActivity;
                int i6 = message.what;
                // what 200: with cameraInfo present, loading shows and the hunt list for its
                // device ID is requested, with OnLayoutReadyListener receiving the result; edit
                // mode and the sign image are turned on either way.
                if (i6 == 200) {
                    if (mapSignAddActivity.cameraInfo != null) {
                        mapSignAddActivity.setLoadingVisible(true);
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        String deviceID = mapSignAddActivity.cameraInfo.getDeviceID();
                        OnLayoutReadyListener huntSignCallback = new OnLayoutReadyListener(mapSignAddActivity, 0);
                        deviceManager.getHuntList(deviceID, huntSignCallback);
                    }
                    mapSignAddActivity.isEditMode = true;
                    mapSignAddActivity.signImage.setVisibility(0);
                    Object obj2 = mapSignAddActivity.mapModule;
                    // The map centre is read and map moves are listened to, both through
                    // SignActivityCallback with this handler, only when mapModule implements
                    // MapFragmentInterface.
                    if (obj2 instanceof MapFragmentInterface) {
                        ((MapFragmentInterface) obj2).getMapCenter(new SignActivityCallback(this, 0));
                        ((MapFragmentInterface) mapSignAddActivity.mapModule).addMapMoveListener(new SignActivityCallback(this, 1));
                    }
                } else if (i6 != 1006) {
                    switch (i6) {
                        case 1001:
                            // what 1001 ends loading and, when listItems is set and the map
                            // supports it, draws the items through showLongitudes with
                            // SignDetailCallback.
                            mapSignAddActivity.dismissLoading();
                            List list = mapSignAddActivity.listItems;
                            if (list != null) {
                                Object obj3 = mapSignAddActivity.mapModule;
                                if (obj3 instanceof MapFragmentInterface) {
                                    ((MapFragmentInterface) obj3).showLongitudes(list, 0, new SignDetailCallback(this));
                                }
                            }
                            break;
                        case 1002:
                            // 1002 only hides loading; 1004 toasts a delete failure and stays,
                            // while 1003 and 1005 toast success and finish. Values outside 200 and
                            // 1001 to 1006 do nothing.
                            mapSignAddActivity.dismissLoading();
                            break;
                        case 1003:
                            mapSignAddActivity.dismissLoading();
                            mapSignAddActivity.showToast(R.string.toast_delete_success);
                            mapSignAddActivity.finish();
                            break;
                        case 1004:
                            mapSignAddActivity.dismissLoading();
                            mapSignAddActivity.showToast(R.string.toast_delete_failure);
                            break;
                        case 1005:
                            mapSignAddActivity.dismissLoading();
                            mapSignAddActivity.showToast(R.string.toast_set_success);
                            mapSignAddActivity.finish();
                            break;
                    }
                } else {
                    // what 1006 means the save failed: toast and stay open.
                    mapSignAddActivity.dismissLoading();
                    mapSignAddActivity.showToast(R.string.toast_setting_fail);
                }
                return false;
        }
    }
}
