/*
 * Plays one fixed voice prompt on the bell installation prep screen, with an on/off toggle kept in
 * Preference and shared with other screens. initData only stores the Context that initSoundPool
 * needs. initSoundPlay reads the flag and builds the pool once, clickSoundIcon toggles and replays
 * the prompt, and releasePool frees the pool so a later call can rebuild it.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.PrepInstallBellContract;
import com.fenrofen.base.common.Preference;

import javax.inject.Inject;

public class PrepInstallBellPresenter implements PrepInstallBellContract.Presenter {

    private final PrepInstallBellContract.View view;
    private Context context;
    private int soundResId;
    private boolean isPlay;
    private SoundPool soundPool;
    private int soundID = 0;
    private int streamID = 0;

    @Inject
    public PrepInstallBellPresenter(PrepInstallBellContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle extras) {
        this.context = context;
    }

    @Override
    public void clickSoundIcon() {
        // Turning sound off saves the choice, switches the icon and stops the current stream.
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
            // Building the pool loads the prompt; playback starts from the load listener once
            // loading completes.
            if (soundPool == null) {
                initSoundPool();
            } else {
                streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1);
            }
        }
    }

    @Override
    public void initSoundPlay() {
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
    }

    /**
     * 获取音频id
     *
     * @return 音频id
     */
    private int getSoundResId() {
        // The same prompt is returned whatever extras the screen received.
        return R.raw.voice_0010_turn_off_main_switch;
    }

    private void initSoundPool() {
        // Both branches allow a single stream; API 21 and later use STREAM_MUSIC attributes, and
        // older versions use STREAM_SYSTEM.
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
        soundID = soundPool.load(context, soundResId, 1);
        // The listener is registered only if sound is on when the pool is built; otherwise
        // clickSoundIcon later plays the loaded sample directly.
        if (isPlay) {
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1));
        }
    }
}
