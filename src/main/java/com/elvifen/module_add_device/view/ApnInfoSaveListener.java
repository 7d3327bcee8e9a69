/*
 * Save handler for the APN form in ApnInfoActivity, which reads five entered values from its
 * values array: apn, protocol, auth type, user and password, at indexes 0 to 4. A click is ignored
 * when it comes too fast or the APN is empty. With setApn, the values go to the device as JSON
 * through DeviceManager, answered by an AddDeviceCallback. With the isapnInfo extra, they are
 * packed into an ApnsListDTO and SmartWiFiActivity opens. Otherwise they are stored as a JSON
 * string under apn_info, an event is reported and DeviceOperationActivity opens.
 */
package com.elvifen.module_add_device.view;

import android.text.TextUtils;
import android.view.View;

import com.fenrofen.sdk.bean.GetApnInfoBean;

import app.util.CommonUtils3;

import app.json.SafeJsonObject;

import app.callback11.DeviceManager;

import app.cache2.EventReporter;

public final class ApnInfoSaveListener implements View.OnClickListener {


    public final ApnInfoActivity activity;

    public ApnInfoSaveListener(ApnInfoActivity apnInfoActivity) {
        this.activity = apnInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApnInfoActivity apnInfoActivity = this.activity;
        String[] strArr = apnInfoActivity.values;
        // An empty APN at index 0 stops the save on every path, while the other four fields may be
        // empty.
        if (CommonUtils3.isFastClick() || TextUtils.isEmpty(strArr[0])) {
            return;
        }
        if (apnInfoActivity.setApn) {
            SafeJsonObject safeJsonObject = new SafeJsonObject();
            safeJsonObject.put("idx", apnInfoActivity.extras.getInt("SIM_INDEX", 0));
            safeJsonObject.put("apn", strArr[0]);
            safeJsonObject.put("usr", strArr[3]);
            safeJsonObject.put("pwd", strArr[4]);
            safeJsonObject.put("prot", strArr[1]);
            safeJsonObject.put("authtype", strArr[2]);
            GetApnInfoBean getApnInfoBean = apnInfoActivity.apnInfo;
            if (getApnInfoBean != null) {
                // cpin is added only when apnInfo was loaded, so the JSON has no cpin key while
                // apnInfo is null.
                safeJsonObject.put("cpin", getApnInfoBean.getPin());
            }
            GetApnInfoBean.ApnsListDTO apnsListDTO = new GetApnInfoBean.ApnsListDTO();
            apnsListDTO.setApn(strArr[0]);
            // Only the APN name is recorded as the current entry here, unlike the isapnInfo path,
            // which fills all five fields.
            apnInfoActivity.extras.putSerializable("currentapnInfo", apnsListDTO);
            String safeJsonObject2 = safeJsonObject.toString();
            if (!TextUtils.isEmpty(safeJsonObject2)) {
                // The loading indicator is shown just before the request, and AddDeviceCallback
                // code 2 is the callback handed to setDeviceApn.
                apnInfoActivity.setLoadingVisible(true);
                DeviceManager deviceManager = DeviceManager.getInstance();
                apnInfoActivity.extras.getInt("SET_APN_VALUE", 0);
                deviceManager.setDeviceApn(safeJsonObject2, new AddDeviceCallback(apnInfoActivity, 2));
            }
        } else if (apnInfoActivity.extras.getBoolean("isapnInfo", false)) {
            GetApnInfoBean.ApnsListDTO apnsListDTO2 = new GetApnInfoBean.ApnsListDTO();
            apnsListDTO2.setApn(strArr[0]);
            apnsListDTO2.setPtc(strArr[1]);
            apnsListDTO2.setAuth(strArr[2]);
            apnsListDTO2.setUs(strArr[3]);
            apnsListDTO2.setPwd(strArr[4]);
            apnInfoActivity.extras.putSerializable("currentapnInfo", apnsListDTO2);
            // isapnInfo is written back into the extras handed on, so SmartWiFiActivity gets the
            // flag together with currentapnInfo.
            apnInfoActivity.extras.putBoolean("isapnInfo", true);
            apnInfoActivity.startActivityWithBundle(SmartWiFiActivity.class, apnInfoActivity.extras);
            apnInfoActivity.finish();
        } else {
            // The JSON writer escapes the field values, so a quote or backslash stays inside its value.
            SafeJsonObject apnJson = new SafeJsonObject();
            apnJson.put("apn", strArr[0]);
            apnJson.put("ptc", strArr[1]);
            apnJson.put("auth", strArr[2]);
            apnJson.put("us", strArr[3]);
            apnJson.put("pwd", strArr[4]);
            String sb = apnJson.toString();
            apnInfoActivity.extras.putString("apn_info", sb);
            androidx.core.provider.OooO0o_2.OooOooO(EventReporter.EVENT_090501, "licenseId", "", "apn", strArr[0]);
            apnInfoActivity.startActivityDelayed(DeviceOperationActivity.class, apnInfoActivity.extras, 36);
        }
    }
}
