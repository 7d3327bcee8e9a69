/*
 * Backs the power-on step of adding a device. From the inherited deviceTypeID, and bellTypeID for
 * doorbells, it chooses a tutorial video path, a voice prompt and the screen that Next opens.
 * Starting the prompt also switches the phone to in-call mode with the speaker on and call volume
 * at maximum. The earlier mode, speaker state and volume are saved once and restored in
 * releasePool, so releasePool must run when the screen ends. The play on/off flag lives in
 * Preference and is shared with other screens.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.PowerOnContract;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;

import javax.inject.Inject;

public class PowerOnPresenter extends BaseAddPresenter implements PowerOnContract.Presenter {

    private final PowerOnContract.View view;
    private Bundle bundle;
    /**
     * Defaults to 2 when extras exist without the key; stays 0 when extras are null.
     */
    private int bellTypeID;
    private int soundResId;
    private boolean isPlay;

    private SoundPool soundPool;
    private String path;
    private int soundID = 0;
    private int streamID = 0;
    /**
     * True while the saved fields hold the audio state from before the first change; it stops a
     * second initSoundPool from saving already-altered values.
     */
    private boolean audioChanged;
    private int savedAudioMode;
    private boolean savedSpeakerOn;
    private int savedCallVolume;

    @Inject
    public PowerOnPresenter(PowerOnContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle extras) {
        // The base initData runs first, before this class reads deviceTypeID.
        super.initData(context, extras);
        this.bundle = extras;
        if (extras != null) {
            bellTypeID = extras.getInt("bellTypeID", 2);
        }
        initVideoUrl();
    }

    private void initVideoUrl() {
        // Only types 2, 4, 5 and 8 set a path; any other type leaves path null.
        switch (deviceTypeID) {
            case 2://ipc摄像机
                path = AddSeriesTypePresenter.cameraUrl;
                break;
            case 4://可视门铃
                path = AddSeriesTypePresenter.doorbellUrl;
                break;
            case 5://电池门铃
                path = AddSeriesTypePresenter.batteryUrl;
                break;
            case 8://无人机
                path = AddSeriesTypePresenter.flightUrl;
                break;
        }
    }

    @Override
    public int getBellTypeID() {
        return bellTypeID;
    }

    @Override
    public void clickSoundIcon() {
        if (isPlay) {
            Preference.getPreference().setPlay(false);
            isPlay = false;
            view.switchSoundIcon(false);
            if (soundPool != null) {
                soundPool.stop(streamID);
            }
        } else {
            Preference.getPreference().setPlay(true);
            isPlay = true;
            view.switchSoundIcon(true);
            if (soundPool == null) {
                initSoundPool();
            } else {
                streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1);
            }
        }
    }

    public String getVideoPath() {
        return path;
    }

    @Override
    public void clickNext() {
        // Type 1 needs the phone on Wi-Fi. It confirms the current network in a dialog and, on OK,
        // writes that network into the bundle before moving on.
        if (deviceTypeID == 1) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnected()) {
                String wifiSsidname = NetUtil.getConnectWifiInfo(context).getSSID();
                // Drops the first and last characters of the SSID; for example, "\"Home\"" becomes
                // Home.
                String name = wifiSsidname.substring(1,wifiSsidname.length()-1);
                String des = context.getString(R.string.add_nvr_wifi_des).replace("xxxx", name);
                CommonUtils.showDlg(context, context.getString(R.string.tip_tips), des, context.getString(R.string.com_ok),
                        (dialog, which) -> {
                            // The bundle is updated in place with an empty password, wifi_mode 1
                            // and smartConfig off, so the next screen receives these values.
                            bundle.putString("wifi_name", name);
                            bundle.putString("wifi_pwd", "");
                            bundle.putInt("wifi_mode", 1);
                            bundle.putBoolean("smartConfig", false);
                            bundle.putInt("deviceTypeID", deviceTypeID);
                            view.goSmartWiFiActivity(bundle);
                            dialog.dismiss();
                        }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
            } else {
                // Without a Wi-Fi connection, the dialog offers to open the system Wi-Fi settings.
                CommonUtils.showDlg(context, context.getString(R.string.device_nrv_network_set),
                        context.getString(R.string.add_nvr_connect_wifi_des), context.getString(R.string.com_ok),
                        (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
            }
        } else if (deviceTypeID == 4 || deviceTypeID == 6) {
            view.goConfigWifiActivity(bundle);
        } else if (deviceTypeID == 9) {
            view.goChimeProActivity(bundle);
        } else if (deviceTypeID == 16) {
            view.goResetDevHuntActivity(bundle);
        } else {
            view.goResetDeviceActivity(bundle);
        }
    }

    @Override
    public void initSoundPlay() {
        // The prompt is resolved before initSoundPool, which loads soundResId.
        soundResId = getSoundResId();
        isPlay = Preference.getPreference().isPlay();
        if (soundPool == null) {
            initSoundPool();
        }
    }

    @Override
    public void initSoundIcon() {
        isPlay = Preference.getPreference().isPlay();
        view.switchSoundIcon(isPlay);
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Restores volume, then speaker, then mode only if initSoundPool changed them. Errors are
        // printed and ignored, and the flag is cleared so the next init saves fresh values.
        if (audioChanged) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedCallVolume, 0);
                audioManager.setSpeakerphoneOn(savedSpeakerOn);
                audioManager.setMode(savedAudioMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioChanged = false;
        }
    }

    /**
     * 获取音频id
     *
     * @return 音频id
     */
    private int getSoundResId() {
        int soundResId;
        // Type 4 depends on the bell type: 3 gives the install-battery prompt and anything else
        // the install-bell prompt. Types not listed fall back to the power-on prompt.
        if (deviceTypeID == 1) {
            soundResId = R.raw.voice_0019_press_nvr_reset_button;
        } else if (deviceTypeID == 5) {
            soundResId = R.raw.voice_0021_power_start_device;
        } else if (deviceTypeID == 9) {
            soundResId = R.raw.voice_0001_power_on;
        } else if (deviceTypeID == 7) {
            soundResId = R.raw.voice_0027_insert_sim;
        } else if (deviceTypeID == 4) {
            if (bellTypeID == 3) {
                soundResId = R.raw.voice_0020_install_battery;
            } else {
                soundResId = R.raw.voice_0026_install_bell;
            }
        } else if (deviceTypeID == 16) {
            soundResId = R.raw.voice_0021_power_start_device;
        } else {
            soundResId = R.raw.voice_0001_power_on;
        }
        return soundResId;
    }

    public void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // Loading is asynchronous, so playback waits for the completion listener.
        soundID = soundPool.load(context, soundResId, 1);
        // The listener is set only when sound is on at build time; if sound is enabled later,
        // clickSoundIcon plays the already loaded sample directly.
        if (isPlay) {
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1));
        }
        //切换到外放并将通话音量调到最大
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            // The original state is captured only on the first change, so a rebuilt pool does not
            // save the altered state.
            if (!audioChanged) {
                savedAudioMode = audioManager.getMode();
                savedSpeakerOn = audioManager.isSpeakerphoneOn();
                savedCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                audioChanged = true;
            }
            // In-call mode is set on every call; speaker and maximum call volume are applied only
            // when the speaker is off.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
