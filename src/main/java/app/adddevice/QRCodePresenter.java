/*
 * Prepares and shows the QR code a device scans during setup. init reads the device type, Wi-Fi
 * name, password and mode, key and chime flags from the launch bundle, records the screen
 * brightness and builds a ConnectHelper from the credentials, so it must run before the other
 * methods. showQrCode then takes the image from one of three sources: the stored token when args
 * allow adding to a base, a key payload built from the credentials in chime mode, or an API token
 * fetched through QrTokenCallback. buildResultBundle writes the credentials and token back into
 * args for the next step.
 */
package app.adddevice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.elvifen.module_add_device.view.QRCodeActivity;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;

import app.devicecontrol.ConnectHelper;

import app.core.QrCodeUtils;

import callback.DeviceCallback;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;

import api.config.ApiConfig;

import app.json.SafeJsonObject;

import app.device.Base64Codec;
import app.device.DeviceState;
import app.device.FileLogger;

public final class QRCodePresenter extends DeviceSetupBase {
   /**
    * Device type from the bundle, 2 by default; special types get empty credentials and wifiMode
    * -1.
    */
   public int deviceTypeId3;
   public CollectCountDownTimer lockView;
   public QRCodeActivity qrActivity;
   public ConnectHelper qrGenerator;
   /**
    * System brightness read in init, left at 0 when the setting is missing.
    */
   public int screenBrightness;
   /**
    * True only when the bundle's device type is 102; it selects the key-based QR payload.
    */
   public boolean chimeMode;
   public boolean chimeFlag;
   /**
    * Copied into args by buildResultBundle.
    */
   public String token;
   public String key;
   public String nvrName;
   public String wifiName;
   public String wifiPassword;
   public int wifiMode;
   public Handler handler;

   @Override
   public final void init(Context context, Bundle bundle) {
      super.init(context, bundle);
      if (bundle != null) {
         this.deviceTypeId3 = bundle.getInt("deviceTypeID", 2);
         if (ApiConfig.isSpecialDeviceType(this.deviceTypeId3)) {
            this.wifiName = "";
            this.wifiPassword = "";
            this.wifiMode = -1;
         } else {
            this.wifiName = bundle.getString("wifi_name", "");
            this.wifiPassword = bundle.getString("wifi_pwd", "");
            // Escape backslashes and quotes so they survive inside the quoted QR payload
            if (this.wifiPassword.contains("\\") || this.wifiPassword.contains("\"")) {
               this.wifiPassword = this.wifiPassword.replace("\\", "\\\\").replace("\"", "\\\"");
            }

            if (this.wifiName.contains("\\") || this.wifiName.contains("\"")) {
               this.wifiName = this.wifiName.replace("\\", "\\\\").replace("\"", "\\\"");
            }

            this.wifiMode = bundle.getInt("wifi_mode", 2);
         }

         // The default here (1) differs from the one above, but a missing type gives false either
         // way.
         this.chimeMode = bundle.getInt("deviceTypeID", 1) == 102;
         this.key = bundle.getString("key", "");
         this.chimeFlag = bundle.getBoolean("FLAG_CHIME", false);
      }

      int light = 0;

      try {
         light = Settings.System.getInt(this.activity.getContentResolver(), "screen_brightness");
      } catch (Settings.SettingNotFoundException e) {
         FileLogger.logError(QRCodePresenter.class.getName(), e.getMessage());
      }

      this.screenBrightness = light;
      // The helper gets the escaped credentials, or empty ones for special device types.
      this.qrGenerator = new ConnectHelper(this.wifiName, this.wifiPassword, this.wifiMode, new NoOpDeviceSearchListener());
   }

   /**
    * Overwrites the shared args with wifi_mode 0 and DistributionType 1 whatever mode was read,
    * and returns that same bundle, not a copy.
    */
   public final Bundle buildResultBundle() {
      this.args.putString("wifi_name", this.wifiName);
      this.args.putString("wifi_pwd", this.wifiPassword);
      this.args.putInt("deviceTypeID", this.deviceTypeId3);
      this.args.putInt("wifi_mode", 0);
      this.args.putBoolean("smartConfig", false);
      this.args.putInt("search_mode", 0);
      this.args.putString("token", this.token);
      this.args.putInt("DistributionType", 1);
      return this.args;
   }

   public final void showQrCode() {
      QRCodeActivity view = this.qrActivity;
      // Only this branch and the chime branch show the refresh button here.
      if (this.args.getBoolean("can_add_to_base", false)) {
         view.showRefreshButton(true);
         DeviceManager mgr = DeviceManager.getInstance();
         String token = DeviceState.INSTANCE.token;
         mgr.getClass();
         UserRequestManager.getInstance();
         FileLogger.logWarn("UserRequestManager", "--->createNvrTokenQRCode");
         // The stored token goes through Base64Codec.decodeOrSelf and is drawn as a 284 by 284
         // image with no logo.
         view.showQrCode(QrCodeUtils.encodeWithLogo(Base64Codec.decodeOrSelf(token), 284, 284, null));
      } else if (this.chimeMode) {
         view.showRefreshButton(true);
         // An empty key falls back to the shared DeviceState tag.
         if (TextUtils.isEmpty(this.key)) {
            this.key = DeviceState.INSTANCE.tag;
         }

         DeviceManager mgr = DeviceManager.getInstance();
         String ssid = this.wifiName;
         String pwd = this.wifiPassword;
         String key = this.key;
         mgr.getClass();
         SafeJsonObject payload = new SafeJsonObject();
         // Before drawing, config entry "836" with value 1 is sent for the current camera through
         // the cloud manager.
         payload.put("836", 1);
         IotCloudManager ic = IotCloudManager.getInstance();
         // Needs a current camera; a null cameraInfo throws here before any QR is drawn.
         ic.setDeviceConfigOfCurrent(mgr.cameraInfo.getSnNum(), new DeviceSettingCallback(21), payload);
         UserRequestManager.getInstance();
         // Payload format: s:"<ssid>",p:"<password>",t:"nvr",k:"<key>"
         StringBuilder sb = new StringBuilder("s:\"");
         sb.append(ssid);
         androidx.core.provider.OooO0o_2.OooOoo(sb, "\",p:\"", pwd, "\",t:\"nvr\",k:\"", key);
         sb.append("\"");
         String deviceToken = sb.toString();
         FileLogger.logWarn("UserRequestManager", "--->createNvrKeyQRCode");
         view.showQrCode(QrCodeUtils.encodeWithLogo(deviceToken, 284, 284, null));
      } else {
         // The token arrives asynchronously, and QrTokenCallback handles the reply.
         DeviceManager.getInstance().getApiToken(new QrTokenCallback(this));
      }

   }
}
