/*
 * Plays a sound as soon as SoundPool finishes loading it, for whichever owner the type selects.
 * Each branch casts target to that owner's class and plays its stored sound id at full left and
 * right volume, priority 0, no loop and normal rate. It then writes the returned stream id back
 * onto the owner.
 */
package com.elvifen.module_add_device.view.chime;

import android.media.SoundPool;

import app.adddevice.AddDeviceNavigator;
import app.adddevice.ApConnectPresenter;
import app.adddevice.BellSoundLoader;
import app.adddevice.ChimeApConnectPresenter;
import app.adddevice.ConfigWifiPresenter;
import app.adddevice.DeviceChimeLoader;
import app.adddevice.InstallBellSoundLoader;
import app.adddevice.PowerOnSoundPlayer;
import app.adddevice.RouterWiFiPresenter;
import app.adddevice.SmartWiFiPresenter;
import app.player.ChimeSoundLoader;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
   public final int type;
   public final Object target;

   public SoundLoadCompleteListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
      int type = this.type;
      Object target = this.target;
      // The status argument is never read, so play is attempted whatever the load result. A target
      // that does not match the type's class fails with ClassCastException.
      switch (type) {
         case 0:
            ((ChimeProNetActivity) target).streamId = pool.play(((ChimeProNetActivity) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 1:
            ((ApConnectPresenter) target).loadCount = pool.play(((ApConnectPresenter) target).soundStreamId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 2:
            ((ChimeApConnectPresenter) target).soundQueueId = pool.play(((ChimeApConnectPresenter) target).soundStreamId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 3:
            ((ConfigWifiPresenter) target).soundId = pool.play(((ConfigWifiPresenter) target).soundStreamId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 4:
            ((DeviceChimeLoader) target).streamId = pool.play(((DeviceChimeLoader) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 5:
            ((BellSoundLoader) target).soundResIdPending = pool.play(((BellSoundLoader) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 6:
            // Plays only when the owner's flag is set and the finished sample has id 1, so other
            // samples loaded into the same pool complete silently.
            if (((InstallBellSoundLoader) target).playOnLoad && sampleId == 1) {
               ((InstallBellSoundLoader) target).soundCount =
                  pool.play(((InstallBellSoundLoader) target).firstSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
            break;
         case 8:
            ((PowerOnSoundPlayer) target).bellType = pool.play(((PowerOnSoundPlayer) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 9:
            ((BellSoundLoader) target).soundResIdPending = pool.play(((BellSoundLoader) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 10:
            ((AddDeviceNavigator) target).streamId = pool.play(((AddDeviceNavigator) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 11:
            ((RouterWiFiPresenter) target).connectAttempts = pool.play(((RouterWiFiPresenter) target).alertSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 12:
            ((BellSoundLoader) target).soundResId = pool.play(((BellSoundLoader) target).soundResIdPending, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 13:
            ((SmartWiFiPresenter) target).streamId = pool.play(((SmartWiFiPresenter) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         case 14:
            ((HuntApActivity) target).pendingState = pool.play(((HuntApActivity) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
         // Type 7 has no case, so it lands here together with any unlisted value and must come
         // with a ChimeSoundLoader target.
         default:
            // Like case 6, playback waits for the loaded flag and sample id 1.
            if (((ChimeSoundLoader) target).loaded && sampleId == 1) {
               ((ChimeSoundLoader) target).streamId = pool.play(((ChimeSoundLoader) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
      }
   }
}
