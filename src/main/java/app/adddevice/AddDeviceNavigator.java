/*
 * Works out which setup screen the add-device flow opens next, using the launch extras bundle.
 * init must run first: it keeps the activity and bundle, copies the device type, distribution
 * type, series and lock flags into fields, derives scanCodeOnline and the hard-reset fields from
 * the scan-code status, and turns Wi-Fi on unless the device is a chime. goNext then tests those
 * fields and bundle keys in a fixed priority order. Each path ends in one action: opening a
 * ScanCodeView screen with the same bundle, showing a dialog, or starting a status request.
 * checkResetStatus and loadSound are separate steps that the caller triggers.
 */
package app.adddevice;

import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.base.callback.ScanCodeView;

import app.core.ScanCodeUtil;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.WifiConnector;

import app.callback11.DeviceManager;

import api.config.ApiConfig;

import app.devicesetup.adapter.CommonHelper;

import app.text2.MiscUtils;

public final class AddDeviceNavigator {

    public int streamId;

    public int bellTypeId;

    public int distributionType;

    public int deviceTypeId;

    /**
     * Must be set before loadSound is called, because the load-complete listener is attached only
     * when this is true at that moment.
     */
    public boolean playOnLoad;

    public int seriesId;

    public SoundPool soundPool;

    public int soundId;

    /**
     * Raw sound resource that loadSound loads; it has to be assigned before that call.
     */
    public int soundResId;

    public Bundle bundle;

    public BaseActivity activity;

    public WifiConnector wifiConnector;

    public boolean insertReticle;

    public boolean isChime;

    public boolean isHelp;

    /**
     * True only when SCAN_CODE is 1, the distribution type is 2 and ScanCodeUtil resolves the
     * scanned UUID to status 2; goNext then opens device connect before making any other check.
     */
    public boolean scanCodeOnline;

    /**
     * Read from SCAN_DEVICE_STATUS only when SCAN_CODE is 1; its hard-reset flag and status drive
     * the reset branches in goNext and checkResetStatus.
     */
    public GetScanCodeDeviceStatus scanDeviceStatus;

    public String scanCodeUuid;

    public boolean forgetAdminPassword;

    public boolean switchWifi;

    /**
     * Starts at 0. init reads SCAN_CODE_ADD_4G_RESET, defaulting to 1, only when a scanned status
     * reports a hard reset and the distribution type is not 6. goNext treats 1 as the case that
     * schedules delayed setup.
     */
    public int reset4gType;

    public boolean soundPlayed;

    public final BaseActivity view;

    public AddDeviceNavigator(ScanCodeView scanCodeView) {
        new Handler(Looper.myLooper());
        this.forgetAdminPassword = false;
        this.switchWifi = false;
        this.reset4gType = 0;
        this.soundPlayed = false;
        // The cast means the ScanCodeView passed in must also be a BaseActivity, or construction
        // throws ClassCastException.
        this.view = (BaseActivity) scanCodeView;
    }

