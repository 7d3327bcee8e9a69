/*
 * Processes the two replies of the PIN flow on DealPinActivity. A successful PIN reply (kind 0,
 * code 200) starts a SIM info request through the activity's requestHelper with a kind 1 callback.
 * That reply fills activity.apnInfoList at simIndex and either hands the bean to onNextStep or
 * asks DeviceManager for APN data. Failed SIM requests are resent while maxRetries allows, so
 * apnInfoList, simIndex and maxRetries are state shared across these callbacks.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.GetApnInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.ble.BleStringCallback;
import app.util.DialogUtils;
import app.json.SafeJsonObject;
import app.cache4.CleanupCallback;
import app.cache4.ResultCode;
import app.callback11.DeviceManager;
import app.device.FileLogger;
import app.device.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// kind 0 — ответ на установку PIN-кода, kind 1 — ответ на запрос данных SIM-карты устройства.
public final class PinResultCallback implements BleStringCallback {

    public final int kind;
    public final DealPinActivity activity;

    public PinResultCallback(DealPinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String str) {
        // Only kind 0 has a case, and it always returns or throws, so the code after the switch
        // runs for every other kind.
        switch (this.kind) {
            case 0:
                DealPinActivity dealPinActivity = this.activity;
                androidx.core.provider.OooO0o_2.OooOoOO("camera4GSetPin onSuccess = ", str, dealPinActivity.className);
                try {
                    int rsp = new SafeJsonObject(str, 0).optInt("rsp");
                    if (rsp == 200) {
                        // Success chains straight into the SIM info request; loading is not
                        // dismissed here, so the spinner stays up across both requests.
                        dealPinActivity.requestHelper.sendRequest(new PinResultCallback(dealPinActivity, 1));
                        return;
                    }
                    // Code 3011 and any unlisted code show the same PIN error tip with a retry
                    // button; only 3012 leaves the screen.
                    if (rsp == 3011) {
                        String tipText = dealPinActivity.getString(R.string.com_pin_error_tip);
                        String tipText1 = dealPinActivity.getString(R.string.alert_retry);
                        CleanupCallback builder = new CleanupCallback(3);
                        DialogUtils.showTipDialog(dealPinActivity, tipText, tipText1, builder, null);
                    } else if (rsp == 3012) {
                        Bundle extras = dealPinActivity.extras;
                        // The server-loading preference is cleared before opening the failure
                        // screen with request code 35 and finishing this one.
                        PreferenceStore.putString("ADD_DEVICE_TO_SERVER_LOADING", "");
                        dealPinActivity.startActivityForResultWithBundle(SearchDeviceFailedActivity.class, extras, 35);
                        dealPinActivity.finish();
                    } else {
                        String tipText2 = dealPinActivity.getString(R.string.com_pin_error_tip);
                        String tipText3 = dealPinActivity.getString(R.string.alert_retry);
                        CleanupCallback builder2 = new CleanupCallback(3);
                        DialogUtils.showTipDialog(dealPinActivity, tipText2, tipText3, builder2, null);
                    }
                    dealPinActivity.dismissLoading();
                    return;
                } catch (JSONException e) {
                    // A parse error is rethrown unchecked rather than shown to the user.
                    throw new RuntimeException(e);
                }
        }
        DealPinActivity activity2 = this.activity;
        FileLogger.logWarn("ble---获取到的设备sim信息:", str);
        try {
            SafeJsonObject jsonObject = new SafeJsonObject(str, 0);
            // Only a reply with rsp 200 and s 0 is used; any other reply returns without changing
            // the list or moving on.
            if (jsonObject.optInt("rsp") == 200 && jsonObject.optInt("s") == 0) {
                int ctValue = jsonObject.optInt("ct", 0);
                int ssValue = jsonObject.optInt("ss", 0);
                boolean enabled = false;
                // A ct of 1 means single APN, and an ss of 1 turns on the bean's APN ss flag;
                // missing keys read as 0, so both then stay false.
                boolean singleApnValue = ctValue == 1;
                JSONArray simArray = jsonObject.optSafeJSONArray("arr");
                List<GetApnInfoBean> list = activity2.apnInfoList;
                // A null or empty list is replaced by a new one, so the adds below always have a
                // list to work on.
                if (list == null || list.size() == 0) {
                    activity2.apnInfoList = new ArrayList<>();
                }
                boolean singleApn = singleApnValue;
                FileLogger.logWarn("ble---获取到的设备sim信息:----一一下发", singleApn + "");
                if (simArray.length() > 0) {
                    FileLogger.logWarn("ble---获取到的设备sim信息:----双卡", activity2.simIndex + "");
                    // A non-empty arr holds one entry per SIM. The entry at simIndex is read, and
                    // a missing entry leaves the padded bean empty.
                    JSONObject simObject = simArray.optJSONObject(activity2.simIndex);
                    // Empty beans are added until one exists at simIndex, then that slot is updated.
                    while (activity2.apnInfoList.size() <= activity2.simIndex) {
                        activity2.apnInfoList.add(new GetApnInfoBean());
                    }
                    if (simObject != null && activity2.apnInfoList.size() > activity2.simIndex) {
                        // With simIndex 1 and an empty list, the loop adds two beans and slot 1
                        // receives ic, im, singleApn and ss, while slot 0 stays empty.
                        GetApnInfoBean bean = (GetApnInfoBean) activity2.apnInfoList.get(activity2.simIndex);
                        bean.setIccid(simObject.optString("ic"));
                        bean.setImsi(simObject.optString("im"));
                        bean.setSingleApn(singleApn);
                        if (ssValue == 1) {
                            enabled = true;
                        }
                        bean.setApnSs(enabled);
                        activity2.apnInfoList.set(activity2.simIndex, bean);
                    }
                } else {
                    FileLogger.logWarn("ble---获取到的设备sim信息:----单卡", "");
                    String imsi = jsonObject.optString("im");
                    String iccid = jsonObject.optString("ic");
                    int pValue = jsonObject.optInt("p");
                    // Without arr, the top-level im, ic and p fields describe the only SIM. A new
                    // first bean takes p 1 as its enabled flag, while an existing first bean only
                    // gets a new ICCID and IMSI.
                    if (activity2.apnInfoList.size() == 0) {
                        List<GetApnInfoBean> list2 = activity2.apnInfoList;
                        if (pValue == 1) {
                            enabled = true;
                        }
                        list2.add(new GetApnInfoBean(imsi, iccid, enabled, singleApn, ssValue == 1));
                    } else {
                        GetApnInfoBean firstBean = (GetApnInfoBean) activity2.apnInfoList.get(0);
                        firstBean.setIccid(iccid);
                        firstBean.setImsi(imsi);
                        activity2.apnInfoList.set(0, firstBean);
                    }
                }
                GetApnInfoBean currentBean = (GetApnInfoBean) activity2.apnInfoList.get(activity2.simIndex);
                int i = activity2.simIndex;
                // A bean missing its ICCID or IMSI skips the APN lookup and goes straight to
                // onNextStep.
                if (TextUtils.isEmpty(currentBean.getIccid()) || TextUtils.isEmpty(currentBean.getImsi())) {
                    activity2.onNextStep(currentBean);
                    return;
                } else {
                    // Otherwise the APN lookup result goes to ResultDispatcher kind 1, together
                    // with the bean and the simIndex captured here.
                    DeviceManager.getInstance().getApnInfo(currentBean.getImsi(), currentBean.getIccid(), new ResultDispatcher(activity2, currentBean, i, 1));
                    return;
                }
            }
            return;
        } catch (JSONException e2) {
            // A malformed SIM reply is only printed, and no next step runs.
            e2.printStackTrace();
            return;
        }
    }

    @Override
    public final void onFail(int i, String str) {
        switch (this.kind) {
            case 0:
                // On a PIN request failure, loading is closed, the error tip with retry is shown,
                // and the code and message are logged.
                DealPinActivity dealPinActivity = this.activity;
                dealPinActivity.dismissLoading();
                String tipText = dealPinActivity.getString(R.string.com_pin_error_tip);
                String tipText1 = dealPinActivity.getString(R.string.alert_retry);
                ResultCode builder = new ResultCode(3);
                DialogUtils.showTipDialog(dealPinActivity, tipText, tipText1, builder, null);
                FileLogger.logError(dealPinActivity.className, "fingerprintSet onFail code = " + i + ", error = " + str);
                return;
        }
        DealPinActivity activity2 = this.activity;
        // повторяем запрос, пока не исчерпаны попытки
        if (activity2.maxRetries < 0) {
            // Once retries run out, an empty bean is appended and a separate empty bean is passed
            // on, so the flow continues without SIM data.
            activity2.apnInfoList.add(new GetApnInfoBean());
            activity2.onNextStep(new GetApnInfoBean());
            return;
        }
        // Retries continue down to 0 inclusive. Starting from 2, failures at 2, 1 and 0 each
        // resend, and only a failure at -1 gives up.
        activity2.maxRetries--;
        activity2.requestHelper.sendRequest(new PinResultCallback(activity2, 1));
    }
}
