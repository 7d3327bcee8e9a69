/*
 * Handles selections on the two microphone spinners of IntercomSettingActivity: action 0 for the
 * input preset, any other action for low-latency mode. A selection maps the position to a value
 * from the matching options list, stores it under a key ending in the camera serial, applies it
 * through AudioMain and sends message 2001 to the controller's handler while its activity is
 * alive. Nothing is stored or applied until the activity's spinnerReady flag is set, and the
 * latency spinner sets that flag on its own first callback.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.AdapterView;

import com.vc.audio.AudioMain;

import app.dispatch6.DeviceController2;
import app.device.PreferenceStore;

public final class IntercomSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int actionId;
    public final IntercomSettingActivity activity;

    public IntercomSpinnerSelectListener(IntercomSettingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int index = position;
        switch (actionId) {
            case 0: {
                IntercomSettingActivity activity = this.activity;
                // Callbacks that arrive while spinnerReady is false are skipped, so they neither
                // overwrite the stored preset nor change the audio input.
                if (activity.spinnerReady) {
                    DeviceController2 controller = activity.deviceController;
                    // The options list must hold Integer values in spinner order; for example
                    // position 2 stores and applies the list's third entry.
                    int preset = (Integer) activity.micPresetOptions.get(index);
                    PreferenceStore.putInt(preset,
                            "DEVICE_MIC_PRESET" + controller.cameraInfo2.getSnNum());
                    AudioMain.setInputPreset(preset);
                    // The message goes out only while the handler exists and the controller's
                    // activity is neither finishing nor destroyed.
                    if (controller.handler != null && !controller.activity.isFinishingOrDestroyed()) {
                        controller.handler.sendEmptyMessage(2001);
                    }
                }
                break;
            }
            default: {
                IntercomSettingActivity activity = this.activity;
                if (activity.spinnerReady) {
                    DeviceController2 controller = activity.deviceController;
                    int latency = (Integer) activity.latencyOptions.get(index);
                    PreferenceStore.putInt(latency,
                            "DEVICE_MIC_LOW_LATENCY" + controller.cameraInfo2.getSnNum());
                    AudioMain.setInputLatencyMode(latency);
                    if (controller.handler != null && !controller.activity.isFinishingOrDestroyed()) {
                        controller.handler.sendEmptyMessage(2001);
                    }
                } else {
                    // The first latency callback only arms spinnerReady, so that selection is not
                    // stored; later callbacks from either spinner are handled.
                    activity.spinnerReady = true;
                }
                break;
            }
        }
    }

    private void onAdapterSkipped(AdapterView<?> ignored) {
    }

    private void onAdapterIgnored(AdapterView<?> ignored) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
