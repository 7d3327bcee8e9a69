/*
 * Plays a voice prompt for the Wi-Fi configuration step, with a mute toggle saved in Preference,
 * and exposes the bell type read from the launch bundle. The context and deviceTypeID come from
 * BaseAddPresenter and are filled by super.initData. Because getSoundResId picks the prompt from
 * deviceTypeID, initData must run before initSoundPlay.
 */
package com.elvifen.module_add_device.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.ConfigWifiContract;
import com.fenrofen.base.common.Preference;

import javax.inject.Inject;

/**
 * 配置WiFi
 */
public class ConfigWifiPresenter extends BaseAddPresenter implements ConfigWifiContract.Presenter {

    private final ConfigWifiContract.View view;
    private int soundResId;
    private int soundID;
    private int streamID;
    private boolean isPlay;
    private SoundPool soundPool;
    private int mBellTypeID;

    @Inject
    public ConfigWifiPresenter(ConfigWifiContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        if (bundle != null) {
            // Defaults to 1 when the key is missing; a null bundle leaves it at 0.
            mBellTypeID = bundle.getInt("bellTypeID", 1);
        }
    }

    @Override
    public void initSoundPlay() {
        soundResId = getSoundResId();
        // Read before initSoundPool, which decides from this value whether to attach the autoplay
        // listener.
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
    public void clickSoundIcon() {
        // Muting stops the stream that is playing. Unmuting replays the loaded sound or, after
        // releasePool, rebuilds the pool, which then plays once loading finishes.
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
                streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
            }

        }
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            soundPool.release();
            // Cleared so that a later initSoundPlay or unmute builds a new pool instead of using a
            // released one.
            soundPool = null;
        }
    }

    @Override
    public int getBellTypeID() {
        return mBellTypeID;
    }

    private int getSoundResId() {
        // Example: deviceTypeID 4 picks voice_0008, 5 picks voice_0017, and any other value,
        // including 0, picks voice_0018.
        return deviceTypeID == 4 ? R.raw.voice_0008_press_bell_button
                : deviceTypeID == 5 ? R.raw.voice_0017_press_battery_camera_button :
                R.raw.voice_0018_press_camera_reset_button;
    }

    @SuppressLint("ObsoleteSdkInt")
    public void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder sp = new SoundPool.Builder();
            sp.setMaxStreams(1);
            AudioAttributes.Builder attrBuild = new AudioAttributes.Builder();
            attrBuild.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            sp.setAudioAttributes(attrBuild.build());
            soundPool = sp.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // The listener checks isPlay again when loading finishes, so muting before the sound is
        // ready keeps the prompt silent.
        soundID = soundPool.load(context, soundResId, 1);
        if (isPlay) {
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                if (isPlay) {
                    streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
                }
            });
        }
    }
}
