/*
 * Receives two async results for one camera on CameraSettingActivity. onData takes a CustomerInfo
 * and sets up the online-help button ivSubmit with a click listener that opens customer service.
 * onUpgradeInfo caches the firmware info under the serial number and shows or hides the update red
 * dot. The error and failure callbacks do nothing, so those views keep their current state.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.callback.device.DeviceUpgradeCallback;
import app.callback.device.ObjectCallback;

public final class DeviceInfoCallback
        implements DeviceUpgradeCallback, ObjectCallback {
    public final CameraSettingActivity activity;
    public final CameraInfo cameraInfo;

    public DeviceInfoCallback(CameraSettingActivity activity, CameraInfo cameraInfo) {
        this.activity = activity;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onError2(int i, String str) {
    }

    @Override
    public void onData(Object obj) {
        CustomerInfo customerInfo = (CustomerInfo) obj;
        // A null or empty customer id returns early, leaving ivSubmit's visibility, image and
        // listener untouched.
        if (customerInfo.getCustomerId() == null
                || customerInfo.getCustomerId().isEmpty()) {
            return;
        }
        CameraSettingActivity cameraSettingActivity = this.activity;
        CameraInfo cameraInfo = this.cameraInfo;
        if (12 == cameraInfo.getDevTypeID() || 13 == cameraInfo.getDevTypeID()) {
            cameraSettingActivity.ivSubmit.setVisibility(8);
        } else {
            cameraSettingActivity.ivSubmit.setVisibility(0);
        }
        // Runs after the type check, so in region test mode the button ends up hidden whatever the
        // device type.
        if (ConfigUtils.isRegionTest()) {
            cameraSettingActivity.ivSubmit.setVisibility(8);
        }
        cameraSettingActivity.ivSubmit.setImageResource(R.drawable.ic_label_online_help);
        // The listener is attached even when the button is hidden.
        cameraSettingActivity.ivSubmit.setOnClickListener(
                new SettingClickListener2(0, this, customerInfo));
    }

    @Override
    public void onFailure(int i, String str) {
    }

    @Override
    public void onUpgradeInfo(DeviceUpgradeInfo deviceUpgradeInfo) {
        CommonUtils2.cacheFirmwareInfo(this.cameraInfo.getSnNum(), deviceUpgradeInfo);
        String appProtocolVer = deviceUpgradeInfo.getAppProtocolVer();
        CameraSettingActivity cameraSettingActivity = this.activity;
        // Trace: protocol version "18" parses to 18, which is above 17, so the dot is hidden. "12"
        // with upgrade status 1 shows the dot, and with any other status hides it. An empty string
        // hides it before any parsing, since the || short-circuits.
        if (TextUtils.isEmpty(appProtocolVer)
                || CommonUtils.parseIntOrMinusOne(deviceUpgradeInfo.getAppProtocolVer()) > 17) {
            cameraSettingActivity.ivUpdateRedDot.setVisibility(8);
        } else if (deviceUpgradeInfo.getUpgradeStatus() == 1) {
            cameraSettingActivity.ivUpdateRedDot.setVisibility(0);
        } else {
            cameraSettingActivity.ivUpdateRedDot.setVisibility(8);
        }
    }
}
