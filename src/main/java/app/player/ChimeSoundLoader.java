/*
 * Creates a SoundPool through CommonHelper, starts loading the first entry of resourceIds from the
 * host activity, records the returned sound ID in soundIds and soundId, then attaches a
 * SoundLoadCompleteListener bound to this loader.
 */
package app.player;

import android.media.SoundPool;

import app.devicesetup.adapter.CommonHelper;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlaceActivity;

import java.util.ArrayList;

public final class ChimeSoundLoader {
   public SoundPool soundPool;
   public ArrayList soundIds;
   public ArrayList loadedIds;
   public int soundId;
   public int streamId;
   public int volume;
   public boolean loaded;
   public boolean ready;
   public ArrayList resourceIds;
   public String[] soundNames;
   public GuideRightPlaceActivity hostActivity;
   public CameraInfo cameraInfo;
   public GuideRightPlaceActivity guideActivity;

   public final void loadChimeSound() {
      android.media.SoundPool.Builder builder = CommonHelper.createSoundPoolBuilder(1);
      SoundPool pool = CommonHelper.buildSoundPool(3, builder);
      this.soundPool = pool;
      // Requires hostActivity to be set and resourceIds and soundIds to be non-null, with at least
      // one resource ID; SoundPool loads asynchronously, so the returned ID can only be played
      // after the load-complete callback arrives.
      int soundId = this.soundPool.load(this.hostActivity, ((Integer)this.resourceIds.get(0)).intValue(), 1);
      this.soundIds.add(soundId);
      this.soundId = ((Integer)this.soundIds.get(0)).intValue();
      this.soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 15));
   }
}
