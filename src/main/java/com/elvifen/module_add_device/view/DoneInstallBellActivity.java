/*
 * Shows the doorbell installation-done step with a spoken prompt and a sound toggle, driving a
 * BellSoundLoader that holds the SoundPool, the sound id and the current stream id. onCreate
 * builds the loader, points it at the prompt resource and loads it, and onPause releases the pool
 * and nulls it. Clicking the sound icon either stops the current stream or reloads or replays the
 * prompt. The on/off choice is kept in AppSession, so onResume reads it back. The next button
 * starts ResetDeviceActivity, and an OK result from it is passed back up before this screen
 * closes.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adddevice.BellSoundLoader;
import app.util.ConfigUtils;
import app.AppSession;
import app.base.callback.SoundStateListener;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class DoneInstallBellActivity extends BaseActivity implements SoundStateListener {

    @BindView(R.id.iv_sound_img)
    ImageView iv_sound_img;

    public BellSoundLoader presenter;

    public Bundle extras;

    @Override
    public final void setSoundIcon(boolean soundEnabled) {
        if (soundEnabled) {
            iv_sound_img.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_sound_img.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public final void initData() {
        extras = getIntent().getExtras();
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.add_install_doorbell));
    }

    /**
     * Any request that returns RESULT_OK, whether request 60 from ResetDeviceActivity or any
     * other, is forwarded with its data and closes this screen; other results leave it open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_install_bell);
        ConfigUtils.setDefaultStatusBar(this);
        this.presenter = new BellSoundLoader(this, 0);
        initData();
        this.presenter.activity = this;
        initView();
        // The resource must be set before loadSound, which loads whatever soundResId holds;
        // playOnLoad is taken from the shared session setting.
        presenter.soundResId = R.raw.voice_0012_turn_on_main_switch;
        presenter.playOnLoad = AppSession.getInstance().playEnabled;
        if (presenter.soundPool == null) {
            presenter.loadSound();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        final BellSoundLoader presenter = this.presenter;
        // Releasing here and nulling the field is what makes a later toggle-on call loadSound
        // instead of playing on a released pool.
        final SoundPool soundPool = (SoundPool) presenter.soundPool;
        if (soundPool != null) {
            soundPool.release();
            presenter.soundPool = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final BellSoundLoader presenter = this.presenter;
        final boolean playOnLoad = AppSession.getInstance().playEnabled;
        // The cast on the next line relies on the loader having been built with this activity as
        // its context, as onCreate does.
        presenter.playOnLoad = playOnLoad;
        ((DoneInstallBellActivity) presenter.context).setSoundIcon(playOnLoad);
    }

    // Event dispatch
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.next_step) {
            startActivityForResultWithBundle(ResetDeviceActivity.class, extras, 60);
        } else if (id == R.id.iv_sound_img) {
            final BellSoundLoader presenter = this.presenter;
            final DoneInstallBellActivity context = (DoneInstallBellActivity) presenter.context;
            if (presenter.playOnLoad) {
                AppSession.getInstance().setPlayEnabled(false);
                presenter.playOnLoad = false;
                context.setSoundIcon(false);
                final SoundPool soundPool = (SoundPool) presenter.soundPool;
                if (soundPool != null) {
                    soundPool.stop(presenter.soundResIdPending);
                }
            } else {
                AppSession.getInstance().setPlayEnabled(true);
                presenter.playOnLoad = true;
                context.setSoundIcon(true);
                SoundPool soundPool = (SoundPool) presenter.soundPool;

                if (soundPool == null) {
                    presenter.loadSound();
                } else {
                    // play returns a stream id (0 on failure) that stop needs later; the arguments
                    // are full left and right volume, priority 0, no loop and normal rate.
                    presenter.soundResIdPending = soundPool.play(presenter.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
            }
        }
    }
}
