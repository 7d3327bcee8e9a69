/*
 * Serves as many callback interfaces for the single-video play activity at once, working mostly on
 * the activity's playController, its handler36 and its views. The type given at construction
 * decides what the shared methods onFailure, onChoice and accept do. The time callbacks turn a
 * time into hh:mm:ss, then either seek the current play mode directly or queue handler messages
 * 4096, 4097 and 4098 for the activity. Preset tasks posted by onStateChanged are stored on the
 * activity as playTask or previewTask so that onStart2 can later remove them from the handler.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.MqttScreenConnectStatusBean;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedFeedSetView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.FenrofenIotDeviceStatusListener;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.ValviViaFragment;
import com.dormelin.weeye.view.fragment.PetFoodFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.encoding.StringFormatter;

import app.callback11.DeviceManager;
import app.EventBus;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.ItemsCallback;
import app.callback.device.ModeCallback;
import app.callback.device.NoticeCallback;
import app.callback.device.ResultCallback;
import app.callback.device.TrafficCallback;

import app.CameraHolder;
import app.EmptyStateE;

import app.playback.PlaybackCloudControlMode;
import app.playback.MediaCaptureBase;

import app.zaldavo.PlayVideoControlMode;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SdkUtils;

import app.cache2.EventReporter;

import app.state.AppUpdater;

import app.util.ChoiceDialogListener;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;

import app.util.function.ValueConsumer;

import app.schedule.TimeTickListener;

import app.text2.MiscUtils;

public final class SingleVideoPlayListener implements com.fenrofen.base.view.widget.MotionStateListener, com.fenrofen.base.view.widget.MarkerD, TimeTickListener, ItemsCallback, ChoiceDialogListener, FenrofenIotDeviceStatusListener,
        ModeCallback, ValueConsumer,
        NoticeCallback,
        DeviceParamsCallback,
        TrafficCallback,
        ResultCallback {

    // Selects which behaviour the shared callback methods run
    public final int type;
    /**
     * Every callback reads and writes state on this activity. Only onSuccess() checks isDestroyed
     * and isFinishing before touching it.
     */
    public final SingleVideoPlayActivity activity;

    public SingleVideoPlayListener(SingleVideoPlayActivity singleVideoPlayActivity, int type) {
        this.type = type;
        this.activity = singleVideoPlayActivity;
    }

    private final void onStatusEvent(int status, String msg){ }
    private final void onErrorEvent(int error, String msg){ }

    private final void onProgressEvent(int progress, String msg){ }

    private final void onWarningEvent(int warning, String msg){ }

    private final void onInfoEvent(int info, String msg){ }

    @Override
    public final void onError2(int errorCode, String msg) {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override
    public final void onCode(int resultCode) {
        // Only a result code of 0 acts. DeviceActionRunnable code 16 goes through runOnUiThread,
        // so it runs on the UI thread whatever thread delivers the code.
        if (resultCode == 0) {
            this.activity.runOnUiThread(new DeviceActionRunnable(this, 16));
        }
    }

    @Override
    public final void onStart2() {
        SingleVideoPlayActivity activity = this.activity;
        Handler handler = activity.handler36;
        // For cameras whose getZmf() is above zero, a stop setting is sent before the pending
        // preset tasks are removed.
        if (activity.playController.cameraInfo != null && activity.playController.cameraInfo.getZmf() > 0) {
            PlayVideoControlMode.sendIntSetting(1, "stop");
        }
        // These are the tasks that onStateChanged stored on the activity. Each is null-checked
        // because only one branch there sets each field, and removeCallbacks only drops tasks that
        // have not run yet.
        DelayedPresetTask delayedPresetTask = activity.playTask;
        if (delayedPresetTask != null) {
            handler.removeCallbacks(delayedPresetTask);
        }
        DelayedPresetTask delayedPresetTask2 = activity.previewTask;
        if (delayedPresetTask2 != null) {
            handler.removeCallbacks(delayedPresetTask2);
        }
    }

    @Override
    public final void onFailure(int message, String msg) {
        switch (this.type) {
            case 3:
            case 7:
                return;
            // Only type 12 reacts to a failure, by showing the cloud prompt. Types 3 and 7 and
            // every other type ignore it.
            case 12:
                SingleVideoPlayActivity singleVideoPlayActivity = SingleVideoPlayActivity.instance;
                this.activity.showCloudPrompt();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        SingleVideoPlayActivity activity = this.activity;
        Handler handler = activity.handler36;
        // 86398000 ms is 86398 s, which is 23:59:58, the same point the play mode is asked to seek
        // to below, so the ruler and the seek agree.
        activity.tr_playback.setCurrentTimeMillis(86398000L);
        activity.tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0));
        // 8 is View.GONE, so the time-progress overlay is hidden while jumping.
        activity.rl_time_progress.setVisibility(8);
        // The seek only happens when the media tool is visible and a play mode exists for the
        // current page. Otherwise only the ruler and the label are reset.
        if (activity.isMediaToolVisible) {
            MediaCaptureBase playMode = activity.playController.getPlayMode(activity.getCurrentPosition());
            if (playMode != null) {
                VideoTimeRecord record = playMode.getTimeRecord(23, 59, 58);
                // There are three cases. If the time can be played, sound is enabled,
                // onStreamChanged(0) runs, every pending handler message is dropped and the mode
                // seeks. If no record covers the time, message 4097 with 1000 is sent now and 4096
                // with TRUE after 2000 ms. Otherwise 4098 carries the record that was found.
                if (playMode.isTimeAvailable(23, 59, 58)) {
                    playMode.setSoundEnabled(true);
                    activity.isDataLoaded = false;
                    activity.onStreamChanged(0);
                    handler.removeCallbacksAndMessages(null);
                    playMode.seek(23, 59, 58);
                } else if (record == null) {
                    handler.removeMessages(4097);
                    Message.obtain(handler, 4097, Integer.valueOf(1000)).sendToTarget();
                    playMode.setSoundEnabled(true);
                    activity.isDataLoaded = false;
                    Message delayedMessage = Message.obtain();
                    delayedMessage.what = 4096;
                    delayedMessage.obj = Boolean.TRUE;
                    // Removing any queued 4096 first keeps only one delayed 4096 pending, even
                    // when this runs twice within 2000 ms.
                    handler.removeMessages(4096);
                    handler.sendMessageDelayed(delayedMessage, 2000L);
                } else {
                    activity.isDataLoaded = false;
                    Message recordMessage = Message.obtain(handler, 4098, Integer.valueOf(2000));
                    // Setting obj replaces the Integer 2000 given to Message.obtain, so the
                    // handler receives the VideoTimeRecord in obj.
                    recordMessage.obj = record;
                    recordMessage.sendToTarget();
                }
            }
        }
    }

    @Override
    public final void onTimeSet(long millisSinceMidnight) {
        SingleVideoPlayActivity activity = this.activity;
        activity.isDataLoaded = false;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The first time arriving while the
        // overlay is hidden shows it and clears the label's compound drawables.
        if (activity.rl_time_progress.getVisibility() == 8) {
            activity.rl_time_progress.setVisibility(0);
            activity.tv_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Drops a delayed 4096 left from an earlier jump, so it is no longer pending while a newly
        // picked time is shown.
        activity.handler36.removeMessages(4096);
        // The time is wrapped to one day before splitting. For example, 90061000 ms mod 86400000
        // is 3661000 ms, or 3661 s, which gives 1 h, 1 min and 1 s and the label 01:01:01.
        long totalSeconds = millisSinceMidnight % 86400000L / 1000;
        int hours = (int) (totalSeconds / 3600);
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int seconds = (int) (totalSeconds % 60);
        TextView tvTime = activity.tv_time;
        Locale locale = Locale.CHINA;
        tvTime.setText(String.format(locale, "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)));
    }

    public final void refreshPlaybackUi() {
        SingleVideoPlayActivity singleVideoPlayActivity = SingleVideoPlayActivity.instance;
        SingleVideoPlayActivity playActivity2 = this.activity;
        // Short-circuit order matters here. isFastClick is consulted only when viewMode is not 2,
        // and hasUvdFeature only after isFastClick returns true. When all three hold, the video is
        // stopped instead of the tools being opened.
        if (playActivity2.viewMode != 2 && CommonUtils3.isFastClick() && CameraInfoUtils.hasUvdFeature(playActivity2.playController.cameraInfo)) {
            playActivity2.onVideoStopped();
        } else {
            playActivity2.onToolsClicked();
            BasePlayToolFragment basePlayToolFragment = playActivity2.previewToolFragment;
            // A showing preview popup is dismissed directly in viewMode 2; in other modes it is
            // dismissed only when tv_mode exists.
            if (basePlayToolFragment != null && basePlayToolFragment.getVideoTypePopup() != null && playActivity2.previewToolFragment.getVideoTypePopup().isShowing()) {
                if (playActivity2.viewMode == 2) {
                    if (playActivity2.previewToolFragment.getVideoTypePopup() != null) {
                        playActivity2.previewToolFragment.getVideoTypePopup().dismiss();
                    }
                } else if (playActivity2.tv_mode != null) {
                    playActivity2.previewToolFragment.getVideoTypePopup().dismiss();
                }
            }
            BasePlayToolFragment basePlayToolFragment2 = playActivity2.playbackToolFragment;
            // For the playback tool both branches end in hideDialog, so any showing popup is
            // hidden whatever the viewMode.
            if (basePlayToolFragment2 != null && basePlayToolFragment2.getVideoTypePopup() != null && playActivity2.playbackToolFragment.getVideoTypePopup().isShowing()) {
                if (playActivity2.viewMode == 2) {
                    if (playActivity2.playbackToolFragment.getVideoTypePopup() != null) {
                        playActivity2.playbackToolFragment.hideDialog();
                    }
                } else if (playActivity2.playbackToolFragment.getVideoTypePopup() != null) {
                    playActivity2.playbackToolFragment.hideDialog();
                }
            }
        }
    }

    @Override
    public final void onStop3() {
        this.activity.expand_focus_layout.collapse();
    }

    @Override
    public final void onProgress(int progress) {
        SingleVideoPlayActivity activity = this.activity;
        // The progress value is used three ways. It is sent as the "scale" setting when getZmf()
        // is above zero, passed to onModeChanged when hasMezOrMzr is true, and used as a seek
        // target otherwise.
        if (activity.playController.cameraInfo != null && activity.playController.cameraInfo.getZmf() > 0) {
            PlayVideoControlMode.sendIntSetting(progress, "scale");
        } else if (CameraInfoUtils.hasMezOrMzr(activity.playController.cameraInfo)) {
            activity.onModeChanged(progress, false);
        } else {
            activity.onSeekTo(progress);
        }
    }

    @Override
    public final void onDeviceParams(DeviceParams deviceParams) {
        this.activity.refreshPlayback();
    }

    @Override
    public final void onStop() {
        SingleVideoPlayActivity activity = this.activity;
        Handler handler = activity.handler36;
        // 1000 ms is 00:00:01, which matches the seek target below. This mirrors onStart, which
        // jumps to 23:59:58 instead.
        activity.tr_playback.setCurrentTimeMillis(1000L);
        activity.tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0));
        activity.rl_time_progress.setVisibility(8);
        if (activity.isMediaToolVisible) {
            MediaCaptureBase playMode = activity.playController.getPlayMode(activity.getCurrentPosition());
            if (playMode != null) {
                VideoTimeRecord record = playMode.getTimeRecord(0, 0, 1);
                if (playMode.isTimeAvailable(0, 0, 1)) {
                    playMode.setSoundEnabled(true);
                    activity.isDataLoaded = false;
                    activity.onStreamChanged(0);
                    handler.removeCallbacksAndMessages(null);
                    playMode.seek(0, 0, 1);
                } else if (record == null) {
                    handler.removeMessages(4097);
                    Message.obtain(handler, 4097, Integer.valueOf(1000)).sendToTarget();
                    playMode.setSoundEnabled(true);
                    activity.isDataLoaded = false;
                    Message delayedMessage = Message.obtain();
                    delayedMessage.what = 4096;
                    delayedMessage.obj = Boolean.TRUE;
                    handler.removeMessages(4096);
                    handler.sendMessageDelayed(delayedMessage, 2000L);
                } else {
                    activity.isDataLoaded = false;
                    Message recordMessage = Message.obtain(handler, 4098, Integer.valueOf(2000));
                    recordMessage.obj = record;
                    recordMessage.sendToTarget();
                }
            }
        }
    }

    @Override
    public final void onStateChanged(int state) {
        SingleVideoPlayActivity activity = this.activity;
        Handler handler = activity.handler36;
        // Cameras with getZmf() above zero ignore state changes entirely; onStart2 sends them a
        // stop setting instead.
        if (activity.playController.cameraInfo != null && activity.playController.cameraInfo.getZmf() > 0) {
            return;
        }
        // With hasMezOrMzr the task is built with mode 0, kept as previewTask and posted at once.
        // Other cameras seek immediately and run a mode-1 task 500 ms later, kept as playTask.
        // Keeping each task on the activity lets onStart2 remove it if it has not yet run.
        if (CameraInfoUtils.hasMezOrMzr(activity.playController.cameraInfo)) {
            DelayedPresetTask carouselHeadTask = new DelayedPresetTask(this, state, 0);
            activity.previewTask = carouselHeadTask;
            handler.post(carouselHeadTask);
            return;
        }
        DelayedPresetTask presetTask = new DelayedPresetTask(this, state, 1);
        activity.playTask = presetTask;
        activity.onSeekTo(state);
        handler.postDelayed(activity.playTask, 500L);
    }

    @Override
    public final void onTimeChanged(long millisSinceMidnight) {
        SingleVideoPlayActivity activity = this.activity;
        Handler handler = activity.handler36;
        // Without a network connection the call only shows a server-error toast and leaves the
        // handler queue and the label untouched.
        if (!CommonUtils.isNetworkConnected(activity)) {
            CommonUtils2.showToastRes(R.string.toast_server_error);
            return;
        }
        // Clearing every pending callback and message first means no earlier 4096, 4097 or 4098 is
        // still queued when this new time is handled.
        handler.removeCallbacksAndMessages(null);
        long dayMillis = 86400000;
        // Unlike in onTimeSet, this value is reduced by one whole day instead of wrapped. For
        // example, 90061000 ms minus 86400000 is 3661000 ms, which splits into 01:01:01.
        long totalSeconds = (millisSinceMidnight - dayMillis) / 1000;
        int hours = (int) (totalSeconds / 3600);
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int seconds = (int) (totalSeconds % 60);
        TextView tvTime = activity.tv_time;
        Locale locale = Locale.CHINA;
        tvTime.setText(String.format(locale, "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)));
        activity.rl_time_progress.setVisibility(8);
        if (activity.isMediaToolVisible) {
            MediaCaptureBase playMode = activity.playController.getPlayMode(activity.getCurrentPosition());
            if (playMode != null) {
                // These are the same three cases as in onStart, here for the chosen time. The
                // no-record branch needs no removeMessages(4096) because pending messages were
                // already dropped at entry.
                if (playMode.isTimeAvailable(hours, minutes, seconds)) {
                    playMode.setSoundEnabled(true);
                    activity.isDataLoaded = false;
                    activity.onStreamChanged(0);
                    handler.removeCallbacksAndMessages(null);
                    playMode.seek(hours, minutes, seconds);
                } else {
                    VideoTimeRecord record = playMode.getTimeRecord(hours, minutes, seconds);
                    if (record == null) {
                        handler.removeMessages(4097);
                        Message.obtain(handler, 4097, Integer.valueOf(1000)).sendToTarget();
                        playMode.setSoundEnabled(true);
                        activity.isDataLoaded = false;
                        Message timeGoneMessage = Message.obtain();
                        timeGoneMessage.what = 4096;
                        timeGoneMessage.obj = Boolean.TRUE;
                        handler.sendMessageDelayed(timeGoneMessage, 2000L);
                    } else {
                        activity.isDataLoaded = false;
                        Message m = Message.obtain(handler, 4098, Integer.valueOf(2000));
                        m.obj = record;
                        m.sendToTarget();
                    }
                }
            }
            // On page 2, EventReporter.CLOUD_PLAYBACK_EVENT is passed with the device ID under the
            // key devid. This happens even when no play mode was found.
            if (activity.getCurrentPosition() == 2) {
                String deviceID = activity.playController.cameraInfo.getDeviceID();
                com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.CLOUD_PLAYBACK_EVENT, "devid", deviceID);
            }
        }
    }

    @Override
    public final void onChoice(DialogInterface dialog, String... cloudServicesUrl) {
        // Types 4 and 5 share the "1" handling: a first argument of "1" stores a long under a key
        // built from DEVICE_4G_NO_SIGNAL and the camera info. Type 4 then also opens
        // NetworkDiagnosticActivity with the activity's extras. Every other type dismisses the
        // dialog, stops the preview and reports play action 1. The first vararg is read without a
        // length check, so callers must pass at least one value.
        switch (this.type) {
            case 4:
                if (cloudServicesUrl[0].equals("1")) {
                    StringBuilder bindingContext = new StringBuilder();
                    bindingContext.append("DEVICE_4G_NO_SIGNAL");
                    String baseFileName = StringFormatter.appendSerialNumber(this.activity.playController.cameraInfo, bindingContext);
                    // Stores the current time plus a fixed offset under that key.
                    PreferenceStore.putLong(System.currentTimeMillis() + 1471228928L, baseFileName);
                }
                this.activity.startActivityWithBundle(NetworkDiagnosticActivity.class, this.activity.intentExtras);
                dialog.dismiss();
                return;
            case 5:
                if (cloudServicesUrl[0].equals("1")) {
                    StringBuilder bindingContext = new StringBuilder();
                    bindingContext.append("DEVICE_4G_NO_SIGNAL");
                    String baseFileName = StringFormatter.appendSerialNumber(this.activity.playController.cameraInfo, bindingContext);
                    PreferenceStore.putLong(System.currentTimeMillis() + 1471228928L, baseFileName);
                }
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                this.activity.stopPreview();
                EventReporter.reportPlayAction(1, this.activity.playController.cameraInfo.getDeviceID());
                return;
        }
    }

    @Override
    public final void onTraffic(Traffic4gInfo info) {
        // The cloud prompt is skipped only when the supplier is "10" and the redirect URI passes
        // isValidString. Any other supplier, or supplier "10" without a valid URI, shows it.
        if (!"10".equals(info.getSupplier()) || !CommonUtils3.isValidString(info.getRedirectUri())) {
            SingleVideoPlayActivity singleVideoPlayActivity = SingleVideoPlayActivity.instance;
            this.activity.showCloudPrompt();
        }
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            // Type 8 only posts AppUpdater(6) on the EventBus. The cast still throws
            // ClassCastException if the object is not an EmptyStateE.
            case 8: {
                EmptyStateE deviceState = (EmptyStateE) object;
                this.activity.playController.getClass();
                EventBus.getInstance().post(new AppUpdater(6));
                break;
            }
            case 9: {
                CameraHolder cameraHolder = (CameraHolder) object;
                FileLogger.logWarn("refreshCameraInfo", "refreshCameraInfo get");
                CameraInfo info = cameraHolder.camera;
                SingleVideoPlayActivity playActivity2 = this.activity;
                // A null camera in the holder leaves the controller's existing camera info in
                // place.
                if (playActivity2.playController != null && info != null) {
                    playActivity2.playController.cameraInfo = info;
                    FileLogger.logWarn("refreshCameraInfo", "refreshCameraInfo CameraInfo evt=" + info.getEvt());
                    PlayVideoControlMode playController = playActivity2.playController;
                    // Page 2's play mode is cast to PlaybackCloudControlMode and given the
                    // historyEventEnable extra, which defaults to 0 when absent. Without a mode
                    // for page 2, only the camera info is updated.
                    MediaCaptureBase playMode = playController.getPlayMode(2);
                    if (playMode != null) {
                        FileLogger.logWarn("refreshCameraInfo", "refreshCameraInfo set");
                        ((PlaybackCloudControlMode) playMode).updateTimestamp(playActivity2.intentExtras.getLong("historyEventEnable", 0L));
                        break;
                    }
                }
                break;
            }
            default: {
                MqttScreenConnectStatusBean bean = (MqttScreenConnectStatusBean) object;
                // Every other type treats the object as a screen-connect status, and only msgid
                // "261" is handled. Status 1 creates the dialog once, reuses it afterwards and
                // shows it if hidden. Any other status dismisses it if it is showing.
                if (bean.getMsgid().equals("261")) {
                    if (bean.getStatus() == 1) {
                        SingleVideoPlayActivity playActivity2 = this.activity;
                        if (playActivity2.connectStatusDialog == null) {
                            SingleVideoPlayActivity playActivity3 = this.activity;
                            playActivity2.connectStatusDialog = CommonUtils2.showScreenConnectStatus(playActivity3);
                        }
                        if (this.activity.connectStatusDialog != null && !this.activity.connectStatusDialog.isShowing()) {
                            this.activity.connectStatusDialog.show();
                            break;
                        }
                    } else {
                        SingleVideoPlayActivity playActivity4 = this.activity;
                        if (playActivity4.connectStatusDialog != null && playActivity4.connectStatusDialog.isShowing()) {
                            this.activity.connectStatusDialog.dismiss();
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onFenrofenIotDeviceStatusListener(Map map) {
        SingleVideoPlayActivity activity = this.activity;
        // Nothing happens until the controller has camera info.
        if (activity.playController.cameraInfo != null) {
            String sn = activity.playController.cameraInfo.getSnNum();
            int oldStatus = activity.playbackIndex;
            // A null map resets playbackIndex to 0 and triggers nothing else. A map without this
            // device's normalized serial keeps the old index.
            if (map == null) {
                activity.playbackIndex = 0;
            } else {
                if (map.containsKey(SdkUtils.normalizeSerial(sn))) {
                    activity.playbackIndex = ((Integer) map.get(SdkUtils.normalizeSerial(sn))).intValue();
                }
                FileLogger.logWarn("onFenrofenIotDeviceStatusListener", "isPlaySuccess=" + activity.playController.audioOn);
                // Change handling only runs off page 2, while audioOn is false and when the map
                // contains this device.
                if (activity.getCurrentPosition() != 2 && !activity.playController.audioOn && map.containsKey(SdkUtils.normalizeSerial(sn))) {
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(MiscUtils.buildWithInt(oldStatus, "temp=", " curStatus="), "onFenrofenIotDeviceStatusListener", activity.playbackIndex);
                    // DeviceActionRunnable 14 runs when a non-negative status changes into 1 or 3,
                    // except for the step from 3 to 1. For example, 0 to 1 and 1 to 3 trigger it,
                    // while 3 to 1 and 1 to 2 do not.
                    if (oldStatus >= 0 && activity.playbackIndex != oldStatus && !(oldStatus == 3 && activity.playbackIndex == 1) && (activity.playbackIndex == 1 || activity.playbackIndex == 3)) {
                        activity.runOnUiThread(new DeviceActionRunnable(this, 14));
                    }
                }
            }
        }
    }

    @Override
    public final void onSuccess(List list) {
        SingleVideoPlayActivity singleVideoPlayActivity = SingleVideoPlayActivity.instance;
        // When hasActiveOrder reports an order in the list, a dialog built from the
        // privacy_policy_kind_tips, service_order_being_processed and com_i_see strings is shown.
        if (CommonUtils2.hasActiveOrder(list)) {
            Context context = this.activity;
            DialogUtils.showConfirmDialogWithResult(context, context.getString(R.string.privacy_policy_kind_tips), context.getString(R.string.service_order_being_processed), "", context.getString(R.string.com_i_see), null, null);
        }
    }

    @Override
    public final void onSuccess(String resultCode) {
        if (!resultCode.equals("1")) {
            SingleVideoPlayActivity playActivity2 = this.activity;
            playActivity2.playController.getClass();
            // Any result other than "1" sends empty message 8194, but only when the device's
            // support_version exceeds 17. For example, version 18 sends it and version 17 does
            // not.
            if (17 < DeviceManager.getInstance().deviceParams.getSupport_version()) {
                playActivity2.handler36.sendEmptyMessage(8194);
            }
        }
    }

    @Override
    public final void onSuccess() {
        SingleVideoPlayActivity playActivity2 = this.activity;
        // This check keeps a destroyed or finishing activity's fragments from being updated.
        if (!playActivity2.isDestroyed() && !playActivity2.isFinishing()) {
            BasePlayFragment playFragment = playActivity2.playController.pagerAdapter.getPlayFragment(playActivity2.getCurrentPosition());
            if (playFragment instanceof PetFoodFragment) {
                PetFoodFragment f = (PetFoodFragment) playFragment;
                f.presenter.getClass();
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                // For PetFoodFragment, the empty-food view shows only when getFprm() is above zero
                // and deviceParams report outFoodInfo 0. The foodEmptyDialogShown flag limits the
                // dialog to one showing per fragment instance, while the view is updated on every
                // call.
                if (f.cameraInfo.getFprm() > 0) {
                    if (deviceParams != null && deviceParams.getOutFoodInfo() == 0) {
                        if (!f.foodEmptyDialogShown) {
                            f.foodEmptyDialogShown = true;
                            f.showFoodEmptyDialog();
                        }
                        f.foodEmptyView.setVisibility(0);
                    } else {
                        f.foodEmptyView.setVisibility(8);
                    }
                } else {
                    f.foodEmptyView.setVisibility(8);
                }
            } else if (playFragment instanceof ValviViaFragment) {
                // For ValviViaFragment, every FeedFeedSetView among its controls is reset to the
                // normal state before the food and desiccant status are refreshed.
                ValviViaFragment f = (ValviViaFragment) playFragment;
                ArrayList<BasePlayControlView> list = f.controlViews;
                if (list != null) {
                    for (BasePlayControlView playControlView : list) {
                        if (playControlView instanceof FeedFeedSetView) {
                            ((FeedFeedSetView) playControlView).showNormalState();
                        }
                    }
                }
                f.updateFoodStatus();
                f.updateDesiccantStatus();
            }
        }
    }
}
