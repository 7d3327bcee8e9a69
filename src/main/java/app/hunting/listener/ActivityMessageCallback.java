/*
 * Routes Handler messages to one screen, presenter or helper, fixed when the callback is built.
 * The constructor stores a target object and an int type. handleMessage first switches on that
 * type to cast the target to one concrete class, then switches on message.what to choose the
 * update. Payloads travel in obj, arg1 and arg2, and each branch casts them without checking, so
 * the sender must pair type, target and payload correctly. Device setting results, cloud playback
 * progress, firmware upgrade steps, doorbell call events and voice intercom events all pass
 * through here. what codes a branch does not list have no effect.
 */
package app.hunting.listener;

import com.fenrofen.base.entity.app_bean.KeyValue;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.MicrophoneView;
import com.fenrofen.device.hunting.view.TakePhotosMgrActivity;
import com.fenrofen.device.hunting.view.TimeSettingActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;
import com.dormelin.weeye.view.activity.device.DialogActionListener;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity;
import com.dormelin.weeye.view.activity.setting.AdvancedSettingsActivity;
import com.dormelin.weeye.view.activity.setting.BatteryLockActivity;
import com.dormelin.weeye.view.activity.setting.BellVolumeActivity;
import com.dormelin.weeye.view.activity.setting.DayNightActivity;
import com.dormelin.weeye.view.activity.setting.IntercomSettingActivity;
import com.dormelin.weeye.view.activity.setting.LightPirActivity;
import com.dormelin.weeye.view.activity.setting.LightScheduleActivity;
import com.dormelin.weeye.view.activity.setting.OnvifSettingActivity;
import com.dormelin.weeye.view.activity.setting.PlaybackSettingActivity;
import com.dormelin.weeye.view.activity.setting.PowerManageActivity;
import com.dormelin.weeye.view.activity.setting.RadioSignalActivity;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;
import com.dormelin.weeye.view.activity.setting.RelayManageActivity;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;
import com.dormelin.weeye.view.activity.setting.SleepModeActivity;
import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity;
import com.dormelin.weeye.view.activity.setting.UpdateDeviceActivity;
import com.dormelin.weeye.view.activity.setting.WifiSleepActivity;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.util.CommandMessage;

import app.callbacks.ResultFlagHandler;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.EventBus;
import app.IntPairHolderB;
import app.guide.AnimationUpdater;
import app.device.callbacks.UiActionRunnable;
import app.device.Logger2;

import app.callback11.DeviceManager;
import app.zaldavo.ZaldaVoImageListener;
import app.callback11.ReleaseTask;
import app.callback11.MultiCallback2;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.ResultCallbackDispatcher;

import app.json.JsonObjectWrapper;

import app.playback.DeviceController;
import app.playback.CloudPlaybackPresenter2;
import app.playback.CloudPlaybackController;
import app.playback.PlaybackController2;

import app.dispatch6.ChimePresenter;
import app.dispatch6.DeviceControlListener;
import app.dispatch6.DeviceUpgradePresenter;
import app.dispatch6.DeviceUpgradePresenter2;
import app.dispatch6.FaceDownloadState;
import app.dispatch6.VoiceMailHolder;
import app.dispatch6.DeviceSettingListener;
import app.dispatch6.CallbackDispatcher;
import app.dispatch6.SdCardSettingFragment;
import app.dispatch6.DayNightModeSettings;
import app.dispatch6.LightPirDurationSettings;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.EventItemFragment;
import app.dispatch6.DeviceController2;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.SleepPlanView;
import app.dispatch6.SleepTimePlanPresenter;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.ZaldaVoPresenter;
import app.zaldavo.VoiceRecorder;
import app.zaldavo.LockLogView;
import app.zaldavo.PlayerListener;
import app.zaldavo.RefreshTask;
import app.zaldavo.StringResultCallback;
import app.zaldavo.DeviceInfoHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one host object, and the type chosen at construction decides which branch of
 * handleMessage runs for every message. Types 0 to 28 have their own branches. Any other value,
 * negative ones included, is treated as a VoiceRecorder target.
 */
public final class ActivityMessageCallback implements Handler.Callback {

    /**
     * Selects the branch in handleMessage. It must match the runtime class of target, or the cast
     * at the top of that branch throws ClassCastException on the first message.
     */
    public final int type;
    /**
     * The object whose fields and views the messages update. It is held as Object and cast once
     * per message inside the branch chosen by type.
     */
    public final Object target;

