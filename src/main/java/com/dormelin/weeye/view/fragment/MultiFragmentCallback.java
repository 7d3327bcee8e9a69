/*
 * Routes results from device, download, share and preset callbacks back to the fragment held in
 * target. In methods that switch on kind, kind chooses which fragment type target is cast to.
 * Methods that do not switch cast target to one fixed type, so each instance must be built with a
 * fragment matching the callback it is registered for, or a ClassCastException follows.
 * notifyOnSuccess is read differently by each callback. Download handling shows a success or
 * failure tip, and on failure it deletes the partial output.
 */
package com.dormelin.weeye.view.fragment;

import com.kongzue.dialogx.dialogs.PopTip;

import android.os.Message;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.device.ControlActionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.callback13.StringCallback;
import app.util.CommonUtils2;
import app.util.ToastLogUploader;
import app.comparators.PresetComparator;
import app.callback11.DeviceManager;
import app.EventBus;
import app.devicesetup.adapter.CommonHelper;
import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.ShareListCallback;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;
import app.playback.DeviceController2;
import app.device.CameraInfoUtils;
import app.device.FileLogger;

public final class MultiFragmentCallback
        implements StringCallback,
        ShareListCallback,
        DeviceParamsCallback,
        CompleteCallback,
        CameraPlayerListener {

    // Selects which fragment type target holds and how callbacks are handled
    public final int kind;
    /**
     * Every method dereferences this fragment, so it must be assigned before any callback runs.
     */
    public Object target;
    /**
     * A completed download counts as a success only when this is true. It is also passed on as the
     * PTZ panel argument, the SD shots loading state and the cloud-card shortcut.
     */
    public boolean notifyOnSuccess;

    /**
     * Leaves target null and notifyOnSuccess false, so target must be set before this instance is
     * used.
     */
    public MultiFragmentCallback() {
        kind = 0;
    }

    /**
     * Ignores kind and always casts target to HomeShareMsgFragment. Loading is dismissed first,
     * the result event is posted only when notifyOnSuccess is set, and the data is always
     * refreshed.
     */
    @Override
    public void onSuccess() {
        HomeShareMsgFragment frag = (HomeShareMsgFragment) target;
        frag.dismissLoading();
        if (notifyOnSuccess) {
            CommonHelper.notifyResult(true, EventBus.getInstance());
        }
        frag.refreshData();
    }

    @Override
    public void onFailure(int errCode, String s) {
        // Kind 2 is the live control fragment, where a failure only turns the sound off. Every
        // other kind is treated as the share-message fragment and shows a message mapped from
        // errCode.
        switch (kind) {
            case 2: {
                ControlLiveFragment frag = (ControlLiveFragment) target;
                frag.playController.setSoundEnabled(false);
                break;
            }
            default: {
                HomeShareMsgFragment frag = (HomeShareMsgFragment) target;
                frag.dismissLoading();
                String message = CommonUtils2.getErrorMessage(errCode, frag.context);
                frag.showToast(message);
                break;
            }
        }
    }

    @Override
    public void onSuccess(String path) {
        // The path argument is not read; success is judged from the file the fragment recorded.
        // Kinds other than 1 and 4 use the default branch with PlaybackSdFragment.
        switch (kind) {
            default: {
                PlaybackSdFragment frag = (PlaybackSdFragment) target;
                PlaybackSdFragment.dismissPopup(frag);
                boolean ok = false;
                // Success needs a non-empty path, an existing file with length above zero and a
                // true notifyOnSuccess. If any check fails, ok stays false and the failure branch
                // below deletes the file. For example, a zero-byte file counts as a failure.
                if (!TextUtils.isEmpty(frag.downloadFilePath)) {
                    File f = new File(frag.downloadFilePath);
                    if (f.exists() && f.length() > 0L && notifyOnSuccess) {
                        ok = true;
                        // Play mode 1 must be a PlaybackController2. The handler check still lets
                        // the success tip appear when the player has no handler.
                        PlaybackController2 play = (PlaybackController2) frag.playManager.getPlayMode(1);
                        String savedPath = frag.downloadFilePath;
                        if (play.handler != null) {
                            // Hand the saved file over to the player's handler
                            Message m = Message.obtain();
                            // Message code 4199 carries the saved path string to the player's
                            // handler.
                            m.what = 4199;
                            m.obj = savedPath;
                            play.handler.sendMessage(m);
                        }
                        // getString and getResources need an attached fragment, so no tip is shown
                        // once the fragment is gone.
                        if (frag.isAdded() && !frag.isDetached()) {
                            String msgOk = frag.getString(R.string.toast_download_success);
                            PopTip dialog = PopTip.show(msgOk);
                            dialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 15));
                            dialog.refreshUI();
                            dialog.setBackgroundColor(frag.getResources().getColor(R.color.transparent));
                        }
                    }
                }
                if (!ok) {
                    PlaybackSdFragment.deleteDownloadFile(frag);
                    if (frag.isAdded() && !frag.isDetached()) {
                        String msgFail = frag.getString(R.string.toast_download_failed);
                        PopTip dialog = PopTip.show(msgFail);
                        dialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 16));
                        dialog.refreshUI();
                        dialog.setBackgroundColor(frag.getResources().getColor(R.color.transparent));
                    }
                }
                break;
            }
            case 1: {
                BasePlayBackFragment frag = (BasePlayBackFragment) target;
                if (frag.passwordPop != null) {
                    frag.passwordPop.dismiss();
                }
                boolean ok = false;
                // Only the first non-empty path whose file exists with data decides the outcome,
                // and the loop breaks there whether or not notifyOnSuccess is set. For example,
                // with an empty first entry and an existing file in the second, the third entry is
                // never checked.
                for (int i = 0; i < frag.screenShotPaths.length; i++) {
                    if (!TextUtils.isEmpty(frag.screenShotPaths[i])) {
                        File f = new File(frag.screenShotPaths[i]);
                        if (f.exists() && f.length() > 0L) {
                            if (notifyOnSuccess) {
                                ok = true;
                                DeviceController2 play = frag.playBackState.mainController;
                                // Hand the saved files over to the player's handler
                                Message m = Message.obtain();
                                m.what = 4199;
                                // The whole array is sent, not just the file that was found.
                                // mainController and its handler must be non-null here, since
                                // neither is checked.
                                m.obj = frag.screenShotPaths;
                                play.handler.sendMessage(m);
                                if (frag.isAdded() && !frag.isDetached()) {
                                    String msgOk2 = frag.getString(R.string.toast_download_success);
                                    PopTip dialog = PopTip.show(msgOk2);
                                    dialog.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 23));
                                    dialog.refreshUI();
                                    dialog.setBackgroundColor(frag.getResources().getColor(R.color.transparent));
                                }
                            }
                            break;
                        }
                    }
                }
                // The UI is skipped on a detached fragment, but the files are still deleted.
                if (!ok) {
                    BasePlayBackFragment.deleteScreenShotFiles(frag);
                    if (frag.isAdded() && !frag.isDetached()) {
                        String msgFail = frag.getString(R.string.toast_download_failed);
                        PopTip dialog = PopTip.show(msgFail);
                        dialog.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_fail, 24));
                        dialog.refreshUI();
                        dialog.setBackgroundColor(frag.getResources().getColor(R.color.transparent));
                    }
                }
                break;
            }
            case 4: {
                ControlPlaybackSdFragment frag = (ControlPlaybackSdFragment) target;
                ControlPlaybackSdFragment.dismissDownloadDialog(frag);
                boolean ok = false;
                if (!TextUtils.isEmpty(frag.downloadFilePath)) {
                    File f = new File(frag.downloadFilePath);
                    if (f.exists() && f.length() > 0L && notifyOnSuccess) {
                        ok = true;
                        // Mirrors the default branch, but reads play mode 1 through the presenter
                        // and must get a PlaybackController2 back.
                        PlaybackController2 play = (PlaybackController2) frag.presenter.getPlayModeAt(1);
                        String savedPath = frag.downloadFilePath;
                        if (play.handler != null) {
                            // Hand the saved file over to the player's handler
                            Message m = Message.obtain();
                            m.what = 4199;
                            m.obj = savedPath;
                            play.handler.sendMessage(m);
                        }
                        if (frag.isAdded() && !frag.isDetached()) {
                            String msgOk = frag.getString(R.string.toast_download_success);
                            PopTip dialog = PopTip.show(msgOk);
                            dialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 3));
                            dialog.refreshUI();
                            dialog.setBackgroundColor(frag.getResources().getColor(R.color.transparent));
                        }
                    }
                }
                if (!ok) {
                    ControlPlaybackSdFragment.deleteDownloadFile(frag);
                    if (frag.isAdded() && !frag.isDetached()) {
                        String msgFail = frag.getString(R.string.toast_download_failed);
                        // The host activity must be a CameraPlayActivity. When screenOrientation
                        // is anything other than 2, a white image toast is used; only at 2 is the
                        // PopTip shown.
                        if (((CameraPlayActivity) frag.getActivity()).screenOrientation != 2) {
                            ToastLogUploader.getInstance()
                                    .showWhiteImageToast(R.drawable.ic_toast_fail_d, msgFail);
                        } else {
                            PopTip dialog = PopTip.show(msgFail);
                            dialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 4));
                            dialog.refreshUI();
                            dialog.setBackgroundColor(frag.getResources().getColor(R.color.transparent));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Called for a failed download; err is not read. Each branch closes its dialog and deletes the
     * partial output before telling the user.
     */
    @Override
    public void onName(String err) {
        switch (kind) {
            // Unlike the success path, this branch shows the PopTip without an attachment check,
            // so the fragment must still be attached when it runs.
            default: {
                PlaybackSdFragment frag = (PlaybackSdFragment) target;
                PlaybackSdFragment.dismissPopup(frag);
                PlaybackSdFragment.deleteDownloadFile(frag);
                String msgFail = frag.getString(R.string.toast_download_failed);
                PopTip dialog = PopTip.show(msgFail);
                dialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 17));
                dialog.refreshUI();
                dialog.setBackgroundColor(frag.getResources().getColor(R.color.transparent));
                break;
            }
            // Screenshot failure deletes all screenshot files and uses the fragment's own toast
            // instead of a PopTip.
            case 1: {
                BasePlayBackFragment frag = (BasePlayBackFragment) target;
                BasePlayBackFragment.dismissPasswordPop(frag);
                BasePlayBackFragment.deleteScreenShotFiles(frag);
                frag.showToast(R.string.toast_download_failed);
                break;
            }
            case 4: {
                ControlPlaybackSdFragment frag = (ControlPlaybackSdFragment) target;
                ControlPlaybackSdFragment.dismissDownloadDialog(frag);
                ControlPlaybackSdFragment.deleteDownloadFile(frag);
                if (frag.isAdded() && !frag.isDetached()) {
                    String msgFail = frag.getString(R.string.toast_download_failed);
                    if (((CameraPlayActivity) frag.getActivity()).screenOrientation != 2) {
                        ToastLogUploader.getInstance()
                                .showWhiteImageToast(R.drawable.ic_toast_fail_d, msgFail);
                    } else {
                        PopTip dialog = PopTip.show(msgFail);
                        dialog.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 5));
                        dialog.refreshUI();
                        dialog.setBackgroundColor(frag.getResources().getColor(R.color.transparent));
                    }
                }
                break;
            }
        }
    }

    /**
     * Errors delivered here are ignored and no UI changes.
     */
    @Override
    public void onError2(int errCode, String s) {
    }

    /**
     * Always casts target to ControlLiveFragment. The incoming presets are optionally sorted,
     * marked with the current watch position and then copied into the fragment's list.
     */
    @Override
    public void onList(ArrayList list) {
        ControlLiveFragment frag = (ControlLiveFragment) target;
        ArrayList<PrefabricationPointBean> listB = frag.prefabricationList;
        // Sorting with PresetComparator(13) happens only for cameras that report a motion zone.
        // Other cameras keep the order in which the list arrived.
        if (CameraInfoUtils.hasMotionZone(frag.playController.cameraInfo)) {
            Collections.sort(list, new PresetComparator(13));
        }
        // DeviceManager must have a current device with loaded parameters. Every bean whose idx
        // equals this preset number is flagged; for preset 3, only beans with idx 3 are marked.
        int currentPresetNo = DeviceManager.getCurrentDevice().deviceParams.getWatchSlot().getPresetNo();
        FileLogger.logWarn("ControlLiveFragment", "--->PresetNo: " + currentPresetNo);
        for (PrefabricationPointBean bean : (ArrayList<PrefabricationPointBean>) list) {
            if (currentPresetNo == bean.getIdx()) {
                bean.setWatchPosition(true);
            }
        }
        // The fragment's list object is kept and only its contents are replaced before being
        // handed to the adapter.
        listB.clear();
        listB.addAll(list);
        frag.prefabricationAdapter.setData(listB);
        frag.tempPrefabricationFlag = true;
        // tempPrefabricationFlag is set to true after every delivery, and notifyOnSuccess goes
        // straight to showPtzPanel.
        frag.showPtzPanel(notifyOnSuccess);
    }

    /**
     * Always casts target to ControlPlayBackCloudFragmentNew. params is stored first, so the
     * fragment holds the latest values on both paths.
     */
    @Override
    public void onDeviceParams(DeviceParams params) {
        ControlPlayBackCloudFragmentNew frag = (ControlPlayBackCloudFragmentNew) target;
        frag.deviceParams = params;
        // With notifyOnSuccess set, only the cloud entry card is updated and the optimization
        // check is skipped.
        if (notifyOnSuccess) {
            frag.updateCloudEntryCard(false);
            return;
        }
        // Becomes true when either setting is away from one end of its option list. It stays false
        // when the fragment has no context, because both checks are then skipped.
        boolean optimizable = false;
        if (frag.getContext() != null) {
            ArrayList<SettingItemInfo> intervalList = CommonUtils2.getAlarmFrequencyOptions(frag.getContext(), frag.presenter.cameraInfo);
            int currentInterval = params.getAlarmFrequency();
            for (int i = 0; i < intervalList.size(); i++) {
                // The alarm frequency counts at any index except the last. With option values 10,
                // 30 and 60, a current value of 30 sits at index 1, which is below 2, so
                // optimizable is true. A current value of 60 sits at index 2 and does not count.
                if (intervalList.get(i).getValue() == currentInterval && i < intervalList.size() - 1) {
                    optimizable = true;
                }
            }
        }
        if (frag.getContext() != null) {
            ArrayList<SettingItemInfo> durationList = CommonUtils2.getLowPowerEventOptions(frag.getContext(), frag.presenter.cameraInfo);
            int currentDuration = params.getSdRecordDuration();
            for (int i2 = 0; i2 < durationList.size(); i2++) {
                // The SD record duration counts at any index except the first. A value matching
                // index 0, or matching no option, leaves this check false.
                if (durationList.get(i2).getValue() == currentDuration && i2 > 0) {
                    optimizable = true;
                }
            }
        }
        FileLogger.logWarn("tag", "--->Optimization: " + optimizable);
        // The follow-up, FragmentTaskRunnable with code 8, is posted to the UI thread only if the
        // fragment still has an activity.
        if (optimizable && frag.getActivity() != null) {
            frag.getActivity().runOnUiThread(new FragmentTaskRunnable(frag, 8));
        }
    }

    /**
     * Always casts target to SdShotsFragment; err is only logged.
     */
    @Override
    public void PPFailureError(String err) {
        SdShotsFragment frag = (SdShotsFragment) target;
        if (frag.isAdded() && !frag.isDetached()) {
            frag.swipeRefreshLayout.setRefreshing(false);
            frag.showToast(frag.getString(R.string.toast_fail));
            FileLogger.logWarn("huntingx PPFailureError", err);
        }
    }

    /**
     * Forwards the result string to the fragment's handler as message 100, provided the fragment
     * is still attached.
     */
    @Override
    public void PPSuccessHandler(String s) {
        SdShotsFragment frag = (SdShotsFragment) target;
        if (frag.isAdded() && !frag.isDetached()) {
            // loading is set before the message is posted, so the handler already sees the new
            // value when it processes the result.
            frag.loading = notifyOnSuccess;
            if (frag.handler != null) {
                Message m = Message.obtain();
                m.what = 100;
                m.obj = s;
                frag.handler.sendMessage(m);
            }
            FileLogger.logWarn("huntingx PPSuccessHandler", s);
            frag.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * kind selects the cast in the methods that switch: 1 for BasePlayBackFragment, 2 for
     * ControlLiveFragment in onFailure, 4 for ControlPlaybackSdFragment, and any other value for
     * the default branches. value becomes notifyOnSuccess.
     */
    public MultiFragmentCallback(BaseFragment frag, boolean value, int kind) {
        this.kind = kind;
        this.target = frag;
        this.notifyOnSuccess = value;
    }
}
