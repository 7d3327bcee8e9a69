/*
 * Network-cable step of adding a chime pro. It shows an autoplaying sketch animation, plays an
 * optional voice prompt, and asks for confirmation when Next is tapped. onCreate calls
 * runAfterLoad, which starts the animation, picks the prompt and builds the sound pool once.
 * Building the pool also saves the audio settings and switches to in-call mode on the
 * speakerphone. onDestroy releases the pool and restores the saved settings. The sound toggle
 * writes through to AppSession's playEnabled, so the choice carries to later screens.
 */
package com.elvifen.module_add_device.view.chime;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DismissDialogListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;

import app.AppSession;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.vc.audio.AudioSettingManager;

public class ChimeProNetActivity extends BaseActivity {

    public static final int defaultState = 0;
    /**
     * initSoundPool loads this resource, so it must be set before the pool is built.
     */
    public int soundResId;
    /**
     * Stream handle from the latest play call, used by stop in onStop and in the toggle.
     */
    public int streamId;
    /**
     * Handle that load returns, which later play calls need.
     */
    public int soundId = 0;
    public SoundPool soundPool;
    /**
     * Local copy of AppSession's playEnabled flag, kept in sync by the toggle.
     */
    public boolean soundOn;
    public Bundle extras;
    /**
     * Holds the audio settings captured before the mode change so onDestroy can restore them; it
     * is null again after restoring.
     */
    private AudioSettingManager savedAudio;
    @BindView(R.id.sdv_sketch)
    SimpleDraweeView sdv_sketch;
    @BindView(R.id.iv_play_sound)
    ImageView iv_play_sound;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @Override
    public final void runAfterLoad() {
        Uri sdv_sketch_URI = Uri.parse("res://" + this.getPackageName() + "/2131623973");
        PipelineDraweeControllerBuilder requestBuilder = Fresco.newDraweeControllerBuilder();
        requestBuilder.setAutoPlayAnimations(true);
        requestBuilder.setUri(sdv_sketch_URI);
        AbstractDraweeController draweeController = requestBuilder.build();
        sdv_sketch.setController(draweeController);
        setTitle2(getString(R.string.add_chime_pro));
        soundResId = R.raw.voice_0022_base_network_cable;
        soundOn = AppSession.getInstance().playEnabled;
        // The pool is only built when none exists, so runAfterLoad does not rebuild a live pool.
        if (soundPool == null) {
            initSoundPool();
        }
    }

    public final void initSoundPool() {
        soundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        soundId = soundPool.load(this, soundResId, 1);
        // The load-complete listener is only attached when sound is on, so with prompts disabled
        // the sound loads but does not play.
        if (soundOn) {
            soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 0));
        }

        AudioManager am_ling = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        try {
            // Settings are captured only once, before the first mode change, so rebuilding the
            // pool after a toggle does not overwrite the original settings with the in-call ones.
            if (savedAudio == null) {
                savedAudio = new AudioSettingManager(this);
            }
            am_ling.setMode(AudioManager.MODE_IN_CALL);
            // In MODE_IN_CALL audio normally goes to the earpiece, so the speakerphone is switched
            // on when it is off.
            if (!am_ling.isSpeakerphoneOn()) {
                am_ling.setMode(AudioManager.MODE_IN_CALL);
                am_ling.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chimepro);
        ConfigUtils.setDefaultStatusBar(this);
        extras = getIntent().getExtras();
        runAfterLoad();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Playback is stopped when the screen is hidden, but the pool is kept so the sound can
        // play again on return.
        if (soundOn) {
            if (soundPool != null) {
                soundPool.stop(streamId);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the pool after release means a later initSoundPool call would build a fresh one.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (savedAudio != null) {
            // Audio settings are restored before super.onDestroy, and a failure is logged without
            // blocking the rest of teardown.
            try {
                savedAudio.resumeAudioConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
            savedAudio = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_next, R.id.iv_play_sound, R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            // Next does not move on directly: OK goes to ChimeDialogClickListener and Cancel goes
            // to a dismiss listener with tag 21.
            CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                    getString(R.string.device_add_gateway_whether_cable), getString(R.string.com_ok),
                    new ChimeDialogClickListener(this, 0), getString(R.string.com_cancel), new DismissDialogListener(21), true);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play_sound && ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            if (soundOn) {
                AppSession.getInstance().setPlayEnabled(false);
                soundOn = false;
                if (soundPool != null) {
                    soundPool.stop(streamId);
                }
            } else {
                AppSession.getInstance().setPlayEnabled(true);
                soundOn = true;
                // With no pool, building one plays the prompt through the load listener because
                // soundOn is already true. With a pool, the loaded sound replays at full left and
                // right volume, priority 0, no loop and normal rate.
                if (soundPool == null) {
                    initSoundPool();
                } else {
                    streamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
                }
            }
            // The icon follows the new state, whichever branch was taken.
            if (soundOn) {
                iv_play_sound.setImageResource(R.mipmap.sound_img_on);
            } else {
                iv_play_sound.setImageResource(R.mipmap.sound_img_off);
            }
        }
    }
}
