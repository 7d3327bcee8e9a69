/*
 * Sound handling follows a fixed order: onCreate reads the voice-prompt setting and the saved
 * on/off state, loadSound builds the pool and loads the clip, the speaker icon toggles and saves
 * that state, and onDestroy frees the pool. When the setting is off, no pool is built and the icon
 * is hidden.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.media.SoundPool;
import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.databinding.ActivityScanAddDesBinding;
import com.fenrofen.base.base.activity.BaseActivity;

import app.AppSession;
import app.devicesetup.adapter.CommonHelper;
import app.util.ConfigUtils;

/**
 * Tells the user how to scan the QR code on the device (with the voice prompt when the setting
 * asks for it); "scan" asks for the camera permission and then opens the scanner with this
 * screen's extras.
 */
public class ScanAddDesActivity extends BaseActivity {
    public ActivityScanAddDesBinding binding;
    public Bundle extras;
    public SoundPool soundPool;
    /**
     * soundId is the loaded clip's id; streamId is the stream of the last play, kept so turning
     * the sound off can stop it.
     */
    public int soundId;
    public int streamId;
    public boolean soundOn;

    public final void updateSoundIcon(boolean soundEnabled) {
        binding.ivPlaySound.setImageResource(soundEnabled ? R.mipmap.sound_img_on : R.mipmap.sound_img_off);
    }

    public final void loadSound() {
        soundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        soundId = soundPool.load(this, R.raw.voice_0004_qr_operation, 1);
        // The load-complete listener is registered only when the prompt is on at start; otherwise
        // the clip plays only from the toggle.
        if (soundOn) {
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 3));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanAddDesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle2(getString(R.string.add_camera));
        extras = getIntent().getExtras();
        // Only setting value 1 builds the pool; any other value hides the icon, so its click,
        // which uses soundPool, cannot be reached with a null pool.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            soundOn = AppSession.getInstance().playEnabled;
            updateSoundIcon(soundOn);
            loadSound();
        } else {
            binding.ivPlaySound.setVisibility(android.view.View.GONE);
        }
        binding.ivPlaySound.setOnClickListener(v -> {
            soundOn = !soundOn;
            // The new state is saved in the session, so the next screen that reads it starts with
            // it.
            AppSession.getInstance().setPlayEnabled(soundOn);
            updateSoundIcon(soundOn);
            if (soundOn) {
                streamId = soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
            } else {
                soundPool.stop(streamId);
            }
        });
        binding.tvScanAdd.setOnClickListener(
                v -> subscribeAfterPermission(new AddDeviceCallback(this, 9), Manifest.permission.CAMERA));
        binding.tvCannotFindQrcode.setOnClickListener(v -> startActivityTo(NoFindCodeHelpActivity.class));
    }

    @Override
    public void onDestroy() {
        // soundPool is null when the prompt setting was off.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }
}