    /**
     * The order is target first and type second. A mix-up here compiles only when the target is an
     * Integer, and then fails at the first message.
     */
    public ActivityMessageCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs on the looper thread of the Handler this callback is attached to, which is why branches
     * touch views directly. It returns false whenever it completes, so by Android's Handler
     * contract the Handler's own handleMessage still runs after this one.
     */
    @Override
    public final boolean handleMessage(Message message) {
        switch (type) {
            // Type 0 fills the take-photos screen from deviceParams when what 100 arrives. It
            // marks the matching resolution and shot-count options and shows their keys.
            case 0: {
                TakePhotosMgrActivity takePhotosMgrActivity = (TakePhotosMgrActivity) target;
                switch (message.what) {
                    case 100:
                        // Every resolution option is unchecked first, and only those whose value
                        // equals the device value are checked. A check left from an earlier load
                        // is therefore cleared. Example: options 1, 2, 3 with resolution 2 leave
                        // only option 2 checked, and its key is shown.
                        int resolution = takePhotosMgrActivity.deviceParams.getShotResolution();
                        if (takePhotosMgrActivity.resolutionOptions.size() > 0) {
                            for (int i = 0; i < takePhotosMgrActivity.resolutionOptions.size(); i++) {
                                ((KeyValue) takePhotosMgrActivity.resolutionOptions.get(i)).setCheck(false);
                                if (resolution == ((KeyValue) takePhotosMgrActivity.resolutionOptions.get(i)).getValue()) {
                                    ((KeyValue) takePhotosMgrActivity.resolutionOptions.get(i)).setCheck(true);
                                    takePhotosMgrActivity.selectedResolution = ((KeyValue) takePhotosMgrActivity.resolutionOptions.get(i));
                                }
                            }
                        }
                        // If no option matched, selectedResolution keeps whatever it held before
                        // this message. It must already be non-null, or getKey throws here.
                        takePhotosMgrActivity.tvTakePhotosPx.setText(takePhotosMgrActivity.selectedResolution.getKey());
                        // The shot count uses the same uncheck-then-match pass over sizeOptions,
                        // and selectedSize carries the same non-null precondition for the label
                        // below.
                        int imageNum = takePhotosMgrActivity.deviceParams.getShotNum();
                        if (takePhotosMgrActivity.sizeOptions.size() > 0) {
                            for (int i = 0; i < takePhotosMgrActivity.sizeOptions.size(); i++) {
                                ((KeyValue) takePhotosMgrActivity.sizeOptions.get(i)).setCheck(false);
                                if (imageNum == ((KeyValue) takePhotosMgrActivity.sizeOptions.get(i)).getValue()) {
                                    ((KeyValue) takePhotosMgrActivity.sizeOptions.get(i)).setCheck(true);
                                    takePhotosMgrActivity.selectedSize = ((KeyValue) takePhotosMgrActivity.sizeOptions.get(i));
                                }
                            }
                        }
                        takePhotosMgrActivity.tvTakePhotosSize.setText(takePhotosMgrActivity.selectedSize.getKey());
                        break;
                }
                break;
            }
            // Type 1 loads the time settings screen on what 100. It enables the watermark switch,
            // sets its state from isOsdEnable, and fills the clock format and time zone labels.
            case 1: {
                TimeSettingActivity timeSettingActivity = (TimeSettingActivity) target;
                if (message.what == 100) {
                    timeSettingActivity.switchTimeWaterLog.setEnabled(true);
                    boolean osdEnable = timeSettingActivity.deviceParams.isOsdEnable();
                    timeSettingActivity.setSwitchStateSilently(timeSettingActivity.switchTimeWaterLog, osdEnable);
                    int osdStyle = timeSettingActivity.deviceParams.getOsdStyle();
                    // An osdStyle of 1 shows the 12-hour label. Every other value, 0 and unknown
                    // ones included, shows the 24-hour label.
                    if (osdStyle == 1) {
                        timeSettingActivity.tvDateFormat.setText(R.string.device_setting_12_hour_clock);

                    }else {
                        timeSettingActivity.tvDateFormat.setText(timeSettingActivity.getString( R.string.device_setting_24_hour_clock));
                    }

                    timeSettingActivity.tvTimeZone.setText(timeSettingActivity.deviceParams.getTimeZone());

                    // Re-marks the date-format list so that options whose value equals osdStyle
                    // are checked and all others unchecked. This keeps the list in step with the
                    // label set above.
                    for (int i = 0; i < timeSettingActivity.dateFormatOptions.size(); i++) {
                        ((KeyValue) timeSettingActivity.dateFormatOptions.get(i)).setCheck(false);
                        if (osdStyle == ((KeyValue) timeSettingActivity.dateFormatOptions.get(i)).getValue()) {
                            ((KeyValue) timeSettingActivity.dateFormatOptions.get(i)).setCheck(true);
                        }
                    }
                }
                break;
            }
            // Type 2 drives CloudPlaybackPresenter2. It handles progress ticks, stream URLs, a
            // stream change and month record queries.
            case 2: {
                CloudPlaybackPresenter2 cloudPlaybackPresenter2 = (CloudPlaybackPresenter2) target;
                final int msgWhat = message.what;
                switch (msgWhat) {
                    // obj must be a boxed Long in milliseconds. A value of 0 is ignored in both
                    // playback modes, so the shown time stays where it was.
                    case 4099: {
                        if (cloudPlaybackPresenter2.isPlayingList) {
                            final long time = (long) message.obj;
                            Logger2.logError("tag", "time = " + time);
                            if (time == 0) {
                                break;
                            }
                            // Milliseconds become whole seconds by integer division. Example:
                            // 65432 ms gives 65 s, which is then looked up inside the current
                            // segment.
                            long displaySeconds = time / 1000L;
                            // The seconds are mapped to wall-clock hour, minute and second within
                            // the record at curSegment. The view is then updated in time-of-day
                            // form, not as an offset.
                            VideoTimeRecord timeRecord = cloudPlaybackPresenter2.timeRecordCache.secondsToRecord(cloudPlaybackPresenter2.curSegment, displaySeconds);
                            OooO00o_2.OooOo0o(new StringBuilder("cameraPlayer-云回放开始-HANDLER_MSG_PROGRESS:")
                                    .append(cloudPlaybackPresenter2.curSegment).append(" ").append(timeRecord.StartHour).append(":")
                                    .append(timeRecord.StartMinute).append(":"), "tag", timeRecord.StartSecond);

                            cloudPlaybackPresenter2.timeRecordCache.secondsToRecord(cloudPlaybackPresenter2.curSegment, displaySeconds);
                            // The time-of-day parts of the record are passed separately, with 2 as
                            // the first argument in both playback modes.
                            cloudPlaybackPresenter2.player.freshCurPlayTime(2, timeRecord.StartHour, timeRecord.StartMinute, timeRecord.StartSecond);
                        } else {
                            // This path handles single short videos. Progress is passed as an
                            // offset instead of a time of day.
                            final long time = (long) message.obj;
                            if (time == 0) {
                                break;
                            }
                            Logger2.logWarn("tag", "cameraPlayer-短视频开始-HANDLER_MSG_PROGRESS:"+time);
                            // duration is read in seconds and scaled to milliseconds as a long, so
                            // the product cannot overflow int. Example: duration 30 and time 31500
                            // gives totalDuration 30000, and 30000 is passed. A time of 12000
                            // passes through unchanged, as the last argument with hour and minute
                            // 0.
                            long totalDuration = (long) cloudPlaybackPresenter2.duration * 1000L;
                            long seekTime = time > totalDuration ? totalDuration : time;
                            cloudPlaybackPresenter2.player.freshCurPlayTime(2, 0, 0, (int) seekTime);
                        }
                        break;
                    }
                    // obj is the new stream URL as a String. The key and encryption version are
                    // reset before resumeIfReady reads state.
                    case 4100: {
                        cloudPlaybackPresenter2.curUrl = (String) message.obj;
                        // curKey is cleared and curEncVersion set to -1 only when the player is
                        // idle and the content is not a short video. A stream that is still
                        // playing keeps its key.
                        if (!cloudPlaybackPresenter2.player.isPlaying()  && !cloudPlaybackPresenter2.isShortVideo) {
                            cloudPlaybackPresenter2.curKey = "";
                            cloudPlaybackPresenter2.curEncVersion = -1;
                        }
                        cloudPlaybackPresenter2.resumeIfReady();
                        break;
                    }
                    // Same URL hand-off as 4100, except that the key is never reset and showNotice
                    // is raised before resuming.
                    case 4101: {
                        cloudPlaybackPresenter2.curUrl = (String) message.obj;
                        cloudPlaybackPresenter2.showNotice = true;
                        cloudPlaybackPresenter2.resumeIfReady();
                        break;
                    }
                    // The stream switches to mode 4 before the refresh, so the refresh draws with
                    // the new mode.
                    case 4102: {
                        cloudPlaybackPresenter2.player.onStreamChanged(4);
                        cloudPlaybackPresenter2.player.refresh();
                        break;
                    }
                    // arg1 and arg2 are passed unchanged to queryMonthRecords.
                    case 113: {
                        cloudPlaybackPresenter2.queryMonthRecords(message.arg1, message.arg2);
                        break;
                    }
                }
                break;
            }

            // Type 3 drives CloudPlaybackController. Its progress, URL and stream-change handling
            // mirrors the short-video side of type 2.
            case 3: {
                CloudPlaybackController cloudPlaybackController = (CloudPlaybackController) target;
                final int cWhat = message.what;
                switch (cWhat) {
                    // Zero progress is skipped, and other values are clamped to duration seconds
                    // times 1000. Example: duration 20 and time 25000 sends 20000.
                    case 4099: {
                        long time = (long) message.obj;
                        if (time == 0) {
                            break;
                        }
                        Logger2.logWarn("tag","cameraPlayer-云回放2.0开始-HANDLER_MSG_PROGRESS:"+time);
                        long totalDuration = (long) cloudPlaybackController.duration * 1000L;
                        long seekTime = time > totalDuration ? totalDuration : time;
                        cloudPlaybackController.player.freshCurPlayTime(2, 0, 0, (int) seekTime);
                        break;
                    }
                    // The player must be a LockLogView here, or the cast throws. Its state is
                    // reset before the new key is stored and checked.
                    case 4100: {
                        ((LockLogView) cloudPlaybackController.player).resetState();
                        cloudPlaybackController.playKey = (String) message.obj;
                        // Unlike type 2, the reset depends on isCloudSupported. When the player is
                        // idle and cloud is not supported, curKey and encVersion are cleared.
                        if (!((LockLogView) cloudPlaybackController.player).isPlaying() && !cloudPlaybackController.isCloudSupported) {
                            cloudPlaybackController.curKey = "";
                            cloudPlaybackController.encVersion = -1;
                        }
                        cloudPlaybackController.resumePlayback();
                        break;
                    }
                    // Stores the key, sets resumeOnPlay, and resumes without resetting the player
                    // or the key state.
                    case 4101: {
                        cloudPlaybackController.playKey = (String) message.obj;
                        cloudPlaybackController.resumeOnPlay = true;
                        Logger2.logWarn("CloudShortVideoControlMode", "isOnline mode");
                        cloudPlaybackController.resumePlayback();
                        break;
                    }
                    case 4102: {
                        cloudPlaybackController.player.onStreamChanged(4);
                        cloudPlaybackController.player.refresh();
                        break;
                    }
                }
                break;
            }
            // Type 4 expects the DeviceSettingActions activity to be an AdvancedSettingsActivity.
            // 1001 means success and 1002 failure.
            case 4: {
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) target;
                AdvancedSettingsActivity activity0 = (AdvancedSettingsActivity) deviceSettingActions.activity;

                switch (message.what) {
                    // Both outcomes dismiss loading and refresh the encode and ONVIF views before
                    // the toast, so the screen shows device state whichever way the call went.
                    case 1001:
                        activity0.dismissLoading();
                        activity0.refreshEncodeAndOnvif();
                        activity0.showToastMessage(activity0.getString(R.string.toast_set_success));
                        break;

                    case 1002:
                        activity0.dismissLoading();
                        activity0.refreshEncodeAndOnvif();
                        activity0.showToastMessage(activity0.getString(R.string.toast_setting_fail));
                        break;
                }
                break;
            }

            // Type 5 passes lock results to the battery lock screen: 2001 becomes true and 2002
            // becomes false.
            case 5: {
                DeviceSettingActions deviceSettingActions1 = (DeviceSettingActions) target;
                BatteryLockActivity activity1 = (BatteryLockActivity) deviceSettingActions1.activity;

                switch (message.what) {
                    case 2001:
                        activity1.updateLockState(true);
                        break;

                    case 2002:
                        activity1.updateLockState(false);
                        break;
                }
                break;
            }

            // Type 6 skips every message once the bell volume screen is finishing or destroyed, so
            // no dialog or toast touches a dead activity.
            case 6: {
                DeviceSettingActions deviceSettingActions2 = (DeviceSettingActions) target;
                BellVolumeActivity activity2 = (BellVolumeActivity) deviceSettingActions2.activity;
                if (activity2.isFinishingOrDestroyed()) break;

                switch (message.what) {
                    // Success and failure differ only in the toast. Both reload the volume view so
                    // it shows the device value after the attempt.
                    case 2003:
                        activity2.dismissLoading();
                        activity2.showToastMessage(activity2.getString(R.string.toast_set_success));
                        activity2.refreshVolume();
                        break;

                    case 2004:
                        activity2.dismissLoading();
                        activity2.showToastMessage(activity2.getString(R.string.toast_setting_fail));
                        activity2.refreshVolume();
                        break;
                }

                break;
            }

            // Type 7 checks the activity lifecycle first. 2003 and 2004 report the mode result,
            // and 2005 and 2006 report the timing result.
            case 7: {
                DayNightActivity activity3 = ((DayNightModeSettings) target).activity;
                if (activity3.isFinishingOrDestroyed()) break;

                switch (message.what) {
                    case 2003:
                        activity3.onModeSet(true);
                        break;
                    case 2004:
                        activity3.onModeSet(false);
                        break;
                    case 2005:
                        activity3.onSetTimingResult(true);
                        break;
                    case 2006:
                        activity3.onSetTimingResult(false);
                        break;
                }

                break;
            }

            // Type 8 runs the DeviceUpgradePresenter flow. It reports through the activity cast to
            // DeviceControlListener and owns a handler, a loop timer and a progress animator that
            // several codes tear down.
            case 8: {
                DeviceUpgradePresenter deviceUpgradePresenter = (DeviceUpgradePresenter) target;
                Handler handler = deviceUpgradePresenter.handler;
                DeviceControlListener deviceControlListener = (DeviceControlListener) deviceUpgradePresenter.activity;
                switch (message.what) {
                    case 2001: {
                        deviceControlListener.onSwitchChecked(true);
                        break;
                    }
                    case 2002: {
                        deviceControlListener.onSwitchChecked(false);
                        break;
                    }
                    case 1001: {
                        deviceControlListener.onEnabledChanged(true);
                        break;
                    }
                    case 1002: {
                        deviceControlListener.onEnabledChanged(false);
                        break;
                    }
                    // 1003 and 1004 share one path. obj must be a boxed Integer, and it goes
                    // unchanged to onUpgradeProgress.
                    case 1003:
                    case 1004: {
                        int progressValue = (int) message.obj;
                        deviceControlListener.onUpgradeProgress(progressValue);
                        break;
                    }
                    case 1005: {
                        ((Integer) message.obj).getClass();
                        deviceControlListener.getClass();
                        break;
                    }
                    // Ends the upgrade. Progress goes to 0, event (6, 0) is posted, and every
                    // pending message and runnable on the presenter's handler is dropped. The
                    // timer and animator are cancelled and nulled, so a later teardown sees null
                    // and skips them.
                    case 1006: {
                        deviceControlListener.onUpgradeProgress(0);
                        EventBus.getDefault().post(new IntPairHolderB(6, 0));
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        if (deviceUpgradePresenter.loopTimer != null) {
                            deviceUpgradePresenter.loopTimer.cancel();
                            deviceUpgradePresenter.loopTimer = null;
                        }
                        if (deviceUpgradePresenter.progressAnimator != null) {
                            deviceUpgradePresenter.progressAnimator.cancel();
                            deviceUpgradePresenter.progressAnimator = null;
                        }
                        break;
                    }
                    // Asks the presenter for a device upgrade with argument 1.
                    case 1007: {
                        deviceUpgradePresenter.requestDeviceUpgrade(1);
                        break;
                    }
                    case 1008: {
                        // obj is a boxed Integer here too. Despite the local name, it is passed to
                        // onRingSelected.
                        int progressValue = (int) message.obj;
                        deviceControlListener.onRingSelected(progressValue);
                        break;
                    }
                    case 1009: {
                        int progressValue = (int) message.obj;
                        deviceControlListener.onDurationChanged(progressValue);
                        break;
                    }
                    case 1010: {
                        deviceControlListener.onRefresh();
                        break;
                    }
                    // Tears down the same handler, timer and animator as 1006, but posts event (5,
                    // 0) and leaves the listener's progress untouched.
                    case 1011: {
                        EventBus.getDefault().post(new IntPairHolderB(5, 0));
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        if (deviceUpgradePresenter.loopTimer != null) {
                            deviceUpgradePresenter.loopTimer.cancel();
                            deviceUpgradePresenter.loopTimer = null;
                        }
                        if (deviceUpgradePresenter.progressAnimator != null) {
                            deviceUpgradePresenter.progressAnimator.cancel();
                            deviceUpgradePresenter.progressAnimator = null;
                        }
                        break;
                    }
                    // Starts a status request with false, then reports the current upgradeStep to
                    // the view through onIntervalSelected.
                    case 3001: {
                        deviceUpgradePresenter.requestUpgradeStatus(false);
                        deviceControlListener.onIntervalSelected(
                                deviceUpgradePresenter.upgradeStep);
                        break;
                    }
                    // Stops polling, marks the presenter as upgrading and notifies through
                    // EventBus. The bar then animates linearly to 100 over one second, starting at
                    // upgradeStep plus 66. Example: upgradeStep 10 runs 76 to 100. The animator is
                    // stored so that 1006 and 1011 can cancel it.
                    case 3002: {
                        if (deviceUpgradePresenter.loopTimer != null) {
                            deviceUpgradePresenter.loopTimer.cancel();
                            deviceUpgradePresenter.loopTimer = null;
                        }
                        deviceUpgradePresenter.upgrading = true;
                        CommonHelper.notifyResult(true, EventBus.getDefault());
                        deviceUpgradePresenter.progressAnimator = ValueAnimator.ofInt(deviceUpgradePresenter.upgradeStep + 66, 100);
                        deviceUpgradePresenter.progressAnimator.setDuration(1000L);
                        deviceUpgradePresenter.progressAnimator.setInterpolator(new LinearInterpolator());
                        deviceUpgradePresenter.progressAnimator.addUpdateListener(new AnimationUpdater(deviceUpgradePresenter, 2));
                        deviceUpgradePresenter.progressAnimator.start();
                        break;
                    }
                    // Stops polling and clears both upgrading and upgradeStep. It then zeroes the
                    // view's progress and posts the same (6, 0) event that 1006 sends.
                    case 3003: {
                        if (deviceUpgradePresenter.loopTimer != null) {
                            deviceUpgradePresenter.loopTimer.cancel();
                            deviceUpgradePresenter.loopTimer = null;
                        }
                        deviceUpgradePresenter.upgrading = false;
                        deviceUpgradePresenter.upgradeStep =0;
                        deviceControlListener.onUpgradeProgress(0);
                        EventBus.getDefault().post(new IntPairHolderB(6, 0));
                        break;
                    }
                    case 4001: {
                        deviceControlListener.onStartUpgradeResult(true);
                        break;
                    }
                    case 4002: {
                        deviceControlListener.onStartUpgradeResult(false);
                        break;
                    }
                    // Loop status checks go through the static helper, which takes the presenter
                    // as its argument.
                    case 4003: {
                        DeviceUpgradePresenter.checkLoopStatus(deviceUpgradePresenter);
                        break;
                    }
                    // Both codes report upgradeStatus as read when the message is handled, not a
                    // value carried in the message.
                    case 4004:
                    case 4005: {
                        deviceControlListener.onVolumeChanged(deviceUpgradePresenter.upgradeStatus);
                        break;
                    }
                    case 4006: {
                        deviceControlListener.onStateChanged(true);
                        break;
                    }
                    case 4007: {
                        deviceControlListener.onStateChanged(false);
                        break;
                    }
                }
                break;
            }

            // Type 9 ignores messages once the intercom screen is finishing or destroyed.
            // Otherwise 2001 and 2002 become a true or false result.
            case 9: {
                IntercomSettingActivity intercomSettingActivity = ((DeviceController2) target).activity;
                if (intercomSettingActivity.isFinishingOrDestroyed()) break;

                switch (message.what) {
                    case 2001:
                        intercomSettingActivity.onSettingResult(true);
                        break;

                    case 2002:
                        intercomSettingActivity.onSettingResult(false);
                        break;
                }

                break;
            }

            // Type 10 serves VoiceMailHolder, whose activity must implement DeviceSettingListener.
            // Several codes also update presenter state before telling the view.
            case 10: {
                VoiceMailHolder deviceSettingPresenter = (VoiceMailHolder) target;
                DeviceSettingListener deviceSettingListener = (DeviceSettingListener) deviceSettingPresenter.activity;
                switch (message.what) {
                    // Success always enables item 0. The failure code instead takes the item index
                    // from obj.
                    case 1007: {
                        deviceSettingListener.setItemEnabled(0, true);
                        break;
                    }
                    case 1008: {
                        int type1 = (int) message.obj;
                        deviceSettingListener.setItemEnabled(type1, false);
                        break;
                    }
                    // The stored voice URL is blanked on the presenter and on cameraInfo before
                    // the view is told. Both copies therefore stay the same.
                    case 1003: {
                        deviceSettingPresenter.voiceUrl = "";
                        deviceSettingPresenter.cameraInfo.setBellVoiceURL("");
                        deviceSettingListener.setRecordEnabled(true);
                        break;
                    }
                    case 1004: {
                        deviceSettingListener.setRecordEnabled(false);
                        break;
                    }
                    // The presenter's elapsedSeconds is passed as the sensitivity value.
                    case 1005: {
                        deviceSettingListener.setSensitivity(deviceSettingPresenter.elapsedSeconds);
                        break;
                    }
                    case 2001: {
                        deviceSettingListener.setNotifyEnabled(true);
                        break;
                    }
                    case 2002: {
                        deviceSettingListener.setNotifyEnabled(false);
                        break;
                    }
                    // obj must be a non-null voice id String, or equals throws. Only the first
                    // entry with a matching id is removed. The loop breaks right after remove,
                    // because advancing a for-each iterator on a modified list throws
                    // ConcurrentModificationException.
                    case 2003: {
                        String voiceId = (String) message.obj;
                        for (VoiceMailInfo voiceMailInfo
                                : (java.util.List<VoiceMailInfo>) deviceSettingPresenter.guideVoices) {
                            if (voiceId.equals(voiceMailInfo.getVoiceId())) {
                                deviceSettingPresenter.guideVoices.remove(voiceMailInfo);
                                break;
                            }
                        }
                        // canAddVoice is true while fewer than maxCount voices remain. Example:
                        // maxCount 5 with 5 voices, one removed, leaves 4, so canAddVoice becomes
                        // true.
                        deviceSettingPresenter.canAddVoice = deviceSettingPresenter.guideVoices.size() < deviceSettingPresenter.maxCount;
                        deviceSettingListener.setPirEnabled(true);
                        break;
                    }
                    case 2004: {
                        deviceSettingListener.setPirEnabled(false);
                        break;
                    }
                    // Recomputes the same limit without removing anything, so an added voice can
                    // switch canAddVoice off.
                    case 1011: {
                        deviceSettingPresenter.canAddVoice = deviceSettingPresenter.guideVoices.size() < deviceSettingPresenter.maxCount;
                        deviceSettingListener.setMotionEnabled(true);
                        break;
                    }
                    case 1012: {
                        deviceSettingListener.setMotionEnabled(false);
                        break;
                    }
                    // obj is a boxed Integer duration, passed straight to the view.
                    case 1013: {
                        int duration = (int) message.obj;
                        deviceSettingListener.setDuration(duration);
                        break;
                    }
                }

                break;
            }

            // Type 11 has three result pairs for the light and PIR screen. 2003/2004 go to
            // onSettingResult, 2019/2020 end a level change, and 2001/2002 end a motion change.
            case 11: {
                LightPirActivity lightPirActivity = ((LightPirDurationSettings) target).activity;
                switch (message.what) {
                    case 2003: {
                        lightPirActivity.onSettingResult(true);
                        break;
                    }

                    case 2004: {
                        lightPirActivity.onSettingResult(false);
                        break;
                    }

                    case 2019: {
                        lightPirActivity.dismissLoading();
                        lightPirActivity.showToastMessage(lightPirActivity.getString(R.string.toast_set_success));
                        break;
                    }
                    // Only the failure path redraws the level labels, which puts the view back on
                    // the stored levels. Success leaves the labels as the user set them.
                    case 2020: {
                        lightPirActivity.dismissLoading();
                        lightPirActivity.refreshLevelLabels();
                        lightPirActivity.showToastMessage(lightPirActivity.getString(R.string.toast_setting_fail));
                        break;
                    }

                    // Both motion outcomes reload the motion view. These use showToast with a
                    // resource id where the level pair uses showToastMessage with a resolved
                    // string.
                    case 2001: {
                        lightPirActivity.dismissLoading();
                        lightPirActivity.refreshMotionView();
                        lightPirActivity.showToast(R.string.toast_set_success);
                        break;
                    }

                    case 2002: {
                        lightPirActivity.dismissLoading();
                        lightPirActivity.refreshMotionView();
                        lightPirActivity.showToast(R.string.toast_setting_fail);
                        break;
                    }
                }
                break;
            }

            // Type 12 expects the DeviceSettingPage activity to be a LightScheduleActivity. 2001
            // and 2002 become a save result.
            case 12: {
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) target;
                LightScheduleActivity lightScheduleActivity = (LightScheduleActivity) deviceSettingPage.activity;

                switch (message.what) {
                    case 2001:
                        lightScheduleActivity.onSaveResult(true);
                        break;
                    case 2002:
                        lightScheduleActivity.onSaveResult(false);
                        break;
                }

                break;
            }

