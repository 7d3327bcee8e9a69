package com.dormelin.weeye.view.fragment;

import com.kongzue.dialogx.dialogs.PopTip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Oooo000_2;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.entity.entity.VideoAOVTypeInfo;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.BabyMovementData;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.weeye.view.activity.device.ControlActionCallback;
import com.dormelin.weeye.view.activity.device.SeekRunnable;
import com.dormelin.weeye.view.activity.user.ScanMainActivity;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;
import com.dormelin.weeye.view.pop.AovTypeChangeListener;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Locale;

import app.callback.device.CodeErrorCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.LockControlCallback;
import app.callback.device.ResultCallback;
import app.callback.device.StatusCallback;
import permission.PermissionCallback;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.ble.ConnectionListener;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import device.DownloadRequest;
import app.playback.ui.BaseLoadingActivity;
import event.EventConsumer;
import app.ui.MessageEvent;
import app.customer.FragmentHolder;
import app.ui.adapter.OnIndexClickListener;
import playback.PlaybackListener;
import app.chart.renderer.RoundedTopBarRenderer;
import app.callback13.IndexedCallback;
import app.util.CommonUtils2;
import app.bravorio.DeviceQueryCallback;
import app.util.CommonUtils3;
import app.util.ToastLogUploader;
import app.util.function.ValueConsumer;
import app.zaldavo.DeviceInfoHolder;

/**
 * One listener object serves many screens; kind picks which branch runs in every callback, and
 * target holds the screen or holder that branch casts to. A kind paired with the wrong target type
 * fails with ClassCastException at the first callback, not at construction.
 */
public final class AiSummaryListCallback implements OnChartValueSelectedListener, PlaybackListener, AovTypeChangeListener, StatusCallback, EventConsumer, OnIndexClickListener, IndexedCallback, ResultCallback, CodeErrorCallback, ValueConsumer, CompleteCallback, LockControlCallback, ConnectionListener, DeviceParamsCallback, PermissionCallback {
    public final int kind;
    public final Object target;

    /**
     * The argument order is (target, kind), the reverse of the field order. Nothing checks that
     * the kind matches the target.
     */
    public AiSummaryListCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onPositionChanged(int i) {
    }

