/*
 * Runs the device operation step. initData stores the context and the device and bell type IDs
 * from the launch bundle, which the view reads back through the getters. initSoundPlay then plays
 * a fixed voice prompt through a single-stream SoundPool. The sound icon toggles playback and
 * saves the choice in Preference; releasePool frees the pool, and a later unmute rebuilds it.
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
import com.elvifen.module_add_device.contract.DeviceOperationContract;
import com.fenrofen.base.common.Preference;

import javax.inject.Inject;

/**
 * 设备接通
 */
public class DeviceOperationPresenter implements DeviceOperationContract.Presenter {

    private final DeviceOperationContract.View view;
    private Context context;
    private int deviceTypeId;
    private int bellTypeId;

    private boolean isPlay;
    private int soundResId;
    private int soundID;
    private int streamID;
    private SoundPool soundPool;

    @Inject
    public DeviceOperationPresenter(DeviceOperationContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        if (bundle != null) {
            // A missing deviceTypeID reads as 0 and a missing bellTypeID as 1. A null bundle
            // leaves both at 0.
            deviceTypeId = bundle.getInt("deviceTypeID");
            bellTypeId = bundle.getInt("bellTypeID", 1);
        }
    }

    @Override
    public void initSoundPlay() {
        soundResId = getSoundResId();
        // Read before initSoundPool, which uses it to decide whether playback starts when loading
        // completes.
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
        // Muting stops the current stream. Unmuting replays the loaded sound, or rebuilds the pool
        // if releasePool has cleared it.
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

    @SuppressLint("ObsoleteSdkInt")
    private void initSoundPool() {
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
        // The load is asynchronous. The listener checks isPlay again, so muting before loading
        // ends prevents playback.
        soundID = soundPool.load(context, soundResId, 1);
        if (isPlay) {
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                if (isPlay) {
                    streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
                }
            });
        }
    }

    private int getSoundResId() {
        return R.raw.voice_0004_qr_operation;
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            soundPool.release();
            // Nulled so that the next unmute or initSoundPlay creates a fresh pool.
            soundPool = null;
        }
    }

    @Override
    public int getDeviceTypeID() {
        return deviceTypeId;
    }

    @Override
    public int getBellTypeID() {
        return bellTypeId;
    }
}
