/*
 * Routes Bluetooth connection callbacks to one of two owners, chosen by kind. With kind 0 the
 * target is a SmartWiFiPresenter: a connect sends its Wi-Fi config, an error is only logged, and a
 * disconnect is ignored. Any other kind treats the target as a HuntDevLinkActivity, which always
 * drops its loading indicator and shows a toast on error or disconnect.
 */
package app.adddevice;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.hunt.HuntDevLinkActivity;

import app.ble.ConnectionListener;
import app.playback.ui.BaseLoadingActivity;

import app.device.FileLogger;

public final class ConnectCallbackAdapter implements ConnectionListener {
   public final Object target;
   /**
    * Selects the branch in every callback; it must agree with the runtime type of target, or the
    * casts fail.
    */
   public final int kind;

   public ConnectCallbackAdapter(Object next, int value) {
      this.kind = value;
      this.target = next;
   }

   private void release() {
   }

   @Override
   public void onError(String message) {
      switch (this.kind) {
      case 0:
         FileLogger.logWarn("=====SmartWiFiPresenter", "ble connect error.");
         break;
      default:
         // The activity is cast to its concrete type, so a target of any other class throws here.
         BaseLoadingActivity activity = (HuntDevLinkActivity)this.target;
         activity.dismissLoading();
         activity.showToast(R.string.toast_connect_fail);
      }

   }

   @Override
   public void connect() {
      switch (this.kind) {
      case 0:
         // For kind 0, target must be a SmartWiFiPresenter; in the other branches it must be a
         // HuntDevLinkActivity.
         SmartWiFiPresenter presenter = (SmartWiFiPresenter)this.target;
         // connected: the Wi-Fi config that startup held back is sent now
         presenter.sendWifiConfig();
         break;
      default:
         HuntDevLinkActivity activity = (HuntDevLinkActivity)this.target;
         activity.dismissLoading();
      }

   }

   @Override
   public void disconnect() {
      switch (this.kind) {
      case 0:
         break;
      default:
         BaseLoadingActivity activity = (HuntDevLinkActivity)this.target;
         activity.dismissLoading();
         activity.showToastMessage("设备蓝牙断开连接");
      }

   }
}
