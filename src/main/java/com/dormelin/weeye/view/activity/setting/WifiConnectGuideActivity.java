/*
 * Guides the user through changing a device's Wi-Fi over Bluetooth. runAfterLoad reads the camera
 * and its params from DeviceManager, closes the screen if either is missing, then picks a guide
 * image and hooks up the next button. requestBluetoothPermission asks for the Bluetooth
 * permissions that fit the OS version. permissionGranted then checks location and Bluetooth in
 * that order before starting a BLE scan. onResume asks for permission again only when
 * returnedFromSettings is false.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.util.CommonUtils2;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback11.DeviceManager;
import app.zaldavo.ActionReceiver;
import app.ble.BleSessionManager;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.ble.NetConfigManager;
import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.EmptyDismissListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import app.dialog2.DismissableDialog;
import app.util.AppUtils;

public class WifiConnectGuideActivity extends BaseActivity {

    public ImageView guideImage;
    public TextView tvTitle;
    public TextView tvTip;
    public TextView btnNext;

    /**
     * The constructor sets this to true, so onResume makes no permission request until the flag is
     * cleared.
     */
    public boolean returnedFromSettings;
    public MessageDialog locationDialog;
    public boolean locationRequired;

    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    public ActionReceiver presenter;
    public NetConfigManager bleManager;

    /**
     * These two listeners serve the positive and negative buttons of the location dialog.
     */
    public final WifiConnectGuideDialogListener positiveListener = new WifiConnectGuideDialogListener(this, 0);
    public final WifiConnectGuideDialogListener negativeListener = new WifiConnectGuideDialogListener(this, 1);

    public DismissableDialog permissionDialog;

    public static final int DEFAULT_CODE = 0;

    public WifiConnectGuideActivity() {
        returnedFromSettings = true;
        locationRequired = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_connect_guide);

        guideImage = (ImageView) findViewById(R.id.ivGuide);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTip = (TextView) findViewById(R.id.tvTip);
        btnNext = (TextView) findViewById(R.id.btnNext);

        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setWhiteToolbar();
        setTitle2(getString(R.string.com_change_wi_fi));
        BleSessionManager.initBle(getApplication());
        bleManager = DeviceBleHelper.getInstance().getScanner();
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        deviceParams = DeviceManager.getInstance().deviceParams;
        if (cameraInfo == null || deviceParams == null) {
            finish();
            return;
        }
        // Device type id 4 gets the ic_connect_wifi_bell image; every other type gets
        // ic_connect_wifi_low.
        if(cameraInfo.getDevTypeID() == 4){
            guideImage.setImageResource(R.drawable.ic_connect_wifi_bell);
        }else{
            guideImage.setImageResource(R.drawable.ic_connect_wifi_low);
        }
        btnNext.setOnClickListener(new WifiConnectGuideClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!returnedFromSettings) {
            requestBluetoothPermission();
        }
    }

    public final void requestBluetoothPermission() {
        String[] permissions;
        // On API 31 and above Bluetooth needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN; earlier
        // versions use the single BLUETOOTH permission.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[] {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        } else {
            permissions = new String[] {Manifest.permission.BLUETOOTH};
        }
        subscribeAfterPermission(new WifiConnectGuideCallback(this, 1), permissions);
    }

    public final void permissionGranted() {
        // The location dialog appears only when coarse location is granted but location is turned
        // off; it is built once and shown again on later calls, and no scan starts.
        if (AppUtils.createGuestLoginHelper(this).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && !isLocationEnabled()) {
            if (!isLocationEnabled()) {
                if (locationDialog == null) {
                    locationDialog = CommonUtils2.showConfirmDialog(this, getString(R.string.alert_tips),
                        getString(R.string.device_location_warning), getString(R.string.com_ok), positiveListener, getString(R.string.com_cancel), negativeListener, false);
                }
                locationDialog.show();
            }
            return;
        }
        locationRequired = false;
        // When Bluetooth is off, the bottom permission sheet is shown instead of scanning.
        if (!BleSessionManager.isBluetoothEnabled()) {
            showPermissionDialog5();
            return;
        }
        // The scan timeout is 130000 ms, which is 130 seconds.
        bleManager.setScanTimeout(130000);
        WifiConnectGuideCallback callback = new WifiConnectGuideCallback(this, 0);
        bleManager.startScan(callback);
    }

    /**
     * A location mode of 0 means location is off. If the setting is missing, the error is logged,
     * mode stays 0 and the result is false.
     */
    public final boolean isLocationEnabled() {
        int mode = 0;
        try {
            mode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            FileLogger.logError(getClass().getName(), e.getMessage());
        }
        return mode != 0;
    }

    /**
     * The sheet is built only once, with listeners on the backdrop, the close icon and the confirm
     * text, and the check below stops it from being shown twice.
     */
    public final void showPermissionDialog5() {
        if (permissionDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_permissons_bt, null);
            permissionDialog = new DismissableDialog(this, contentView, true);
            ImageView ivClose = contentView.findViewById(R.id.iv_x);
            TextView btnConfirm = contentView.findViewById(R.id.tv_permisssons_status_2);
            contentView.findViewById(R.id.v_tran).setOnClickListener(new WifiConnectGuideClickListener(this, 2));
            ivClose.setOnClickListener(new WifiConnectGuideClickListener(this, 3));
            btnConfirm.setOnClickListener(new WifiConnectGuideClickListener(this, 0));
            permissionDialog.setOnDismissListener(new EmptyDismissListener());
        }
        if (permissionDialog != null && permissionDialog.isShowing()) return;
        permissionDialog.show();
    }
}
