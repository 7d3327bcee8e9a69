/*
 * Handles the microphone (switching_field 0) and speaker (any other value) volume seek bars of
 * IntercomSettingActivity. While the thumb moves, the label shows the bar progress plus that bar's
 * base offset, micBase or spkBase. When the thumb is released, the same sum is stored under a key
 * made from a prefix and the camera serial number, and it is also used as the audio gain divided
 * by 100.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.PreferenceStore;

import android.os.Handler;
import android.widget.SeekBar;

import com.vc.audio.MwAudioSdk;

import app.dispatch6.DeviceController2;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final IntercomSettingActivity activity;
    public final int switching_field;

    public VolumeSeekBarListener(IntercomSettingActivity this_, int switching_field) {
        this.switching_field = switching_field;
        this.activity = this_;
    }

    private final void onBarPressed(SeekBar seekBar) {
    }

    private final void onBarReleased(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.switching_field) {
            case 0:
                IntercomSettingActivity this_ = this.activity;
                // For example, progress 30 with micBase 10 shows "40".
                this_.volMic.setText(String.valueOf(i + this_.micBase));
                return;
            default:
                IntercomSettingActivity this_2 = this.activity;
                this_2.volSpk.setText(String.valueOf(i + this_2.spkBase));
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    // Saves the chosen gain per device, applies it to the audio SDK and notifies the presenter's handler.
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.switching_field) {
            case 0: {
                IntercomSettingActivity this_ = this.activity;
                // Loading is turned on here, and nothing in this listener turns it off.
                this_.setLoadingVisible(true);
                DeviceController2 presenter = this_.deviceController;
                // For example, progress 30 and micBase 10 give 40, stored under
                // "DEVICE_VOLUME_MICROPHONE" plus the serial number and sent as gain 0.4.
                int volume = seekBar.getProgress() + this_.micBase;
                PreferenceStore.putInt(volume, "DEVICE_VOLUME_MICROPHONE" + presenter.cameraInfo2.getSnNum());
                // The 100.0F divisor makes this a float division, so 40 becomes 0.4 and not 0.
                MwAudioSdk.setMicGain(volume / 100.0F);
                Handler handler = presenter.handler;
                // Both checks use the controller's own handler and activity references, not those
                // of IntercomSettingActivity.
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2001);
                }
                return;
            }
            default: {
                IntercomSettingActivity this_2 = this.activity;
                this_2.setLoadingVisible(true);
                DeviceController2 presenter = this_2.deviceController;
                // The speaker side adds spkBase, so the stored value, the label and the gain all
                // use the same offset.
                int volume = seekBar.getProgress() + this_2.spkBase;
                PreferenceStore.putInt(volume, "DEVICE_VOLUME_SPEAKER" + presenter.cameraInfo2.getSnNum());
                MwAudioSdk.setSpeakerGain(volume / 100.0F);
                Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2001);
                }
                return;
            }
        }
    }
}
