/*
 * Runs after a device setting write succeeds and copies the two values just written into the
 * cached DeviceParams on holder before telling the caller, so the cache matches without a re-read.
 * mode picks the pair: 0 stores motion detection enable and sensitivity, 1 stores sound detection
 * enable and sensitivity, and any other value stores SD record type and duration. Errors go
 * straight to the caller and leave the cache untouched.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;


public final class MotionSoundCallback implements app.callback.device.ResultCallback {
   public final int mode;
   public final DeviceManager2 holder;
   public final int enable;
   public final int value;
   public final app.callback.device.ResultCallback callback;

   public MotionSoundCallback(DeviceManager2 holder, int enable, int value, app.callback.device.ResultCallback callback, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.enable = enable;
      this.value = value;
      this.callback = callback;
   }

   @Override
   public final void onSuccess() {
      switch(this.mode) {
      case 0: {
         DeviceParams p = this.holder.deviceParams;
         // With no cached params nothing is stored, but the caller still gets onSuccess, so
         // success reporting never depends on the cache being loaded.
         if (p != null) {
            p.setMotionDetEnable(this.enable);
            this.holder.deviceParams.setMotionDetSensitivity(this.value);
         }

         this.callback.onSuccess();
         break;
      }
      case 1: {
         DeviceParams p = this.holder.deviceParams;
         if (p != null) {
            p.setSoundDetEnable(this.enable);
            this.holder.deviceParams.setSoundDetSensitivity(this.value);
         }

         this.callback.onSuccess();
         break;
      }
      default: {
         // SD card recording: enable holds the record type, value the duration
         DeviceParams p = this.holder.deviceParams;
         if (p != null) {
            p.setSdRecordType(this.enable);
            this.holder.deviceParams.setSdRecordDuration(this.value);
         }

         this.callback.onSuccess();
      }
      }
   }

   @Override
   public final void onError2(int errCode, String message) {
      switch(this.mode) {
      case 0:
         this.callback.onError2(errCode, message);
         break;
      case 1:
         this.callback.onError2(errCode, message);
         break;
      default:
         this.callback.onError2(errCode, message);
      }
   }
}
