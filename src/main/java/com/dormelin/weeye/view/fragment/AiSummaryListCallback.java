/*
 * Routes the callbacks of many unrelated screens through one class. The constructor stores a kind
 * number and a target object, and each interface method switches on kind and casts target to the
 * fragment, chart, wrapper or request that kind serves. The pair must match: a wrong target for a
 * kind fails with a ClassCastException at the cast. No state lives here, since every branch reads
 * and writes fields of its target, such as loading dialogs, handlers, adapters and chart
 * renderers. Failures chain downward: onFailure passes to onError2, which handles kinds 16, 17 and
 * 19 and hands the rest to onFailed.
 */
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

public final class AiSummaryListCallback implements OnChartValueSelectedListener, PlaybackListener, AovTypeChangeListener, StatusCallback, OnIndexClickListener, IndexedCallback, ResultCallback, CodeErrorCallback, ValueConsumer, CompleteCallback, LockControlCallback, ConnectionListener, DeviceParamsCallback, PermissionCallback {
    /**
     * Chooses the branch in every switch below. It is fixed at construction, so one instance
     * always answers for the same screen and action.
     */
    public final int kind;
    /**
     * Owner of the callback, cast on each call to the type its kind expects. Some kinds pass a
     * wrapper (DownloadRequest, ActionCallback, a fragment's callback holder), and the code walks
     * to the fragment through that wrapper's fields.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a null target or a mismatched kind only shows up when a
     * callback arrives and the cast or field access fails.
     */
    public AiSummaryListCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onPositionChanged(int i) {
    }