            // Type 13 handles two ONVIF pairs. 2001/2002 also redraw the screen, while 2003/2004
            // only dismiss loading and toast.
            case 13: {
                DeviceSettingActions deviceSettingActions3 = (DeviceSettingActions) target;
                OnvifSettingActivity activity3 = (OnvifSettingActivity) deviceSettingActions3.activity;

                switch (message.what) {
                    case 2001:
                        activity3.dismissLoading();
                        activity3.updateUi();
                        activity3.showToastMessage(activity3.getString(R.string.toast_set_success));
                        break;

                    case 2002:
                        activity3.dismissLoading();
                        activity3.updateUi();
                        activity3.showToastMessage(activity3.getString(R.string.toast_setting_fail));
                        break;

                    case 2003:
                        activity3.dismissLoading();
                        activity3.showToastMessage(activity3.getString(R.string.toast_set_success));
                        break;

                    case 2004:
                        activity3.dismissLoading();
                        activity3.showToastMessage(activity3.getString(R.string.toast_setting_fail));
                        break;
                }

                break;
            }

            // Type 14 checks the playback settings screen's lifecycle first. Success codes store
            // the SettingItemInfo from obj on the fragment before notifying.
            case 14: {
                EventItemFragment eventItemFragment = (EventItemFragment) target;
                PlaybackSettingActivity playbackSettingActivity = (PlaybackSettingActivity) eventItemFragment.activity;
                if (playbackSettingActivity.isFinishingOrDestroyed()) break;

                switch (message.what) {
                    // obj must be a SettingItemInfo, and it replaces the fragment's settingInfo.
                    // The failure code 2002 leaves the previous value in place.
                    case 2001:
                        eventItemFragment.settingInfo = (SettingItemInfo) message.obj;
                        playbackSettingActivity.onEventRecordToggled(true);
                        break;

                    case 2002:
                        playbackSettingActivity.onEventRecordToggled(false);
                        break;

                    case 2003:
                        eventItemFragment.settingInfo = (SettingItemInfo) message.obj;
                        playbackSettingActivity.onSelectionSaved(true);
                        break;

                    case 2004:
                        playbackSettingActivity.onSelectionSaved(false);
                        break;

                    case 1003:
                        if (message.arg1 == 1) {
                            int eventType = (int) message.obj;
                        } else if (message.arg1 == 2) {
                            SettingItemInfo msgObj = (SettingItemInfo) message.obj;
                        }
                        break;

                    // arg1 selects which pending action failed. 1 fails the event-record toggle, 2
                    // fails the selection save, and any other arg1 does nothing.
                    case 1004:
                        if (message.arg1 == 1) {
                            playbackSettingActivity.onEventRecordToggled(false);

                        } else if (message.arg1 == 2) {
                            playbackSettingActivity.onSelectionSaved(false);
                        }
                        break;

                    // 1001 is accepted without action. 1005 reports a successful settings query,
                    // while both 1002 and 1006 report failure.
                    case 1001:
                        break;
                    case 1002:
                        playbackSettingActivity.onQuerySettingsResult(false);
                        break;
                    case 1005:
                        playbackSettingActivity.onQuerySettingsResult(true);
                        break;
                    case 1006:
                        playbackSettingActivity.onQuerySettingsResult(false);
                        break;
                }

                break;
            }

