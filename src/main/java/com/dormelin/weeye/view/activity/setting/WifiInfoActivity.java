/*
 * Shows the current device's Wi-Fi details, all read from the DeviceManager singleton: the network
 * name, the band (2.4G or 5G) taken from a JSON field, and three frequency-mode options with one
 * marked as selected. onCreate runs initArgs before initUI, because initUI reads the cameraInfo
 * that initArgs stores. setWifiFrequency sends a chosen mode to IoT devices over one of three
 * channels, each reporting back through the same ParamSetCallback2. goToPowerOn opens
 * PowerOnActivity with a bundle built from the cached non-core info, and onActivityResult shows a
 * new network name returned under request code 100.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.core.ScanCodeUtil;
import app.core.DistributionTypeResolver;
import app.core.GsonUtil;

import org.json.JSONException;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ParamSetCallback2;
import app.callback11.ResponseDispatcher3;
import app.callback11.UserRequestManager;
import app.device.upgrade.CallbackDispatcher;
import app.devicesetup.adapter.CommonHelper;
import app.encoding.StringFormatter;
import app.adddevice.BackgroundJobTask;
import app.fenrofen.http.StringResponseHandler;
import app.json.SafeJsonObject;
import app.device.FileLogger;
import http.HttpRequest2;
import app.util.SettingsStore;

public class WifiInfoActivity extends BaseActivity {
    /**
     * Taken from DeviceManager in initArgs; initUI reads it to decide whether the name row can be
     * tapped.
     */
    public CameraInfo cameraInfo;
    public LinearLayout wifiNameLayout;
    public TextView wifiNameText;
    public RelativeLayout wifiTypeLayout;
    public TextView frequencyText;
    public RelativeLayout frequency1Layout;
    public RelativeLayout frequency2Layout;
    public RelativeLayout frequency3Layout;
    public ImageView frequency1Icon;
    public ImageView frequency2Icon;
    public ImageView frequency3Icon;
    public ImageView wifiArrowIcon;

    public final void initArgs() {
        cameraInfo = DeviceManager.getInstance().cameraInfo;
    }

    /**
     * Binds the views, then closes the screen unless device params exist with net mode 0, then
     * fills the name row, the band row and the three mode options.
     */
    public final void initUI() {
        setTitle2(getString(R.string.com_wifi_info));

        wifiNameLayout = findViewById(R.id.layout_wifi_name);
        TextView wifiNameTitle = findViewById(R.id.tv_wifi_name_title);
        wifiNameText = findViewById(R.id.tv_wifi_name);
        wifiArrowIcon = findViewById(R.id.iv_arrow_wifi);
        wifiTypeLayout  = findViewById(R.id.rl_wifi_type);
        TextView wifiTypeTitle = findViewById(R.id.tv_wifi_type);
        frequencyText = findViewById(R.id.tv_f);
        TextView selectModeTitle  = findViewById(R.id.tv_title);
        LinearLayout frequencyModeLayout = findViewById(R.id.group_frequency);
        frequency1Layout = findViewById(R.id.rl_frequency1);
        frequency1Icon = findViewById(R.id.iv_frequency1);
        frequency2Layout = findViewById(R.id.rl_frequency2);
        frequency2Icon = findViewById(R.id.iv_frequency2);
        frequency3Layout = findViewById(R.id.rl_frequency3);
        frequency3Icon = findViewById(R.id.iv_frequency3);

        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // finish() does not end this method, so the return keeps the code below from reading null
        // params or filling views on a closing screen.
        if (deviceParams == null || deviceParams.getNetMode() != 0) {
            finish();
            return;
        }
        wifiNameText.setText(deviceParams.getWifiName());
        // The arrow and the click are enabled when swi > 0, or when swi2 > 0 on the master camera;
        // with swi 0, swi2 1 and not master, the row stays inert.
        if (cameraInfo.getSwi() > 0 || (cameraInfo.getSwi2() > 0 && cameraInfo.isMaster())) {
            wifiArrowIcon.setVisibility(View.VISIBLE);
            wifiNameLayout.setOnClickListener(new SettingItemClickListener2(this, 4));
        }

        if (TextUtils.isEmpty(deviceParams.getDeviceWifiInfo())
                || deviceParams.getNetMode() != 0) {
            wifiTypeLayout.setVisibility(View.GONE);
        } else {
            wifiTypeLayout.setVisibility(View.VISIBLE);
            try {
                // optInt defaults to -1, so JSON without "f", or with any value other than 0 or 1,
                // hides the row; for example {"f":1} shows "5G".
                int f = new SafeJsonObject(deviceParams.getDeviceWifiInfo(), 0).optInt("f", -1);
                if (f == 0) {
                    frequencyText.setText("2.4G");
                } else if (f == 1) {
                    frequencyText.setText("5G");
                } else {
                    wifiTypeLayout.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                wifiTypeLayout.setVisibility(View.GONE);
            }
        }


        // Falls back to "2.4G" when the band text was never set, which happens whenever the band
        // row was hidden above.
        String tip = String.format(getString(R.string.com_wifi_frequency_mode_tip), "2.4G");

        if (!TextUtils.isEmpty(frequencyText.getText())) {
            tip = String.format(getString(R.string.com_wifi_frequency_mode_tip), frequencyText.getText().toString());
        }

        // All three options share one tip and differ only in the index 0, 1 or 2, the same values
        // updateFrequencyIcons checks.
        frequency1Layout.setOnClickListener(new WifiInfoClickListener(this, tip, 0));
        frequency2Layout.setOnClickListener(new WifiInfoClickListener(this, tip, 1));
        frequency3Layout.setOnClickListener(new WifiInfoClickListener(this, tip, 2));

        // Runs last, after the null check above has confirmed that deviceParams exists.
        updateFrequencyIcons();
    }

    /**
     * Shows the loading state, then for an IoT device wraps a SettingResultCallback in a
     * ParamSetCallback2 together with the chosen frequency and sends the request over the channel
     * that matches the IoT type.
     */
    public final void setWifiFrequency(int frequency) {
        int index = 12;
        setLoadingVisible(true);
        DeviceManager instance = DeviceManager.getInstance();
        SettingResultCallback callback = new SettingResultCallback(this, index);
        if (DeviceManager.isIotDevice(instance.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = instance.cameraInfo.getIotType();
            instance.cameraInfo.getAwsThingName();
            String serialNumber = instance.cameraInfo.getSnNum();
            ParamSetCallback2 paramCallback = new ParamSetCallback2(instance, frequency, callback, 7);
            requestManager.getClass();
            // iotType 2 and 3 have their own channels; any other type posts to the IoT model endpoint
            if (iotType == 2) {
                SafeJsonObject otaParams = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                        StringFormatter.mapOf(frequency, "334"));
                new SafeJsonObject().put("state", otaParams);
                // The type 2 request runs on a BackgroundJobTask, and its result reaches
                // paramCallback through a CallbackDispatcher.
                new BackgroundJobTask(new CallbackDispatcher(paramCallback, 26)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params3 = StringFormatter.mapOf(frequency, "334");
                // Type 3 sends the map built from the frequency and "334" for this serial number
                // through IotCloudManager.
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(serialNumber, paramCallback, params3);
            } else {
                // Request parameters: user token, ID and country code when logged in, then phone
                // type, app version, timestamp and language type.
                HashMap params4 = new HashMap();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    params4.put("phoneCode", CommonHelper.fillUserParams(userInfo,
                            params4, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params4, "phoneType", "a", "appVer", "appVerCode").application
                        , params4, "lngType", "t");
                String apiVersion = "334";
                String distributionName = "sourceApp";
                String deviceType = AppConfig2.deviceType;

                String s = StringFormatter.putPairToJson(params4, distributionName, deviceType, apiVersion, frequency);
                if (s != null) {
                    params4.put("", s);
                }
                StringBuilder builder3 = StringFormatter.appendAndSend("--->setWifiFrequency--IOT: snNum: ",
                        serialNumber, frequency, "; enable: ", "UserRequestManager");
                builder3.append(AppConfig2.userId);
                // The serial number is put into the model-set path template through
                // OooOo00.OooO0oo, together with builder3.
                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        new Object[]{serialNumber}, builder3);
                HttpRequest2 request = new HttpRequest2(url);
                // A second map is filled with the same common fields and passed to the OooOo00
                // helpers; the request itself is sent with params4.
                HashMap params6 = new HashMap();
                UserInfo currentUser = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    params6.put("phoneCode", CommonHelper.fillUserParams(currentUser,
                            params6, "userToken", "userID", "countryCode"));
                }
                String header12 = "sourceApp";
                String lngType = "t";
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params6, "phoneType",
                        "a", "appVer", "appVerCode").application, params6, "lngType", lngType);
                com.google.android.gms.common.internal.OooOo00.OooOOoo(params6, header12, AppConfig2.deviceType, params6, "请求参数:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, params6, request, params4, "请求参数:");
                request.setParams(params4);
                request.tag = instance;
                // The response goes through StringResponseHandler and ResponseDispatcher3 to the
                // same paramCallback used by the other IoT types.
                request.execute(new StringResponseHandler(new ResponseDispatcher3(requestManager, paramCallback, 7)));
            }
        }
    }

    /**
     * Marks exactly one icon as selected for a stored frequency of 0, 1 or 2; any other value
     * leaves all three icons unchanged.
     */
    public final void updateFrequencyIcons() {
        int frequency = DeviceManager.getInstance().deviceParams.getWifiFrequency();

        if (frequency == 0) {
            frequency1Icon.setImageResource(R.drawable.ic_mode_selected);
            frequency2Icon.setImageResource(R.drawable.ic_mode_select);
            frequency3Icon.setImageResource(R.drawable.ic_mode_select);
        } else if (frequency == 1) {
            frequency1Icon.setImageResource(R.drawable.ic_mode_select);
            frequency2Icon.setImageResource(R.drawable.ic_mode_selected);
            frequency3Icon.setImageResource(R.drawable.ic_mode_select);
        } else if (frequency == 2) {
            frequency1Icon.setImageResource(R.drawable.ic_mode_select);
            frequency2Icon.setImageResource(R.drawable.ic_mode_select);
            frequency3Icon.setImageResource(R.drawable.ic_mode_selected);
        }
    }

    /**
     * Finds this camera's uuid in the non-core info cached for the current user, using user ID 0
     * when there is no user info, and uses it to choose the distribution type passed to
     * PowerOnActivity.
     */
    public final void goToPowerOn(CameraInfo cameraInfo) {
        UserInfo userInfo = CommonHelper.getUserInfo();
        long userId = 0;
        if (userInfo != null) userId = CommonHelper.getUserId();
        SettingsStore.getCacheInstance();
        String nonCore = SettingsStore.getNonCoreInfo(userId);
        FileLogger.logWarn("tag", "NonCore--data: " + nonCore);
        NonCoreInfo nonCoreInfo = (NonCoreInfo) GsonUtil.fromJson(NonCoreInfo.class, nonCore);
        String deviceUuId = "";
        if (nonCoreInfo != null) {
            // The list ID is turned into text with "" + so it can be compared with the camera's
            // string ID; the first match wins, and no match leaves the uuid empty.
            for (int i = 0; i < nonCoreInfo.getDeviceList().size(); i++) {
                if (cameraInfo.getDeviceID().equals("" + nonCoreInfo.getDeviceList().get(i).getDeviceID())) {
                    deviceUuId = nonCoreInfo.getDeviceList().get(i).getUuid();
                    break;
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESET_CONNECT_DEVICE", 1);
        bundle.putSerializable("cameraInfo", cameraInfo);
        // Stays 1 when no uuid was found; otherwise ScanCodeUtil derives it from the uuid with a
        // device status of -1.
        int distributionType = 1;
        if (!TextUtils.isEmpty(deviceUuId)) {
            int deviceType = DistributionTypeResolver.resolveDeviceType(deviceUuId);
            DistributionTypeResolver.putBandSupport(deviceType, deviceUuId, bundle);
            int deviceStatus = -1;
            distributionType = ScanCodeUtil.resolveDeviceStatus(deviceStatus, deviceUuId);
        } else {
            // Without a uuid, the camera's device type ID goes into the bundle instead of the band
            // support data.
            bundle.putInt("deviceTypeID", cameraInfo.getDevTypeID());
        }

        bundle.putInt("DistributionType", distributionType);
        startActivityWithBundle(PowerOnActivity.class, bundle);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int deviceWifiResult = 100;
        if (resultCode == RESULT_OK && requestCode == deviceWifiResult) {
            FileLogger.logWarn(className, "wifiName: ");
            if (data != null && data.getExtras() != null) {
                String wifiName = data.getExtras().getString("wifiName");
                FileLogger.logWarn(className, "wifiName: "+wifiName);
                if (!TextUtils.isEmpty(wifiName)) {
                    wifiNameText.setText(wifiName);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_info);
        initArgs();
        initUI();
    }
}
