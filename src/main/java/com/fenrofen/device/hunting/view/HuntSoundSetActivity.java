/*
 * Sound settings for a device: microphone, talk-sound and speaker switches plus a speaker volume
 * seek bar. runAfterLoad binds the views and attaches listeners to the seek bar and to the
 * microphone and speaker switches. onResume re-enables the speaker switch and requests device
 * parameters through a CallbackAdapter. The three result methods close the loading indicator and
 * resync their controls from DeviceManager's cached deviceParams, not from the value the user
 * picked.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.OooO00o_2;
import androidx.preference.oo000o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback8.CallbackAdapter;

import app.device.callbacks.SwitchCheckedListener;

import app.hunting.listener.SettingMessageHandler;

import app.callback11.DeviceManager;

public class HuntSoundSetActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    /**
     * Created with the activity, so it uses the looper of the thread constructing it, normally the
     * main thread.
     */
    public final Handler handler = new Handler(new SettingMessageHandler(this, 0));

    public SwitchButton microphoneSwitch;
    public SwitchButton speakSoundSwitch;
    public SwitchButton speakerSwitch;
    public TextView soundTitleText;
    public SeekBar volumeSeekBar;
    public TextView volumeText;
    public DeviceParams deviceParams;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getResources().getString(R.string.com_device_sound_settings));
        RelativeLayout layout_speaker_volume = (RelativeLayout) this.findViewById(R.id.layout_speaker_volume);
        LinearLayout group1 = (LinearLayout) this.findViewById(R.id.group1);
        RelativeLayout microPhoneLayout = (RelativeLayout) this.findViewById(R.id.layout_microPhone);
        this.microphoneSwitch = (SwitchButton) this.findViewById(R.id.switch_microPhone);
        RelativeLayout speakSoundLayout = (RelativeLayout) this.findViewById(R.id.layout_speak_sound);
        this.speakSoundSwitch = (SwitchButton) this.findViewById(R.id.switch_speak_sound);
        RelativeLayout soundSpeakerLayout = (RelativeLayout) this.findViewById(R.id.layout_sound_speaker);
        this.speakerSwitch = (SwitchButton) this.findViewById(R.id.switch_sound_speaker);
        this.soundTitleText = (TextView) this.findViewById(R.id.tv_1);
        TextView text2 = (TextView) this.findViewById(R.id.tv_2);
        TextView text3 = (TextView) this.findViewById(R.id.tv_3);
        LinearLayout group2 = (LinearLayout) this.findViewById(R.id.group2);
        this.volumeSeekBar = (SeekBar) this.findViewById(R.id.sb_volume);
        this.volumeText = (TextView) this.findViewById(R.id.tv_volume);
        this.soundTitleText.setVisibility(View.GONE);
        // Only the seek bar, microphone switch and speaker switch get listeners here.
        // speakSoundSwitch changes only through onMicrophoneResult.
        this.volumeSeekBar.setOnSeekBarChangeListener(new oo000o_2(this, 4));
        this.microphoneSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this,1));
        this.speakerSwitch.setOnCheckedChangeListener(new OooO00o_2(this,7));
    }

    public final void onSpeakerSetResult(boolean success) {
        this.dismissLoading();
        if (success) {
            this.showToast(R.string.toast_set_success);
        } else {
            this.showToast(R.string.toast_setting_fail);
        }

        // With no cached parameters, the switch keeps whatever the user toggled.
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }

        // A speaker value of 1 means on and anything else means off, whether or not the set call
        // succeeded.
        boolean isSpeakerOn = params.getSpeaker() == 1;
        this.setSwitchStateSilently(this.speakerSwitch, isSpeakerOn);
    }

    /**
     * After either outcome, the bar and label take the cached volume rather than the dragged one.
     * For example, a stored 5 shows "5" and progress 5.
     */
    public final void onVolumeSetResult(boolean success) {
        this.dismissLoading();
        if (success) {
            this.showToastMessage(this.getString(R.string.toast_set_success));
        } else {
            this.showToastMessage(this.getString(R.string.toast_setting_fail));
        }
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }
        int volume = params.getSpeakVolume();
        this.volumeText.setText(String.valueOf(volume));
        this.volumeSeekBar.setProgress(volume);
    }

    public final void onMicrophoneResult(boolean success) {
        this.dismissLoading();
        if (success) {
            DeviceParams params = DeviceManager.getInstance().deviceParams;
            if (params == null) {
                return;
            }
            // When rae is above 0, the talk-sound switch follows the microphone: microphone 0
            // disables and unchecks it, and any other value enables it. With rae 0 or less, it is
            // left as it was.
            int rae = DeviceManager.getInstance().cameraInfo.getRae();
            if (rae > 0) {
                if (params.getMicrophone() == 0) {
                    this.speakSoundSwitch.setEnabled(false);
                    this.speakSoundSwitch.setChecked(false);
                } else {
                    this.speakSoundSwitch.setEnabled(true);
                }
            }
            this.setSwitchStateSilently(this.microphoneSwitch, params.getMicrophone() == 1);
        } else {
            this.showToast(R.string.toast_setting_fail);
            // On failure the microphone switch is simply flipped with BaseActivity.toggleSwitch,
            // without reading parameters.
            BaseActivity.toggleSwitch(this.microphoneSwitch);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hunt_sound_set);
        this.runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no controller, no request is made and the speaker switch is not re-enabled.
        if (DeviceManager.getInstance().deviceController == null) {
            return;
        }
        this.speakerSwitch.setEnabled(true);
        DeviceManager.getInstance().deviceController.getDeviceParams(new CallbackAdapter(this, 4));
    }
}