            // Type 15 handles power settings. Success reloads the power info after dismissing
            // loading, and failure only dismisses loading.
            case 15: {
                DeviceSettingActions deviceSettingActions4 = (DeviceSettingActions) target;
                PowerManageActivity powerManageActivity = (PowerManageActivity) deviceSettingActions4.activity;

                switch (message.what) {
                    case 1003:
                        powerManageActivity.dismissLoading();
                        powerManageActivity.refreshPowerInfo();
                        break;

                    case 1004:
                        powerManageActivity.dismissLoading();
                        break;
                }

                break;
            }

            // Type 16 passes 2001 and 2002 to the radio signal screen as a true or false result.
            case 16: {
                DeviceSettingActions deviceSettingActions5 = (DeviceSettingActions) target;
                RadioSignalActivity radioSignalActivity = (RadioSignalActivity) deviceSettingActions5.activity;

                switch (message.what) {
                    case 2001:
                        radioSignalActivity.onSettingResult(true);
                        break;
                    case 2002:
                        radioSignalActivity.onSettingResult(false);
                        break;
                }

                break;
            }

            // Type 17 expects the ChimePresenter view to be a RegularlyPatrolActivity and skips
            // messages once it is finishing or destroyed.
            case 17: {
                ChimePresenter chimePresenter = (ChimePresenter) target;
                RegularlyPatrolActivity regularlyPatrolActivity = (RegularlyPatrolActivity) chimePresenter.view;
                if (regularlyPatrolActivity.isFinishingOrDestroyed()) break;
                switch (message.what) {
                    // 2001 and 2003 start a new device state query through ReleaseTask kind 26
                    // before dismissing loading. 2002 and 2004 only dismiss loading, and no query
                    // is made.
                    case 2001:
                    case 2003:
                        DeviceManager.getInstance().queryDeviceState(new ReleaseTask(chimePresenter, 26));
                        regularlyPatrolActivity.dismissLoading();
                        break;
                    case 2002:
                    case 2004:
                        regularlyPatrolActivity.dismissLoading();
                        break;
                }
                break;
            }

