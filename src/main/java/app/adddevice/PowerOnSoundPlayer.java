/*
 * Prepares the power-on step from its bundle, then plays its sound through a new SoundPool while
 * switching the phone to in-call mode with the speakerphone. restoreAudio later gives back the
 * audio settings that were in place before. Call playPowerOnSound before restoreAudio, because
 * only the first play captures the settings to restore.
 */
package app.adddevice;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import com.elvifen.module_add_device.presenter.AddSeriesTypePresenter;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;

import app.devicesetup.adapter.CommonHelper;
import com.vc.audio.AudioSettingManager;

public final class PowerOnSoundPlayer extends DeviceSetupBase {
    public Bundle arguments;
    public int bellType;
    public int bellTypeId;
    public final PowerOnActivity activity;
    public int soundResId;
    public int soundId;
    public boolean playOnLoad;
    public SoundPool soundPool;
    public String soundName;
    private AudioSettingManager savedAudio;

    public PowerOnSoundPlayer(PowerOnActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void init(Context context, Bundle bundle) {
        super.init(context, bundle);
        this.arguments = bundle;
        if (bundle != null) {
            // bellTypeID defaults to 2 when the key is absent, and with a null bundle bellTypeId
            // keeps its earlier value.
            this.bellTypeId = bundle.getInt("bellTypeID", 2);
        }

        // Only device types 2, 4, 5 and 8 set soundName. Every other value leaves it unchanged,
        // and break in case 8 ends the method just as return does elsewhere.
        switch (this.deviceTypeId) {
            case 2:
                this.soundName = AddSeriesTypePresenter.cameraUrl;
                return;
            case 3:
            case 6:
            case 7:
            default:
                return;
            case 4:
                this.soundName = AddSeriesTypePresenter.doorbellUrl;
                return;
            case 5:
                this.soundName = AddSeriesTypePresenter.batteryUrl;
                return;

            case 8:
                this.soundName = AddSeriesTypePresenter.flightUrl;
                break;
        }

    }

    public final void playPowerOnSound() {
        SoundPool pool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        this.soundPool = pool;
        // soundResId must be set before this call, and the returned id is kept in soundId for the
        // listener.
        this.soundId = pool.load(this.activity, this.soundResId, 1);
        if (this.playOnLoad) {
            pool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 8));
        }

        // "audio" is the value of Context.AUDIO_SERVICE.
        AudioManager audio = (AudioManager) this.activity.getSystemService("audio");

        try {
            // Mode 2 is AudioManager.MODE_IN_CALL. The speakerphone is turned on only if it is
            // currently off, and any failure is printed and ignored. The first call keeps the
            // phone's own mode and speakerphone for restoreAudio.
            if (this.savedAudio == null) {
                this.savedAudio = new AudioSettingManager(this.activity);
            }
            audio.setMode(2);
            if (!audio.isSpeakerphoneOn()) {
                audio.setMode(2);
                audio.setSpeakerphoneOn(true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }

    /** Gives the phone back the mode and speakerphone that playPowerOnSound found. */
    public final void restoreAudio() {
        if (this.savedAudio == null) {
            return;
        }
        try {
            this.savedAudio.resumeAudioConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when resumeAudioConfig throws, so the next play captures fresh settings.
        this.savedAudio = null;
    }
}