    /**
     * Needs init to have run with a non-null bundle, since the bundle is read here without a null
     * check.
     */
    public final void goNext() {
        boolean z = this.scanCodeOnline;
        ScanCodeView scanCodeView = (ScanCodeView) this.view;
        if (z) {
            scanCodeView.openDeviceConnect(this.bundle);
            return;
        }
        int i = this.deviceTypeId;
        // Special device types and type 19 stop here when the scanned status has a hard-reset flag
        // but a status other than 1. Reset type 1 marks the bundle with reset value 2 and
        // schedules delayed setup. Any other value shows loading while DeviceTokenCallback waits
        // for the device status of scanCodeUuid.
        if (ApiConfig.isSpecialDeviceType(i) || i == 19) {
            GetScanCodeDeviceStatus getScanCodeDeviceStatus = this.scanDeviceStatus;
            if (getScanCodeDeviceStatus != null && getScanCodeDeviceStatus.getHardReset() == 1 && this.scanDeviceStatus.getStatus() != 1) {
                if (this.reset4gType == 1) {
                    this.bundle.putInt("SCAN_CODE_ADD_4G_RESET", 2);
                    scanCodeView.scheduleDelayedSetup(this.bundle);
                    return;
                } else {
                    this.view.showLoading(true);
                    DeviceManager.getInstance().getDeviceStatus(this.scanCodeUuid, new com.elvifen.module_add_device.view.chime.DeviceTokenCallback(this, 2));
                    return;
                }
            }
        }
        // Scan-code adds with distribution type 8 branch on the device type alone, ahead of the
        // base-type and Bluetooth checks.
        if (this.bundle.getInt("SCAN_CODE") == 1 && this.distributionType == 8) {
            if (ApiConfig.isSpecialDeviceType(i)) {
                scanCodeView.openSmartWifi(this.bundle);
                return;
            } else {
                scanCodeView.openNoSenseApConnect(this.bundle);
                return;
            }
        }
        if (this.bundle.getInt("add_To_Base_Type") == 3) {
            scanCodeView.openSmartWifi(this.bundle);
            return;
        }
        int i2 = this.distributionType;
        // Distribution type 6 or add_To_Base_Type 2 goes to Bluetooth search; add_To_Base_Type 3
        // has already been handled above.
        if (i2 == 6 || this.bundle.getInt("add_To_Base_Type") == 2) {
            scanCodeView.openBleSearch(this.bundle);
            return;
        }
        int i3 = this.deviceTypeId;
        // True when none of the listed pairs match. Types 2, 101, 3 and 104 skip this block only
        // with distribution type 1, while the other listed types always skip it. For example, type
        // 4 falls through to the chime check, while type 11 with distribution type 1 enters this
        // block.
        if ((i3 != 2 || i2 != 1) && ((i3 != 101 || i2 != 1) && ((i3 != 3 || i2 != 1) && ((i3 != 104 || i2 != 1) && i3 != 103 && i3 != 4 && i3 != 8 && i3 != 5 && i3 != 9 && i3 != 12 && i3 != 13 && i3 != 102 && i3 != 15 && i3 != 103 && i3 != 105 && i3 != 20)))) {
            if (i3 != 2 || i2 != 5) {
                // Order matters here: a special type wins over 11, 17 and 104. Only type 104 with
                // a distribution type other than 1 reaches its router branch.
                if (ApiConfig.isSpecialDeviceType(i3)) {
                    scanCodeView.openSmartWifi(this.bundle);
                    return;
                } else if (i3 == 11) {
                    scanCodeView.openRouterWifi(this.bundle);
                    return;
                } else if (i3 == 17) {
                    scanCodeView.openRouterWifi(this.bundle);
                    return;
                } else if (i3 == 104) {
                    scanCodeView.openRouterWifi(this.bundle);
                    return;
                } else {
                    scanCodeView.openDeviceOperation(this.bundle);
                    return;
                }
            } else if (((ConnectivityManager) this.activity.getSystemService("connectivity")).getNetworkInfo(1).isConnected()) {
                BaseActivity baseActivity = this.activity;
                String substringTrimmed = MiscUtils.substringTrimmed(1, 1, CommonUtils.getWifiConnectionInfo(baseActivity).getSSID());
                CommonUtils2.showConfirmDialog(baseActivity, baseActivity.getString(R.string.alert_tips), baseActivity.getString(R.string.com_add_wired_device_des).replace("xxxx", substringTrimmed), baseActivity.getString(R.string.com_ok), new androidx.preference.OooO_2(this, 1), baseActivity.getString(R.string.com_cancel), new DismissDialogListener(18), false).show();
                return;
            } else {
                BaseActivity baseActivity2 = this.activity;
                // Without a Wi-Fi connection the user only gets a prompt to connect, and no screen
                // is opened.
                CommonUtils2.showSimpleDialog(baseActivity2, baseActivity2.getString(R.string.add_connect_wifi), new DismissDialogListener(19), false);
                return;
            }
        }
        // Chimes copy WIFINAME and WIFIPWD to the wifi_name and wifi_pwd keys that the other
        // screens in this flow use.
        if (this.bundle.getBoolean("FLAG_CHIME", false)) {
            String string = this.bundle.getString("WIFINAME");
            String string2 = this.bundle.getString("WIFIPWD");
            this.bundle.putString("wifi_name", string);
            this.bundle.putString("wifi_pwd", string2);
            scanCodeView.openSmartWifi(this.bundle);
            return;
        }
        scanCodeView.openConfigWifi(this.bundle);
    }