            // Type 18 gates relay updates on the helper's value field, which must be a Handler or
            // null. While it is null, every message is dropped.
            case 18: {
                DeviceSettingActions deviceSettingActions6 = (DeviceSettingActions) target;
                RelayManageActivity relayManageActivity = (RelayManageActivity) deviceSettingActions6.activity;

                if ((Handler) deviceSettingActions6.value == null) break;

                switch (message.what) {
                    // obj must be a Boolean. 1000 passes true as the second argument and 1001
                    // passes false.
                    case 1000:
                        relayManageActivity.updateRelayUi((Boolean) message.obj, true);
                        break;
                    case 1001:
                        relayManageActivity.updateRelayUi((Boolean) message.obj, false);
                        break;
                }

                break;
            }

            // Type 19 covers the SD card screen's info, format, record settings and record toggle
            // results.
            case 19: {
                SdCardSettingFragment sdCardSettingFragment = (SdCardSettingFragment) target;
                SdCardActivity sdCardActivity = sdCardSettingFragment.activity;
                switch (message.what) {
                    case 2001:
                        sdCardActivity.updateSdCardInfo(true);
                        break;

                    case 2002:
                        sdCardActivity.updateSdCardInfo(false);
                        break;

                    case 2003:
                        sdCardActivity.onFormatResult(true);
                        break;

                    case 2004:
                        sdCardActivity.onFormatResult(false);
                        break;

                    // obj is a boxed Integer format progress. 2006 sends -1 through the same
                    // method.
                    case 2005:
                        int msg = (int) message.obj;
                        sdCardActivity.updateFormatProgress(msg);
                        break;

                    case 2006:
                        sdCardActivity.updateFormatProgress(-1);
                        break;

                    case 2007:
                        sdCardActivity.showFormatTimeout();
                        break;

                    case 2008:
                        sdCardActivity.dismissLoading();
                        sdCardActivity.refreshRecordSettings();
                        sdCardActivity.showToastMessage(sdCardActivity.getString(R.string.toast_set_success));
                        break;

                    case 2009:
                        sdCardActivity.dismissLoading();
                        sdCardActivity.refreshRecordSettings();
                        sdCardActivity.showToastMessage(sdCardActivity.getString(R.string.toast_setting_fail));
                        break;

                    // 1007 and 1009 repeat the 2008 success path, and 1008 and 1010 repeat the
                    // 2009 failure path. All of them reload the record settings.
                    case 1007: {
                        sdCardActivity.dismissLoading();
                        sdCardActivity.refreshRecordSettings();
                        sdCardActivity.showToastMessage(sdCardActivity.getString(R.string.toast_set_success));
                        break;
                    }

                    case 1008: {
                        sdCardActivity.dismissLoading();
                        sdCardActivity.refreshRecordSettings();
                        sdCardActivity.showToastMessage(sdCardActivity.getString(R.string.toast_setting_fail));
                        break;
                    }

                    case 1009: {
                        sdCardActivity.dismissLoading();
                        sdCardActivity.refreshRecordSettings();
                        sdCardActivity.showToastMessage(sdCardActivity.getString(R.string.toast_set_success));
                        break;
                    }

                    case 1010: {
                        sdCardActivity.dismissLoading();
                        sdCardActivity.refreshRecordSettings();
                        sdCardActivity.showToastMessage(sdCardActivity.getString(R.string.toast_setting_fail));
                        break;
                    }

                    // The 1013 and 1014 pair reloads only the record toggle, not the full record
                    // settings.
                    case 1014: {
                        sdCardActivity.dismissLoading();
                        sdCardActivity.refreshRecordToggle();
                        sdCardActivity.showToastMessage(sdCardActivity.getString(R.string.toast_setting_fail));
                        break;
                    }
                    case 1013: {
                        sdCardActivity.dismissLoading();
                        sdCardActivity.refreshRecordToggle();
                        sdCardActivity.showToastMessage(sdCardActivity.getString(R.string.toast_set_success));
                        break;
                    }
                }

                break;
            }

            // Type 20 expects the FaceDownloadState view to be a SleepModeActivity and checks its
            // lifecycle first.
            case 20: {
                FaceDownloadState faceDownloadState = (FaceDownloadState) target;
                SleepModeActivity sleepModeActivity = (SleepModeActivity) faceDownloadState.view;
                if (sleepModeActivity.isFinishingOrDestroyed()) break;

                switch (message.what) {
                    // obj is a boxed Integer mode. modeName converts it once for the presenter
                    // field and once for cameraInfo, so both hold the same name before the view
                    // hears of success.
                    case 1007:
                        faceDownloadState.sleepMode = FaceDownloadState.modeName((int) message.obj);
                        faceDownloadState.cameraInfo.setSleep(FaceDownloadState.modeName((int) message.obj));
                        sleepModeActivity.onSaveResult(true);
                        break;

                    case 1008:
                        sleepModeActivity.onSaveResult(false);
                        break;
                }

                break;
            }

            // Type 21 handles sleep time plans. Saves and deletes both re-parse the plan list on
            // success before telling the screen.
            case 21: {
                SleepTimePlanPresenter sleepTimePlanPresenter = (SleepTimePlanPresenter) target;
                SleepTimeAddActivity sleepTimeAddActivity = (SleepTimeAddActivity) sleepTimePlanPresenter.activity;
                switch (message.what) {
                    // After a successful save, cameraInfo's sleep mode becomes "time". This is the
                    // string type 22 uses for value 2.
                    case 1007: {
                        sleepTimePlanPresenter.parsePlanList();
                        sleepTimePlanPresenter.cameraInfo.setSleep("time");
                        sleepTimeAddActivity.onSaveResult(true);
                        break;
                    }
                    case 1008: {
                        sleepTimeAddActivity.onSaveResult(false);
                        break;
                    }
                    // Three delete codes succeed and three fail. Success re-parses the plan list
                    // first, so the screen reads the new list.
                    case 1009:
                    case 1011:
                    case 1013:
                        sleepTimePlanPresenter.parsePlanList();
                        sleepTimeAddActivity.onDeleteResult(true);
                        break;

                    case 1010:
                    case 1012:
                    case 1014:
                        sleepTimeAddActivity.onDeleteResult(false);
                        break;
                }

                break;
            }

            // Type 22 expects the presenter's activity to implement SleepPlanView, and stops once
            // the activity is finishing or destroyed.
            case 22: {
                SleepTimePlanPresenter sleepTimePlanPresenter1 = (SleepTimePlanPresenter) target;
                BaseActivity sleepPlanActivity = sleepTimePlanPresenter1.activity;
                if (sleepPlanActivity.isFinishingOrDestroyed()) break;

                switch (message.what) {
                    // Each success code reloads the plan from device params before the loading
                    // callback receives true.
                    case 2001:
                    case 2003:
                    case 2005:
                        sleepTimePlanPresenter1.loadPlanFromParams();
                        ((SleepPlanView) sleepPlanActivity).onLoadingChanged(true);
                        break;

                    case 2002:
                    case 2004:
                    case 2006:
                        ((SleepPlanView) sleepPlanActivity).onLoadingChanged(false);
                        break;

                    // obj is a boxed Integer mapped to cameraInfo's sleep string. 0 gives "off", 1
                    // "on", 2 "time" and 3 "geographic", and any other value gives "". Example: 2
                    // stores "time".
                    case 2007:
                        int sleepType = (int) message.obj;
                        sleepTimePlanPresenter1.cameraInfo.setSleep(sleepType == 0 ? "off" : sleepType == 1 ? "on" : sleepType == 2 ? "time" : sleepType == 3 ? "geographic" : "");
                        ((SleepPlanView) sleepPlanActivity).onSleepChanged(true);
                        break;

                    case 2008:
                        ((SleepPlanView) sleepPlanActivity).onSleepChanged(false);
                        break;
                }

                break;
            }

