/*
 * Routes the live-control fragment's many listener callbacks back into that ControlLiveFragment,
 * reading and changing its public fields directly. The value of mType chooses the branch taken in
 * onError2, onSuccess and onDismiss. The other methods ignore mType. Pan/tilt presses start tasks
 * on the fragment's handler in onStateChanged, and onStart2 removes them, so a release must follow
 * each press. Preset lists arrive through onList and onSuccess and are copied into the fragment's
 * list before the adapter is refreshed. onDismiss chains the tutorial overlays: each step
 * registers a new instance with the next type (1, 9, 10, 11, 12), and the last one ends in
 * showGuideView.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.view.View;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MotionStateListener;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.PtzIndexBean;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.bean.WatchPosition;
import com.dormelin.weeye.view.adapter.PresetActionListener;

import app.callback.device.CompleteCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ShareListCallback;
import app.util.CommonUtils;
import app.util.DisplayUtils;
import app.util.ToastLogUploader;
import app.util.CommonUtils2;
import app.callback11.DeviceManager;
import app.guide.GuideCameraPage;
import app.guide.GuideLayoutFactory;
import app.ui.adapter.OnIndexClickListener;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.comparators.PresetComparator;
import app.device.CameraInfoUtils;
import app.device.FileLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Instances of this one class are registered for several unrelated listener roles, each with its
 * own mType. A type only matters to the callbacks that switch on it.
 */
