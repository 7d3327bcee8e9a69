package com.elvifen.module_add_device.view.chime;

import android.media.SoundPool;

import devicesync.DeviceSyncManager;

/**
 * Second copy of SoundLoadCompleteListener, outside the build: type 7 (a DeviceSyncManager's
 * sample), which nothing constructs.
 */
public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {

   public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
      switch (type) {
         case 7:
            ((DeviceSyncManager) target).streamId = pool.play(((DeviceSyncManager) target).soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            break;
      }
   }
}
