/*
 * Handles a tap on a child view of a BLE search result and sends the device down one of four
 * routes. A device whose extended flag is set while a base station exists, or whose version-1
 * advertisement carries the reserved bit, goes to the token flow at the end. Every other device is
 * routed by the activity's deviceTypeId. The activity's fields and bundle are read and changed
 * here.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.ble.MrNativeBleAd;
import com.fenrofen.sdk.bean.NvrTokenInfo;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.device.wrapper.TaggedHolder;
import app.json.SafeJsonObject;
import app.core.BleDeviceParser;
import app.device.Base64Codec;
import app.device.DeviceState;
import app.device.FileLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleSearchDeviceChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BleSearchDeviceActivity activity;

    public BleSearchDeviceChildClickListener(BleSearchDeviceActivity bleSearchDeviceActivity) {
        this.activity = bleSearchDeviceActivity;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FenrofenBleDevice fenrofenBleDevice = (FenrofenBleDevice) baseQuickAdapter.getItem(i);
        boolean hasExtendedFlag = BleDeviceParser.hasExtendedFlag(fenrofenBleDevice);
        BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
        // Goes straight to the token flow only when both checks hold; an extended flag without a
        // base station still falls through to the reserved-bit test.
        if (!hasExtendedFlag || !CommonUtils2.hasBaseStation()) {
            boolean reservedFlag = false;
            if (fenrofenBleDevice != null) {
                MrNativeBleAd ad = fenrofenBleDevice.getAd();
                // A null device, a null advertisement or any version other than 1 leaves
                // reservedFlag false.
                if (ad != null && ad.getVersion() == 1) {
                    byte[] reserved = ad.getReserved();
                    // A null or too-short reserved array throws inside the try and is swallowed,
                    // leaving the flag false; a byte of 0x10 at index 3 gives (0x10 >> 4) & 1 = 1,
                    // while 0x0F gives 0.
                    try {
                        // bit 4 of reserved byte 3 sends the device through the token flow below
                        if (((reserved[3] >> 4) & 1) == 1) {
                            reservedFlag = true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            if (!reservedFlag) {
                int deviceTypeId = bleSearchDeviceActivity.deviceTypeId;
                // Types 16 and 7 connect from this screen and, unlike the other routes, do not
                // finish the activity.
                if (deviceTypeId == 16 || deviceTypeId == 7) {
                    FileLogger.logWarn("ble----", "bleSearchDevice--2");
                    bleSearchDeviceActivity.connectDevice(fenrofenBleDevice);
                } else if (deviceTypeId == 20 && bleSearchDeviceActivity.lockSwitchWifi) {
                    // intentExtras is the activity's own bundle, so extras already in it travel
                    // along with the device.
                    bleSearchDeviceActivity.intentExtras.putParcelable("data", fenrofenBleDevice);
                    CommonUtils3.navigateWithBundle(bleSearchDeviceActivity.intentExtras, "/app/setting/switch/wifi");
                    bleSearchDeviceActivity.finish();
                } else {
                    bleSearchDeviceActivity.intentExtras.putParcelable("data", fenrofenBleDevice);
                    bleSearchDeviceActivity.intentExtras.putInt("DistributionType", 6);
                    bleSearchDeviceActivity.startActivityWithBundle(AddDeviceGetWifiListActivity.class, bleSearchDeviceActivity.intentExtras);
                    bleSearchDeviceActivity.finish();
                }
                // Returning here keeps the non-token routes from reaching the token connect.
                return;
            }
        }
        FileLogger.logWarn("ble----", "bleSearchDevice--1");
        String base64OrNull = Base64Codec.decodeOrSelf(DeviceState.INSTANCE.token);
        int defaultFlag = BleSearchDeviceActivity.DEFAULT_FLAG;
        // The loading indicator is switched on here and this method never hides it.
        bleSearchDeviceActivity.setLoadingVisible(true);
        JSONObject safeJsonObject;
        try {
            // The decoded token is parsed as the inside of a JSON object, so a token of
            // "s":"a","p":"b" becomes {"s":"a","p":"b"}.
            safeJsonObject = new SafeJsonObject("{" + base64OrNull + "}", 0);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the token info keeps its defaults and the connect still runs.
            safeJsonObject = null;
        }
        NvrTokenInfo nvrTokenInfo = new NvrTokenInfo();
        if (safeJsonObject != null) {
            nvrTokenInfo.setS(safeJsonObject.optString("s"));
            nvrTokenInfo.setP(safeJsonObject.optString("p"));
            nvrTokenInfo.setT(safeJsonObject.optString("t"));
        }
        bleSearchDeviceActivity.bleManager.connect(fenrofenBleDevice, new TaggedHolder(bleSearchDeviceActivity, nvrTokenInfo, fenrofenBleDevice, 5, false));
    }
}
