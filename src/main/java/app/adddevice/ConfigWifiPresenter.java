/*
 * Presenter for the Wi-Fi configuration step: on top of the shared setup arguments, it reads the
 * bell type and can load a prompt sound.
 */
package app.adddevice;

import android.content.Context;
import android.media.SoundPool;
import android.os.Bundle;

import com.elvifen.module_add_device.view.ConfigWifiActivity;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;

import app.devicesetup.adapter.CommonHelper;

public final class ConfigWifiPresenter extends DeviceSetupBase {
    public int queueId;
    public SoundPool soundPool;
    public int bellTypeId;
    public boolean soundEnabled;
    public final ConfigWifiActivity configActivity;
    public int soundResId;
    public int soundStreamId;
    public int soundId;

    public ConfigWifiPresenter(ConfigWifiActivity configWifiActivity) {
        this.configActivity = configWifiActivity;
    }

    @Override // app.adddevice.DeviceSetupBase
    public final void init(Context context, Bundle bundle) {
        // super.init runs first so that activity, args, device type and distribution type are set.
        // A null bundle leaves bellTypeId at 0, and a missing key gives 1.
        super.init(context, bundle);
        if (bundle != null) {
            this.bellTypeId = bundle.getInt("bellTypeID", 1);
        }
    }

    /**
     * The sound is loaded with the activity that init sets, so init must come first. soundEnabled
     * starts false here, so no listener is attached unless it is turned on.
     */
    public final void loadSound() {
        SoundPool buildSoundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        this.soundPool = buildSoundPool;
        this.soundStreamId = buildSoundPool.load(this.activity, this.soundResId, 1);
        if (this.soundEnabled) {
            this.soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 3));
        }
    }
}
