/*
 * Builds the device sound settings screen from the camera's capability values and the last known
 * DeviceParams, both read from the DeviceManager singleton. runAfterLoad hides every group, then
 * shows the microphone, recording-audio, volume, speaker, bell-ring and pet-call items whose
 * capability is present. It syncs each switch from DeviceParams before attaching that switch's
 * listener. The refresh methods re-read DeviceParams on every call to set the switches, the volume
 * bar and the groups that depend on the speaker state. finish hands RESULT_OK to the opener only
 * after setChanged(true).
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import logging.AppLogger;

/**
 * 设备声音设置页面
 *
 * 包含麦克风、语音、扬声器、响铃、扬声器音量及宠物呼唤等设置项，
 * 按设备能力显示或隐藏。
 */
@Route(path = "/app/device/set/sound/activity")
public class SoundSettingActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public TextView recordAudioText;
    public LinearLayout basicGroup;
    public RelativeLayout microphoneLayout;
    public SwitchButton microphoneSwitch;
    public RelativeLayout speakSoundLayout;
    public SwitchButton speakSoundSwitch;
    public RelativeLayout speakerLayout;
    public SwitchButton speakerSwitch;
    public RelativeLayout petCallLayout;  // 宠物叫声
    public SwitchButton bellRingSwitch;
    public TextView speakerStatusText;
    public TextView speakerDescText;
    public LinearLayout speakerGroup;
    public LinearLayout volumeGroup;
    public LinearLayout speakerExtraGroup;
    public SeekBar volumeSeekBar;
    public TextView volumeText;
    // 是否支持音量调节
    public boolean volumeSupported;

    public final Handler handler = new Handler(new ActivityMessageHandler(this, 22));

    /**
     * 根据设备能力显示/隐藏各项设置
     */
    @Override
    public final void runAfterLoad() {
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // Without a camera there are no capabilities to show, so the screen closes at once. The
        // refresh methods later read DeviceManager's cameraInfo again without a null check.
        if (cameraInfo == null) {
            finish();
            return;
        }

        setTitle2(getResources().getString(R.string.com_device_sound_settings));

        RelativeLayout volumeLayout = (RelativeLayout) findViewById(R.id.layout_speaker_volume);
        basicGroup = (LinearLayout) findViewById(R.id.group1);
        microphoneLayout = (RelativeLayout) findViewById(R.id.layout_microPhone);
        microphoneSwitch = (SwitchButton) findViewById(R.id.switch_microPhone);
        speakSoundLayout = (RelativeLayout) findViewById(R.id.layout_speak_sound);
        speakSoundSwitch = (SwitchButton) findViewById(R.id.switch_speak_sound);
        speakerLayout = (RelativeLayout) findViewById(R.id.layout_sound_speaker);
        speakerSwitch = (SwitchButton) findViewById(R.id.switch_sound_speaker);
        RelativeLayout bellRingLayout = (RelativeLayout) findViewById(R.id.layout_bell_ring);
        bellRingSwitch = (SwitchButton) findViewById(R.id.switch_bell_ring);
        recordAudioText = (TextView) findViewById(R.id.tv_1);
        speakerStatusText = (TextView) findViewById(R.id.tv_2);
        speakerDescText = (TextView) findViewById(R.id.tv_4);
        speakerGroup = (LinearLayout) findViewById(R.id.group2);
        volumeGroup = (LinearLayout) findViewById(R.id.group3);
        speakerExtraGroup = (LinearLayout) findViewById(R.id.group4);
        volumeSeekBar = (SeekBar) findViewById(R.id.sb_volume);
        volumeText = (TextView) findViewById(R.id.tv_volume);
        petCallLayout = (RelativeLayout) findViewById(R.id.layout_pet_call);

        // 默认隐藏所有组
        basicGroup.setVisibility(View.GONE);
        // Everything starts hidden; each capability block below reveals its own row together with
        // the group that holds it.
        speakerGroup.setVisibility(View.GONE);
        volumeGroup.setVisibility(View.GONE);
        speakerExtraGroup.setVisibility(View.GONE);
        recordAudioText.setVisibility(View.GONE);
        speakerStatusText.setVisibility(View.GONE);
        speakerDescText.setVisibility(View.GONE);

        // 麦克风设置
        if (cameraInfo.getMen() > 0) {
            microphoneLayout.setVisibility(View.VISIBLE);
            basicGroup.setVisibility(View.VISIBLE);
            // This runs before any listener is attached to either the microphone switch or the
            // speak-sound switch, so only the initial state is applied.
            refreshMicrophoneState();
            microphoneSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this, 0));
        } else {
            microphoneLayout.setVisibility(View.GONE);
        }

        // 语音设置，麦克风关闭时不可用
        if (cameraInfo.getRae() > 0) {
            speakSoundLayout.setVisibility(View.VISIBLE);
            basicGroup.setVisibility(View.VISIBLE);
            recordAudioText.setVisibility(View.VISIBLE);

            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams != null) {
                // Recording audio is offered only while the microphone parameter is 1. Otherwise
                // the switch is disabled and unchecked before its listeners are attached.
                if (deviceParams.getMicrophone() == 1) {
                    setSwitchStateSilently(speakSoundSwitch, deviceParams.getRec_audio_en() == 1);
                } else {
                    speakSoundSwitch.setEnabled(false);
                    speakSoundSwitch.setChecked(false);
                    AppLogger.logWarn("iiii---", deviceParams.getRec_audio_en() + "");
                }
            }
            speakSoundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this, 1));
            speakSoundSwitch.setDisableClickListener(new SettingCallbacks(this, 5));
        } else {
            speakSoundLayout.setVisibility(View.GONE);
        }

        // 音量设置
        if (CameraInfoUtils.hasOvcOrType(cameraInfo)) {
            // refreshSpeakerState reads this flag later, in the speaker block, and hides
            // volumeGroup again when the speaker parameter is not 1. Example: with hasOvcOrType
            // true, getSen() > 0 and speaker 0, the volume bar ends up hidden.
            volumeSupported = true;
            volumeGroup.setVisibility(View.VISIBLE);
            speakerGroup.setVisibility(View.VISIBLE);
            refreshVolume();
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 16));
        } else {
            volumeGroup.setVisibility(View.GONE);
        }

        // 扬声器设置
        if (cameraInfo.getSen() > 0) {
            speakerLayout.setVisibility(View.VISIBLE);
            speakerGroup.setVisibility(View.VISIBLE);
            speakerStatusText.setVisibility(View.VISIBLE);
            refreshSpeakerState();
            speakerSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this, 2));
        } else {
            speakerLayout.setVisibility(View.GONE);
        }

        // 响铃设置
        if (cameraInfo.getBrs() > 0) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            // Without DeviceParams the switch keeps its layout default but still gets its
            // listener.
            if (deviceParams != null) {
                setSwitchStateSilently(bellRingSwitch, deviceParams.getBellRingSwitch() == 1);
            }
            bellRingSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this, 3));
        }

        // 宠物叫声设置
        if (cameraInfo.getPet() < 0 && cameraInfo.getPms() > 0) {
            petCallLayout.setVisibility(View.VISIBLE);
            petCallLayout.setOnClickListener(new SettingItemClickListener2(this, 1));
        } else {
            petCallLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新扬声器状态
     * 根据设备参数更新扬声器开关状态
     */
    public final void refreshSpeakerState() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        boolean isSpeakerOn = deviceParams.getSpeaker() == 1;
        setSwitchStateSilently(speakerSwitch, isSpeakerOn);
        // volumeGroup is toggled here only when runAfterLoad found volume support, so on an
        // unsupported device the speaker state never shows it.
        if (volumeSupported) {
            volumeGroup.setVisibility(isSpeakerOn ? View.VISIBLE : View.GONE);
        }

        BaseDeviceInfo deviceInfo = DeviceManager.getInstance().cameraInfo;
        // The extra speaker group and its description need the speaker on and bell-ring capability
        // together. For example, speaker 1 with getBrs() 0 hides them.
        if (isSpeakerOn && deviceInfo.getBrs() > 0) {
            speakerExtraGroup.setVisibility(View.VISIBLE);
            speakerDescText.setVisibility(View.VISIBLE);
        } else {
            speakerExtraGroup.setVisibility(View.GONE);
            speakerDescText.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新麦克风状态
     * 根据设备参数更新麦克风开关状态
     */
    public final void refreshMicrophoneState() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }

        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // The speak switch follows the microphone: microphone 0 disables and unchecks it, and any
        // other value re-enables it and restores rec_audio_en.
        if (cameraInfo.getRae() > 0) {
            if (deviceParams.getMicrophone() == 0) {
                speakSoundSwitch.setEnabled(false);
                speakSoundSwitch.setChecked(false);
            } else {
                speakSoundSwitch.setEnabled(true);
                setSwitchStateSilently(speakSoundSwitch, deviceParams.getRec_audio_en() == 1);
            }
        }
        // Only the value 1 counts as on.
        setSwitchStateSilently(microphoneSwitch, deviceParams.getMicrophone() == 1);
    }

    /**
     * 刷新音量显示
     * 根据设备参数更新音量条和文字
     */
    public final void refreshVolume() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            int volume = deviceParams.getSpeakVolume();
            // A stored 0 is shown as 1, so both the text and the progress read "1"; other values
            // are used as they are. When no DeviceParams exist, the bar and text keep their layout
            // defaults.
            if (volume == 0) {
                volume = 1;
            }
            volumeText.setText(String.valueOf(volume));
            volumeSeekBar.setProgress(volume);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before runAfterLoad, whose findViewById lookups need it.
        setContentView(R.layout.activity_sound_setting);
        runAfterLoad();
    }

    /** Set once something was changed here, so the opener refreshes on return. */
    public boolean changed;

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void finish() {
        // Without setChanged(true) no result is set here, so the opener gets whatever result was
        // set earlier, which by default is RESULT_CANCELED.
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
