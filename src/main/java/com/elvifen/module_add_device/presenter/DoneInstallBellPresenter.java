/*
 * Plays a fixed voice prompt for the step after the bell is installed and lets the user mute it.
 * initData keeps only the context and ignores the bundle. initSoundPlay reads the saved mute state
 * from Preference and builds a single-stream SoundPool, and clickSoundIcon toggles playback and
 * saves the choice. releasePool frees the pool, so a later unmute builds a fresh one.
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
import com.elvifen.module_add_device.contract.DoneInstallBellContract;
import com.fenrofen.base.common.Preference;

import javax.inject.Inject;

public class DoneInstallBellPresenter implements DoneInstallBellContract.Presenter {

    private final DoneInstallBellContract.View view;
    private int soundID;
    private int streamID;
    private SoundPool soundPool;
    private boolean isPlay;
    private int soundResId;
    private Context context;

    @Inject
    public DoneInstallBellPresenter(DoneInstallBellContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        // The context must be set before initSoundPlay, because loading the prompt uses it.
        this.context = context;
    }

    @Override
    public void clickSoundIcon() {
        // Muting stops the stream that is playing. Unmuting replays the sound, or rebuilds the
        // pool after releasePool.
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
    public void initSoundPlay() {
        soundResId = getSoundResId();
        // Read first, because initSoundPool decides from it whether to start playback after
        // loading.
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
            // Cleared so that a later unmute or initSoundPlay creates a new pool.
            soundPool = null;
        }
    }

    private int getSoundResId() {
        return R.raw.voice_0012_turn_on_main_switch;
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
        // The listener is attached only if isPlay is true now. It does not check isPlay again when
        // loading finishes, so a mute during loading does not stop the first play.
        soundID = soundPool.load(context, soundResId, 1);
        if (isPlay) {
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
            });
        }
    }
}