            // Type 23 runs the UpdateDeviceActivity upgrade flow, using presenter fields progress,
            // countDownTimer and progressAnimator.
            case 23: {
                DeviceUpgradePresenter2 deviceUpgradePresenter2 = (DeviceUpgradePresenter2) target;
                UpdateDeviceActivity updateDeviceActivity = deviceUpgradePresenter2.activity;
                switch (message.what) {
                    case 1007: {
                        deviceUpgradePresenter2.requestUpgrade(1);
                        break;
                    }

                    case 2001: {
                        updateDeviceActivity.loadCurrentVersion(true);
                        break;
                    }

                    case 2002: {
                        updateDeviceActivity.loadCurrentVersion(false);
                        break;
                    }

                    case 1001: {
                        updateDeviceActivity.showUpgradeInfo(true);
                        break;
                    }

                    case 1002: {
                        updateDeviceActivity.showUpgradeInfo(false);
                        break;
                    }

                    case 1003: {
                        // CallbackAdapter2 kind 0 posts 1 once the upgrade request went through: the
                        // screen shows the new version and starts waiting for the device.
                        int step = (int) message.obj;
                        updateDeviceActivity.startUpgrade(step == 1);
                        break;
                    }

                    // obj is a boxed Integer, passed to onUpgradeResult as is.
                    case 1004: {
                        int charging = (int) message.obj;
                        updateDeviceActivity.onUpgradeResult(charging);
                        break;
                    }

                    // obj is the device's progress report as a boxed Integer. curProgress is read
                    // before any write, so it holds the previous report. A 0 or negative report
                    // after a nonzero one counts as finished and sets 100. Otherwise a negative
                    // report fails, and 0 or 1 to 99 polls again after one second through
                    // UiActionRunnable kind 21.
                    case 1005: {
                        int progress = (int) message.obj;
                        // Any report hides the update button and shows the bar, even one that ends
                        // in failure below.
                        updateDeviceActivity.btnUpdate.setVisibility(View.GONE);
                        updateDeviceActivity.mProgressBar.setVisibility(View.VISIBLE);
                        OooO00o_2.OooOo0o(new StringBuilder("upgrade curProgress:"), updateDeviceActivity.className,
                                updateDeviceActivity.presenter.progress);
                        int curProgress = updateDeviceActivity.presenter.progress;
                        if (progress < 0) {
                            if (curProgress != 0) {
                                updateDeviceActivity.presenter.progress = 100;
                                updateDeviceActivity.startUpgrade(true);
                            } else {
                                updateDeviceActivity.presenter.progress = progress;
                                updateDeviceActivity.startUpgrade(false);
                            }
                        } else if (progress == 0) {
                            if (curProgress != 0) {
                                updateDeviceActivity.presenter.progress = 100;
                                updateDeviceActivity.startUpgrade(true);
                            } else {
                                updateDeviceActivity.presenter.progress = progress;
                                updateDeviceActivity.presenter.handler.postDelayed(new UiActionRunnable(updateDeviceActivity.presenter, 21), 1000L);
                            }
                        } else {
                            updateDeviceActivity.presenter.progress = progress;
                            // This phase fills only 0 to 60 of the bar, and the int cast
                            // truncates. Examples: 50 shows 30, 100 shows 60, and 33 shows 19.
                            updateDeviceActivity.mProgressBar.setProgress((int) (progress * 0.6));
                            if (progress == 100) {
                                updateDeviceActivity.startUpgrade(true);
                            } else {
                                updateDeviceActivity.presenter.handler.postDelayed(new UiActionRunnable(updateDeviceActivity.presenter, 21), 1000L);
                            }
                        }
                        break;
                    }

                    // Asks the device for its version through ResultCallbackDispatcher kind 13,
                    // and shows the stored progress on the bar meanwhile.
                    case 3001: {
                        DeviceManager.getInstance().getDeviceVersion(deviceUpgradePresenter2.cameraInfo.getDeviceID(), new ResultCallbackDispatcher(deviceUpgradePresenter2, 13));
                        int progress = deviceUpgradePresenter2.progress;
                        updateDeviceActivity.mProgressBar.setProgress(progress);
                        break;
                    }

                    // The countdown is cancelled and nulled first, then the bar animates linearly
                    // from the stored progress to 100 over one second. AnimationUpdater kind 3
                    // receives each value. Example: progress 60 runs 60 to 100.
                    case 3002: {
                        if (deviceUpgradePresenter2.countDownTimer != null) {
                            deviceUpgradePresenter2.countDownTimer.cancel();
                            deviceUpgradePresenter2.countDownTimer = null;
                        }
                        deviceUpgradePresenter2.isUpgrading = true;
                        deviceUpgradePresenter2.progressAnimator = ValueAnimator.ofInt(deviceUpgradePresenter2.progress, 100);
                        deviceUpgradePresenter2.progressAnimator.setDuration(1000L);
                        deviceUpgradePresenter2.progressAnimator.setInterpolator(new LinearInterpolator());
                        deviceUpgradePresenter2.progressAnimator.addUpdateListener(new AnimationUpdater(deviceUpgradePresenter2, 3));
                        deviceUpgradePresenter2.progressAnimator.start();
                        break;
                    }

                    // Cancels the countdown, pins progress at 60, the top of the range 1005 maps
                    // reports into, and shows the failure view.
                    case 3003: {
                        if (deviceUpgradePresenter2.countDownTimer != null) {
                            deviceUpgradePresenter2.countDownTimer.cancel();
                            deviceUpgradePresenter2.countDownTimer = null;
                        }
                        deviceUpgradePresenter2.isUpgrading = true;
                        deviceUpgradePresenter2.progress = 60;
                        updateDeviceActivity.showUpdateFailed();
                        break;
                    }
                }

                break;
            }

            // Type 24 handles the Wi-Fi sleep screen and ignores messages once it is finishing or
            // destroyed.
            case 24: {
                DeviceSettingActions deviceSettingActions7 = (DeviceSettingActions) target;
                WifiSleepActivity wifiSleepActivity = (WifiSleepActivity) deviceSettingActions7.activity;
                if (wifiSleepActivity.isFinishingOrDestroyed()) break;

                switch (message.what) {
                    // 1006 reports false, and both 1007 and 1008 report true.
                    case 1006:
                        wifiSleepActivity.onWifiBound(false);
                        break;

                    case 1007:
                        wifiSleepActivity.onWifiBound(true);
                        break;

                    case 1008:
                        wifiSleepActivity.onWifiBound(true);
                        break;

                    // obj is read as a String and written to cameraInfo along with the
                    // "geographic" sleep mode. The record is assigned to DeviceManager before
                    // setSleepMode is called, so the manager holds it when the request starts. The
                    // 3 sent matches the "geographic" value in type 22's mapping.
                    case 1005:
                        deviceSettingActions7.cameraInfo.setSleep("geographic");
                        deviceSettingActions7.cameraInfo.setWifiName((String) message.obj);
                        deviceSettingActions7.cameraInfo.setWifiMac((String) message.obj);
                        DeviceManager.getInstance().cameraInfo = deviceSettingActions7.cameraInfo;

                        DeviceManager.getInstance().setSleepMode(3, new MultiCallback2(deviceSettingActions7, 22));
                        break;
                }

                break;
            }

