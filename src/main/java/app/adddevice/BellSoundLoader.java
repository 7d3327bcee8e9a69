/*
 * Loads one bell sound into a new SoundPool for one of three setup screens, chosen by type.
 * Callers set activity, the resource field and playOnLoad before calling loadSound.
 */
package app.adddevice;

import android.media.SoundPool;

import com.elvifen.module_add_device.view.DoneInstallBellActivity;
import com.elvifen.module_add_device.view.PrepInstallBellActivity;
import com.elvifen.module_add_device.view.SelectVisualBellTypeActivity;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;
import com.fenrofen.base.base.activity.BaseActivity;

import app.devicesetup.adapter.CommonHelper;

public final class BellSoundLoader {
    public final int type;
    public Object context;
    public boolean playOnLoad;
    public Object soundPool;
    public int soundId;
    public int soundResId;
    public int soundResIdPending;
    public Object activity;

    /**
     * The no-argument form sets type 3, which takes the default branch of loadSound.
     */
    public BellSoundLoader() {
        super();
        this.type = 3;
    }

    public BellSoundLoader(BaseActivity owner, int type) {
        super();
        this.type = type;
        // The owner goes into context, not activity. loadSound casts activity, so that field must
        // be set separately first.
        this.context = owner;
    }


    public void loadSound() {
        SoundPool pool;
        switch (this.type) {
            case 0:
                // Each call builds a new pool and overwrites soundPool, without releasing the pool
                // stored before.
                pool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
                this.soundPool = pool;
                this.soundId = pool.load((DoneInstallBellActivity) this.activity, this.soundResId, 1);
                // Types 0 and 1 attach a listener, with codes 5 and 9, only when playOnLoad is
                // set.
                if (this.playOnLoad) {
                    SoundPool.OnLoadCompleteListener listener = new SoundLoadCompleteListener(this, 5);
                    pool.setOnLoadCompleteListener(listener);
                }
                break;

            case 1:
                pool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
                this.soundPool = pool;
                this.soundId = pool.load((PrepInstallBellActivity) this.activity, this.soundResId, 1);
                if (this.playOnLoad) {
                    SoundPool.OnLoadCompleteListener listener = new SoundLoadCompleteListener(this, 9);
                    pool.setOnLoadCompleteListener(listener);
                }
                break;

            default:
                pool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
                this.soundPool = pool;
                // Here the roles swap: the resource is read from soundId and the loaded id goes
                // into soundResIdPending. No listener is attached in this branch.
                this.soundResIdPending = pool.load((SelectVisualBellTypeActivity) this.activity, this.soundId, 1);
                break;

        }

    }

}
