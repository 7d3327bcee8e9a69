/*
 * Handles the reply to a BLE wifi query for the camera of the DeviceCardActionListener that is the
 * holder's target. Success and failure both dismiss the fragment's loading indicator first. On a
 * 200 response, a changed wifi name is stored on the camera and in the per-user cached device
 * list. Then a tip with the name is shown, the system wifi settings are opened, and the fragment's
 * fromWifiSettings flag is set.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.ble.BleStringCallback;
import app.callback11.DeviceManager;
import app.core.GsonUtil;
import app.device.CloudTracker;
import app.device.JsonListParser;
import app.device.Logger2;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.util.ToastLogUploader;

import org.json.JSONException;

public final class WifiQueryCallback implements BleStringCallback {

    public final AiSummaryListCallback holder;

    public WifiQueryCallback(AiSummaryListCallback holder) {
        this.holder = holder;
    }

    // On a 200 response, stores the reported wifi name in the cached device list and opens the wifi settings
    @Override
    public final void onSuccess(String response) {
        String wifiName;
        // The holder's target is cast to DeviceCardActionListener; a target of any other type
        // throws ClassCastException.
        DeviceCardActionListener outerCapture = (DeviceCardActionListener) this.holder.target;
        outerCapture.homeFragment.dismissLoading();
        Logger2.logWarn("PrtpDeviceController \u6fc0\u6d3bwifi:", "response received");
        try {
            SafeJsonObject json = new SafeJsonObject(response, 0);
            // Any rsp other than 200 shows a data-not-exist toast and stops, so the wifi settings
            // are not opened.
            if (json.optInt("rsp") != 200) {
                ToastLogUploader.getInstance().showToastResource(R.string.toast_data_not_exist);
                return;
            }
            wifiName = json.optString("s");
            json.optString("p");
            CameraInfo cameraInfo = outerCapture.cameraInfo;
            // The cache is rewritten only when the name differs from the camera's current one;
            // with an unchanged name or a null camera, the tip and wifi settings still follow.
            if (cameraInfo != null && !wifiName.equals(cameraInfo.getWifiName())) {
                DeviceManager.getInstance().getClass();
                // The device list is stored as JSON under the user id followed by
                // CloudTracker.HUNTING_KEY; it is parsed, the matching entry updated, and the
                // whole list written back under the same key.
                String devicesKey = DeviceManager.getUser().getUserID() + CloudTracker.HUNTING_KEY;
                String devicesJson = CloudTracker.defaultStore.decodeString(devicesKey);

                if (devicesJson != null) {
                    try {
                        // Find device by SN
                        ArrayList list = JsonListParser.parseCameraInfoList2(new SafeJsonArray(devicesJson, 0));
                        for (int i = 0; i < list.size(); i++) {
                            CameraInfo info = (CameraInfo) list.get(i);
                            if (info.getSnNum().equals(outerCapture.cameraInfo.getSnNum())) {
                                info.setWifiName(wifiName);
                                outerCapture.cameraInfo.setWifiName(wifiName);
                                DeviceManager.getInstance().getClass();
                                CloudTracker.putString(DeviceManager.getUser().getUserID() + CloudTracker.HUNTING_KEY, GsonUtil.toJson(list));
                                // Only the first entry with a matching serial number is updated.
                                break;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            ToastLogUploader toastUploader = ToastLogUploader.getInstance();
            String tipStr = outerCapture.homeFragment.getString(R.string.device_add_wifi_connect_tip);
            String displayText = tipStr + " " + wifiName;
            toastUploader.sendToastMessage(0, displayText);
            Intent wifiIntent = new Intent("android.settings.WIFI_SETTINGS");
            outerCapture.homeFragment.startActivity(wifiIntent);
            outerCapture.homeFragment.fromWifiSettings = true;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onFail(int errorCode, String errorMsg) {
        Logger2.logWarn("PrtpDeviceController", "onFail:onFail");
        ((DeviceCardActionListener) this.holder.target).homeFragment.dismissLoading();
    }
}
