package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;
import app.dispatch6.DetectionSettingView;
import app.dispatch6.DeviceSettingsFragment;
import app.playback.ui.BaseLoadingActivity;

/**
 * The answer of a detection/PIR screen's setting whose presenter is a DeviceSettingsFragment, handed
 * to the screen (its DetectionSettingView) on the fragment's handler thread while the screen is
 * alive: kind 0 the pet alarm switch (property 264, DeviceManager.setFlightLinkSirenEnable4) to
 * setOption15, which refreshes the switches from the cached params either way; kind 1 the human
 * detection level (property 224, setHumanDetectionSensitivity) to setOption3, which puts the level
 * seek bar back on failure.
 */
public final class DetectionSingleCallback implements ResultCallback {
    public final DeviceSettingsFragment viewModel;
    public final int kind;

    public DetectionSingleCallback(DeviceSettingsFragment viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        post(true);
    }

    @Override
    public final void onError2(int code, String message) {
        post(false);
    }

    private void post(boolean success) {
        DeviceSettingsFragment fragment = this.viewModel;
        if (fragment.handler == null || ((BaseLoadingActivity) fragment.context).isFinishingOrDestroyed()) {
            return;
        }
        DetectionSettingView view = (DetectionSettingView) fragment.switchController;
        if (this.kind == 1) {
            fragment.handler.post(() -> view.setOption3(success));
        } else {
            fragment.handler.post(() -> view.setOption15(success));
        }
    }
}
