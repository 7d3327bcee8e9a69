/*
 * Callback object for LiveFragment that serves motion and progress events, preset loading and
 * saving, quick-reply selection and result callbacks, reading and writing the fragment's fields
 * directly. Only onFailure, onSuccess and onList branch on mode; the motion, index, preset and
 * clear callbacks behave the same for every instance. onStateChanged stores each
 * RepeatCommandRunnable it posts in repeatRunnable or delayedRunnable, and onStart2 removes both
 * from the same handler, so a new onStart2 cancels work scheduled earlier.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MotionStateListener;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.PtzIndexBean;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.bean.WatchPosition;
import com.dormelin.weeye.view.adapter.PresetActionListener;

import app.callback.device.CompleteCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ShareListCallback;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.zaldavo.PlayVideoControlMode;
import app.ui.adapter.OnIndexClickListener;
import app.callback11.DeviceManager;
import app.util.CommonUtils;
import app.util.ToastLogUploader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class LiveFragmentListener implements MotionStateListener, ResultCallback, OnIndexClickListener, ShareListCallback, PresetActionListener, CompleteCallback {
    // selects which of the fragment's callbacks this instance serves
    public final int mode;
    public final LiveFragment liveFragment;

    public LiveFragmentListener(LiveFragment liveFragment, int n) {
        this.mode = n;
        this.liveFragment = liveFragment;
    }

    @Override
    public void onStart2() {
        LiveFragment liveFragment = this.liveFragment;
        Handler handler = liveFragment.handler;
        // Cameras with a positive zmf are driven through PlayVideoControlMode settings, as in
        // onProgress, so motion start sends them the "stop" setting with value 1.
        if (liveFragment.presenter.getCameraInfo().getZmf() > 0) {
            liveFragment.presenter.getClass();
            PlayVideoControlMode.sendIntSetting(1, "stop");
        }
        // The pending runnables are removed for every camera; a null field means onStateChanged
        // has not yet posted that kind.
        RepeatCommandRunnable delayedRunnable = liveFragment.delayedRunnable;
        if (delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
        }
        RepeatCommandRunnable repeatRunnable = liveFragment.repeatRunnable;
        if (repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
        }
    }

    @Override
    public void onStop3() {
        this.liveFragment.expand_focus_layout.collapse();
    }

    @Override
    public void onFailure(int n, String message) {
        switch (this.mode) {
            default:
                LiveFragment liveFragment = this.liveFragment;
                // In default mode, a preset list of size 3, for example, gives
                // setPrefabricationMode(true), and an empty list gives false.
                boolean hasPresets = liveFragment.prefabricationList.size() > 0;
                liveFragment.setPrefabricationMode(hasPresets);
                return;
            case 5: 
                this.liveFragment.presenter.playerView.showLoadingView(false);
                return;
            case 6: 
                ToastLogUploader.getInstance().sendToastMessage(0, this.liveFragment.getResources().getString(R.string.save_fail));
                return;
            // Mode 3 falls out of the switch and, like mode 5, only hides the loading view.
            case 3: 
        }
        this.liveFragment.presenter.playerView.showLoadingView(false);
    }

    @Override
    public void onProgress(int n) {
        LiveFragment liveFragment = this.liveFragment;
        // Three-way priority: a positive zmf sends n as the "scale" setting; otherwise a camera
        // with hasMezOrMzr gets onZoomRequested(n, false); otherwise the listener seeks to n.
        if (liveFragment.presenter.getCameraInfo().getZmf() > 0) {
            liveFragment.presenter.getClass();
            PlayVideoControlMode.sendIntSetting(n, "scale");
            return;
        }
        if (CameraInfoUtils.hasMezOrMzr(liveFragment.presenter.getCameraInfo())) {
            liveFragment.listener.onZoomRequested(n, false);
            return;
        }
        liveFragment.listener.onSeekTo(n);
    }

    @Override
    public void onIndexClick(int n) {
        LiveFragment liveFragment = this.liveFragment;
        // quickReplyPlaying blocks further taps from the moment one is accepted, and this method
        // never clears it.
        if (liveFragment.quickReplyPlaying) {
            return;
        }
        liveFragment.quickReplyPlaying = true;
        liveFragment.quickReplyAdapter.setSelection(n, true);
        // n must be a valid index into presenter.aiFilterList, whose element is cast to
        // VoiceMailInfo; the adapter selection and the played entry use the same index.
        liveFragment.presenter.playVoiceMail((VoiceMailInfo) liveFragment.presenter.aiFilterList.get(n));
        liveFragment.handler.sendEmptyMessageDelayed(1004, 10000L);
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            default:
                LiveFragment liveFragment = this.liveFragment;
                // Default mode replaces the shown presets with presetSaveList; the same bean
                // objects are added, so clearing temp and selected here also changes them as seen
                // through presetSaveList.
                liveFragment.prefabricationList.clear();
                liveFragment.prefabricationList.addAll(liveFragment.presetSaveList);
                Iterator<PrefabricationPointBean> iterator = liveFragment.prefabricationList.iterator();
                while (iterator.hasNext()) {
                    PrefabricationPointBean prefabricationPointBean = iterator.next();
                    prefabricationPointBean.setTemp(false);
                    prefabricationPointBean.setSelected(false);
                }
                liveFragment.prefabricationAdapter.setData(liveFragment.prefabricationList);
                // After the adapter receives the data, its selection is reset, and the mode is set
                // from whether any presets remain.
                liveFragment.prefabricationAdapter.resetSelection();
                LiveFragment liveFragment2 = this.liveFragment;
                boolean hasPresets = liveFragment2.prefabricationList.size() > 0;
                liveFragment2.setPrefabricationMode(hasPresets);
                return;
            case 6: 
                FileLogger.logError("wwk", "--->savePresetForBestech onSuccess ");
                // Mode 6 acts only if the adapter recorded that the watch-position preset was
                // deleted: the watch slot's preset number is set to -1 and the slot is written
                // back through DeviceManager.
                if (this.liveFragment.prefabricationAdapter.watchPositionDeleted) {
                    WatchPosition watchPosition = DeviceManager.getInstance().deviceParams.getWatchSlot();
                    watchPosition.setPresetNo(-1);
                    DeviceManager.getInstance().setWatchPosition(watchPosition, new AiSummaryListCallback(this, 22));
                    return;
                }
                return;
            case 1: 
        }
        this.liveFragment.showToast(R.string.toast_set_success);
    }

    @Override
    public void onStateChanged(int n) {
        LiveFragment liveFragment = this.liveFragment;
        Handler handler = liveFragment.handler;
        // When camera info is present and its zmf is positive, nothing is scheduled; a null camera
        // info continues to the checks below.
        if (liveFragment.presenter.getCameraInfo() != null && liveFragment.presenter.getCameraInfo().getZmf() > 0) {
            return;
        }
        if (CameraInfoUtils.hasMezOrMzr(liveFragment.presenter.getCameraInfo())) {
            // Cameras with hasMezOrMzr get a RepeatCommandRunnable with third argument 0, posted
            // at once. Other cameras seek immediately and get one with argument 1 after 500 ms.
            // Each runnable is kept on the fragment so onStart2 can cancel it.
            liveFragment.repeatRunnable = new RepeatCommandRunnable(this, n, 0);
            handler.post(liveFragment.repeatRunnable);
        } else {
            liveFragment.delayedRunnable = new RepeatCommandRunnable(this, n, 1);
            liveFragment.listener.onSeekTo(n);
            handler.postDelayed(liveFragment.delayedRunnable, 500L);
        }
    }

    @Override
    public void onList(ArrayList arrayList) {
        switch (this.mode) {
            case 3:
                LiveFragment fragment = this.liveFragment;
                ArrayList presetList = fragment.prefabricationList;
                // With a motion zone, the incoming list is sorted in place by PresetComparator(16)
                // before being copied; the default branch uses PresetComparator(17).
                if (CameraInfoUtils.hasMotionZone(fragment.presenter.getCameraInfo())) {
                    Collections.sort(arrayList, new app.comparators.PresetComparator(16));
                }
                int n = DeviceManager.getInstance().deviceParams.getWatchSlot().getPresetNo();
                FileLogger.logWarn("LiveFragment", "--->PresetNo: " + n);
                // Every bean whose idx equals the watch slot's preset number is flagged,
                // duplicates included; beans that don't match keep their existing flag.
                for (PrefabricationPointBean prefabricationPointBean : (ArrayList<PrefabricationPointBean>) arrayList) {
                    if (prefabricationPointBean.getIdx() != n) continue;
                    prefabricationPointBean.setWatchPosition(true);
                }
                presetList.clear();
                presetList.addAll(arrayList);
                fragment.prefabricationAdapter.setData(presetList);
                // Only mode 3 also sets needsPresetRefresh and calls refreshPresetList after the
                // adapter update.
                fragment.needsPresetRefresh = true;
                fragment.refreshPresetList();
                return;
            default:
        }
        LiveFragment fragment = this.liveFragment;
        ArrayList presetList = fragment.prefabricationList;
        if (CameraInfoUtils.hasMotionZone(fragment.presenter.getCameraInfo())) {
            Collections.sort(arrayList, new app.comparators.PresetComparator(17));
        }
        int n = DeviceManager.getInstance().deviceParams.getWatchSlot().getPresetNo();
        FileLogger.logWarn("LiveFragment", "--->PresetNo: " + n);
        for (PrefabricationPointBean prefabricationPointBean : (ArrayList<PrefabricationPointBean>) arrayList) {
            if (prefabricationPointBean.getIdx() != n) continue;
            prefabricationPointBean.setWatchPosition(true);
        }
        presetList.clear();
        presetList.addAll(arrayList);
        fragment.prefabricationAdapter.setData(presetList);
    }

    @Override
    public void onAddPreset() {
        this.liveFragment.presenter.playerView.showLoadingView(true);
        // The loading view is turned on here; onFailure in modes 3 and 5 is one path that turns it
        // off.
        DeviceManager.getInstance().getDeviceList("1034", new LivePtzListener(this));
    }

    @Override
    public void onPresetSelected(int n, String message) {
        // The selected index is wrapped in a PtzIndexBean, serialized to JSON, logged and sent as
        // a config.
        PtzIndexBean ptzIndexBean = new PtzIndexBean();
        ptzIndexBean.setIdx(n);
        String json = CommonUtils.toJsonOrNull(ptzIndexBean);
        FileLogger.logError("onItemSelect", json);
        this.liveFragment.presenter.getClass();
        PlayVideoControlMode.sendConfig(json);
    }

    @Override
    public void onClear() {
        LiveFragment liveFragment = this.liveFragment;
        // Only cameras with a motion zone rebuild the preset list on clear; for others onClear
        // does nothing.
        if (CameraInfoUtils.hasMotionZone(liveFragment.presenter.getCameraInfo())) {
            liveFragment.refreshPresetList();
        }
    }

    @Override
    public void onError2(int n, String message) {
    }
}
