/*
 * Click listener whose int i chooses one of six actions and how o and o2 are cast. Cases 0 and 1
 * open the customer-service webview built from a CustomerInfo, taking the context from a
 * DeviceInfoCallback's activity or a SettingCallback's target. Case 2 submits an ONVIF password
 * from an EditText, case 3 switches a PirActivity to work mode 2, and case 4 opens the wireless
 * chime settings for a result. Any other value hides the keyboard and closes
 * VideoEncryptActivity's password dialog. Objects whose types don't match i throw
 * ClassCastException on click.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerInfo;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class SettingClickListener2 implements View.OnClickListener {
    public final int i;
    /**
     * Holder object for the case, such as the callback or activity; its type depends on i.
     */
    public final Object o;
    /**
     * Second argument for the case: CustomerInfo, EditText, CameraInfo or Bundle depending on i.
     */
    public final Object o2;

    public SettingClickListener2(int i, Object o, Object o2) {
        this.i = i;
        this.o = o;
        this.o2 = o2;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        switch (this.i) {
            case 0:
                DeviceInfoCallback callback = (DeviceInfoCallback)
                this.o;
                CustomerInfo customerInfo = (CustomerInfo)this.o2;
                // Nothing happens when CommonUtils3.isFastClick() returns true.
                if (!CommonUtils3.isFastClick()) {
                    bundle = new Bundle();
                    // The URL combines the work order number, customer id and MQTT flag with the
                    // activity as context.
                    bundle.putString(
                            "WEBVIEW_FILENAME",
                            CommonUtils.buildCustomerServiceUrl(
                                    callback.activity, customerInfo.getWoNo(), customerInfo.getCustomerId(), customerInfo.isMqtt()));
                    bundle.putString(
                            "WEBVIEW_TITLE",
                            callback.activity.getString(R.string.com_customer_service));
                    bundle.putInt("WEBVIEW_TYPE", 1);
                    bundle.putInt("WEBVIEW_SHOW_TYPE", 100);
                    bundle.putInt(
                            "KEY_CUS_CLOUDTYPE",
                            Integer.valueOf(customerInfo.getCloudType()));
                    CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
                }
                break;
            case 1:
                SettingCallback settingCallback = (SettingCallback)
                this.o;
                // Builds the same bundle as case 0; only the context source differs, with the
                // target cast to CameraSettingNewActivity.
                CustomerInfo info = (CustomerInfo)this.o2;
                if (!CommonUtils3.isFastClick()) {
                    bundle = new Bundle();
                    bundle.putString(
                            "WEBVIEW_FILENAME",
                            CommonUtils.buildCustomerServiceUrl(
                                    (CameraSettingNewActivity) settingCallback.getTarget(), info.getWoNo(), info.getCustomerId(), info.isMqtt()));
                    bundle.putString(
                            "WEBVIEW_TITLE",
                            ((CameraSettingNewActivity) settingCallback.getTarget()).getString(R.string.com_customer_service));
                    bundle.putInt("WEBVIEW_TYPE", 1);
                    bundle.putInt("WEBVIEW_SHOW_TYPE", 100);
                    bundle.putInt(
                            "KEY_CUS_CLOUDTYPE",
                            Integer.valueOf(info.getCloudType()));
                    CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
                }
                break;
            case 2:
                ((OnvifSettingActivity)this.o).submitPassword((EditText)this.o2);
                break;
            case 3:
                PirActivity pirActivity = (PirActivity)this.o;
                CameraInfo cameraInfo = (CameraInfo)this.o2;
                // All three must hold: not a fast click, getLwm() above 0, and a current work mode
                // other than 2. For example, lwm 0 or a mode already at 2 does nothing.
                if (!CommonUtils3.isFastClick()
                        && cameraInfo.getLwm() > 0
                        && pirActivity.workMode != 2) {
                    pirActivity.setLoadingVisible(true);
                    PirActivity.changeWorkMode(pirActivity, 2);
                }

                break;
            // Request code 48 comes back to RingSettingActivity with the result; o2 must be the
            // Bundle to forward.
            case 4:
                ((RingSettingActivity)this.o)
                        .startActivityForResultWithBundle(
                                WirelessChimeSettingActivity.class, (Bundle)this.o2, 48);
                break;
            default:
                VideoEncryptActivity videoEncryptActivity = (VideoEncryptActivity)this.o;
                // The keyboard is hidden for the EditText before the password dialog is dismissed.
                CommonUtils2.hideKeyboardFromView(videoEncryptActivity, (EditText)this.o2);
                videoEncryptActivity.pwdDialog.dismiss();
        }
    }
}
