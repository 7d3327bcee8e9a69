/*
 * Runnable whose kind picks one of two actions on the RouterWiFiPresenter held as the owner's
 * payload. Kind 0 dismisses loading and opens SmartWiFiActivity with the credentials; any other
 * kind passes them to RouterWiFiPresenter.sendCommand.
 */
package app.adddevice;

import android.os.Bundle;

import app.device.wrapper.TaggedHolder;

import com.elvifen.module_add_device.view.SmartWiFiActivity;

public final class SmartWifiLaunchTask implements Runnable {
   public final int kind;
   public final TaggedHolder owner;
   public final String wifiName;
   public final String wifiPassword;

   public SmartWifiLaunchTask(TaggedHolder c, String name, String pwd, int k) {
      this.kind = k;
      this.owner = c;
      this.wifiName = name;
      this.wifiPassword = pwd;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            // Open the smart Wi-Fi page with the entered network credentials
            RouterWiFiPresenter p = (RouterWiFiPresenter) this.owner.getPayloadB();
            p.activity.dismissLoading();
            Bundle b = new Bundle();
            b.putString("wifi_name", this.wifiName);
            b.putString("wifi_pwd", this.wifiPassword);
            // Mode 0 and DistributionType 2 are fixed here, unlike the QR flow's type 1.
            b.putInt("wifi_mode", 0);
            b.putBoolean("smartConfig", false);
            // The presenter's pendingCount is passed as the device type ID.
            b.putInt("deviceTypeID", p.pendingCount);
            b.putInt("DistributionType", 2);
            p.activity.startActivityDelayed(SmartWiFiActivity.class, b, 35);
            break;
         default:
            RouterWiFiPresenter.sendCommand((RouterWiFiPresenter) this.owner.getPayloadB(), this.wifiName, this.wifiPassword);
            break;
      }

   }
}