    /**
     * A null bundle leaves every field at its default. The Wi-Fi connector is still created and,
     * because isChime stays false, Wi-Fi is opened.
     */
    public final void init(BaseActivity baseActivity, Bundle bundle) {
        this.activity = baseActivity;
        this.bundle = bundle;
        if (bundle != null) {
            // Missing keys default to device type 2 and series 1; the other ints default to 0.
            this.deviceTypeId = bundle.getInt("deviceTypeID", 2);
            this.bellTypeId = this.bundle.getInt("bellTypeID");
            this.distributionType = this.bundle.getInt("DistributionType");
            this.seriesId = this.bundle.getInt("local_seriesId", 1);
            this.forgetAdminPassword = this.bundle.getBoolean("lock_forget_admin_password", false);
            this.switchWifi = this.bundle.getBoolean("lock_switch_wifi", false);
            OooO00o_2.OooOo0o(new StringBuilder("--->scan--ResetActivity---"), "tag", this.distributionType);
            this.insertReticle = this.bundle.getBoolean("INSERTRETICLE", false);
            this.isChime = this.bundle.getBoolean("FLAG_CHIME", false);
            if (this.bundle.getBoolean("CHIME_FLAG_WIFI_INFO", false)) {
                this.bundle.getString("CHIME_WIFI_NAME");
                this.bundle.getString("CHIME_WIFI_PWD");
            }
            this.isHelp = this.bundle.getBoolean("help");
            if (this.bundle.getInt("SCAN_CODE") == 1 && this.distributionType == 2
                    && ScanCodeUtil.resolveDeviceStatus(-1, this.bundle.getString("SCAN_CODE_UUID", "")) == 2) {
                this.scanCodeOnline = true;
            } else {
                this.scanCodeOnline = false;
            }
            if (this.bundle.getInt("SCAN_CODE") == 1) {
                this.scanDeviceStatus = (GetScanCodeDeviceStatus) this.bundle.getSerializable("SCAN_DEVICE_STATUS");
            }
            if (this.distributionType != 6 && this.scanDeviceStatus != null && this.scanDeviceStatus.getHardReset() == 1) {
                this.reset4gType = this.bundle.getInt("SCAN_CODE_ADD_4G_RESET", 1);
                this.scanCodeUuid = this.bundle.getString("SCAN_CODE_UUID");
            }
        }
        this.wifiConnector = new WifiConnector(baseActivity);
        if (!this.isChime) {
            this.wifiConnector.openWifi();
        }
    }

    /**
     * Requires init, for the activity, and soundResId to be set beforehand. When playOnLoad is
     * set, SoundLoadCompleteListener is registered right after load so it can act once loading
     * finishes.
     */
    public final void loadSound() {
        SoundPool soundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        this.soundPool = soundPool;
        this.soundId = soundPool.load(this.activity, this.soundResId, 1);
        if (this.playOnLoad) {
            this.soundPool.setOnLoadCompleteListener(new com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener(this, 10));
        }
    }

    /**
     * Does nothing unless a scanned status with hard reset 1 exists; status 1 then opens smart
     * Wi-Fi, and any other status shows the not-reset dialog.
     */
    public final void checkResetStatus() {
        GetScanCodeDeviceStatus getScanCodeDeviceStatus = this.scanDeviceStatus;
        if (getScanCodeDeviceStatus == null || getScanCodeDeviceStatus.getHardReset() != 1) {
            return;
        }
        if (this.scanDeviceStatus.getStatus() == 1) {
            ((ScanCodeView) this.view).openSmartWifi(this.bundle);
        } else {
            ((ScanCodeView) this.view).showNotResetDialog();
        }
    }
}
