/*
 * Receives string replies to BLE requests for several owners, and kind chooses the branch and the
 * type of target. Kind 0 toasts a Wi-Fi activation reply on a NetworkConfigClickListener's
 * activity. Kind 1 shows SIM info in TestBleActivity through a ClickDispatcher. Kind 2 lets a
 * SmartWiFiPresenter look up APN data from the SIM fields. Kind 3 opens HuntApActivity with Wi-Fi
 * credentials for a HuntBleSearchActivity. Other kinds pass successful replies to
 * NetConfigManager. On failure, kinds 0 and 1 toast, kind 2 schedules a retry, kind 3 dismisses
 * loading, and other kinds ignore it.
 */
package com.dormelin.weeye.view.activity.debug;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity;
import com.elvifen.module_add_device.view.ClickDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.adddevice.ApnInfoCallback;
import app.adddevice.SmartWiFiPresenter;

import app.ble.NetConfigManager;
import app.ble.BleStringCallback;

import app.util.CommonUtils;

import app.device.FileLogger;

import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

import app.pay.wechat.ActionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimInfoCallback implements BleStringCallback {
    public final int kind;
    public final Object target;

    public SimInfoCallback(Object target2, int i) {
        this.kind = i;
        this.target = target2;
    }

    private final void onIgnored(int rsp, String msg) {}

    @Override
    public final void onFail(int rsp, String msg) {
        switch (this.kind) {
            case 0:
                Toast.makeText(((NetworkConfigClickListener) this.target).activity, "激活wifi：" + msg, 0).show();
                return;
            case 1:
                Toast.makeText((TestBleActivity) ((ClickDispatcher) this.target).primary, "失败-获取sim信息：" + msg, 0).show();
                return;
            case 2:
                SmartWiFiPresenter smartWiFiPresenter = (SmartWiFiPresenter) this.target;
                // The retry is posted again after 100 ms, and a handled kind 2 reply removes
                // retryTask.
                smartWiFiPresenter.uiHandler.postDelayed(smartWiFiPresenter.retryTask, 100);
                return;
            case 3:
                ((HuntBleSearchActivity) ((ActionCallback) this.target).target).dismissLoading();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 0:
                FileLogger.logWarn("hhmble 激活wifi:", str);
                Toast.makeText(((NetworkConfigClickListener) this.target).activity, "激活wifi：" + str, 0).show();
                return;
            case 1:
                ClickDispatcher clickDispatcher = (ClickDispatcher) this.target;
                Toast.makeText((TestBleActivity) clickDispatcher.primary, "获取sim信息：" + str, 0).show();
                TextView textView = (TextView) ((TestBleActivity) clickDispatcher.primary).findViewById(R.id.tv_info_1);
                // The formatter is created once, cached in the dispatcher's secondary slot and
                // reused for later replies.
                if (((SimpleDateFormat) clickDispatcher.secondary) == null) {
                    clickDispatcher.secondary = new SimpleDateFormat("mm-ss");
                }
                // The pattern mm-ss shows only minutes and seconds: a reply at 14:07:42 reads
                // "time:07-42____" followed by the reply.
                textView.setText("time:" + ((SimpleDateFormat) clickDispatcher.secondary).format(new Date()) + "____" + str);
                return;
            case 2:
                SmartWiFiPresenter smartWiFiPresenter = (SmartWiFiPresenter) this.target;
                FileLogger.logWarn("ble---获取到的设备sim信息:", str);
                try {
                    JSONObject safeJsonObject = new SafeJsonObject(str, 0);
                    // Only rsp 200 with s equal to 0 goes on. Any other reply returns here, before
                    // removeCallbacks, so a pending retryTask stays posted.
                    if (safeJsonObject.optInt("rsp") != 200 || safeJsonObject.optInt("s") != 0) {
                        return;
                    }
                    String optString = safeJsonObject.optString("im");
                    String optString2 = safeJsonObject.optString("ic");
                    // The APN lookup with the im and ic values runs only when the presenter's
                    // activity3 reports a network connection, and its result goes to
                    // ApnInfoCallback.
                    if (CommonUtils.isNetworkConnected(smartWiFiPresenter.activity3)) {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        ApnInfoCallback apnInfoCallback = new ApnInfoCallback(smartWiFiPresenter);
                        deviceManager.getClass();
                        DeviceManager.getApnInfo(optString, optString2, apnInfoCallback);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed. Control still reaches removeCallbacks, so
                    // a parse failure also stops the retries.
                    e.printStackTrace();
                }
                smartWiFiPresenter.uiHandler.removeCallbacks(smartWiFiPresenter.retryTask);
                return;
            case 3:
                ActionCallback actionCallback = (ActionCallback) this.target;
                FileLogger.logWarn("hhmble 激活wifi:", str);
                try {
                    JSONObject safeJsonObject2 = new SafeJsonObject(str, 0);
                    // With rsp 200, "s" and "p" become the Wi-Fi name and password handed to
                    // HuntApActivity. Loading is dismissed on every path.
                    if (safeJsonObject2.optInt("rsp") != 200) {
                        ((HuntBleSearchActivity) actionCallback.target).showToast(R.string.toast_data_not_exist);
                        ((HuntBleSearchActivity) actionCallback.target).dismissLoading();
                    } else {
                        String optString3 = safeJsonObject2.optString("s");
                        String optString4 = safeJsonObject2.optString("p");
                        Bundle bundle = new Bundle();
                        bundle.putString("WIFINAME", optString3);
                        bundle.putString("WIFIPWD", optString4);
                        // The token and the selected device are read from the search activity's
                        // fields when the reply arrives.
                        bundle.putString("token", ((HuntBleSearchActivity) actionCallback.target).token);
                        bundle.putSerializable("choose_ble_dev_info", ((HuntBleSearchActivity) actionCallback.target).selectedDevice);
                        ((HuntBleSearchActivity) actionCallback.target).startPage(HuntApActivity.class, bundle);
                        ((HuntBleSearchActivity) actionCallback.target).dismissLoading();
                    }
                } catch (JSONException e2) {
                    // A JSON parse error gets the same toast and dismissal as a reply whose rsp is
                    // not 200.
                    e2.printStackTrace();
                    ((HuntBleSearchActivity) actionCallback.target).showToast(R.string.toast_data_not_exist);
                    ((HuntBleSearchActivity) actionCallback.target).dismissLoading();
                }
                return;
            default:
                NetConfigManager netConfigManager = (NetConfigManager) this.target;
                // Every other kind hands the raw reply to handleNetConfigError with the flag set
                // to true.
                netConfigManager.handleNetConfigError(str, true);
                return;
        }
    }
}