            // Type 25 handles the wireless chime screen. Most codes dismiss loading and toast.
            // Some also redraw device state or the jingle indicator, and 2003/2004 go to
            // onSaveResult.
            case 25: {
                DeviceSettingPage deviceSettingPage1 = (DeviceSettingPage) target;
                WirelessChimeSettingActivity wirelessChimeSettingActivity = (WirelessChimeSettingActivity) deviceSettingPage1.activity;

                switch (message.what) {
                    // 2001 and 2005 share the success toast and 2002 and 2006 the failure toast,
                    // all followed by a device state redraw.
                    case 2001:
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.toast_set_success);
                        wirelessChimeSettingActivity.refreshDeviceState();
                        break;
                    case 2002:
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.toast_setting_fail);
                        wirelessChimeSettingActivity.refreshDeviceState();
                        break;
                    case 2003: {
                        wirelessChimeSettingActivity.onSaveResult(true);
                        break;
                    }
                    case 2004: {
                        wirelessChimeSettingActivity.onSaveResult(false);
                        break;
                    }
                    case 2005: {
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.toast_set_success);
                        wirelessChimeSettingActivity.refreshDeviceState();
                        break;
                    }
                    case 2006: {
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.toast_setting_fail);
                        wirelessChimeSettingActivity.refreshDeviceState();
                        break;
                    }
                    // The pairing and unbinding codes, 2007 to 2010, only toast and do not redraw
                    // state.
                    case 2007: {
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.device_setting_bell_pair_success);
                        break;
                    }
                    case 2008: {
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.device_setting_fail_pairing);
                        break;
                    }
                    case 2009: {
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.toast_unbind_success);
                        break;
                    }
                    case 2010: {
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.device_setting_fail_unbind);
                        break;
                    }
                    // 2011 and 2012 redraw the jingle indicator after the toast, whatever the
                    // outcome.
                    case 2011: {
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.toast_set_success);
                        wirelessChimeSettingActivity.updateJingleIndicator();
                        break;
                    }
                    case 2012: {
                        wirelessChimeSettingActivity.dismissLoading();
                        wirelessChimeSettingActivity.showToast(R.string.toast_setting_fail);
                        wirelessChimeSettingActivity.updateJingleIndicator();
                        break;
                    }
                }
                break;
            }

            // Type 26 drives the doorbell call screen through ZaldaVoPresenter. Once the
            // presenter's handler is null, every message is dropped.
            case 26: {
                ZaldaVoPresenter zaldavoPresenter = (ZaldaVoPresenter) target;
                ZaldaVoActivity hostActivity = zaldavoPresenter.hostActivity;
                if (zaldavoPresenter.handler == null) break;
                switch (message.what) {
                    case 1013: {
                        // elapsed call time as [hh:]mm:ss
                        int elapsed = zaldavoPresenter.retryCount;
                        int totalMinutes = elapsed / 60;
                        int hours = totalMinutes / 60;
                        int minutes = totalMinutes % 60;
                        int seconds = elapsed % 60;
                        hostActivity.setTimeText((hours <= 0 ? ""
                                : hours < 10 ? "0" + String.valueOf(hours) + ":" : String.valueOf(hours) + ":")
                                + (minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes)) + ":"
                                + (seconds < 10 ? "0" + String.valueOf(seconds) : String.valueOf(seconds)));
                        zaldavoPresenter.retryCount++;
                        break;
                    }
                    case 4116: {
                        hostActivity.getPreparingView().setVisibility(View.GONE);
                        hostActivity.setTalkBusy(true);
                        // The audio mode picked on the mode buttons is set before the timer logic
                        // runs. It applies on every 4116, not only the first.
                        zaldavoPresenter.setAudioMode(zaldavoPresenter.currentMode);
                        // A count of 0 schedules the RefreshTask with delay 0 and period 1000 ms.
                        // The pollTask null check keeps a second 4116 or 4112 from scheduling
                        // another one. A nonzero count is reset to 0, which restarts the shown
                        // time.
                        if (zaldavoPresenter.retryCount == 0) {
                            if (zaldavoPresenter.pollTask == null) {
                                RefreshTask task = zaldavoPresenter.pollTask = new RefreshTask(zaldavoPresenter, 0);
                                zaldavoPresenter.timeoutTimer.schedule(task, 0L, 1000L);
                            }
                        } else {
                            zaldavoPresenter.retryCount = 0;
                        }
                        break;
                    }
                    case 4352:
                        hostActivity.releaseCamera();
                        break;
                    case 4368:
                        // The video password was wrong: the bell asks for it, and the entered one shows
                        // the bell image and starts the player (ZaldaVoImageListener).
                        hostActivity.showVideoPasswordDialog(new ZaldaVoImageListener(zaldavoPresenter));
                        break;
                    // 4200 and 4201 only toast success or failure.
                    case 4200:
                        hostActivity.showToast(R.string.scene_log_exec_success);
                        break;
                    case 4201:
                        hostActivity.showToast(R.string.scene_log_exec_failure);
                        break;
                    // Unless autoStart is set, the device is opened first. A device type of 6
                    // hands off to IxneLixCallActivity with "cameraInfo" in the extras, then
                    // finishes this screen. The break skips the preview setup.
                    case 4097:
                        if (!zaldavoPresenter.autoStart) {
                            zaldavoPresenter.openDevice();
                        }
                        if (6 == zaldavoPresenter.deviceInfo.getDevTypeID()) {
                            Intent intent = new Intent(hostActivity, IxneLixCallActivity.class);
                            Bundle extras = OooO00o_2.OooO0oO(0, "fragment_type");
                            extras.putSerializable("cameraInfo", hostActivity.presenter.deviceInfo);
                            intent.putExtras(extras);
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                            break;
                        }
                        // The preview starts when keepAlive and isPreviewing are both set. 4097
                        // tests keepAlive and 4098 tests isPreviewing, so the preview starts
                        // whichever of the two arrives last.
                        if (zaldavoPresenter.keepAlive) {
                            ZaldaVoPresenter.startBellPreview(zaldavoPresenter);
                        }
                        zaldavoPresenter.isPreviewing = true;
                        hostActivity.showPreview();
                        break;
                    case 4098:
                        zaldavoPresenter.keepAlive = true;
                        if (zaldavoPresenter.isPreviewing) {
                            ZaldaVoPresenter.startBellPreview(zaldavoPresenter);
                        }
                        break;
                    // A 4099 only closes the screen while no preview is running.
                    case 4099:
                        if (!zaldavoPresenter.isPreviewing) {
                            hostActivity.finish();
                        }
                        break;
                    // obj may be null. A null while previewing changes nothing. When not
                    // previewing, the preview is reset whatever obj holds.
                    case 4100: {
                        JsonObjectWrapper extInfo = (JsonObjectWrapper) message.obj;
                        if (zaldavoPresenter.isPreviewing) {
                            if (extInfo != null) {
                                hostActivity.showPreviewInfo(extInfo);
                            }
                        } else {
                            hostActivity.resetPreview();
                        }
                        break;
                    }
                    // The String from obj is kept on the presenter as extraInfo and also shown.
                    case 4101:
                        hostActivity.showExtraInfo(zaldavoPresenter.extraInfo = (String) message.obj);
                        break;
                    // Clearing keepAlive means a later 4104 finishes the screen instead of sending
                    // voice mail. A later 4097 will also not start the preview.
                    case 4102:
                        zaldavoPresenter.keepAlive = false;
                        hostActivity.getCallingView().setVisibility(View.VISIBLE);
                        hostActivity.getPreparingView().setVisibility(View.GONE);
                        break;
                    case 4103:
                        hostActivity.dismissLoading();
                        hostActivity.getPreparingView().setVisibility(View.GONE);
                        break;
                    // The screen finishes without sending when keepAlive is false, when
                    // previewManager is null, or when it is not connected.
                    case 4104: {
                        if (!zaldavoPresenter.keepAlive) {
                            hostActivity.finish();
                            break;
                        }
                        String totalVisitorId = (String) message.obj;
                        FenrofenDeviceController previewManager = zaldavoPresenter.previewManager;
                        if (previewManager == null || !previewManager.isConnected()) {
                            hostActivity.finish();
                            break;
                        }
                        hostActivity.setBusy(true);
                        // The voice mail (its URL in obj) goes over P2P; the screen closes on either answer.
                        zaldavoPresenter.previewManager.sendVoiceMail(totalVisitorId, new StringResultCallback(zaldavoPresenter, 1));
                        break;
                    }
                    case 4105:
                        hostActivity.setTalkBusy(true);
                        break;
                    // Same timer start or reset as 4116, but without applying the audio mode.
                    case 4112: {
                        hostActivity.getPreparingView().setVisibility(View.GONE);
                        hostActivity.setTalkBusy(true);
                        if (zaldavoPresenter.retryCount == 0) {
                            if (zaldavoPresenter.pollTask == null) {
                                RefreshTask task = zaldavoPresenter.pollTask = new RefreshTask(zaldavoPresenter, 0);
                                zaldavoPresenter.timeoutTimer.schedule(task, 0L, 1000L);
                            }
                            break;
                        }
                        zaldavoPresenter.retryCount = 0;
                        break;
                    }
                    // obj is the JSON answer as a String, and arg1 is the talk type. optInt gives
                    // 0 when "code" is absent, and a parse failure is treated as code -1.
                    case 4113: {
                        hostActivity.setTalkBusy(false);
                        String result = (String) message.obj;
                        int talkType = message.arg1;
                        int code;
                        try {
                            code = new JSONObject(result).optInt("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            code = -1;
                        }
                        // The error dialog appears only when getSme is above 0, the talk type is 2
                        // and the code is -10000. It is built once and reused, and show is skipped
                        // while it is already showing.
                        if (zaldavoPresenter.deviceInfo.getSme() > 0 && talkType == 2 && code == -10000) {
                            if (hostActivity.speakErrorDialog == null) {
                                hostActivity.speakErrorDialog = CommonUtils2.createTwoButtonDialog(hostActivity,
                                        hostActivity.getString(R.string.privacy_policy_kind_tips),
                                        hostActivity.getString(R.string.com_speak_error),
                                        hostActivity.getString(R.string.com_ok),
                                        null, null, null);
                            }
                            if (!hostActivity.speakErrorDialog.isShowing()) {
                                hostActivity.speakErrorDialog.show();
                            }
                            // The talk checkbox ends up unchecked and enabled.
                            hostActivity.cbxTalk.setEnabled(false);
                            hostActivity.cbxTalk.setChecked(false);
                            hostActivity.cbxTalk.setEnabled(true);
                        }
                        break;
                    }
                    case 4114:
                        hostActivity.getPreparingView().setVisibility(View.GONE);
                        break;
                }
                break;
            }

            // Type 27 serves the pairing preview through DeviceInfoHolder. Every message is
            // dropped while its previewActivity is null.
            case 27: {
                DeviceInfoHolder deviceInfoHolder = (DeviceInfoHolder) target;
                PairVideoPreviewActivity previewActivity = deviceInfoHolder.previewActivity;
                if (previewActivity == null) break;
                switch (message.what) {
                    // Presets are listed with the shared DeviceParams resolution, or with 0 when
                    // DeviceManager holds no params yet.
                    case 1012: {
                        DeviceParams currentParams = DeviceManager.getInstance().deviceParams;
                        int resolution = currentParams != null ? currentParams.getDeviceResolution2() : 0;
                        previewActivity.showPresetList(resolution);
                        break;
                    }
                    // The dialog is skipped once the activity is finishing or destroyed. Otherwise
                    // it is shown with DialogActionListener kind 3 next to the add-device label.
                    case 1011:
                        if (previewActivity.isFinishingOrDestroyed() || previewActivity.isDestroyed() || previewActivity.isFinishing()) {
                            break;
                        }
                        CommonUtils2.createMessageDialog(previewActivity,
                                previewActivity.getString(R.string.alert_tips),
                                previewActivity.getString(R.string.com_reset_add_tip),
                                previewActivity.getString(R.string.add_device),
                                new DialogActionListener(previewActivity, 3), null, null, false);
                        break;
                    // obj is the visitor id String. Voice mail is sent only when the player's
                    // connection exists and is connected. The player's presenter must be a
                    // PairVideoPreviewActivity, whose loading view is dismissed first.
                    case 4104: {
                        DeviceController player = deviceInfoHolder.player;
                        String tVisitorId = (String) message.obj;
                        if (player.connection != null && player.connection.isConnected()) {
                            ((PairVideoPreviewActivity) player.presenter).dismissLoading();
                            // The voice mail goes over P2P; kind 28 ignores the answer.
                            player.connection.sendVoiceMail(tVisitorId, new ResultFlagHandler(28));
                        }
                        break;
                    }
                }
                break;
            }

            // Type 28 drops every message when playerView is null. Codes 1001 to 1007 go to the
            // video mode's uiHost, and 1011 to 2020 go to the listener.
            case 28: {
                PlayVideoControlMode playVideoControlMode = (PlayVideoControlMode) target;
                PlayerListener listener = playVideoControlMode.playerView;
                if (listener == null) break;

                final int action = message.what;
                switch (action) {
                    // 1001 and 1002 show the set-success and set-failure toasts.
                    case 1001: {
                        playVideoControlMode.videoMode.uiHost.showToast(R.string.toast_set_success);
                        break;
                    }
                    case 1002: {
                        playVideoControlMode.videoMode.uiHost.showToast(R.string.toast_setting_fail);
                        break;
                    }
                    // 1003 hides the loading view and 1004 shows it.
                    case 1003: {
                        playVideoControlMode.videoMode.uiHost.showLoadingView(false);
                        break;
                    }
                    case 1004: {
                        playVideoControlMode.videoMode.uiHost.showLoadingView(true);
                        break;
                    }
                    case 1005: {
                        playVideoControlMode.videoMode.uiHost.refreshView();
                        break;
                    }
                    case 1006: {
                        playVideoControlMode.videoMode.uiHost.showStopState();
                        break;
                    }
                    case 1007: {
                        playVideoControlMode.videoMode.uiHost.showPlayingState();
                        break;
                    }
                    case 1008: {
                        playVideoControlMode.videoMode.uiHost.getClass();
                        break;
                    }
                    case 1009: {
                        playVideoControlMode.videoMode.uiHost.getClass();
                        break;
                    }
                    case 1010: {
                        playVideoControlMode.videoMode.uiHost.getClass();
                        break;
                    }
                    // 1011 reports a cloud disconnect to the listener. The 2017 to 2020 pairs
                    // report record and HD state as true or false.
                    case 1011: {
                        listener.onCloudDisconnected();
                        break;
                    }
                    case 2017: {
                        listener.onRecordStateChanged(true);
                        break;
                    }
                    case 2018: {
                        listener.onRecordStateChanged(false);
                        break;
                    }
                    case 2019: {
                        listener.onHdChanged(true);
                        break;
                    }
                    case 2020: {
                        listener.onHdChanged(false);
                        break;
                    }
                    // Voice mail goes out only when the mode's deviceController exists and is
                    // connected. The busy state is cleared before sending.
                    case 4104: {
                        PlaybackController2 controlMode2 = playVideoControlMode.videoMode;
                        String visitorId = (String) message.obj;
                        if (controlMode2.deviceController != null && controlMode2.deviceController.isConnected()) {
                            controlMode2.uiHost.setBusy(false);
                            // The voice mail goes over P2P; kind 29 ignores the answer.
                            controlMode2.deviceController.sendVoiceMail(visitorId, new CommandMessage(29));
                        }
                        break;
                    }
                }

                break;
            }

            // Every type outside 0 to 28 lands here, and target must then be a VoiceRecorder. The
            // voice call screen gets recording start and stop, the speak timer and intercom
            // volume.
            default: {
                VoiceRecorder recorder = (VoiceRecorder) target;
                IxneLixCallActivity ixneLixCallActivity = recorder.voiceActivity;
                switch (message.what) {
                    // Every control view is first reset to normal, and only then do microphone
                    // views get the recording drawable. In the other order the reset would
                    // overwrite that drawable.
                    case 1000:
                        if (ixneLixCallActivity.voiceChatFragment != null) {
                            for (BasePlayControlView controlView : (java.util.ArrayList<BasePlayControlView>) ixneLixCallActivity.voiceChatFragment.controlViews) {
                                controlView.showNormalState();
                            }
                        }

                        if (ixneLixCallActivity.voiceChatFragment != null) {
                            for (BasePlayControlView controlView : (java.util.ArrayList<BasePlayControlView>) ixneLixCallActivity.voiceChatFragment.controlViews) {

                                if (controlView instanceof MicrophoneView) {
                                    if (ixneLixCallActivity.voiceChatFragment.voiceChatController.isRecording) {
                                        ((MicrophoneView) controlView).updateDrawable(true, true);
                                    }
                                }
                            }
                        }

                        // Both tasks start at once on the same timer. The sender runs every 1000
                        // ms and the receiver every 166 ms.
                        recorder.recordTimer.schedule(recorder.audioSender, 0L, 1000L);
                        recorder.recordTimer.schedule(recorder.audioReceiver, 0L, 166L);

                        // The recorder's cameraInfo goes into DeviceManager before the device
                        // state query, which answers through CallbackDispatcher kind 6.
                        DeviceManager.getInstance().cameraInfo = recorder.cameraInfo;

                        DeviceManager.getInstance().queryDeviceState(new CallbackDispatcher(recorder, 6));
                        break;
                    case 1001: {
                        ixneLixCallActivity.refreshVoiceViews();
                        break;
                    }
                    // Timers stop before the result reaches the screen, in both the success and
                    // the failure case.
                    case 1002: {
                        recorder.stopTimers();
                        ixneLixCallActivity.onVoiceRecordResult(true);
                        break;
                    }
                    case 1003: {
                        recorder.stopTimers();
                        ixneLixCallActivity.onVoiceRecordResult(false);
                        break;
                    }
                    // The count is shown before it is incremented, so the first 1004 shows
                    // elapsedSeconds as it stands, for example 0, and the next shows 1.
                    case 1004: {
                        ixneLixCallActivity.setSpeakTime(CommonUtils2.formatSeconds(recorder.elapsedSeconds));
                        recorder.elapsedSeconds++;
                        break;
                    }
                    // The volume defaults to 0 when there is no previewManager or no CameraPlayer.
                    // Only a present player supplies getVolumePower, and the activity is updated
                    // in every case.
                    case 1005: {
                        int volumeValue = 0;
                        FenrofenDeviceController previewManager = recorder.previewManager;
                        if (previewManager != null) {
                            String tag = previewManager.tag;
                            CameraPlayer player = previewManager.getCameraPlayer();
                            if (player != null) {
                                volumeValue = player.getVolumePower();
                                OooO00o_2.OooOOOo(volumeValue, "--->getIntercomVolume: ", tag);
                            } else {
                                Logger2.logWarn(tag, "--->getIntercomVolume--CameraPlayer is null");
                            }
                        }
                        ixneLixCallActivity.updateIntercomVolume(volumeValue);
                        break;
                    }
                }
                break;
            }
        }
        // false lets the Handler run its own handleMessage after this callback.
        return false;
    }
}
