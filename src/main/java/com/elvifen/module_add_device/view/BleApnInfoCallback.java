/*
 * Parses replies to BLE string requests on the device-search screen; the type picks between two
 * flows. Type 0 reads an SSID and password and opens the hunt-AP screen with them, the pending
 * token and the chosen BLE device, then finishes the search screen. Any other type reads SIM/APN
 * data into the activity's apnInfoList, sets singleApnMode and passes the first entry to
 * checkApnInfo. That flow's failures rerun the activity's scan-timeout task until maxRetries falls
 * below zero; after that, one empty entry is handed to handleApnInfo.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;
import com.fenrofen.sdk.bean.GetApnInfoBean;

import java.util.ArrayList;

import app.ble.BleStringCallback;
import app.device.FileLogger;
import app.json.SafeJsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BleApnInfoCallback
        implements BleStringCallback {

    public final int         type;
    public final BleSearchDeviceActivity activity;

    public BleApnInfoCallback(BleSearchDeviceActivity activity, int type) {
        this.type     = type;
        this.activity = activity;
    }

    @Override
    public final void onFail(int errorCode, String errorMsg) {
        BleSearchDeviceActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.dismissLoading();
                break;
            default:
                // The retry count lives in the activity. With maxRetries at 2, failures seen at 2,
                // 1 and 0 each repost the timeout task and decrement the count. The fourth failure
                // sees -1 and falls back to the empty entry.
                int i = activity.maxRetries;
                if (i < 0) {
                    // no retries left: continue with an empty APN entry
                    ArrayList list = activity.apnInfoList;
                    // This adds to the existing list, unlike the parse-error path, which builds a
                    // new one.
                    GetApnInfoBean empty = new GetApnInfoBean();
                    list.add(empty);
                    activity.singleApnMode = true;
                    activity.handleApnInfo(null, 0);
                } else {
                    activity.maxRetries = i - 1;
                    // Reposts the scan timeout task after 100 ms; a handled success removes that
                    // same task from the handler.
                    activity.uiHandler.postDelayed(activity.scanTimeoutTask, 100L);
                }
                break;
        }
    }

    @Override
    public final void onSuccess(String response) {
        BleSearchDeviceActivity activity = this.activity;
        switch (type) {
            case 0:
                try {
                    SafeJsonObject data = new SafeJsonObject(response, 0);
                    int code = data.optInt("rsp");
                    FileLogger.logWarn("hhmble \u6fc0\u6d3bwifi:", String.valueOf(code));
                    // Any rsp other than 200 shows a toast and returns, leaving the search screen
                    // open.
                    if (code != 200) {
                        activity.showToast(R.string.toast_data_not_exist);
                        return;
                    }
                    String ssid     = data.optString("s");
                    String password = data.optString("p");

                    Bundle bundle = new Bundle();
                    bundle.putString("WIFINAME", ssid);
                    bundle.putString("WIFIPWD", password);
                    bundle.putString("token", activity.pendingText);
                    bundle.putSerializable("choose_ble_dev_info", activity.bleDevice);
                    activity.startPage(HuntApActivity.class, bundle);
                    // Finishing after startPage takes the search screen off the back stack.
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.dismissLoading();
                }
                break;
            default:
                FileLogger.logWarn("ble---\u83b7\u53d6\u5230\u7684\u8bbe\u5907sim\u4fe1\u606f:", response);
                try {
                    SafeJsonObject jsonResponse = new SafeJsonObject(response, 0);
                    int rsp = jsonResponse.optInt("rsp");
                    // These early returns, for rsp other than 200 or s other than 0, also skip the
                    // removeCallbacks call below.
                    if (rsp != 200) return;
                    int status = jsonResponse.optInt("s");
                    if (status != 0) return;
                    int extraCode = jsonResponse.optInt("ct", 0);
                    int extraStatus = jsonResponse.optInt("ss", 0);
                    // A ct of 1 sets a flag copied into every entry, and an ss of 1 sets the last
                    // constructor flag in the same way. Both fields default to 0 when absent.
                    boolean ctFlag = extraCode == 1;
                    JSONArray arr = jsonResponse.optSafeJSONArray("arr");
                    activity.apnInfoList = new ArrayList<>();
                    activity.singleApnMode = true;
                    FileLogger.logWarn("ble---\u83b7\u53d6\u5230\u7684\u8bbe\u5907sim\u4fe1\u606f:----\u4e00\u4e00\u4e0b\u53d1", "" + ctFlag);
                    // Exactly two array entries turn singleApnMode off; one entry, or three or
                    // more, leave it on. A p of 1 in an entry becomes true. An empty array builds
                    // a single entry from the top-level im, ic and p fields instead.
                    if (arr.length() > 0) {
                        if (arr.length() == 2) activity.singleApnMode = false;
                        int i = 0;
                        while (i < arr.length()) {
                            JSONObject apn = arr.optJSONObject(i);
                            activity.apnInfoList.add(new GetApnInfoBean(
                                    apn.optString("im"),
                                    apn.optString("ic"),
                                    apn.optInt("p") == 1, ctFlag,
                                    extraStatus == 1));
                            ++i;
                        }
                    } else {
                        activity.singleApnMode = true;
                        String im = jsonResponse.optString("im");
                        String ic = jsonResponse.optString("ic");
                        int p = jsonResponse.optInt("p");
                        activity.apnInfoList.add(new GetApnInfoBean(im, ic, p == 1, ctFlag, extraStatus == 1));
                    }
                    // Only the first entry is checked here, even when two were parsed.
                    activity.checkApnInfo((GetApnInfoBean) activity.apnInfoList.get(0), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // continue with an empty APN entry, as when no retries are left
                    activity.apnInfoList = new ArrayList<>();
                    activity.apnInfoList.add(new GetApnInfoBean());
                    activity.singleApnMode = true;
                    activity.handleApnInfo(null, 0);
                }
                // Runs after both a parsed reply and a parse error, cancelling the pending timeout
                // so no retry follows.
                activity.uiHandler.removeCallbacks(activity.scanTimeoutTask);
                break;
        }
    }
}
