/*
 * Writes a just-confirmed time window into the cached DeviceParams held by holder and then reports
 * success to the caller. Mode 0 stores enable, from and to in the flightParams schedule; any other
 * mode stores them as the RGB light timing window. Errors are forwarded unchanged to onError2
 * without touching the cache.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;


public final class ScheduleCallback implements app.callback.device.TextCallback {
   public final int mode;
   public final DeviceManager holder;
   public final int enable;
   /**
    * from and to are stored as given; nothing here checks their format or that from comes before
    * to.
    */
   public final String from;
   public final String to;
   public final app.callback.device.ResultCallback callback;

   public ScheduleCallback(DeviceManager holder, int enable, String from, String to, app.callback.device.ResultCallback callback, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.enable = enable;
      this.from = from;
      this.to = to;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(String output) {
      switch(this.mode) {
      case 0: {
         DeviceParams p = this.holder.deviceParams;
         if (p != null) {
            p.flightParams.setScheduleEnable(this.enable);
            this.holder.deviceParams.flightParams.setScheduleFrom(this.from);
            this.holder.deviceParams.flightParams.setScheduleTo(this.to);
         }

         this.callback.onSuccess();
         break;
      }
      default: {
         DeviceParams p = this.holder.deviceParams;
         if (p != null) {
            p.setRgbLightTimingEnable(this.enable);
            this.holder.deviceParams.setRgbLightTimingFrom(this.from);
            this.holder.deviceParams.setRgbLightTimingTo(this.to);
         }

         this.callback.onSuccess();
      }
      }
   }

   @Override
   public final void onError(int errCode, String message) {
      switch(this.mode) {
      case 0:
         this.callback.onError2(errCode, message);
         break;
      default:
         this.callback.onError2(errCode, message);
      }
   }
}
