/*
 * Install-bell step of the add-device flow, with an optional voice prompt. onCreate builds a
 * BellSoundLoader, reads the intent extras and sets the title. It then points the loader at the
 * turn-off-main-switch sound and loads it only if no SoundPool exists yet. The play or mute choice
 * lives in AppSession and is copied into the loader's playOnLoad and the sound icon on create, on
 * resume and on each tap of the icon. onPause releases the pool, so after a pause the sound is
 * loaded again only when the user re-enables it from the icon. Next opens QRCodeActivity with the
 * saved extras, and an OK result from a child screen is passed back up and closes this one.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.PrepInstallBellPresenter;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.AppSession;
import app.base.callback.SoundStateListener;
import app.util.ConfigUtils;
import app.adddevice.BellSoundLoader;

public class PrepInstallBellActivity extends BaseActivity implements SoundStateListener
{
    // Set by PrepInstallBellActivity_MembersInjector.
    public PrepInstallBellPresenter presenter;
    @BindView(R.id.iv_sound_img)
    ImageView iv_sound_img;
    public BellSoundLoader soundPresenter;
    public Bundle extras;

    @Override
    public final void setSoundIcon(boolean playEnabled)
    {
        // Callers pass the loader's current playOnLoad, so the icon tracks the AppSession setting.
        if (playEnabled)
        {
            iv_sound_img.setImageResource(R.mipmap.sound_img_on);
            return;
        }
        iv_sound_img.setImageResource(R.mipmap.sound_img_off);
    }

    @Override
    public final void onBeforeLoad()
    {
        // The extras are kept so the next-step click can forward the same bundle to
        // QRCodeActivity.
        this.extras = getIntent().getExtras();
    }

    @Override
    public final void runAfterLoad()
    {
        setTitle2(getString(R.string.add_install_doorbell));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request code, an OK result (-1) is copied into this activity's result and
        // the screen finishes, so a completed flow unwinds back through this screen. Any other
        // result leaves it open.
        if (requestCode != 64)
        {
            if (resultCode == -1)
            {
                setResult(-1, data);
                finish();
                return;
            }
        }
        else if (resultCode == -1)
        {
            setResult(-1, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_install_bell);
        ConfigUtils.setDefaultStatusBar(this);
        soundPresenter = new BellSoundLoader(this, 1);
        onBeforeLoad();
        soundPresenter.activity = this;
        runAfterLoad();
        BellSoundLoader bellSoundLoader = soundPresenter;
        bellSoundLoader.soundResId = R.raw.voice_0010_turn_off_main_switch;
        // The play flag is copied from AppSession before any load starts, so the loader begins
        // with the saved setting.
        bellSoundLoader.playOnLoad = AppSession.getInstance().playEnabled;
        // Loading only when no pool exists avoids creating a second SoundPool on top of a live
        // one.
        if (bellSoundLoader.soundPool == null)
        {
            bellSoundLoader.loadSound();
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        BellSoundLoader bellSoundLoader = soundPresenter;
        if (bellSoundLoader.soundPool != null)
        {
            ((SoundPool) bellSoundLoader.soundPool).release();
            bellSoundLoader.soundPool = null;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        BellSoundLoader bellSoundLoader = this.soundPresenter;
        bellSoundLoader.playOnLoad = AppSession.getInstance().playEnabled;
        // The loader's context is cast back to this activity, so the loader must have been built
        // with this screen as its context.
        PrepInstallBellActivity prepInstallBellActivity = (PrepInstallBellActivity) bellSoundLoader.context;
        prepInstallBellActivity.setSoundIcon(bellSoundLoader.playOnLoad);
    }

    @OnClick
    public void onViewClicked(View view)
    {
        int id2 = view.getId();
        if (id2 == R.id.next_step)
        {
            startActivityDelayed(QRCodeActivity.class, this.extras, 36);
        }
        else if (id2 == R.id.iv_back)
        {
            finish();
        }
        else if (id2 == R.id.iv_sound_img)
        {
            // The icon toggles only when the voice prompt setting is 1; otherwise taps on it do
            // nothing.
            if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1)
            {
                BellSoundLoader bellSoundLoader = soundPresenter;
                PrepInstallBellActivity prepInstallBellActivity = (PrepInstallBellActivity) bellSoundLoader.context;
                if (bellSoundLoader.playOnLoad)
                {
                    // Writing false to AppSession first means the next onResume and other screens
                    // see the muted state.
                    AppSession.getInstance().setPlayEnabled(false);
                    bellSoundLoader.playOnLoad = false;
                    prepInstallBellActivity.setSoundIcon(false);
                    SoundPool soundPool = (SoundPool) bellSoundLoader.soundPool;
                    if (soundPool != null)
                    {
                        // stop is given the stream id that an earlier play returned. If the pool
                        // has already been released, nothing is stopped.
                        soundPool.stop(bellSoundLoader.soundResIdPending);
                        return;
                    }
                }
                else
                {
                    AppSession.getInstance().setPlayEnabled(true);
                    bellSoundLoader.playOnLoad = true;
                    prepInstallBellActivity.setSoundIcon(true);
                    SoundPool soundPool = (SoundPool) bellSoundLoader.soundPool;
                    if (soundPool == null)
                    {
                        // With no pool, for example after onPause released it, a fresh load is
                        // started instead of a direct play.
                        bellSoundLoader.loadSound();
                        return;
                    }
                    // play returns a stream id, which is kept so a later mute can stop this
                    // stream. The arguments are full volume on both channels, priority 0, no loop
                    // and normal rate.
                    bellSoundLoader.soundResIdPending = soundPool.play(bellSoundLoader.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            }
        }
    }
}
