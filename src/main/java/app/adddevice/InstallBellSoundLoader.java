/*
 * Loads one to three bell sounds into a new SoundPool for GuideInstallBellActivity and always
 * attaches a SoundLoadCompleteListener with code 6.
 */
package app.adddevice;

import android.media.SoundPool;

import com.elvifen.module_add_device.view.GuideInstallBellActivity;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;

import java.util.ArrayList;

import app.devicesetup.adapter.CommonHelper;

public final class InstallBellSoundLoader {
    public int loadMode;
    public boolean playOnLoad;
    public int firstSoundId;
    public SoundPool soundPool;
    public ArrayList soundResIds;
    public int soundCount;
    public ArrayList loadedIds;
    public GuideInstallBellActivity activity;
    public final GuideInstallBellActivity activityRef;
    public ArrayList soundIds;
    public String[] soundNames;
    public String[] soundPaths;

    public InstallBellSoundLoader(GuideInstallBellActivity activity) {
        super();
        this.activityRef = activity;
    }

    /**
     * soundResIds must hold at least as many entries as loadMode asks for (one for 1 and 4, two
     * for 2, three for 3), and loadedIds must not be null.
     */
    public final void loadSounds() {
        SoundPool pool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        this.soundPool = pool;
        switch (this.loadMode) {
            case 1:
                this.loadedIds.add(pool.load(this.activity, (Integer) this.soundResIds.get(0), 1));
                break;
            case 2:
                this.loadedIds.add(pool.load(this.activity, (Integer) this.soundResIds.get(0), 1));
                this.loadedIds.add(pool.load(this.activity, (Integer) this.soundResIds.get(1), 1));
                break;
            case 3:
                this.loadedIds.add(pool.load(this.activity, (Integer) this.soundResIds.get(0), 1));
                this.loadedIds.add(pool.load(this.activity, (Integer) this.soundResIds.get(1), 1));
                this.loadedIds.add(pool.load(this.activity, (Integer) this.soundResIds.get(2), 1));
                break;
            case 4:
                this.loadedIds.add(pool.load(this.activity, (Integer) this.soundResIds.get(0), 1));
                break;
        }

        // loadedIds is never cleared, so on a repeated call index 0 is still the id from the
        // earliest load.
        this.firstSoundId = (Integer) this.loadedIds.get(0);
        pool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 6));
    }
}
