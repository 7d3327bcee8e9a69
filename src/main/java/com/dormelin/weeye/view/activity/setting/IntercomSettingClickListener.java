/*
 * Dispatches clicks on the intercom settings screen to one of several actions chosen by actionId,
 * each working on the owning IntercomSettingActivity and its deviceController. Action 0 copies
 * per-device audio settings from their DEF_ keys into the live keys. Action 1 sets a flag and
 * calls onPlaybackRecordSelected. Action 2 toggles the intercom, asking for RECORD_AUDIO first
 * when it is not granted. Actions 3 and 4 open the tip dialog in two modes, and any other id
 * dismisses it. Preference keys are a setting name followed by the camera serial number, so each
 * device keeps its own values.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.util.AppUtil;

import android.view.View;

import app.device.PreferenceStore;
import permission.PermissionCallback;

public final class IntercomSettingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; ids 0 to 4 have their own action and every other value falls
     * to the dialog-dismiss branch.
     */
    public final int actionId;
    public final IntercomSettingActivity owner;

    public IntercomSettingClickListener(IntercomSettingActivity activity, int actionId) {
        this.actionId = actionId;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                IntercomSettingActivity activity = owner;
                // Without a camera there is no serial number to build keys from, so the click does
                // nothing and no loading indicator is shown.
                if (activity.deviceController.cameraInfo2 == null) {
                    break;
                }
                activity.setLoadingVisible(true);
                // Cameras whose getInc() is zero or less get their speaker and microphone volumes
                // back; other cameras get the mic preset and low-latency mode back instead.
                if (activity.deviceController.cameraInfo2 == null
                        || activity.deviceController.cameraInfo2.getInc() <= 0) {
                    // Each value read from a DEF_ key is written under the same name without the
                    // prefix: for serial S, the value of DEF_DEVICE_VOLUME_MICROPHONE plus S is
                    // stored under DEVICE_VOLUME_MICROPHONE plus S.
                    int micVolume = PreferenceStore.getInt("DEF_DEVICE_VOLUME_MICROPHONE"
                            + activity.deviceController.cameraInfo2.getSnNum());
                    int speakerVolume = PreferenceStore.getInt("DEF_DEVICE_VOLUME_SPEAKER"
                            + activity.deviceController.cameraInfo2.getSnNum());
                    PreferenceStore.putInt(
                            micVolume,
                            "DEVICE_VOLUME_MICROPHONE" + activity.deviceController.cameraInfo2.getSnNum());
                    PreferenceStore.putInt(
                            speakerVolume,
                            "DEVICE_VOLUME_SPEAKER" + activity.deviceController.cameraInfo2.getSnNum());
                } else {
                    int preset = PreferenceStore.getInt("DEF_DEVICE_MIC_PRESET"
                            + activity.deviceController.cameraInfo2.getSnNum());
                    int latency = PreferenceStore.getInt("DEF_DEVICE_MIC_LOW_LATENCY"
                            + activity.deviceController.cameraInfo2.getSnNum());
                    PreferenceStore.putInt(
                            preset, "DEVICE_MIC_PRESET" + activity.deviceController.cameraInfo2.getSnNum());
                    PreferenceStore.putInt(
                            latency,
                            "DEVICE_MIC_LOW_LATENCY" + activity.deviceController.cameraInfo2.getSnNum());
                    // Only this branch moves the spinners to the restored values; the volume
                    // branch changes no widget here.
                    IntercomSettingActivity.selectSpinnerValue(
                            activity.spinnerMicPresetScene, activity.micPresetOptions, preset);
                    IntercomSettingActivity.selectSpinnerValue(
                            activity.spinnerMicLowLatencyMode, activity.latencyOptions, latency);
                }
                // The result is reported as a success whichever branch ran.
                activity.onSettingResult(true);
                break;
            }
            case 1: {
                IntercomSettingActivity activity = owner;
                // Rapid repeated clicks are dropped by AppUtil.isFastClick, here and in action 2.
                if (!AppUtil.isFastClick()) {
                    activity.wrongPasswordShown = true;
                    activity.onPlaybackRecordSelected(null);
                }
                break;
            }
            case 2: {
                IntercomSettingActivity activity = owner;
                if (!AppUtil.isFastClick()) {
                    // When the intercom is open, startCloudPlayback is called and the flag is then
                    // flipped to closed before the view is refreshed.
                    if (activity.isOpen) {
                        activity.deviceController.startCloudPlayback();
                        activity.isOpen = !activity.isOpen;
                        activity.refreshIntercomView();
                    } else if (!activity.tokenReceiver.isGranted("android.permission.RECORD_AUDIO")) {
                        // The toggle is deferred to the permission callback, so isOpen is left
                        // unchanged here.
                        activity.subscribeAfterPermission(new IntercomPermissionCallback(activity),
                                "android.permission.RECORD_AUDIO");
                    } else {
                        // isOpen is flipped before the playback mode starts, so
                        // refreshIntercomView sees the new state.
                        activity.isOpen = !activity.isOpen;
                        activity.deviceController.startPlaybackMode();
                        activity.refreshIntercomView();
                    }
                }
                break;
            }
            case 3: {
                IntercomSettingActivity activity = owner;
                activity.showIntercomTipDialog(0);
                break;
            }
            case 4: {
                IntercomSettingActivity activity = owner;
                activity.showIntercomTipDialog(1);
                break;
            }
            default: {
                IntercomSettingActivity activity = owner;
                // Any actionId outside 0 to 4 only closes the tip dialog.
                activity.tipDialog.dismiss();
                break;
            }
        }
    }
}