public final class ControlLiveCallback implements MotionStateListener, com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener,
                                           ResultCallback, OnIndexClickListener,
                                           PresetActionListener, ShareListCallback, CompleteCallback {

    // Selects which behaviour this instance provides in the shared callbacks
    public final int mType;
    /**
     * Fragment whose lists, adapters, handler and views every callback reads or replaces. No
     * instance keeps any state of its own apart from the type.
     */
    public final ControlLiveFragment fragment;

    public ControlLiveCallback(ControlLiveFragment fragment, int type) {
        this.mType = type;
        this.fragment = fragment;
    }

    private void doNothing() {
    }

    private void ignore() {
    }

    private void skip() {
    }

    private void idle() {
    }

    private void noOp() {
    }

    @Override
    public void onFailure(int i, String str) {

    }

    /**
     * Takes a fresh preset list from the device. It sorts the list only for cameras with a motion
     * zone, flags the preset the device reports as its watch position, and then shows the result.
     */
    @Override
    public void onList(ArrayList arrayList) {
        ControlLiveFragment controlLiveFragment = this.fragment;
        ArrayList<PrefabricationPointBean> arrayList2 = controlLiveFragment.prefabricationList;
        if (CameraInfoUtils.hasMotionZone(controlLiveFragment.playController.cameraInfo)) {
            Collections.sort(arrayList, new PresetComparator(14));
        }
        WatchPosition watchSlot = DeviceManager.getInstance().deviceParams.getWatchSlot();
        int presetNo = watchSlot.getPresetNo();
        FileLogger.logWarn("ControlLiveFragment", "--->PresetNo: " + presetNo);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PrefabricationPointBean prefabricationPointBean = (PrefabricationPointBean) it.next();
            // Each entry needs a non-null index. For example, a watch slot holding preset 3 flags
            // the entry whose index is 3. After onSuccess type 7 stores -1, no entry is flagged
            // unless one has index -1.
            if (prefabricationPointBean.getIdx().intValue() == presetNo) {
                prefabricationPointBean.setWatchPosition(true);
            }
        }
        // The fragment's list is refilled in place rather than replaced, so the adapter and other
        // callbacks keep pointing at the same list object.
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        controlLiveFragment.prefabricationAdapter.setData(arrayList2);
    }

    @Override
    public void onStateChanged(int dir) {
        ControlLiveFragment controlLiveFragment = this.fragment;
        Handler handler = controlLiveFragment.handler;
        BaseDeviceInfo baseDeviceInfo = controlLiveFragment.playController.cameraInfo;
        // When getZmf() is positive, a press starts no task here. For such cameras, onProgress
        // sends a "scale" setting and onStart2 sends a "stop" setting instead.
        if (baseDeviceInfo != null && baseDeviceInfo.getZmf() > 0) {
            return;
        }
        if (CameraInfoUtils.hasMezOrMzr(controlLiveFragment.playController.cameraInfo)) {
            // For MEZ/MZR cameras the repeat task starts at once; other cameras get one onSeekTo
            // call now and the repeat only after 500 ms, so a short tap moves the camera once.
            controlLiveFragment.mapLayoutHolder = new PtzRepeatTask(this, dir, 0);
            handler.post(controlLiveFragment.mapLayoutHolder);
            return;
        }
        // The task is kept in a fragment field so that onStart2 can cancel it if the finger lifts
        // within the 500 ms delay.
        controlLiveFragment.pushUpInAnimatorHolder = new PtzRepeatTask(this, dir, 1);
        controlLiveFragment.playListener.onSeekTo(dir);
        handler.postDelayed(controlLiveFragment.pushUpInAnimatorHolder, 500L);
    }

    /**
     * Type 6 clears the player's motion indicator that onAddPreset turns on. Type 7 reports a
     * failed save. Any other type reopens the preset panel, but only if presets are already known.
     */
    @Override
    public void onError2(int i, String str) {
        int mType = this.mType;
        ControlLiveFragment controlLiveFragment = this.fragment;
        switch (mType) {
            case 6:
                PlayerListener playerListener = controlLiveFragment.playController.playerView;
                if (playerListener != null) {
                    playerListener.onMotionChanged(false);
                    return;
                }
                return;
            case 7:
                ToastLogUploader.getInstance().sendToastMessage(0, controlLiveFragment.getResources().getString(R.string.save_fail));
                return;
            default:
                controlLiveFragment.showPrefabricationPanel(controlLiveFragment.prefabricationList.size() > 0);
                return;
        }
    }

    /**
     * Only motion-zone cameras write their presets to the device here. For all other cameras,
     * clearing has no effect.
     */
    @Override
    public void onClear() {
        ControlLiveFragment controlLiveFragment = this.fragment;
        if (CameraInfoUtils.hasMotionZone(controlLiveFragment.playController.cameraInfo)) {
            controlLiveFragment.savePresetToDevice();
        }
    }

    /**
     * Type 3 only confirms the setting. Type 7 handles a finished delete. Any other type commits
     * the edited preset list.
     */
    @Override
    public void onSuccess() {
        int mType = this.mType;
        ControlLiveFragment controlLiveFragment = this.fragment;
        switch (mType) {
            case 3:
                controlLiveFragment.showToast(R.string.toast_set_success);
                return;
            case 7:
                // If the deleted preset was the watch position, the device's watch slot is reset
                // to -1 and written back. The outcome goes to a callback of type 8.
                if (controlLiveFragment.prefabricationAdapter.watchPositionDeleted) {
                    WatchPosition watchSlot = DeviceManager.getInstance().deviceParams.getWatchSlot();
                    watchSlot.setPresetNo(-1);
                    DeviceManager.getInstance().setWatchPosition(watchSlot, new AiSummaryListCallback(this, 8));
                    return;
                }
                return;
            default:
                // The edited copy in cameraViewList becomes the shown list. Its entries are the
                // same objects, so clearing the temp and selected flags also changes them in
                // cameraViewList.
                ArrayList<PrefabricationPointBean> arrayList = controlLiveFragment.prefabricationList;
                arrayList.clear();
                arrayList.addAll(controlLiveFragment.cameraViewList);
                Iterator<PrefabricationPointBean> it = arrayList.iterator();
                while (it.hasNext()) {
                    PrefabricationPointBean next = it.next();
                    next.setTemp(false);
                    next.setSelected(false);
                }
                controlLiveFragment.prefabricationAdapter.setData(arrayList);
                controlLiveFragment.prefabricationAdapter.setEditMode(false);
                // The panel is shown only when at least one preset is left after the edit.
                controlLiveFragment.showPrefabricationPanel(arrayList.size() > 0);
                return;
        }
    }

    /**
     * Plays the chosen quick-reply voice message. The index must be valid in the controller's
     * aiFilterList, and the entry at that index must be a VoiceMailInfo.
     */
    @Override
    public void onIndexClick(int i) {
        ControlLiveFragment controlLiveFragment = this.fragment;
        // While a message is playing, further taps are ignored. This method sets the flag but
        // never clears it. It also queues message 1004 on the handler for 10 000 ms later.
        if (controlLiveFragment.voiceMailPlaying) {
            return;
        }
        controlLiveFragment.voiceMailPlaying = true;
        controlLiveFragment.quickReplyAdapter.setSelection(i, true);
        PlayVideoControlMode playVideoControlMode = controlLiveFragment.playController;
        playVideoControlMode.playVoiceMail((VoiceMailInfo) playVideoControlMode.aiFilterList.get(i));
        controlLiveFragment.handler.sendEmptyMessageDelayed(1004, 10000);
    }

    /**
     * Unlike onStateChanged, this method reads cameraInfo without a null check, so the camera info
     * must already be loaded.
     */
    @Override
    public void onProgress(int index) {
        ControlLiveFragment controlLiveFragment = this.fragment;
        if (controlLiveFragment.playController.cameraInfo.getZmf() <= 0) {
            if (CameraInfoUtils.hasMezOrMzr(controlLiveFragment.playController.cameraInfo)) {
                controlLiveFragment.playListener.onZoomRequested(index, false);
                return;
            } else {
                controlLiveFragment.playListener.onSeekTo(index);
                return;
            }
        }
        // getClass() has no use here except throwing if playController is null. The setting itself
        // goes through a static method and does not depend on that instance.
        controlLiveFragment.playController.getClass();
        PlayVideoControlMode.sendIntSetting(index, "scale");
    }

    /**
     * Ends a pan/tilt or zoom press. It removes both kinds of pending task, so whichever branch
     * onStateChanged took is cancelled. Removing a task that has already run or is absent does
     * nothing.
     */
    @Override
    public void onStart2() {
        ControlLiveFragment controlLiveFragment = this.fragment;
        Handler handler = controlLiveFragment.handler;
        BaseDeviceInfo baseDeviceInfo = controlLiveFragment.playController.cameraInfo;
        if (baseDeviceInfo != null && baseDeviceInfo.getZmf() > 0) {
            controlLiveFragment.playController.getClass();
            PlayVideoControlMode.sendIntSetting(1, "stop");
        }
        PtzRepeatTask pushUpInAnimatorHolder = controlLiveFragment.pushUpInAnimatorHolder;
        if (pushUpInAnimatorHolder != null) {
            handler.removeCallbacks(pushUpInAnimatorHolder);
        }
        PtzRepeatTask mapLayoutHolder = controlLiveFragment.mapLayoutHolder;
        if (mapLayoutHolder != null) {
            handler.removeCallbacks(mapLayoutHolder);
        }
    }

    @Override
    public void onStop3() {
        this.fragment.expand_focus_layout.collapse();
    }

    public void onReset() {
        int mType = this.mType;
    }

    /**
     * Turns on the player's motion indicator before asking the device for list "1034". Unlike
     * onError2 type 6, this method does not check whether the player view is null.
     */
    @Override
    public void onAddPreset() {
        this.fragment.playController.playerView.onMotionChanged(true);
        DeviceManager.getInstance().getDeviceList("1034", new PtzChangeCallback(this));
    }

    /**
     * The preset name is not used. The sent JSON carries only the index; for example, position 2
     * yields a PtzIndexBean whose idx is 2.
     */
    @Override
    public void onPresetSelected(int position, String presetName) {
        PtzIndexBean ptzIndexBean = new PtzIndexBean();
        ptzIndexBean.setIdx(position);
        String json = CommonUtils.toJsonOrNull(ptzIndexBean);
        FileLogger.logError("onItemSelect", json);
        this.fragment.playController.getClass();
        PlayVideoControlMode.sendConfig(json);
    }

    @Override
    public void onDismiss() {
        // Each guide step sets as its dismissal listener a new instance with the next type, so
        // closing one overlay opens the next. Type 12 falls through to default, which leaves the
        // tutorial by calling showGuideView.
        switch (this.mType) {
            case 1:
                GuideBuilder guideViewBuilder = new GuideBuilder();
                ControlLiveFragment controlLiveFragment = this.fragment;
                guideViewBuilder.setTargetView(controlLiveFragment.rl_live_control);
                guideViewBuilder.setAlpha(200);
                guideViewBuilder.setHighTargetPadding(10);
                guideViewBuilder.setHighTargetGraphStyle(0);
                guideViewBuilder.setOnVisibilityChangedListener(new ControlLiveCallback(controlLiveFragment, 9));
                guideViewBuilder.addComponent(new GuideLayoutFactory(6));
                guideViewBuilder.createGuide().show(controlLiveFragment.requireActivity());
                return;
            case 9:
                GuideBuilder guideViewBuilder1 = new GuideBuilder();
                ControlLiveFragment controlLiveFragment1 = this.fragment;
                View view = null;
                ArrayList arrayList = controlLiveFragment1.controlViews;
                // The guide highlights the second control view when there are at least two. With
                // only one, it highlights the first. With an empty or null list, the target is
                // null.
                if (arrayList != null && arrayList.size() > 0) {
                    view = controlLiveFragment1.controlViews.size() >= 2 ? (View) controlLiveFragment1.controlViews.get(1) : (View) controlLiveFragment1.controlViews.get(0);
                }
                guideViewBuilder1.setTargetView(view);
                guideViewBuilder1.setAlpha(200);
                guideViewBuilder1.setHighTargetPadding(10);
                guideViewBuilder1.setHighTargetCorner(DisplayUtils.dpToPxInt(5, controlLiveFragment1.requireActivity()));
                guideViewBuilder1.setHighTargetGraphStyle(0);
                guideViewBuilder1.setOnVisibilityChangedListener(new ControlLiveCallback(controlLiveFragment1, 10));
                guideViewBuilder1.addComponent(new GuideLayoutFactory(8));
                guideViewBuilder1.addComponent(new GuideLayoutFactory(7));
                guideViewBuilder1.createGuide().show(controlLiveFragment1.requireActivity());
                return;
            case 10:
                GuideBuilder guideViewBuilder2 = new GuideBuilder();
                ControlLiveFragment controlLiveFragment2 = this.fragment;
                guideViewBuilder2.setTargetView(controlLiveFragment2.ptzPresetGuideView);
                guideViewBuilder2.setAlpha(200);
                guideViewBuilder2.setHighTargetPadding(0);
                guideViewBuilder2.setHighTargetGraphStyle(0);
                guideViewBuilder2.setOnVisibilityChangedListener(new ControlLiveCallback(controlLiveFragment2, 11));
                guideViewBuilder2.addComponent(new GuideLayoutFactory(9));
                // The fragment's preset capacity becomes the step of the camera page component in
                // this overlay.
                int presetCapacity = controlLiveFragment2.presetCapacity;
                GuideCameraPage guideCameraPage = new GuideCameraPage(0);
                guideCameraPage.step = presetCapacity;
                guideViewBuilder2.addComponent(guideCameraPage);
                guideViewBuilder2.createGuide().show(controlLiveFragment2.requireActivity());
                return;
            case 11:
                GuideBuilder guideViewBuilder3 = new GuideBuilder();
                ControlLiveFragment controlLiveFragment3 = this.fragment;
                ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew = controlLiveFragment3.cloudPlayBackFragment;
                View view2;
                if (controlPlayBackCloudFragmentNew == null || (view2 = controlPlayBackCloudFragmentNew.switchRulerImage) == null) {
                    view2 = null;
                }
                // If the ruler switch exists but is GONE, this step is skipped and the tutorial
                // ends at once. If the view is missing, the guide is still built, with a null
                // target.
                if (view2 != null && view2.getVisibility() == View.GONE) {
                    controlLiveFragment3.showGuideView();
                    return;
                }
                guideViewBuilder3.setTargetView(view2);
                guideViewBuilder3.setAlpha(200);
                guideViewBuilder3.setHighTargetPadding(10);
                guideViewBuilder3.setHighTargetCorner(DisplayUtils.dpToPxInt(5, controlLiveFragment3.requireActivity()));
                guideViewBuilder3.setHighTargetGraphStyle(0);
                guideViewBuilder3.setOnVisibilityChangedListener(new ControlLiveCallback(controlLiveFragment3, 12));
                View view3 = controlLiveFragment3.guideAnchorView;
                // When the anchor view is GONE, the capacity is forced to 5 before it is copied
                // into the camera page below. The field stays changed afterwards as well.
                if (view3 != null && view3.getVisibility() == View.GONE) {
                    controlLiveFragment3.presetCapacity = 5;
                }
                int currentStreamId = CommonUtils2.getCurrentStreamId(controlLiveFragment3.getContext().getSharedPreferences("videoType_Preference", 0), controlLiveFragment3.playController.cameraInfo);
                // The current stream's resolution decides the page: a portrait stream gets page
                // type 2, and any other stream gets type 1. Both carry the same capacity step.
                if (CommonUtils2.isPortraitResolution(controlLiveFragment3.playController.cameraInfo, currentStreamId, 0)) {
                    int capacity = controlLiveFragment3.presetCapacity;
                    GuideCameraPage portraitPage = new GuideCameraPage(2);
                    portraitPage.step = capacity;
                    guideViewBuilder3.addComponent(portraitPage);
                } else {
                    int capacity = controlLiveFragment3.presetCapacity;
                    GuideCameraPage landscapePage = new GuideCameraPage(1);
                    landscapePage.step = capacity;
                    guideViewBuilder3.addComponent(landscapePage);
                }
                guideViewBuilder3.createGuide().show(controlLiveFragment3.requireActivity());
                return;
            default:
                this.fragment.showGuideView();
                return;
        }
    }
}
