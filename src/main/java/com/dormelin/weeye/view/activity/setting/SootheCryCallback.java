/*
 * Receives the results of soothe-cry requests for a SootheCryActivity: a list of soothing modes, a
 * success or an error. Apart from onFailure, it changes the screen only while the activity is
 * neither finishing nor destroyed. In mode 1, success and error dismiss loading, refresh and show
 * a matching toast; in other modes they show nothing. onFailure refreshes in every mode and state.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.callback.device.CameraListCallback;
import app.callback.device.ResultCallback;

public final class SootheCryCallback implements CameraListCallback, ResultCallback {
    public final SootheCryActivity activity;
    /**
     * 1 turns on the loading-dismiss and toast handling; other values leave onSuccess and onError2
     * without visible effect.
     */
    public final int mode;

    public SootheCryCallback(SootheCryActivity sootheCryActivity, int mode) {
        this.mode = mode;
        this.activity = sootheCryActivity;
    }

    private final void ignoreError(int code, String message) {
    }

    @Override
    public void onFailure(int code, String message) {
        // Unlike the other callbacks, this refreshes without checking whether the activity is
        // finishing.
        this.activity.refreshUi();
    }

    @Override
    public void onError2(int code, String message) {
        switch (this.mode) {
            case 1: {
                SootheCryActivity sootheCryActivity = this.activity;
                if (!sootheCryActivity.isFinishingOrDestroyed() && !sootheCryActivity.isFinishing()) {
                    sootheCryActivity.dismissLoading();
                    sootheCryActivity.refreshUi();
                    sootheCryActivity.showToast(R.string.toast_setting_fail);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onList(ArrayList soothingModes) {
        SootheCryActivity sootheCryActivity = this.activity;
        if (!sootheCryActivity.isFinishing() && !sootheCryActivity.isFinishingOrDestroyed()) {
            // The new list replaces the activity's soothingModes before refreshUi, so the redraw
            // shows it.
            sootheCryActivity.soothingModes = soothingModes;
            sootheCryActivity.refreshUi();
        }
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 1: {
                SootheCryActivity sootheCryActivity = this.activity;
                if (!sootheCryActivity.isFinishingOrDestroyed() && !sootheCryActivity.isFinishing()) {
                    sootheCryActivity.dismissLoading();
                    sootheCryActivity.refreshUi();
                    sootheCryActivity.showToast(R.string.toast_set_success);
                }
                return;
            }
            default: {
                SootheCryActivity sootheCryActivity = this.activity;
                if (!sootheCryActivity.isFinishing()) {
                    sootheCryActivity.isFinishingOrDestroyed();
                }
                return;
            }
        }
    }
}
