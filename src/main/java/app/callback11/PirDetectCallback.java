/*
 * After a write succeeds, it stores enable as the PIR detection flag in holder's cached
 * DeviceParams, if one exists, and then notifies the CallbackDispatcher. Failures are passed
 * through with their code and message, and both mode values take the same path.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;


public final class PirDetectCallback implements app.callback.device.ResultCallback {
   public final int mode;
   public final DeviceManager2 holder;
   public final int enable;
   public final CallbackDispatcher callback;

   public PirDetectCallback(DeviceManager2 holder, int enable, CallbackDispatcher callback, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.enable = enable;
      this.callback = callback;
   }

   @Override
   public final void onSuccess() {
      switch(this.mode) {
      case 0: {
         DeviceParams p = this.holder.deviceParams;
         // A null cache skips the store but not the success notification, so the caller is told
         // whether or not params have been loaded.
         if (p != null) {
            p.setPirDetEnable(this.enable);
         }

         this.callback.onSuccess();
         break;
      }
      default: {
         DeviceParams p = this.holder.deviceParams;
         if (p != null) {
            p.setPirDetEnable(this.enable);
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
      default:
         this.callback.onError2(errCode, message);
      }
   }
}
