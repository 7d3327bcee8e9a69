/*
 * Serves as one callback object for BasePlayBackFragment across several widget interfaces, and
 * mode picks the behaviour of onName, onSuccess and onClick. The timeline callbacks share one
 * convention: ruler times carry a one-day offset of 86400000 ms. onStart and onStop jump to
 * 23:59:58 and 00:00:01, onTimeChanged seeks to a dragged time, and onTimeSet mirrors playback
 * progress. Seeks end in one of three ways on portraitHandler: a direct seekTo, message 4098
 * carrying the found record, or message 4097 followed by a delayed 4096.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.ClickCallback;
import com.fenrofen.base.view.widget.EmptyMarkerI;
import com.fenrofen.base.view.widget.FrameLayoutCallback;
import com.fenrofen.base.view.widget.FullClickCallback;
import com.fenrofen.base.view.widget.MultiFrameLayout;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;

import java.util.Locale;

import app.callback13.StringCallback;
import app.device.FileLogger;
import app.playback.PlaybackController;
import app.schedule.TimeTickListener;
import app.util.CommonUtils;
import app.util.CommonUtils2;

public final class PlayBackListener implements
        FrameLayoutCallback,
        TimeTickListener,
        ClickCallback,
        FullClickCallback,
        EmptyMarkerI,
        StringCallback {
    /**
     * Modes 5 and 6 have their own branches in onName and onSuccess.
     */
    public final int mode;
    public final BasePlayBackFragment fragment;

    public PlayBackListener(BasePlayBackFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }

    private void ignoreText(String unused) {
    }

    @Override
    public void onName(String unused) {
        switch (mode) {
            case 5:
                // parseRange yields two ints that are passed on as a range. onName passes false
                // and onSuccess passes true, and that flag is the only difference between them.
                int[] arr5 = DownloadVideoDialog.parseRange(unused);
                int value5 = arr5[0];
                int value = arr5[1];
                BasePlayBackFragment.controlMultiDownloadPlayback(fragment, value5, value, false);
                return;
            case 6:
                // Mode 6 closes the password popup and then deletes screenshot files, the same as
                // in onSuccess.
                BasePlayBackFragment.dismissPasswordPop(fragment);
                BasePlayBackFragment.deleteScreenShotFiles(fragment);
                return;
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        String fmt;
        Handler handlerA = fragment.portraitHandler;
        // 172798000 is 86400000 + 86398000, which is 23:59:58 on the offset ruler and matches the
        // seek below.
        fragment.mRulerView.setCurrentTimeMillis(172798000L);
        if (fragment.mRulerViewFour != null) {
            fragment.mRulerViewFour.setCurrentTimeMillis(172798000L);
        }
        fmt = String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0);
        fragment.tv_time.setText(fmt);
        fragment.rl_time_progress.setVisibility(8);
        if (fragment.isPlayBackActive) {
            PlaybackController controllerA = fragment.playBackState.getController(fragment.currentType);
            if (controllerA != null) {
                // If isDayAvailable is true, the code seeks directly. Otherwise a found record is
                // sent as message 4098, and when there is none, 4097 is sent and 4096 is scheduled
                // two seconds later.
                VideoTimeRecord recordA = controllerA.getVideoTimeRecord(23, 59, 58);
                if (!controllerA.isDayAvailable(23, 59, 58)) {
                    if (recordA != null) {
                        fragment.timeUpdatePending = false;
                        Message msgA = Message.obtain(handlerA, 4098, 2000);
                        msgA.obj = recordA;
                        msgA.sendToTarget();
                        return;
                    }
                    handlerA.removeMessages(4097);
                    Message.obtain(handlerA, 4097, 1000).sendToTarget();
                    controllerA.setSoundEnabled2(true);
                    fragment.timeUpdatePending = false;
                    Message delayMsgA = Message.obtain();
                    delayMsgA.what = 4096;
                    delayMsgA.obj = true;
                    // The pending 4096 is removed first, so only one delayed message is queued.
                    handlerA.removeMessages(4096);
                    handlerA.sendMessageDelayed(delayMsgA, 2000L);
                    return;
                }
                controllerA.setSoundEnabled2(true);
                fragment.timeUpdatePending = false;
                fragment.setVideoViewStatus(0);
                // Every queued handler message is cleared before seeking, so an earlier delayed
                // 4096 cannot fire after the seek.
                handlerA.removeCallbacksAndMessages(null);
                controllerA.seekTo(23, 59, 58);
            }
        }
    }

    @Override
    public void onTimeSet(long t) {
        String fmt;
        fragment.timeUpdatePending = false;
        // The progress row is shown again (0 is VISIBLE) when playback reports time after a reset
        // hid it.
        if (fragment.rl_time_progress.getVisibility() == 8) {
            fragment.rl_time_progress.setVisibility(0);
            fragment.tv_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Progress is arriving, so any pending delayed 4096 is cancelled.
        fragment.portraitHandler.removeMessages(4096);
        // t is reduced to seconds within its day. For example, 3723000 gives 3723 s, shown as
        // 01:02:03, and the rulers are set to 86400000 + 3723000 without a redraw.
        long sA = (t % 86400000L) / 1000L;
        int hA = (int) (sA / 3600L);
        int mA = (int) ((sA % 3600L) / 60L);
        int secA = (int) sA % 60;
        fmt = String.format(Locale.CHINA, "%02d:%02d:%02d", hA, mA, secA);
        fragment.tv_time.setText(fmt);
        if (fragment.mRulerView != null) {
            fragment.mRulerView.setCurrentTimeMillisNotUpdateUI(86400000L + (sA * 1000L));
        }
        if (fragment.mRulerViewFour != null) {
            fragment.mRulerViewFour.setCurrentTimeMillisNotUpdateUI(86400000L + (sA * 1000L));
        }
    }

    @Override
    public void onLayoutUpdated(MultiFrameLayout unused) {
        if (fragment.playBackToolFragment != null) {
            // Orientation 2 is landscape. There, a visible alarm list is closed instead of passing
            // the orientation change on.
            if (fragment.orientation == 2 && (fragment.rl_alarm.getVisibility() == 0 || fragment.rl_alarm_cloud.getVisibility() == 0)) {
                fragment.closeAlarmList();
            } else {
                fragment.playBackToolFragment.onOrientationChanged(fragment.getResources().getConfiguration().orientation);
            }
        }
    }

    @Override
    public void onStop() {
        String fmt;
        Handler handlerA = fragment.portraitHandler;
        // 86401000 is 86400000 + 1000, which is 00:00:01 on the offset ruler and matches the seek
        // below.
        fragment.mRulerView.setCurrentTimeMillis(86401000L);
        if (fragment.mRulerViewFour != null) {
            fragment.mRulerViewFour.setCurrentTimeMillis(86401000L);
        }
        fmt = String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0);
        fragment.tv_time.setText(fmt);
        fragment.rl_time_progress.setVisibility(8);
        if (fragment.isPlayBackActive) {
            PlaybackController controllerA = fragment.playBackState.getController(fragment.currentType);
            if (controllerA != null) {
                VideoTimeRecord recordA = controllerA.getVideoTimeRecord(0, 0, 1);
                if (!controllerA.isDayAvailable(0, 0, 1)) {
                    if (recordA != null) {
                        fragment.timeUpdatePending = false;
                        Message msgA = Message.obtain(handlerA, 4098, 2000);
                        msgA.obj = recordA;
                        msgA.sendToTarget();
                        return;
                    }
                    handlerA.removeMessages(4097);
                    Message.obtain(handlerA, 4097, 1000).sendToTarget();
                    controllerA.setSoundEnabled2(true);
                    fragment.timeUpdatePending = false;
                    Message delayMsgA = Message.obtain();
                    delayMsgA.what = 4096;
                    delayMsgA.obj = true;
                    handlerA.removeMessages(4096);
                    handlerA.sendMessageDelayed(delayMsgA, 2000L);
                    return;
                }
                controllerA.setSoundEnabled2(true);
                fragment.timeUpdatePending = false;
                fragment.setVideoViewStatus(0);
                handlerA.removeCallbacksAndMessages(null);
                controllerA.seekTo(0, 0, 1);
            }
        }
    }

    @Override
    public void onTimeChanged(long t) {
        String fmt;
        Handler handlerA = fragment.portraitHandler;
        // Without a network, only a toast is shown: no seek happens and the label does not change.
        if (!CommonUtils.isNetworkConnected(fragment.requireContext())) {
            CommonUtils2.showToastRes(R.string.toast_server_error);
            return;
        }
        // Clearing everything first also removes any earlier 4096, which is why the no-record
        // branch below can post one without removing it first.
        handlerA.removeCallbacksAndMessages(null);
        // ruler times are offset by one day
        long cTimeA = t - 86400000L;
        long sA = cTimeA / 1000L;
        int hA = (int) (sA / 3600L);
        int mA = (int) ((sA % 3600L) / 60L);
        int secA = (int) sA % 60;
        fmt = String.format(Locale.CHINA, "%02d:%02d:%02d", hA, mA, secA);
        fragment.tv_time.setText(fmt);
        fragment.rl_time_progress.setVisibility(8);
        if (fragment.isPlayBackActive) {
            PlaybackController controllerA = fragment.playBackState.getController(fragment.currentType);
            if (controllerA != null) {
                if (!controllerA.isDayAvailable(hA, mA, secA)) {
                    VideoTimeRecord recordA = controllerA.getVideoTimeRecord(hA, mA, secA);
                    if (recordA != null) {
                        FileLogger.logError("wwk", "MSG_SHOW_SEEK_VIDEO");
                        fragment.timeUpdatePending = false;
                        Message msgA = Message.obtain(handlerA, 4098, 2000);
                        msgA.obj = recordA;
                        msgA.sendToTarget();
                    } else {
                        FileLogger.logError("wwk", "该点无视频");
                        handlerA.removeMessages(4097);
                        Message.obtain(handlerA, 4097, 1000).sendToTarget();
                        controllerA.setSoundEnabled2(true);
                        fragment.timeUpdatePending = false;
                        Message delayMsgA = Message.obtain();
                        delayMsgA.what = 4096;
                        delayMsgA.obj = true;
                        handlerA.sendMessageDelayed(delayMsgA, 2000L);
                    }
                } else {
                    controllerA.setSoundEnabled2(true);
                    fragment.timeUpdatePending = false;
                    fragment.setVideoViewStatus(0);
                    handlerA.removeCallbacksAndMessages(null);
                    controllerA.seekTo(hA, mA, secA);
                    FileLogger.logError("wwk", "isExistFormVideoRecordList");
                }
            }
            // The rulers are snapped to whole seconds and only moved while playback is active.
            if (fragment.mRulerView != null) {
                fragment.mRulerView.setCurrentTimeMillis(86400000L + (sA * 1000L));
            }
            if (fragment.mRulerViewFour != null) {
                fragment.mRulerViewFour.setCurrentTimeMillis(86400000L + (sA * 1000L));
            }
        }
    }

    @Override
    public void onClick() {
        // Modes 2 and 3 do the same as the fallback, so every mode ends in the check also used by
        // onLayoutUpdated.
        switch (mode) {
            case 2:
                if (fragment.playBackToolFragment != null) {
                    if (fragment.orientation == 2 && (fragment.rl_alarm.getVisibility() == 0 || fragment.rl_alarm_cloud.getVisibility() == 0)) {
                        fragment.closeAlarmList();
                    } else {
                        fragment.playBackToolFragment.onOrientationChanged(fragment.getResources().getConfiguration().orientation);
                    }
                }
                return;
            case 3:
                if (fragment.playBackToolFragment != null) {
                    if (fragment.orientation == 2 && (fragment.rl_alarm.getVisibility() == 0 || fragment.rl_alarm_cloud.getVisibility() == 0)) {
                        fragment.closeAlarmList();
                    } else {
                        fragment.playBackToolFragment.onOrientationChanged(fragment.getResources().getConfiguration().orientation);
                    }
                }
                return;
        }
        if (fragment.playBackToolFragment != null) {
            if (fragment.orientation == 2 && (fragment.rl_alarm.getVisibility() == 0 || fragment.rl_alarm_cloud.getVisibility() == 0)) {
                fragment.closeAlarmList();
            } else {
                fragment.playBackToolFragment.onOrientationChanged(fragment.getResources().getConfiguration().orientation);
            }
        }
    }

    @Override
    public void onSuccess(String res) {
        switch (mode) {
            case 5:
                int[] arr5 = DownloadVideoDialog.parseRange(res);
                int value5 = arr5[0];
                int value = arr5[1];
                BasePlayBackFragment.controlMultiDownloadPlayback(fragment, value5, value, true);
                return;
            case 6:
                BasePlayBackFragment.dismissPasswordPop(fragment);
                BasePlayBackFragment.deleteScreenShotFiles(fragment);
                return;
        }
        // Modes other than 5 and 6 restart playback for currentType with false.
        fragment.playBackState.restartPlayback(fragment.currentType, false);
    }
}
