/*
 * Groups camera-setting actions whose behaviour depends on a mode number fixed at construction.
 * Mode 11 drives the chime health screen's online status in initArgs. The constructor that takes
 * an activity sets mode 9 and keeps a Handler in value. Other methods prepare a Wi-Fi binding
 * request from the shared DeviceManager parameters, convert temperatures, and load either an NVR
 * channel's configuration or the device state.
 */
package app.dispatch6;

import app.text2.MiscUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApiCallback;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.TempHumidityAlarmActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeDeviceHealthActivity;

import java.util.HashMap;

import app.callback11.AppConfig2;
import app.callback11.CallbackDispatcher3;
import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.MultiCallback2;
import app.callback11.UserRequestManager;
import app.devicesetup.adapter.CommonHelper;
import app.core.GsonUtil;
import app.hunting.listener.SettingMessageHandler;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.device.Base64Codec;
import app.device.FileLogger;
import app.device.SdkUtils;
import http.HttpRequest2;
import http.HttpRequestBase;

public final class DeviceSettingActions extends CameraSettingBase {
    /**
     * Selects the initArgs branch: only 11 has special handling, and every other value just runs
     * the base initialisation.
     */
    public final int mode;
    public BaseActivity activity;
    /**
     * Untyped slot: status text in mode 11, a Handler when built for the temperature and humidity
     * alarm screen.
     */
    public Object value;

    public DeviceSettingActions(int i) {
        this.mode = i;
    }

    @Override
    public void initArgs(Context context, Bundle bundle) {
        switch (this.mode) {
            case 11:
                // Requires activity to be a ChimeDeviceHealthActivity and bundle to be non-null
                // before this call, otherwise the cast or getString fails.
                ChimeDeviceHealthActivity chimeDeviceHealthActivity = (ChimeDeviceHealthActivity) this.activity;
                super.initArgs(context, bundle);
                String string = bundle.getString("KEY_STATUS", "");
                this.value = string;
                // Any status other than the exact online string, including the empty default, is
                // shown in red as offline. value is then replaced by the localised label, so the
                // activity only ever receives one of the two strings.
                if (!string.equals(context.getString(R.string.com_online))) {
                    chimeDeviceHealthActivity.dataBinding.tvTitle.setTextColor(context.getResources().getColor(R.color.red));
                    this.value = context.getString(R.string.com_offline);
                } else {
                    chimeDeviceHealthActivity.dataBinding.tvTitle.setTextColor(context.getResources().getColor(R.color.color_main));
                    this.value = context.getString(R.string.com_online);
                }
                chimeDeviceHealthActivity.updateDeviceParams(DeviceManager.getInstance().deviceParams, (String) this.value);
                // Queries the Wi-Fi strength and registers this screen's listener for later updates.
                DeviceManager.getInstance().getChimeList(new CallbackDispatcher2(this, 12));
                return;
            default:
                super.initArgs(context, bundle);
                return;
        }
    }

    public DeviceSettingActions(TempHumidityAlarmActivity tempHumidityAlarmActivity) {
        this.mode = 9;
        // The Handler's message callback is given a reference to this object.
        this.value = new Handler(new SettingMessageHandler(this, 22));
        this.activity = tempHumidityAlarmActivity;
    }

    public void bindWifi() {
        // Nothing is prepared until device parameters have been loaded.
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        DeviceManager.getInstance();
        String deviceID = cameraInfo.getDeviceID();
        String ssid = deviceParams.getWifiName();
        ApiCallback bindWifiCallback = new ApiCallback(15, this, deviceParams);
        //  请求数据的格式
        //  设备id  wifi的信息
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        SafeJsonObject jsonObject = new SafeJsonObject();
        // The Wi-Fi description is JSON built from the device's Wi-Fi name, Base64 encoded and
        // stored as wifidesc.
        jsonObject.put("ssid", ssid);
        jsonObject.put("bssid", ssid);
        String encodeToString = Base64Codec.encode(jsonObject.toString().getBytes());
        HashMap params = new HashMap<>();
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        // User credentials are added only when logged in; the common app and timestamp parameters
        // are always added.
        if (CommonHelper.isLoggedIn()) {
            params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
        }
        CommonHelper.addTimestampParams((FenrofenApplication) CommonHelper.addCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                params, "lngType", "t");
        params.put("sourceApp", AppConfig2.deviceType);
        // A null device ID or encoding result is left out rather than stored as a null entry.
        if (deviceID != null) {
            params.put("deviceID", deviceID);
        }
        if (encodeToString != null) {
            params.put("wifidesc", encodeToString);
        }
        // 日志中不输出用户令牌
        HashMap logParams = new HashMap<>(params);
        logParams.remove("userToken");
        FileLogger.logWarn("请求参数:", GsonUtil.toJson(logParams));
        FileLogger.logWarn("UserRequestManager", "--->bindGeofenceWifi: " + logParams.toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/ppstrongs/app/wifi/info", builder);
        HttpRequestBase httpRequest = new HttpRequest2(url);
        httpRequest.setHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/app/wifi/info"));
        FileLogger.logWarn("请求参数:", GsonUtil.toJson(logParams));
        httpRequest.setParams(params);
        httpRequest.retryCount = 0;
        httpRequest.owner = userRequestManager;
        httpRequest.setCallback(new StringResponseHandler(new CallbackDispatcher3(25, userRequestManager, bindWifiCallback)));
    }

    /**
     * Example: 25 °C gives 25 × 1.8 + 32 = 77 °F.
     */
    public static double celsiusToFahrenheit(double d) {
        return (d * 1.8d) + 32.0d;
    }

    /**
     * Inverse of celsiusToFahrenheit: 77 °F gives (77 − 32) × 5 / 9 = 25 °C.
     */
    public static double fahrenheitToCelsius(double d) {
        return ((d - 32.0d) * 5.0d) / 9.0d;
    }

    public void loadNvrChannel() {
        // A positive NVR channel ID fetches that channel's full configuration from
        // IotCloudManager, using the SN number of the DeviceManager camera. Zero or a negative ID
        // falls back to a device-state query.
        if (getCameraInfo().getNvrChannelId() > 0) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            int nvrChannelId = getCameraInfo().getNvrChannelId();
            CallbackRouter callbackRouter = new CallbackRouter(this, 23);
            UserRequestManager.getInstance();
            String snId = deviceManager.cameraInfo.getSnNum();
            IotCloudManager iotCloudManager = IotCloudManager.getInstance();
            iotCloudManager.getDeviceAllConfig(DeviceManager.getInstance().cameraInfo, snId, false, nvrChannelId, callbackRouter, null, 0);
        } else {
            DeviceManager.getInstance().queryDeviceState(new MultiCallback2(this, 14));
        }
    }
}