    @Override
    public final void onFailed(int i, String str) {
        // Kinds 3, 8 and 22 to 24 ignore failures, 20 and 21 leave the switch through break, and
        // every kind not listed falls to the default branch, which expects a FragmentHolder around
        // a PlaybackSdFragment.
        switch (this.kind) {
            case 3:
                return;
            case 7: {
                FileLogger.logError("wwk", "code = " + i + " msg = " + str);
                // The failed download closes its progress popup before the tip is shown, so the
                // two never appear together.
                BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) ((DownloadRequest) this.target).playBackFragment;
                Dialog downloadPopup = basePlayBackFragment.downloadDialog;
                if (downloadPopup != null) {
                    downloadPopup.dismiss();
                }
                PopTip tipDialog = PopTip.show(basePlayBackFragment.getString(R.string.toast_download_failed));
                tipDialog.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 21));
                tipDialog.refreshUI();
                tipDialog.setBackgroundColor(basePlayBackFragment.getResources().getColor(R.color.transparent));
                return;
            }
            case 8:
                return;
            case 9: {
                Oooo000_2 seekRequest = (Oooo000_2) ((ViewUpdateRunnable) this.target).target;
                // On failure the seek is scheduled again with a 2000 ms delay instead of at once,
                // so a device that keeps failing is not hit with requests back to back.
                ControlPlaybackSdFragment.postDelayedTask((ControlPlaybackSdFragment) seekRequest.OoooOoO, seekRequest.OoooOOO, seekRequest.OoooOOo, seekRequest.OoooOo0, 2000);
                return;
            }
            case 12: {
                FileLogger.logInfo("down----13", "----".concat(str));
                ControlPlaybackSdFragment controlPlaybackSdFragment = (ControlPlaybackSdFragment) ((FragmentHolder) this.target).fragment;
                controlPlaybackSdFragment.hideLoading();
                // The fragment may already be detached when the download callback arrives; the
                // loading indicator is still hidden, but no toast or dialog is built on a screen
                // that has gone.
                if (controlPlaybackSdFragment.isAdded() && !controlPlaybackSdFragment.isDetached()) {
                    // In landscape a white image toast is used instead of the tip dialog.
                    if (controlPlaybackSdFragment.orientationHelper.isLandscape) {
                        ToastLogUploader.getInstance().showWhiteImageToast(R.drawable.ic_toast_fail_d, controlPlaybackSdFragment.getString(R.string.toast_download_failed));
                    } else {
                        PopTip tipDialog = PopTip.show(controlPlaybackSdFragment.getString(R.string.toast_download_failed));
                        tipDialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 2));
                        tipDialog.refreshUI();
                        tipDialog.setBackgroundColor(controlPlaybackSdFragment.getResources().getColor(R.color.transparent));
                    }
                }
                return;
            }
            case 20:
                break;
            case 21: {
                ImageSettingFragment imageSettingFragment = (ImageSettingFragment) this.target;
                // The handler is fetched twice; if it is null, nothing is sent and the failure is
                // silent.
                if (imageSettingFragment.handler == null) {
                    break;
                }
                imageSettingFragment.handler.sendEmptyMessage(2004);
                break;
            }
            case 26: {
                Oooo000_2 seekRequest = (Oooo000_2) ((ViewUpdateRunnable) this.target).target;
                BasePlayBackFragment basePlayBackFragment = (PairSdPlayBackFragment) seekRequest.OoooOoO;
                int i1 = seekRequest.OoooOOO;
                int i2 = seekRequest.OoooOOo;
                int i3 = seekRequest.OoooOo0;
                Handler handler = basePlayBackFragment.mainHandler;
                // Any seek still waiting is dropped first, so only the latest request runs once
                // the delay ends.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new SeekRunnable(basePlayBackFragment, i1, i2, i3, 1), 2000);
            }
            // falls through
            case 22:
            case 23:
            case 24:
                return;
            case 28: {
                Oooo000_2 seekRequest = (Oooo000_2) ((ViewUpdateRunnable) this.target).target;
                PlaybackSdFragment playbackSdFragment = (PlaybackSdFragment) seekRequest.OoooOoO;
                int i1 = seekRequest.OoooOOO;
                int i2 = seekRequest.OoooOOo;
                int i3 = seekRequest.OoooOo0;
                Handler delayHandler = playbackSdFragment.handler33;
                // As in kind 26, pending seeks are cleared so that retries never pile up on the
                // handler.
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(new SeekRunnable(playbackSdFragment, i1, i2, i3, 2), 2000);
                return;
            }
            default: {
                PlaybackSdFragment playbackSdFragment = (PlaybackSdFragment) ((FragmentHolder) this.target).fragment;
                PlaybackSdFragment.dismissPopup(playbackSdFragment);
                PopTip tipDialog = PopTip.show(playbackSdFragment.getString(R.string.toast_download_failed));
                tipDialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 18));
                tipDialog.refreshUI();
                tipDialog.setBackgroundColor(playbackSdFragment.getResources().getColor(R.color.transparent));
                return;
            }
        }
    }

    @Override
    public final void onCode(int index) {
        // Kinds 7 and the default only move a progress bar; kinds 9, 26 and 28 treat index 0 as
        // the go-ahead to seek at once and any other value as a cue to retry after 2000 ms.
        switch (this.kind) {
            case 7: {
                FileLogger.logError("wwk", "index = " + index);
                DownloadRequest downloadRequest = (DownloadRequest) this.target;
                DownloadVideoDialog downloadPopup = ((BasePlayBackFragment) downloadRequest.playBackFragment).downloadDialog;
                if (downloadPopup != null) {
                    downloadPopup.start((FenrofenDeviceController) downloadRequest.controller, downloadRequest.streamType, index);
                }
                return;
            }
            case 9: {
                ViewUpdateRunnable viewUpdateRunnable = (ViewUpdateRunnable) this.target;
                // Index 0 seeks with no delay; every other index takes the same 2000 ms path as
                // onFailed.
                if (index == 0) {
                    Oooo000_2 seekRequest = (Oooo000_2) viewUpdateRunnable.target;
                    ControlPlaybackSdFragment.postDelayedTask((ControlPlaybackSdFragment) seekRequest.OoooOoO, seekRequest.OoooOOO, seekRequest.OoooOOo, seekRequest.OoooOo0, 0);
                } else {
                    Oooo000_2 seekRequest = (Oooo000_2) viewUpdateRunnable.target;
                    ControlPlaybackSdFragment.postDelayedTask((ControlPlaybackSdFragment) seekRequest.OoooOoO, seekRequest.OoooOOO, seekRequest.OoooOOo, seekRequest.OoooOo0, 2000);
                }
                return;
            }
            case 12: {
                FileLogger.logInfo("down----8", "----" + index);
                FragmentHolder fragmentHolder = (FragmentHolder) this.target;
                ControlPlaybackSdFragment fragment = (ControlPlaybackSdFragment) fragmentHolder.fragment;
                FenrofenDeviceController controller = (FenrofenDeviceController) fragmentHolder.controller;
                int streamType = fragmentHolder.streamType;
                // The main-thread handler is created lazily, on the first index result.
                if (fragment.mainHandler == null) {
                    fragment.mainHandler = new Handler(Looper.getMainLooper());
                }
                // The index and stream type are stored on the fragment before the runnable is
                // posted, because that runnable reads them from the fragment when it runs.
                fragment.downloadIndex = index;
                fragment.downloadStreamType = streamType;
                // The shared current camera is switched to this controller's camera, so later code
                // that reads DeviceManager sees the device being downloaded from.
                DeviceManager.getInstance().cameraInfo = controller.cameraInfo;
                FileLogger.logInfo("down----20", "----");
                // Clearing the handler first means a burst of index results runs the update only
                // once, for the latest index.
                fragment.mainHandler.removeCallbacksAndMessages(null);
                // The runnable is made once and reused, so repeated posts do not each create a new
                // object.
                if (fragment.viewUpdateTask == null) {
                    fragment.viewUpdateTask = new ViewUpdateRunnable(fragment, 11);
                }
                fragment.mainHandler.post(fragment.viewUpdateTask);
                return;
            }
            case 26: {
                Oooo000_2 seekRequest = (Oooo000_2) ((ViewUpdateRunnable) this.target).target;
                // Index 0 posts the seek with no delay; other values wait 2000 ms. Both paths
                // clear pending seeks first.
                if (index == 0) {
                    BasePlayBackFragment basePlayBackFragment = (PairSdPlayBackFragment) seekRequest.OoooOoO;
                    int i = seekRequest.OoooOOO;
                    int i1 = seekRequest.OoooOOo;
                    int i2 = seekRequest.OoooOo0;
                    Handler handler = basePlayBackFragment.mainHandler;
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new SeekRunnable(basePlayBackFragment, i, i1, i2, 1), 0);
                } else {
                    BasePlayBackFragment basePlayBackFragment = (PairSdPlayBackFragment) seekRequest.OoooOoO;
                    int i = seekRequest.OoooOOO;
                    int i1 = seekRequest.OoooOOo;
                    int i2 = seekRequest.OoooOo0;
                    Handler handler = basePlayBackFragment.mainHandler;
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new SeekRunnable(basePlayBackFragment, i, i1, i2, 1), 2000);
                }
                return;
            }
            case 28: {
                Oooo000_2 seekRequest = (Oooo000_2) ((ViewUpdateRunnable) this.target).target;
                if (index == 0) {
                    PlaybackSdFragment playbackSdFragment = (PlaybackSdFragment) seekRequest.OoooOoO;
                    int i = seekRequest.OoooOOO;
                    int i1 = seekRequest.OoooOOo;
                    int i2 = seekRequest.OoooOo0;
                    Handler delayHandler = playbackSdFragment.handler33;
                    delayHandler.removeCallbacksAndMessages(null);
                    delayHandler.postDelayed(new SeekRunnable(playbackSdFragment, i, i1, i2, 2), 0);
                } else {
                    PlaybackSdFragment playbackSdFragment = (PlaybackSdFragment) seekRequest.OoooOoO;
                    int i = seekRequest.OoooOOO;
                    int i1 = seekRequest.OoooOOo;
                    int i2 = seekRequest.OoooOo0;
                    Handler delayHandler = playbackSdFragment.handler33;
                    delayHandler.removeCallbacksAndMessages(null);
                    delayHandler.postDelayed(new SeekRunnable(playbackSdFragment, i, i1, i2, 2), 2000);
                }
                return;
            }
            default: {
                FragmentHolder fragmentHolder = (FragmentHolder) this.target;
                DownloadVideoDialog progressPopup = ((PlaybackSdFragment) fragmentHolder.fragment).progressPopup;
                // The popup can be null when no download is showing; the progress is then dropped.
                if (progressPopup != null) {
                    progressPopup.start((FenrofenDeviceController) fragmentHolder.controller, fragmentHolder.streamType, index);
                }
                return;
            }
        }
    }

    @Override
    public final void onAovTypeChanged(VideoAOVTypeInfo videoAOVTypeInfo) {
        // Kind 1 is the CameraLiveToolFragment; every other kind is treated as the
        // HuntPreviewToolFragmentNew. Nothing changes when toolData is null.
        switch (this.kind) {
            default:
                HuntPreviewToolFragmentNew huntPreviewToolFragmentNew = (HuntPreviewToolFragmentNew) this.target;
                if (huntPreviewToolFragmentNew.toolData != null) {
                    huntPreviewToolFragmentNew.aovIndex = videoAOVTypeInfo.getId();
                    // An AOV type id of 0 means AOV is off; any other id turns it on.
                    if (huntPreviewToolFragmentNew.aovIndex == 0) {
                        huntPreviewToolFragmentNew.toolData.aovEnabled = false;
                    } else {
                        huntPreviewToolFragmentNew.toolData.aovEnabled = true;
                    }
                    // The AOV popup flag is cleared before the UI is refreshed, so the screen no
                    // longer waits on this change.
                    huntPreviewToolFragmentNew.aovPopupShowing = false;
                    // The record icon's tag must hold a Boolean; a missing tag would throw here.
                    // While recording, the recording is stopped and the host told so before
                    // the new type is applied.
                    if (((Boolean) huntPreviewToolFragmentNew.iv_record_l.getTag()).booleanValue()) {
                        huntPreviewToolFragmentNew.toolData.stopRecordVideo(huntPreviewToolFragmentNew.curVideoId);
                        huntPreviewToolFragmentNew.host.onAutoChanged(false);
                        huntPreviewToolFragmentNew.host.onTrackChanged(huntPreviewToolFragmentNew.curVideoId, true, false);
                    }
                    huntPreviewToolFragmentNew.host.onStreamChanged(0);
                    huntPreviewToolFragmentNew.host.onStartCapture();
                    huntPreviewToolFragmentNew.host.onGridChanged(huntPreviewToolFragmentNew.toolData.aovEnabled);
                    huntPreviewToolFragmentNew.tv_aov.setText(videoAOVTypeInfo.getVideoAOVTypeName());
                    // Both portrait and landscape mode views keep the chosen type as their tag, so
                    // either orientation can read it back.
                    huntPreviewToolFragmentNew.tv_mode.setTag(videoAOVTypeInfo);
                    huntPreviewToolFragmentNew.tv_mode_l.setTag(videoAOVTypeInfo);
                    return;
                }
                return;
            case 1:
                CameraLiveToolFragment cameraLiveToolFragment = (CameraLiveToolFragment) this.target;
                if (cameraLiveToolFragment.toolData != null) {
                    cameraLiveToolFragment.aovIndex = videoAOVTypeInfo.getId();
                    if (cameraLiveToolFragment.aovIndex == 0) {
                        cameraLiveToolFragment.toolData.aovEnabled = false;
                    } else {
                        cameraLiveToolFragment.toolData.aovEnabled = true;
                    }
                    cameraLiveToolFragment.aovPopupRequested = false;
                    if (((Boolean) cameraLiveToolFragment.iv_record_l.getTag()).booleanValue()) {
                        cameraLiveToolFragment.toolData.stopRecordVideo(cameraLiveToolFragment.curVideoId);
                        cameraLiveToolFragment.host.onAutoChanged(false);
                        cameraLiveToolFragment.host.onTrackChanged(cameraLiveToolFragment.curVideoId, true, false);
                    }
                    cameraLiveToolFragment.host.onStreamChanged(0);
                    cameraLiveToolFragment.host.onStartCapture();
                    cameraLiveToolFragment.host.onGridChanged(cameraLiveToolFragment.toolData.aovEnabled);
                    cameraLiveToolFragment.tv_aov.setText(videoAOVTypeInfo.getVideoAOVTypeName());
                    // Unlike the hunt screen, this one also updates the landscape AOV label.
                    cameraLiveToolFragment.tv_aov_l.setText(videoAOVTypeInfo.getVideoAOVTypeName());
                    cameraLiveToolFragment.tv_mode.setTag(videoAOVTypeInfo);
                    cameraLiveToolFragment.tv_mode_l.setTag(videoAOVTypeInfo);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError2(int i, String str) {
        switch (this.kind) {
            case 16: {
                FileLogger.logWarn("DeviceShareMsgFragment", "删除请求失败...");
                DeviceShareMsgFragment deviceShareMsgFragment = (DeviceShareMsgFragment) this.target;
                BaseLoadingActivity loadingDialog = deviceShareMsgFragment.baseActivity;
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }
                deviceShareMsgFragment.showToast(deviceShareMsgFragment.getString(R.string.com_delete) + deviceShareMsgFragment.getString(R.string.toast_fail));
                return;
            }
            case 17: {
                ActionCallback homeDeviceAction = (ActionCallback) this.target;
                // The fragment is reached two owners up: this action's owner is another
                // ActionCallback, whose owner is the HomeDeviceFragment.
                ActionCallback parentAction = (ActionCallback) homeDeviceAction.target;
                ((HomeDeviceFragment) parentAction.target).dismissLoading();
                FragmentActivity activity = ((HomeDeviceFragment) parentAction.target).requireActivity();
                CameraInfo cameraInfo = (CameraInfo) homeDeviceAction.payload;
                // On error the confirm dialog still opens, with mode 0, in the same way as
                // onLockControlInfo does for users who are not admin (mode 1).
                CommonUtils2.showDeleteDeviceDialog(activity, new DeviceDialogClickListener(this, cameraInfo, 0));
                return;
            }
            default: {
                HomeShareMsgFragment homeShareMsgFragment = (HomeShareMsgFragment) this.target;
                homeShareMsgFragment.showToast(CommonUtils2.getErrorMessage(i, homeShareMsgFragment.context));
                homeShareMsgFragment.dismissLoading();
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected() {
        switch (this.kind) {
            case 0:
                break;
            default: {
                BarChart barChart = (BarChart) this.target;
                ((RoundedTopBarRenderer) barChart.getRenderer()).excludedValue = -1;
                barChart.invalidate();
                break;
            }
        }
    }

    public final void updateText(String str) {
        switch (this.kind) {
            case 10:
                // An empty string leaves the stored time and its label unchanged. Kind 10 sets the
                // start time; every other kind sets the end time.
                if (!TextUtils.isEmpty(str)) {
                    ControlPlaybackSdFragment fragment = ((PlaybackSdClickListener2) this.target).fragment;
                    fragment.startTimeText = str;
                    fragment.tvStartTime.setText(str);
                }
                return;
            default:
                if (!TextUtils.isEmpty(str)) {
                    ControlPlaybackSdFragment fragment = ((PlaybackSdClickListener2) this.target).fragment;
                    fragment.endTimeText = str;
                    fragment.tvEndTime.setText(str);
                }
                return;
        }
    }

    @Override
    public final void onIndexClick(final int position) {
        switch (this.kind) {
            case 6: {
                final BabySleepDayFragment babySleepDayFragment = (BabySleepDayFragment) this.target;
                Bundle bundle = new Bundle();
                BaseDeviceInfo cameraInfo = babySleepDayFragment.cameraInfo;
                // i2 is 1 when the camera has a non-empty msc value, and chooses the paired
                // playback route over the single-device route.
                final int i2 = (cameraInfo == null || TextUtils.isEmpty(cameraInfo.getMsc())) ? 0 : 1;
                // Shared cameras (asFriend) never take the cloud branches. Note that cameraInfo
                // was null-checked only for i2; here it is dereferenced without a check.
                if (babySleepDayFragment.cameraInfo.getCst() > 0 && babySleepDayFragment.cameraInfo.getCloudStatus() == 3 && !babySleepDayFragment.cameraInfo.isAsFriend()) {
                    DeviceManager.getInstance().cameraInfo = babySleepDayFragment.cameraInfo;
                    bundle.putInt("type", i2 != 0 ? 1 : 2);
                } else if (babySleepDayFragment.cameraInfo.getEvt() >= 1 && !babySleepDayFragment.cameraInfo.isAsFriend() && babySleepDayFragment.cameraInfo.getCloudEndTime() > System.currentTimeMillis()) {
                    DeviceManager.getInstance().cameraInfo = babySleepDayFragment.cameraInfo;
                    bundle.putInt("type", i2 != 0 ? 1 : 2);
                } else if (babySleepDayFragment.cameraInfo.getCloudStatus() == 3 || CameraInfoUtils.isSdNotNeeded(babySleepDayFragment.cameraInfo)) {
                    // In this branch type is i2 ^ 1, which gives 0 for paired and 1 for single,
                    // where the other branches give 1 or 2.
                    bundle.putInt("type", i2 ^ 1);
                    // For device types 4 and 5 with no relay licence ID, the device info is
                    // queried again in the background.
                    if (babySleepDayFragment.cameraInfo.getRelayLicenseID().isEmpty() && (babySleepDayFragment.cameraInfo.getDevTypeID() == 4 || babySleepDayFragment.cameraInfo.getDevTypeID() == 5)) {
                        DeviceManager.getInstance().queryDeviceInfo(babySleepDayFragment.cameraInfo.getDeviceID(), new DeviceQueryCallback(8));
                    }
                } else {
                    bundle.putInt("type", i2 != 0 ? 1 : 2);
                }
                bundle.putLong("historyEventEnable", babySleepDayFragment.cameraInfo.getHistoryEventEnable());
                bundle.putBoolean("isFromMessage", true);
                // position must be a valid index into movementList.
                bundle.putString("time", ((BabyMovementData.Date) babySleepDayFragment.movementList.get(position)).getT());
                bundle.putSerializable("cameraInfo", babySleepDayFragment.cameraInfo);
                // The route is chosen from i2; the bundle keys above must match what those screens
                // read.
                CommonUtils3.navigateWithBundle(bundle, i2 != 0 ? "/app/device/pair/PairVideoPlayBackActivity" : "/app/device/single/video/activity");
                return;
            }
            case 15: {
                DeviceAssignmentFragment deviceAssignmentFragment = (DeviceAssignmentFragment) this.target;
                // The selected index is stored before it is used, because the room lookup below
                // reads it back from the fragment.
                deviceAssignmentFragment.selectedIndex = position;
                String familyId = deviceAssignmentFragment.familyInfo.getFamilyId();
                MMKV mmkv = PreferenceStore.defaultStore;
                // Both family and room IDs are saved, so the choice lasts beyond this screen.
                mmkv.encode(PreferenceStore.FAMILY_ID_KEY, familyId);
                String roomId = ((FenrofenRoom) deviceAssignmentFragment.roomList.get(deviceAssignmentFragment.selectedIndex)).getRoomId();
                mmkv.encode(PreferenceStore.ROOM_ID_KEY, roomId);
                MultiTypeListAdapter multiTypeListAdapter = deviceAssignmentFragment.adapter;
                multiTypeListAdapter.selectedPosition = deviceAssignmentFragment.selectedIndex;
                multiTypeListAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                PairLiveControlFragment pairLiveControlFragment = (PairLiveControlFragment) this.target;
                // Only one voice mail plays at a time; clicks during playback are ignored.
                if (!pairLiveControlFragment.isPlayingVoiceMail) {
                    pairLiveControlFragment.isPlayingVoiceMail = true;
                    pairLiveControlFragment.quickReplyAdapter.setSelection(position, true);
                    DeviceInfoHolder deviceSession = pairLiveControlFragment.deviceSession;
                    deviceSession.playVoiceMail((VoiceMailInfo) deviceSession.pendingList.get(position));
                    // Message 1004 is sent after 10 s, and the flag is not cleared anywhere in
                    // this listener.
                    pairLiveControlFragment.mHandler.sendEmptyMessageDelayed(1004, 10000L);
                }
                return;
            }
        }
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        switch (this.kind) {
            case 0: {
                // The y value is rounded and shown as the rate.
                int round = Math.round(entry.getY());
                BaseBabyHealthFragment baseBabyHealthFragment = (BaseBabyHealthFragment) this.target;
                baseBabyHealthFragment.tv_rate.setText(String.valueOf(round));
                Object[] args = new Object[2];
                int slot = Math.round(entry.getX());
                TextView tvTime = baseBabyHealthFragment.tv_time;
                StringBuilder sb = new StringBuilder();
                Locale locale = Locale.CHINA;
                // each x step is a five-minute slot counted from 9:00
                args[0] = (slot / 12 + 9) % 24;
                args[1] = slot % 12 * 5;
                tvTime.setText(sb.append(String.format(locale, "%02d:%02d", args))
                        .append(baseBabyHealthFragment.getString(R.string.com_minute)).toString());
                return;
            }
            default: {
                BarChart barChart = (BarChart) this.target;
                // The highlight is set without calling the listener again, which would loop back
                // into this method.
                barChart.highlightValue(highlight, false);
                ((RoundedTopBarRenderer) barChart.getRenderer()).excludedValue = (int) entry.getX();
                barChart.invalidate();
                return;
            }
        }
    }

    /**
     * The download progress of the OSS fetch (kind 3); the preview only waits for the finished
     * file in onMessage, so progress is not shown.
     */
    @Override
    public final void onCode2(int i) {
    }

    @Override
    public final void onMessage(String str) {
        PreViewImageFragment preViewImageFragment = (PreViewImageFragment) this.target;
        // Glide must not be given a destroyed or finishing activity, so the load is skipped in
        // that case.
        if (preViewImageFragment.getActivity() == null || preViewImageFragment.getActivity().isDestroyed() || preViewImageFragment.getActivity().isFinishing()) {
            return;
        }
        Glide.with(preViewImageFragment.getActivity()).load(str).into(preViewImageFragment.imageView);
    }

    @Override
    public final void onDeviceParams(DeviceParams params) {
        // Kind 23 fills the device message screen; every other kind fills the history screen. The
        // two branches apply the same rule.
        switch (this.kind) {
            case 23: {
                MessageDeviceFragment messageDeviceFragment = ((MessageDeviceCallbacks) this.target).fragment;
                messageDeviceFragment.setDeviceParams(params);
                Context context = messageDeviceFragment.getContext();
                int i = 0;
                boolean needsOptimization;
                // set when the alarm frequency is not the last option or the record duration is not the first option
                if (context != null) {
                    ArrayList list = CommonUtils2.getAlarmFrequencyOptions(messageDeviceFragment.getContext(), messageDeviceFragment.messagePresenter.cameraInfo);
                    int alarmFrequency = params.getAlarmFrequency();
                    needsOptimization = false;
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        // The last alarm-frequency option does not count, so only a value that
                        // matches an earlier option sets the flag. A value that matches nothing
                        // leaves it false.
                        if (((SettingItemInfo) list.get(i1)).getValue() == alarmFrequency && i1 < list.size() - 1) {
                            needsOptimization = true;
                        }
                    }
                } else {
                    needsOptimization = false;
                }
                if (messageDeviceFragment.getContext() != null) {
                    ArrayList list = CommonUtils2.getLowPowerEventOptions(messageDeviceFragment.getContext(), messageDeviceFragment.messagePresenter.cameraInfo);
                    int sdRecordDuration = params.getSdRecordDuration();
                    for (; i < list.size(); i++) {
                        // The first record-duration option does not count. The loop uses the
                        // counter i, which starts at 0.
                        if (((SettingItemInfo) list.get(i)).getValue() == sdRecordDuration && i > 0) {
                            needsOptimization = true;
                        }
                    }
                }
                FileLogger.logWarn("tag", "--->Optimization: " + needsOptimization);
                // This callback may come off the main thread, so the prompt is posted through
                // runOnUiThread, and only while an activity is attached.
                if (needsOptimization && messageDeviceFragment.getActivity() != null) {
                    messageDeviceFragment.getActivity().runOnUiThread(new FragmentTaskRunnable(messageDeviceFragment, 12));
                }
                return;
            }
            default: {
                MessageDeviceHistoryFragment messageDeviceHistoryFragment = ((MessageHistoryCallback2) this.target).fragment;
                messageDeviceHistoryFragment.deviceParams = params;
                Context context = messageDeviceHistoryFragment.getContext();
                int i = 0;
                boolean needsOptimization;
                if (context != null) {
                    ArrayList list = CommonUtils2.getAlarmFrequencyOptions(messageDeviceHistoryFragment.getContext(), messageDeviceHistoryFragment.presenter.cameraInfo);
                    int alarmFrequency = params.getAlarmFrequency();
                    needsOptimization = false;
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        if (((SettingItemInfo) list.get(i1)).getValue() == alarmFrequency && i1 < list.size() - 1) {
                            needsOptimization = true;
                        }
                    }
                } else {
                    needsOptimization = false;
                }
                if (messageDeviceHistoryFragment.getContext() != null) {
                    ArrayList list = CommonUtils2.getLowPowerEventOptions(messageDeviceHistoryFragment.getContext(), messageDeviceHistoryFragment.presenter.cameraInfo);
                    int sdRecordDuration = params.getSdRecordDuration();
                    for (; i < list.size(); i++) {
                        if (((SettingItemInfo) list.get(i)).getValue() == sdRecordDuration && i > 0) {
                            needsOptimization = true;
                        }
                    }
                }
                FileLogger.logWarn("tag", "--->Optimization: " + needsOptimization);
                if (needsOptimization && messageDeviceHistoryFragment.getActivity() != null) {
                    messageDeviceHistoryFragment.getActivity().runOnUiThread(new FragmentTaskRunnable(messageDeviceHistoryFragment, 13));
                }
                return;
            }
        }
    }

    @Override
    public final void onStatusUpdate(String str) {
    }

    @Override
    public final void onPermissionDenied() {
        ((AccountFragment) this.target).showToast(R.string.toast_need_permission);
    }

    @Override
    public final void onLockControl(LockControlInfo lockControlInfo) {
        ActionCallback homeDeviceAction = (ActionCallback) this.target;
        ActionCallback parentAction = (ActionCallback) homeDeviceAction.target;
        ((HomeDeviceFragment) parentAction.target).dismissLoading();
        // A null result, or an admin value other than 1, falls through to the confirm dialog. Only
        // admin 1 opens the lock's delete sheet.
        if (lockControlInfo != null && lockControlInfo.getAdmin().intValue() == 1) {
            new SpeechVolumeDialog(((HomeDeviceFragment) parentAction.target).requireActivity(),
                    new ActionCallback(6, this, lockControlInfo)).show();
            return;
        }
        FragmentActivity activity = ((HomeDeviceFragment) parentAction.target).requireActivity();
        CameraInfo cameraInfo = (CameraInfo) homeDeviceAction.payload;
        CommonUtils2.showDeleteDeviceDialog(activity, new DeviceDialogClickListener(this, cameraInfo, 1));
    }

    /**
     * The failure of a CompleteCallback or LockControlCallback request: kind 16's message delete
     * (DeviceManager.deleteAlertMessages / deleteShareAcceptMessages) and kind 17's lock control
     * query (DeviceManager.subscribeStatus). onError2's kind 16 and 17 branches are their failure
     * handling.
     */
    @Override
    public final void onFailure(int i, String str) {
        onError2(i, str);
    }

    @Override
    public final void onPermissionGranted() {
        AccountFragment accountFragment = (AccountFragment) this.target;
        Intent intent = new Intent();
        // getActivity() can be null if the fragment is detached when permission is granted.
        intent.setClass(accountFragment.getActivity(), ScanMainActivity.class);
        accountFragment.startActivity(intent);
    }

    @Override
    public final void onError(String str) {
        ((DeviceCardActionListener) this.target).homeFragment.dismissLoading();
        FileLogger.logWarn("PrtpDeviceController", "failed:连接失败 " + str);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 13:
                // Event type 1 refreshes the service message list; the default branch refreshes
                // the work order list only for type 0. Any other type is ignored.
                if (((MessageEvent) obj).type == 1) {
                    ((CustomerServiceMsgFragment) this.target).refreshData();
                }
                return;
            default:
                if (((MessageEvent) obj).type == 0) {
                    ((CustomerWorkOderFragment) this.target).refreshData();
                }
                return;
        }
    }

    @Override
    public final void connect() {
        ((DeviceCardActionListener) this.target).homeFragment.bleScanner.sendRequest(268, null, new WifiQueryCallback(this));
    }

    @Override
    public final void disconnect() {
        ((DeviceCardActionListener) this.target).homeFragment.dismissLoading();
        FileLogger.logWarn("PrtpDeviceController", "disconnect:断开了");
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            // Kind 8 and the default only clear the requesting flag, so a new setting request can
            // start.
            case 8:
                ((SettingRequestHolder) this.target).owner.settingState.isRequesting = false;
                return;
            case 16: {
                FileLogger.logWarn("DeviceShareMsgFragment", "删除请求成功...");
                DeviceShareMsgFragment deviceShareMsgFragment = (DeviceShareMsgFragment) this.target;
                BaseLoadingActivity loadingDialog = deviceShareMsgFragment.baseActivity;
                // The share list is reloaded only when a loading dialog existed; without one,
                // success changes nothing on screen.
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                    deviceShareMsgFragment.refreshData();
                }
                return;
            }
            case 19: {
                HomeShareMsgFragment homeShareMsgFragment = (HomeShareMsgFragment) this.target;
                homeShareMsgFragment.dismissLoading();
                homeShareMsgFragment.refreshData();
                return;
            }
            case 20:
                ((HuntingLiveFragment) this.target).showToast(R.string.toast_set_success);
                return;
            case 21: {
                ImageSettingFragment imageSettingFragment = (ImageSettingFragment) this.target;
                imageSettingFragment.stopProgressDialog();
                if (imageSettingFragment.handler != null) {
                    // Message 2003 marks success; onFailed sends 2004 to the same handler.
                    imageSettingFragment.handler.sendEmptyMessage(2003);
                }
                return;
            }
            default:
                ((SettingResultHolder) this.target).owner.requestState.isRequesting = false;
                return;
        }
    }

    private final void ignoreDownloadError(int i, String str) {
    }

    private final void ignoreSeekError(int i, String str) {
    }

    private final void ignoreDeleteError(int i, String str) {
    }

    private final void ignoreShareError(int i, String str) {
    }

    private final void ignoreSettingError(int i, String str) {
    }

    private final void ignoreQueryError(int i, String str) {
    }

    private final void ignoreResult() {
    }
}
