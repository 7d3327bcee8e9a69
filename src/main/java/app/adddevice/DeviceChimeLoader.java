/*
 * Loads a single chime resource into a new SoundPool for DeviceOperationActivity and, when
 * playOnLoad is set, hands load completion to a SoundLoadCompleteListener with code 4.
 */
package app.adddevice;

import android.media.SoundPool;

import com.elvifen.module_add_device.view.DeviceOperationActivity;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;

import app.devicesetup.adapter.CommonHelper;

public final class DeviceChimeLoader {
    public int loadCount;
    public SoundPool soundPool;
    public int soundResId;
    public int soundResIdAlt;
    public int soundId;
    public boolean playOnLoad;
    public int streamId;
    public int soundResIdPending;

    public final DeviceOperationActivity activityRef;
    public DeviceOperationActivity activity;
    /** The step's device type, bell type and series, as DeviceOperationActivity reads them from its bundle. */
    public int deviceType;
    public int bellType;
    public int seriesId;

    /**
     * Only activityRef is set here, while loadSound reads activity, which must be assigned before
     * that call.
     */
    public DeviceChimeLoader(DeviceOperationActivity activity) {
        super();
        this.activityRef = activity;
    }

    public final void loadSound() {
        SoundPool pool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        this.soundPool = pool;
        // The resource comes from soundResIdPending, and the id SoundPool returns is kept in
        // soundId.
        this.soundId = pool.load(this.activity, this.soundResIdPending, 1);
        if (this.playOnLoad) {
            pool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 4));
        }
    }
}
