package com.dormelin.weeye.view.fragment;

import com.kongzue.dialogx.dialogs.PopTip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.datastore.preferences.protobuf.Oooo000_2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BabyMovementData;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.activity.device.SeekRunnable;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.customer.FragmentHolder;
import app.bravorio.DeviceQueryCallback;
import app.util.CommonUtils3;
import app.util.ToastLogUploader;

/**
 * The kinds of {@code AiSummaryListCallback} (src/main/java) that no file of the program
 * constructs: 9, 26 and 28 (the SD playback seek requests, which only this folder's second copy of
 * ViewUpdateRunnable constructs), 12 and the default of onFailed and onCode (the SD record
 * download's progress and failure around a FragmentHolder), and 6 of onIndexClick (the baby sleep
 * day list); kept here, outside the build. Same fields and kind switch as the class in
 * src/main/java.
 */
public final class AiSummaryListCallback {
    public final int kind;
    public final Object target;

    public AiSummaryListCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onFailed(int i, String str) {
        switch (this.kind) {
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
            // falls through to cases 22 to 24, which return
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

    public final void onCode(int index) {
        switch (this.kind) {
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
        }
    }
}
