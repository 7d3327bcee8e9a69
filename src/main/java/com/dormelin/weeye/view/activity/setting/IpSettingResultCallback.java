/*
 * Handles the result of a BLE request and updates either a WifiConnectViewModel or an
 * IpSettingActivity, depending on the type chosen at construction. Type 0 retries the heartbeat
 * while connWifiNum allows it. Type 1 reports the outcome through the wifiListFromBle LiveData.
 * Any other type closes the IP settings screen's loading state and shows a toast, and on success
 * it finishes that screen.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.devicesetup.adapter.CommonHelper;

import com.fenrofen.base.entity.app_bean.BaseData;

import app.ble.BleSuccessCallback;
import app.util.ToastLogUploader;

public final class IpSettingResultCallback implements BleSuccessCallback {
    /**
     * Selects the branch in both callbacks. Types 0 and 1 cast target to WifiConnectViewModel and
     * any other type casts it to IpSettingActivity, so a target of the wrong class fails with
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public IpSettingResultCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFail(int code, String error) {
        switch (type) {
            case 0: {
                // Type 0 is the heartbeat: failures restart it while connWifiNum stays above zero,
                // decrementing each time; at zero it stops retrying.
                WifiConnectViewModel wifiConnectViewModel = (WifiConnectViewModel) target;
                int i2 = wifiConnectViewModel.connWifiNum;
                if (i2 > 0) {
                    wifiConnectViewModel.connWifiNum = i2 - 1;
                    wifiConnectViewModel.sendBleHeartCheck();
                } else {
                    wifiConnectViewModel.getClass();
                }
                CommonHelper.sendWithLabel("code", " --- error", code, error, "ttttt---");
                return;
            }
            case 1: {
                FileLogger.logError("ttttt---", "onFail = " + code + " error = " + error);
                WifiConnectViewModel wifiConnectViewModel2 = (WifiConnectViewModel) target;
                // Clearing connecting before posting means observers that react to the failure
                // already see the view model as idle.
                wifiConnectViewModel2.connecting = false;
                // The posted BaseData carries FALSE together with the code and error text, so
                // observers can show why the request failed.
                wifiConnectViewModel2.wifiListFromBle.postValue(new BaseData<>(Boolean.FALSE, code, error));
                return;
            }
            default: {
                IpSettingActivity ipSettingActivity = (IpSettingActivity) target;
                ipSettingActivity.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, ipSettingActivity.getErrorMessage(code));
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (type) {
            case 0: {
                logging.AppLogger.logWarn("ttttt---", "success-----");
                return;
            }
            case 1: {
                FileLogger.logError("ttttt---", "onSuccess");
                ((WifiConnectViewModel) target).wifiListFromBle.postValue(new BaseData<>(Boolean.TRUE));
                return;
            }
            default: {
                IpSettingActivity ipSettingActivity = (IpSettingActivity) target;
                ipSettingActivity.dismissLoading();
                // Code 200 is passed to getErrorMessage to obtain the success text, so the same
                // lookup serves both outcomes.
                ToastLogUploader.getInstance().sendToastMessage(0, ipSettingActivity.getErrorMessage(200));
                // Finishing comes after the toast is sent, so the message is still queued when the
                // screen closes.
                ipSettingActivity.finish();
                return;
            }
        }
    }
}
