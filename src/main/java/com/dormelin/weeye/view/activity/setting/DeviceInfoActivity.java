package com.dormelin.weeye.view.activity.setting;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.elvifen.module_add_device.view.ApnInfoActivity;

import app.ble.BleSessionManager;
import app.callback11.DeviceManager;
import app.core.GsonUtil;
import app.device.wrapper.NetConfigBase;
import app.device.wrapper.NetConfigImpl;
import app.devicesetup.adapter.CommonHelper;
import app.util.SettingsStore;
import app.zaldavo.ActionReceiver;

/**
 * The device's information: name, room and location, Wi-Fi and signal, IP and MAC, serial number,
 * time zone, platform, firmware version and the SIM cards of a 4G device. The Wi-Fi rows reconnect
 * the device over Bluetooth (with the Bluetooth and location permissions), the SIM rows open the
 * APN settings.
 */
public class DeviceInfoActivity extends BaseActivity {
    /**
     * The Bluetooth permissions asked for before the device is searched for.
     */
    public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= 31
            ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}
            : new String[]{"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"};
    /**
     * The device's time zones, indexed by its numeric zone.
     */
    public static final String[] TIME_ZONES = {
            "GMT-12:00", "GMT-11:00", "GMT-10:00", "GMT-09:00", "GMT-08:00", "GMT-07:00", "GMT-06:00",
            "GMT-05:00", "GMT-04:00", "GMT-03:30", "GMT-03:00", "GMT-02:00", "GMT-01:00", "GMT",
            "GMT+01:00", "GMT+02:00", "GMT+03:00", "GMT+03:30", "GMT+04:00", "GMT+04:30", "GMT+05:00",
            "GMT+05:30", "GMT+05:45", "GMT+06:00", "GMT+06:30", "GMT+07:00", "GMT+08:00", "GMT+09:00",
            "GMT+09:30", "GMT+10:00", "GMT+11:00", "GMT+12:00", "GMT+13:00", "GMT+14:00"};

    public View layoutWifiName;
    public View rl_ip;
    public View rl_mac;
    public View rl_wifi_type;
    public View layoutSignalStrength;
    public TextView tvWifiName;
    public TextView tvSignalStrength;
    public TextView tvSn;
    public TextView tvIp;
    public TextView tvMac;
    public TextView tvTimeZone;
    public TextView tvDeviceName;
    public TextView tv_platform;
    public TextView tv_version;
    public TextView tv_title_ip;
    public TextView tv_title_mac;
    public TextView tv_f;
    public ImageView iv_arrow_wifi;
    public TextView tv_wifi_name_title;
    public ImageView iv_arrow_wifi2;
    public TextView tv_wifi_name_title2;
    public ImageView ivUpdateRedDot;
    public View layoutFirmwareVersion;
    public TextView tvRoomName;
    public View layoutLocationManager;
    public TextView tv_sim1;
    public TextView tv_sim2;
    public TextView tv_select_sim;
    public View layout_select_sim;
    public View layoutWifiName2;
    public TextView tvWifiName2;
    public TextView tv_tip;
    public TextView tv_single_sim;
    public View layout_sim1;
    public View layout_sim2;
    public View group_sim;
    public View ll_single_sim;
    public View layout_location;
    public TextView tv_location_name;
    public ImageView iv_sim_1_qus;
    public ImageView iv_sim_2_qus;

    /**
     * The current device and its parameters.
     */
    public DeviceManager deviceHelper;
    public DeviceParams cachedDeviceParams;
    /**
     * The Bluetooth session that reconnects the device to Wi-Fi.
     */
    public NetConfigBase bleConfig;
    /**
     * Shows the SIM's operator.
     */
    public TextView operatorText;
    public boolean shouldShowPermissionDialog = true;
    public boolean permissionAsked;
    /**
     * The setting being sent, and the last one the device took.
     */
    public int pendingAction;
    public int lastAction;
    public int timeZoneIndex;
    public FenrofenFamily currentFamily;
    public FenrofenRoom currentRoom;

    /**
     * The APN step of the SIM rows: the extras handed to the APN settings, the SIM chosen and its
     * identity.
     */
    public Bundle apnBundle = new Bundle();
    public SettingItemInfo apnItemInfo = new SettingItemInfo();
    public SettingItemInfo simItemInfo;
    public boolean isApnChecked;
    public int pinState;
    public int selectedSimValue;
    public int simIndex = 1;
    public String sim1Iccid;
    public String sim1Imsi;
    public String sim2Iccid;
    public String sim2Imsi;
    public int sim1Type;
    public int sim2Type;
    public int currentSimType;

    public ActionReceiver bluetoothReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        deviceHelper = DeviceManager.getInstance();
        cachedDeviceParams = deviceHelper.deviceParams;
        bleConfig = new NetConfigImpl();
        bleConfig.configStore = new BleSessionManager(false);
        handler = new Handler(new ActivityMessageHandler(this, 7));
        bluetoothReceiver = new ActionReceiver(this, 16);
        registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        runAfterLoad();
    }

    @Override
    public void runAfterLoad() {
        setTitle2(getString(R.string.device_info));
        operatorText = tv_sim1;
        layoutWifiName.setOnClickListener(new DeviceInfoClickListener(this, 1));
        tvTimeZone.setOnClickListener(new DeviceInfoClickListener(this, 2));
        layoutFirmwareVersion.setOnClickListener(new DeviceInfoClickListener(this, 3));
        tvRoomName.setOnClickListener(new DeviceInfoClickListener(this, 0));
        // The name row opens the device's name screen; its answer (request code 16) is shown here.
        tvDeviceName.setOnClickListener(view -> startActivityForResult(new Intent(this, DeviceNameActivity.class), 16));
        initStatusList();
    }

    /**
     * Fills the rows from the current device and its parameters.
     */
    public final void initStatusList() {
        CameraInfo cameraInfo = deviceHelper.getCameraInfo();
        if (cameraInfo == null) {
            return;
        }
        tvDeviceName.setText(cameraInfo.getDeviceName());
        tvSn.setText(cameraInfo.getSnNum());
        tvRoomName.setText(cameraInfo.getRoomName());
        refreshSettingViews();
    }

    public final void refreshSettingViews() {
        DeviceParams params = deviceHelper.deviceParams;
        if (params == null) {
            return;
        }
        cachedDeviceParams = params;
        tvWifiName.setText(params.getWifiName());
        tvSignalStrength.setText(params.getWifiStrength() + "%");
        tvIp.setText(params.getIp());
        tvMac.setText(params.getMac());
        tv_platform.setText(params.getPlatformCode());
        tv_version.setText(params.getFirmwareVersion());
        timeZoneIndex = params.getTimeZoneInt();
        tvTimeZone.setText(timeZoneIndex >= 0 && timeZoneIndex < TIME_ZONES.length
                ? TIME_ZONES[timeZoneIndex] : params.getTimeZone());
        if (!TextUtils.isEmpty(params.getSim1Operators())) {
            tv_sim1.setText(params.getSim1Operators());
        }
        if (!TextUtils.isEmpty(params.getSim2Operators())) {
            tv_sim2.setText(params.getSim2Operators());
        }
    }

    /**
     * After all the device's information came in (or failed to).
     */
    public final void onGetAllInfoSuccess(boolean success) {
        dismissLoading();
        if (success) {
            initStatusList();
        } else {
            showToastMessage(getString(R.string.toast_fail));
        }
    }

    /**
     * Asks for the Bluetooth permissions; DeviceBleCallback goes on to the location check and the
     * search.
     */
    public final void requestBluetoothPermissions() {
        DeviceBleCallback callback = new DeviceBleCallback(this, 0);
        subscribeAfterPermission(new app.ResultCallback() {
            @Override
            public void onError() {
                callback.onPermissionDenied();
            }

            @Override
            public void onSuccess() {
                callback.onPermissionGranted();
            }
        }, PERMISSIONS);
    }

    /**
     * Bluetooth was switched on or off: the permission dialog may be shown again.
     */
    public final void refreshPermissionDialog() {
        shouldShowPermissionDialog = true;
    }

    /**
     * Asks the user to switch Bluetooth on; the Bluetooth receiver goes on once it is.
     */
    public final void openBluetooth() {
        startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    /**
     * The permissions are granted: search for the device over Bluetooth.
     */
    public final void permissionGranted() {
        setLoadingVisible(true);
        bleConfig.configStore.startScan(new DeviceBleCallback(this, 2));
    }

    public final void openApnSettings() {
        startActivityWithBundle(ApnInfoActivity.class, apnBundle);
    }

    /**
     * The device's uuid from the cached account data, which names its kind for pairing it again;
     * empty when it is not there.
     */
    public static String getDeviceTypeName(CameraInfo cameraInfo) {
        long userId = CommonHelper.getUserInfo() != null ? CommonHelper.getUserId() : 0;
        SettingsStore.getCacheInstance();
        NonCoreInfo nonCoreInfo = (NonCoreInfo) GsonUtil.fromJson(NonCoreInfo.class, SettingsStore.getNonCoreInfo(userId));
        if (nonCoreInfo != null && nonCoreInfo.getDeviceList() != null) {
            for (int i = 0; i < nonCoreInfo.getDeviceList().size(); i++) {
                if (cameraInfo.getDeviceID().equals("" + nonCoreInfo.getDeviceList().get(i).getDeviceID())) {
                    return nonCoreInfo.getDeviceList().get(i).getUuid();
                }
            }
        }
        return "";
    }

    /** A new name from the name screen: shown here, and the settings screen (request 89) shows it too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == RESULT_OK && data != null) {
            tvDeviceName.setText(data.getStringExtra("deviceName"));
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothReceiver);
        bleConfig.resetNetConfig();
    }
}