    /**
     * The failure of the kinds that onError2 does not handle itself (it passes them here).
     */
    public final void onFailed(int i, String str) {
        // Kinds 3, 8 and 22 to 24 ignore failures, 20 and 21 leave the switch through break. The
        // kinds that no file constructs (9, 12, 26, 28 and the default, which expects a
        // FragmentHolder around a PlaybackSdFragment) are in the second copy in src/main/java-extra.
        switch (this.kind) {
            case 3:
                return;
            case 7: {
                // The code and message are logged before any UI work, so the failure is recorded
                // even if a later step throws.
                FileLogger.logError("wwk", "code = " + i + " msg = " + str);
                // The request carries the playback fragment as a plain field, so it is cast back
                // to BasePlayBackFragment to reach the download dialog.
                BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) ((DownloadRequest) this.target).playBackFragment;
                Dialog downloadPopup = basePlayBackFragment.downloadDialog;
                // The dialog may never have been opened, hence the null check; the failure tip is
                // shown either way.
                if (downloadPopup != null) {
                    downloadPopup.dismiss();
                }
                PopTip tipDialog = PopTip.show(basePlayBackFragment.getString(R.string.toast_download_failed));
                // The tip gets the failure layout and is redrawn with refreshUI, and then its
                // background is made transparent so that only that layout is visible.
                tipDialog.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 21));
                tipDialog.refreshUI();
                tipDialog.setBackgroundColor(basePlayBackFragment.getResources().getColor(R.color.transparent));
                return;
            }
            case 8:
                return;
            case 20:
                break;
            case 21: {
                ImageSettingFragment imageSettingFragment = (ImageSettingFragment) this.target;
                // Without a handler the failure is dropped silently. With one, message 2004 is
                // posted, the counterpart of the 2003 that onSuccess posts for the same kind.
                if (imageSettingFragment.handler == null) {
                    break;
                }
                imageSettingFragment.handler.sendEmptyMessage(2004);
                break;
            }
            case 22:
            case 23:
            case 24:
                return;
        }
    }

    @Override
    public final void onCode(int index) {
        // Kind 7 only moves a progress bar. Kinds 9, 26 and 28 (index 0 seeks at once, any other
        // value retries after 2000 ms), 12 and the default are in the second copy in
        // src/main/java-extra: no file constructs them.
        switch (this.kind) {
            case 7: {
                FileLogger.logError("wwk", "index = " + index);
                // The index reported by the request is forwarded to the dialog's start together
                // with the request's controller and stream type. When the dialog is gone, the
                // index is dropped.
                DownloadRequest downloadRequest = (DownloadRequest) this.target;
                DownloadVideoDialog downloadPopup = ((BasePlayBackFragment) downloadRequest.playBackFragment).downloadDialog;
                if (downloadPopup != null) {
                    downloadPopup.start((FenrofenDeviceController) downloadRequest.controller, downloadRequest.streamType, index);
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
                    // The chosen type's id becomes the AOV index. Id 0 switches AOV off, and any
                    // other id, say 2, switches it on.
                    huntPreviewToolFragmentNew.aovIndex = videoAOVTypeInfo.getId();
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
                    // The host is then told, in this order, to switch to stream 0, to start
                    // capture and to update its grid with the new AOV flag. The grid call reads
                    // the flag set above, so it must come after it.
                    huntPreviewToolFragmentNew.host.onStreamChanged(0);
                    huntPreviewToolFragmentNew.host.onStartCapture();
                    huntPreviewToolFragmentNew.host.onGridChanged(huntPreviewToolFragmentNew.toolData.aovEnabled);
                    // Only tv_aov gets the type's name in this branch, while both mode views keep
                    // the whole VideoAOVTypeInfo as their tag for later reads.
                    huntPreviewToolFragmentNew.tv_aov.setText(videoAOVTypeInfo.getVideoAOVTypeName());
                    huntPreviewToolFragmentNew.tv_mode.setTag(videoAOVTypeInfo);
                    huntPreviewToolFragmentNew.tv_mode_l.setTag(videoAOVTypeInfo);
                    return;
                }
                return;
            case 1:
                // Same sequence as the default branch, except that it clears aovPopupRequested and
                // writes the type name to both tv_aov and tv_aov_l.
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
                // A warning is logged, the loading indicator is hidden only when baseActivity is
                // set, and a toast built by joining the delete string and the fail string is
                // always shown.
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
                // The outer action's payload is the device in question. The dialog listener gets
                // this callback, that device and the value 0, whereas onLockControl passes 1 to
                // the same dialog.
                CameraInfo cameraInfo = (CameraInfo) homeDeviceAction.payload;
                CommonUtils2.showDeleteDeviceDialog(activity, new DeviceDialogClickListener(this, cameraInfo, 0));
                return;
            }
            case 19: {
                HomeShareMsgFragment homeShareMsgFragment = (HomeShareMsgFragment) this.target;
                // The error code is turned into a message using the fragment's context, and the
                // toast is shown before the loading indicator is hidden.
                homeShareMsgFragment.showToast(CommonUtils2.getErrorMessage(i, homeShareMsgFragment.context));
                homeShareMsgFragment.dismissLoading();
                return;
            }
            default:
                // Kinds 7 and 21, like every other kind without a case above, end up here, so
                // their failure handling lives in onFailed.
                onFailed(i, str);
                return;
        }
    }

    @Override
    public final void onNothingSelected() {
        switch (this.kind) {
            case 0:
                break;
            default: {
                // For this kind the target is the chart itself. The renderer's excludedValue,
                // which onValueSelected set to the selected x, is reset to -1 and the chart is
                // redrawn. Kind 0 leaves its rate and time text as they were.
                BarChart barChart = (BarChart) this.target;
                ((RoundedTopBarRenderer) barChart.getRenderer()).excludedValue = -1;
                barChart.invalidate();
                break;
            }
        }
    }

    public final void updateText(String str) {
        switch (this.kind) {
            // Kind 10 writes the start time and every other kind the end time. TextUtils.isEmpty
            // is true for null as well as for an empty string, so either one leaves both the field
            // and its view unchanged.
            case 10:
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
            case 15: {
                DeviceAssignmentFragment deviceAssignmentFragment = (DeviceAssignmentFragment) this.target;
                // The index is stored first and then used to look up the room, so position must be
                // a valid roomList index. The family id is already written by the time the room is
                // read.
                deviceAssignmentFragment.selectedIndex = position;
                String familyId = deviceAssignmentFragment.familyInfo.getFamilyId();
                // Both ids go to the default MMKV store under fixed keys, so the choice persists
                // on disk beyond this screen.
                MMKV mmkv = PreferenceStore.defaultStore;
                mmkv.encode(PreferenceStore.FAMILY_ID_KEY, familyId);
                String roomId = ((FenrofenRoom) deviceAssignmentFragment.roomList.get(deviceAssignmentFragment.selectedIndex)).getRoomId();
                mmkv.encode(PreferenceStore.ROOM_ID_KEY, roomId);
                MultiTypeListAdapter multiTypeListAdapter = deviceAssignmentFragment.adapter;
                // The adapter's selected position is synced with the fragment's before
                // notifyDataSetChanged redraws every row, so both the old and the new selection
                // repaint.
                multiTypeListAdapter.selectedPosition = deviceAssignmentFragment.selectedIndex;
                multiTypeListAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                PairLiveControlFragment pairLiveControlFragment = (PairLiveControlFragment) this.target;
                // The flag blocks further taps while a voice mail plays. The first tap marks its
                // row, plays the mail at that position of the session's pending list, and posts
                // message 1004 to the fragment's handler after 10000 ms (10 s). This method never
                // clears the flag itself.
                if (!pairLiveControlFragment.isPlayingVoiceMail) {
                    pairLiveControlFragment.isPlayingVoiceMail = true;
                    pairLiveControlFragment.quickReplyAdapter.setSelection(position, true);
                    DeviceInfoHolder deviceSession = pairLiveControlFragment.deviceSession;
                    deviceSession.playVoiceMail((VoiceMailInfo) deviceSession.pendingList.get(position));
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
                // The heart-rate value is rounded to the nearest whole number for display, so a y
                // of 72.6 shows as 73.
                int round = Math.round(entry.getY());
                BaseBabyHealthFragment baseBabyHealthFragment = (BaseBabyHealthFragment) this.target;
                baseBabyHealthFragment.tv_rate.setText(String.valueOf(round));
                Object[] args = new Object[2];
                // Worked case: x 30 gives hour 30 / 12 + 9 = 11 and minute 30 % 12 * 5 = 30, shown
                // as 11:30 followed by the minute string. An x of 180 wraps through % 24 to 00:00.
                int slot = Math.round(entry.getX());
                TextView tvTime = baseBabyHealthFragment.tv_time;
                StringBuilder sb = new StringBuilder();
                // A fixed locale keeps the zero-padded digits of the format independent of the
                // device's locale.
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
                // Passing false highlights the bar without calling the chart's selection listener
                // again, so this method is not re-entered. The selected x, truncated to int (3.0
                // becomes 3), then becomes the renderer's excludedValue, and invalidate redraws
                // the chart so the change shows.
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
        // This method ignores kind. Glide refuses to start a load for a destroyed activity, so the
        // call returns early when the fragment is detached or its activity is finishing or
        // destroyed.
        PreViewImageFragment preViewImageFragment = (PreViewImageFragment) this.target;
        if (preViewImageFragment.getActivity() == null || preViewImageFragment.getActivity().isDestroyed() || preViewImageFragment.getActivity().isFinishing()) {
            return;
        }
        // The string received from the fetch is loaded as the image source into the fragment's
        // imageView.
        Glide.with(preViewImageFragment.getActivity()).load(str).into(preViewImageFragment.imageView);
    }

    @Override
    public final void onDeviceParams(DeviceParams params) {
        switch (this.kind) {
            case 23: {
                // The fragment is reached through its callback holder, and the new params are
                // stored on it before the option lists are checked.
                MessageDeviceFragment messageDeviceFragment = ((MessageDeviceCallbacks) this.target).fragment;
                messageDeviceFragment.setDeviceParams(params);
                Context context = messageDeviceFragment.getContext();
                int i = 0;
                boolean needsOptimization;
                // set when the alarm frequency is not the last option or the record duration is not the first option
                if (context != null) {
                    // Worked case: with three alarm frequency options and the device value equal
                    // to the second, index 1 is below 3 - 1 = 2, so the flag is set. A match on
                    // the third option leaves it false.
                    ArrayList list = CommonUtils2.getAlarmFrequencyOptions(messageDeviceFragment.getContext(), messageDeviceFragment.messagePresenter.cameraInfo);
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
                // getContext is read again, so a fragment detached between the two checks skips
                // the record duration test and keeps the alarm result.
                if (messageDeviceFragment.getContext() != null) {
                    ArrayList list = CommonUtils2.getLowPowerEventOptions(messageDeviceFragment.getContext(), messageDeviceFragment.messagePresenter.cameraInfo);
                    int sdRecordDuration = params.getSdRecordDuration();
                    // The counter i starts at 0 here. A match at index 0 never sets the flag, a
                    // match at index 1 or above does, and a value matching no option leaves the
                    // earlier result.
                    for (; i < list.size(); i++) {
                        if (((SettingItemInfo) list.get(i)).getValue() == sdRecordDuration && i > 0) {
                            needsOptimization = true;
                        }
                    }
                }
                FileLogger.logWarn("tag", "--->Optimization: " + needsOptimization);
                if (needsOptimization && messageDeviceFragment.getActivity() != null) {
                    // runOnUiThread runs the task at once when already on the UI thread and posts
                    // it otherwise. Task 12 is created only when one of the two tests set the
                    // flag.
                    messageDeviceFragment.getActivity().runOnUiThread(new FragmentTaskRunnable(messageDeviceFragment, 12));
                }
                return;
            }
            default: {
                // Same test as kind 23, applied to the history fragment. The params go into its
                // deviceParams field, the lists come from its presenter's camera info, and task 13
                // is posted instead.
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

    public final void onStatusUpdate(String str) {
    }

    /**
     * Denial only shows a toast; nothing is requested again from here.
     */
    @Override
    public final void onPermissionDenied() {
        ((AccountFragment) this.target).showToast(R.string.toast_need_permission);
    }

    @Override
    public final void onLockControl(LockControlInfo lockControlInfo) {
        // As in onError2's kind 17, the fragment sits two owners up, and its loading indicator is
        // hidden before either dialog opens.
        ActionCallback homeDeviceAction = (ActionCallback) this.target;
        ActionCallback parentAction = (ActionCallback) homeDeviceAction.target;
        ((HomeDeviceFragment) parentAction.target).dismissLoading();
        // A null result, or an admin value other than 1, falls through to the confirm dialog. Only
        // admin 1 opens the lock's delete sheet.
        if (lockControlInfo != null && lockControlInfo.getAdmin().intValue() == 1) {
            // The sheet gets a kind 6 ActionCallback holding this callback and the lock result, so
            // its own actions can reach back through the same chain of owners.
            new SpeechVolumeDialog(((HomeDeviceFragment) parentAction.target).requireActivity(),
                    new ActionCallback(6, this, lockControlInfo)).show();
            return;
        }
        // For every other result, the delete confirmation opens for the outer action's device,
        // with the value 1.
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
        // A grant opens ScanMainActivity through an explicit intent started from the fragment. The
        // fragment must still be attached, since the intent's class is set against getActivity().
        AccountFragment accountFragment = (AccountFragment) this.target;
        Intent intent = new Intent();
        intent.setClass(accountFragment.getActivity(), ScanMainActivity.class);
        accountFragment.startActivity(intent);
    }

    /**
     * A failed connection hides the home fragment's loading indicator and logs the message; no new
     * attempt is made here.
     */
    @Override
    public final void onError(String str) {
        ((DeviceCardActionListener) this.target).homeFragment.dismissLoading();
        FileLogger.logWarn("PrtpDeviceController", "failed:连接失败 " + str);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 13:
                // Kind 13 refreshes the service message list only for event code 1, and every
                // other kind refreshes the work order list only for code 0. Other codes are
                // ignored, and an object that is not a MessageEvent fails the cast.
                if (((MessageEvent) obj).code == 1) {
                    ((CustomerServiceMsgFragment) this.target).refreshData();
                }
                return;
            default:
                if (((MessageEvent) obj).code == 0) {
                    ((CustomerWorkOderFragment) this.target).refreshData();
                }
                return;
        }
    }

    /**
     * Once connected, request 268 is sent through the home fragment's scanner with no payload. Its
     * answer goes to a WifiQueryCallback built around this callback, which keeps the same target.
     */
    @Override
    public final void connect() {
        ((DeviceCardActionListener) this.target).homeFragment.bleScanner.sendRequest(268, null, new WifiQueryCallback(this));
    }

    /**
     * A dropped connection hides the loading indicator and logs. Unlike connect, it sends nothing.
     */
    @Override
    public final void disconnect() {
        ((DeviceCardActionListener) this.target).homeFragment.dismissLoading();
        FileLogger.logWarn("PrtpDeviceController", "disconnect:断开了");
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            // Kind 8 (ControlLiveCallback) and the default (kind 22, LiveFragmentListener) are the
            // watch position's reset after its preset was deleted: once it is saved, the preset
            // adapter's flag that asked for it is cleared, so the next save doesn't reset it again.
            case 8:
                ((ControlLiveCallback) this.target).fragment.prefabricationAdapter.watchPositionDeleted = false;
                return;
            case 16: {
                // On success the kind logs a warning. Hiding the loading indicator and reloading
                // the list both happen only when baseActivity is set; without it, nothing is
                // refreshed.
                FileLogger.logWarn("DeviceShareMsgFragment", "删除请求成功...");
                DeviceShareMsgFragment deviceShareMsgFragment = (DeviceShareMsgFragment) this.target;
                BaseLoadingActivity loadingDialog = deviceShareMsgFragment.baseActivity;
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                    deviceShareMsgFragment.refreshData();
                }
                return;
            }
            case 19: {
                HomeShareMsgFragment homeShareMsgFragment = (HomeShareMsgFragment) this.target;
                // The loading indicator is hidden before the list is reloaded.
                homeShareMsgFragment.dismissLoading();
                homeShareMsgFragment.refreshData();
                return;
            }
            // Kind 20 only confirms the setting with a toast.
            case 20:
                ((HuntingLiveFragment) this.target).showToast(R.string.toast_set_success);
                return;
            case 21: {
                ImageSettingFragment imageSettingFragment = (ImageSettingFragment) this.target;
                // The progress dialog is stopped first. Then message 2003 is posted when a handler
                // exists, the success counterpart of the 2004 that onFailed posts.
                imageSettingFragment.stopProgressDialog();
                if (imageSettingFragment.handler != null) {
                    imageSettingFragment.handler.sendEmptyMessage(2003);
                }
                return;
            }
            default:
                ((LiveFragmentListener) this.target).liveFragment.prefabricationAdapter.watchPositionDeleted = false;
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
