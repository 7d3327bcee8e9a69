/*
 * Routes callbacks from guide overlays, device requests, edit toggles and password prompts to one
 * of several fragments, using the action code given at construction to choose both the branch and
 * the fragment type. Each callback casts the held fragment to the type its branch expects, so the
 * caller must pair each action with a matching fragment, or the cast throws a ClassCastException.
 * The position field means something different in each branch: a guide step, a mode index, an
 * adapter row or a flag. Guide branches register the next overlay with this class or a sibling
 * listener, so each dismissal leads to the next step.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.activity.MainActivity;

import app.callback.device.CompleteCallback;
import app.callback.device.ResultCallback;
import app.util.CommonUtils2;
import app.util.AppUtils;
import app.util.SettingsStore;
import com.fenrofen.base.util.ToastUtils;
import app.util.StorageManager;
import app.EventBus;
import app.encoding.StringFormatter;
import app.callback13.SuccessCallback;
import app.devicesetup.adapter.CommonHelper;
import app.playback.PlaybackCloudControlMode;
import app.playback.CloudPlaybackPresenter;
import request.RequestCallback;
import app.callback11.SettingsHelper;
import app.text2.MiscUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.guide.GuideCameraPage;

public final class FragmentActionCallback implements com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener, ResultCallback, CompleteCallback, RequestCallback, SuccessCallback, app.alarm.ui.ResultCallback {
    /**
     * Selects the branch in onDismiss, onSuccess() and onSuccess(String); onError2, onResult and
     * onFailure ignore it and always cast to one fixed fragment type.
     */
    public final int action;
    public final BaseFragment fragment;
    /**
     * For guides this is the current step index, for action 2 the cyclical mode index, for
     * password checks an adapter row, and in the share branch a value of 1 requests an extra
     * result broadcast.
     */
    public final int position;

    @Override
    public final void onDismiss() {
        // Only actions 0, 1, 3 and 7 have their own cases; any other value falls to the
        // PetFoodFragment branch.
        switch (action) {
            case 0:
                MessageDeviceFragment messageDeviceFragment = (MessageDeviceFragment) this.fragment;
                com.binioter.guideview.GuideBuilder guide = new com.binioter.guideview.GuideBuilder();
                guide.setTargetView(messageDeviceFragment.guide_view3);
                guide.setAutoDismiss(true);
                guide.setAlpha(200);
                // Action 0 chains into the next guide step with MessageDeviceCallbacks, action 8.
                guide.setOnVisibilityChangedListener(new MessageDeviceCallbacks(messageDeviceFragment, 8));
                guide.addComponent(new GuideCameraPage(this.position, 5));
                guide.createGuide().show(messageDeviceFragment.requireActivity());
                return;
            case 1:
                MessageDeviceHistoryFragment history = (MessageDeviceHistoryFragment) this.fragment;
                com.binioter.guideview.GuideBuilder historyGuide = new com.binioter.guideview.GuideBuilder();
                historyGuide.setTargetView(history.guide_view3);
                historyGuide.setAutoDismiss(true);
                historyGuide.setAlpha(200);
                // Action 1 chains into MessageHistoryCallback2, action 7.
                historyGuide.setOnVisibilityChangedListener(new MessageHistoryCallback2(history, 7));
                historyGuide.addComponent(new GuideCameraPage(this.position, 5));
                historyGuide.createGuide().show(history.requireActivity());
                return;
            case 3:
                ControlPlayBackCloudFragmentNew cpbcfn = (ControlPlayBackCloudFragmentNew) this.fragment;
                com.binioter.guideview.GuideBuilder builder = new com.binioter.guideview.GuideBuilder();
                builder.setTargetView(cpbcfn.guideView);
                // Auto-dismiss is off here, unlike the guides built for actions 0 and 1.
                builder.setAutoDismiss(false);
                builder.setAlpha(200);
                builder.setOnVisibilityChangedListener(new CloudPlayBackCallback(cpbcfn));
                builder.addComponent(new GuideCameraPage(this.position, 5));
                builder.createGuide().show(cpbcfn.requireActivity());
                return;
            case 7:
                ValviViaFragment feedFragment = (ValviViaFragment) this.fragment;
                boolean cancelled = feedFragment.guideCancelled;
                // Advances only while the guide is not cancelled and a later tip exists; with 4
                // tips, position 2 shows tip 3, while position 3 ends the chain.
                if (!cancelled && this.position < feedFragment.getGuideTips().size() - 1) {
                    ValviViaFragment.showGuide(feedFragment, this.position + 1);
                    return;
                }
                return;
            default:
                PetFoodFragment food = (PetFoodFragment) this.fragment;
                int currentModeIndex = this.position;
                // Mode guides chain the same way: with three mode indexes, positions 0 and 1 show
                // the next guide and position 2 runs the finishing steps below.
                if (currentModeIndex < food.modeIndexes.size() - 1) {
                    int nextModeIndex = currentModeIndex + 1;
                    food.showModeGuide(nextModeIndex);
                    return;
                }
                // Finishing clears the in-progress flag, then passes the key show_tease_mode_guide
                // and true to the preferences helper.
                food.guideShown = false;
                SettingsStore.getCacheInstance();
                // The store is initialised with the fragment context before the flag is written.
                SettingsStore.init(food.getContext());
                androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "show_tease_mode_guide", true);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (action) {
            case 2:
                BabyMrdaFragment babyFragment = (BabyMrdaFragment) this.fragment;
                // When the host activity is gone, every update is skipped, so no state, views or
                // toasts are touched after teardown.
                boolean destroyed = babyFragment.isActivityGone();
                if (!destroyed) {
                    // The requested index is committed only on success, and musicCyclicalModes
                    // maps that index to the mode value stored in musicCyclical.
                    babyFragment.cyclicalModeIndex = this.position;
                    int mode = (Integer) babyFragment.musicCyclicalModes.get(babyFragment.cyclicalModeIndex);
                    babyFragment.musicCyclical = mode;
                    babyFragment.setSwitchingMode(false);
                    babyFragment.refreshMusicSettings();
                    // Mode 0 shows the sequential toast, 1 the single toast and 2 the shuffle
                    // toast; any other value updates state without a toast.
                    if (mode == 0) {
                        babyFragment.showToast(babyFragment.getString(R.string.com_player_mode_sequential));
                    } else if (mode != 1) {
                        if (mode == 2) {
                            babyFragment.showToast(babyFragment.getString(R.string.com_player_mode_shuffle));
                        }
                    } else {
                        babyFragment.showToast(babyFragment.getString(R.string.com_player_mode_single));
                    }
                }
                return;
            default:
                // The default branch assumes a DeviceShareMsgFragment, and it logs before touching
                // the UI.
                FileLogger.logWarn("DeviceShareMsgFragment", "请求处理成功...");
                DeviceShareMsgFragment shareFragment = (DeviceShareMsgFragment) this.fragment;
                shareFragment.dismissLoading();
                // When position is 1, the result is also posted on the default EventBus, but only
                // while MainActivity holds a live instance.
                if (this.position == 1 && MainActivity.instance != null) {
                    CommonHelper.notifyResult(true, EventBus.getDefault());
                }
                // The list is reloaded whether or not the broadcast was sent.
                shareFragment.refreshData();
                return;
        }
    }

    @Override
    public final void onPlaybackReset() {
        // Nothing to do for any action.
    }

    @Override
    public final void onError2(int i, String str) {
        // This cast does not check action, so this callback must only be used as an error listener
        // with a BabyMrdaFragment; after teardown it does nothing.
        BabyMrdaFragment babyFragment = (BabyMrdaFragment) this.fragment;
        if (babyFragment.isActivityGone()) {
            return;
        }
        babyFragment.setSwitchingMode(false);
    }

    @Override
    public final void onResult(boolean z) {
        // True adds this row's position to editablePositions and false removes it; in both cases
        // the edit controls are refreshed from the updated collection.
        NewMsgSquareFragment squareFragment = (NewMsgSquareFragment) this.fragment;
        if (z) {
            squareFragment.editablePositions.add(this.position);
        } else {
            squareFragment.editablePositions.remove(this.position);
        }
        squareFragment.updateEditControls();
    }

    @Override
    public final void onFailure(int i, String str) {
        DeviceShareMsgFragment shareFragment = (DeviceShareMsgFragment) this.fragment;
        // Loading is dismissed first; the toast text comes from CommonUtils2, using error code i
        // and the fragment's context, while str is not used.
        shareFragment.dismissLoading();
        FileLogger.logWarn("DeviceShareMsgFragment", "请求处理失败...");
        ToastUtils.getInstance().sendToastMessage(0, CommonUtils2.getErrorMessage(i, shareFragment.context));
    }

    @Override
    public final void onSuccess(String str) {
        // In both branches str is the password entered for the encrypted item at row position.
        switch (action) {
            case 6: {
                PairCloudPlayBackFragment pairFragment = (PairCloudPlayBackFragment) this.fragment;
                DeviceAlarmMessage item = (DeviceAlarmMessage) pairFragment.alarmAdapter.getItem(this.position);
                // A null item at the row ends the callback silently, with no toast.
                if (item != null) {
                    // The password is checked against the item's first image URL and that URL's
                    // encryption version; a result of 0 accepts it, and any other result shows the
                    // wrong-password toast.
                    if (FenrofenMediaUtil.commonCheckMediaPwd(0, item.getImageUrl1(),
                            StorageManager.getEncVersion(item.getImageUrl1()), str) == 0) {
                        // The cloud password is saved for this serial on every accepted entry,
                        // whatever the check below finds.
                        AppUtils.saveCloudPwdSn(pairFragment.playBackState.cameraInfo.getSnNum(), str);
                        StringBuilder keyBuilder = new StringBuilder();
                        String prefix = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                        StringBuilder prefixedBuilder = keyBuilder.append(prefix);
                        // The lookup key is the video password prefix followed by the camera's
                        // serial number.
                        String key = StringFormatter.appendSerialNumber(pairFragment.playBackState.cameraInfo, prefixedBuilder);
                        // The password is stored under the serial key only when nothing is stored
                        // there yet, so an existing entry is left unchanged.
                        if (TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString(key))) {
                            StringBuilder resetBuilder = MiscUtils.newBuilderOf(prefix);
                            StringBuilder saveBuilder = SettingsHelper.appendSnAndLog(pairFragment.playBackState.cameraInfo, resetBuilder, prefix);
                            StringFormatter.saveSerial(pairFragment.playBackState.cameraInfo, saveBuilder, str);
                        }
                        // The cloud presenter is looked up from the playback state with argument 1
                        // and cast to CloudPlaybackPresenter.
                        CloudPlaybackPresenter component = (CloudPlaybackPresenter) pairFragment.playBackState.getController(1);
                        // Reload mode follows the cloud presenter: 2 when isCloudVersionValid is set,
                        // otherwise 1.
                        pairFragment.alarmPresenter.refresh(component.isCloudVersionValid ? 2 : 1, pairFragment.alarmAdapter.getData());
                    } else {
                        ToastUtils.getInstance().showToast(R.string.device_setting_video_encryption_wrong_pwd);
                    }
                }
                return;
            }
            default: {
                PlaybackCloudFragmentNew pcfn = (PlaybackCloudFragmentNew) this.fragment;
                // This branch reads the row from alarmMsgAdapter and takes the camera from
                // playManager, not from playBackState.
                DeviceAlarmMessage item = pcfn.alarmMsgAdapter.getItem(this.position);
                if (item != null) {
                    if (FenrofenMediaUtil.commonCheckMediaPwd(0, item.getImageUrl1(),
                            StorageManager.getEncVersion(item.getImageUrl1()), str) == 0) {
                        AppUtils.saveCloudPwdSn(pcfn.playManager.getCameraInfo().getSnNum(), str);
                        String prefix = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                        // Here the key is built by plain concatenation, while action 6 builds it
                        // through StringFormatter.
                        String key = prefix + pcfn.playManager.getCameraInfo().getSnNum();
                        if (TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString(key))) {
                            // The prefixed serial is appended to a comma list before the password
                            // is written under the same key.
                            PreferenceStore.appendToCommaList(MiscUtils.newBuilderOf(prefix).append(pcfn.playManager.getCameraInfo().getSnNum())
                                    .toString());
                            PreferenceStore.putString(prefix + pcfn.playManager.getCameraInfo().getSnNum(), str);
                        }
                        // The control mode comes from playManager with argument 2, and its segment
                        // flag picks the reload mode.
                        PlaybackCloudControlMode component = (PlaybackCloudControlMode) pcfn.playManager.getPlayMode(2);
                        // Load mode 1 is used without 20-minute segments, 2 with them.
                        pcfn.alarmLoader.refresh(!component.is20MinSegments ? 1 : 2, pcfn.alarmMsgAdapter.getData());
                    } else {
                        ToastUtils.getInstance().showToast(R.string.device_setting_video_encryption_wrong_pwd);
                    }
                }
                return;
            }
        }
    }

    /**
     * Arguments are taken in the order fragment, position, action; swapping the two ints still
     * compiles but selects the wrong branch and row.
     */
    public FragmentActionCallback(BaseFragment baseFragment, int position, int i) {
        this.action = i;
        this.fragment = baseFragment;
        this.position = position;
    }
}
