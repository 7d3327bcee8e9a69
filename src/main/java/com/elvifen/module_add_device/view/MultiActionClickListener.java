/*
 * Handles clicks from several add-device screens in one listener. The type chosen at construction
 * decides both how target is cast and which action runs. The actions cover toggling the
 * wired-device voice prompt, checking the current Wi-Fi before access-point setup, querying an
 * ICCID's status over HTTP, and confirming a PIN before submitting it. Other types dismiss a
 * popup, finish a Wi-Fi list page, or open help, scan or feedback screens. Several branches drop
 * taps that follow the previous one too closely, and a type that does not match the target's class
 * fails with a ClassCastException at click time.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeInputSnNumActivity;

import app.AppSession;
import app.adddevice.ApConnectPresenter;
import app.cache2.EventReporter;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.ResponseDispatcher;
import app.callback11.UserRequestManager;
import app.device.FileLogger;
import app.text2.ConfigHandler;
import app.text2.MiscUtils;
import app.fenrofen.http.StringResponseHandler;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DialogUtils;
import app.util.ToastLogUploader;

import api.config.ApiConfig;

import http.HttpRequest;

import com.fenrofen.sdk.http.RequestParams;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type must match target's class: 0 AddWiredActivity, 1 ApConnectActivity, 3
     * DealICCIDActivity, 4 DealPinActivity, 5 ActivityMessageHandler, 6 PopupWindow, 7
     * NoFindCodeHelpActivity, 8 ResetDeviceActivity, 9 ScanHelpActivity, and any other value
     * SearchDeviceFailedActivity; type 2 never reads target.
     */
    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int voicePrompt;
        switch (this.type) {
            case 0:
                AddWiredActivity wiredActivity = (AddWiredActivity) this.target;
                if (!CommonUtils3.isFastClick()) {
                    voicePrompt = ConfigUtils.getAddDeviceVoicePrompt(wiredActivity);
                    // The toggle only acts when the configured voice prompt is 1; any other value
                    // makes the click a no-op.
                    if (voicePrompt == 1) {
                        // Turning sound off also clears the session-wide play flag and stops the
                        // stream id kept in deviceTypeId, so playback stops at once instead of
                        // running to the clip's end.
                        if (wiredActivity.soundEnabled) {
                            AppSession.getInstance().setPlayEnabled(false);
                            wiredActivity.soundEnabled = false;
                            wiredActivity.playSoundImg.setImageResource(R.mipmap.sound_img_off);
                            if (wiredActivity.soundPool != null) {
                                wiredActivity.soundPool.stop(wiredActivity.deviceTypeId);
                            }
                        } else {
                            AppSession.getInstance().setPlayEnabled(true);
                            wiredActivity.soundEnabled = true;
                            wiredActivity.playSoundImg.setImageResource(R.mipmap.sound_img_on);
                            // With no pool yet, loadSound creates it. Otherwise the clip replays
                            // at full volume in both channels, with priority 0, no loop and normal
                            // rate, and the returned stream id is kept so the next toggle can stop
                            // it.
                            if (wiredActivity.soundPool == null) {
                                wiredActivity.loadSound();
                            } else {
                                wiredActivity.deviceTypeId = wiredActivity.soundPool.play(wiredActivity.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                            }
                        }
                    }
                }
                return;
            case 1:
                ApConnectActivity apActivity = (ApConnectActivity) this.target;
                ApConnectPresenter presenter = apActivity.presenter;
                ApConnectActivity presenterActivity = presenter.activity;
                FileLogger.logWarn(presenter.tag, "APConnect--clickNext--调用");
                WifiInfo wifiInfo = presenter.wifiManagerHolder.wifiManager.getConnectionInfo();
                // Without connection info the user is sent to the system Wi-Fi settings; request
                // code 0 lets the activity react when they return.
                if (wifiInfo == null) {
                    presenterActivity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 0);
                    return;
                } else {
                    FileLogger.logWarn(presenter.tag, "APConnect--clickNext--info不为空");
                    // Only a network whose extracted SSID starts with strnPrefix goes on to setup;
                    // any other network sends the user back to Wi-Fi settings.
                    String extractedSsid = MiscUtils.substringTrimmed(1, 1, wifiInfo.getSSID());
                    if (!extractedSsid.startsWith(presenter.strnPrefix)) {
                        presenterActivity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 0);
                        return;
                    } else {
                        // The connecting UI is shown in this click, while setupRunnable is posted
                        // to the presenter's handler and so runs in a later message.
                        presenterActivity.showConnecting();
                        FileLogger.logWarn(presenter.tag, "APConnect--clickNext--setAp--start");
                        presenter.handler.post(presenter.setupRunnable);
                        return;
                    }
                }
            case 2:
                // The BLE search fragment takes no action on this click.
                return;
            case 3:
                DealICCIDActivity iccidActivity = (DealICCIDActivity) this.target;
                if (!CommonUtils3.isFastClick()) {
                    String iccid = androidx.core.provider.OooO0o_2.OooO(iccidActivity.iccidInput);
                    // An empty ICCID only shows a toast: no event is reported and no request is
                    // made.
                    if (!TextUtils.isEmpty(iccid)) {
                        String licenseId = iccidActivity.scanStatus.getLicenseID();
                        androidx.core.provider.OooO0o_2.OooOooO(EventReporter.EVENT_090301, "licenseId", licenseId, "iccid", iccid);
                        String licenseId2 = iccidActivity.scanStatus.getLicenseID();
                        // The event is reported before the network check, so it is recorded even
                        // when offline, when no request follows.
                        if (!CommonUtils.isNetworkConnected(iccidActivity)) {
                            iccidActivity.showToastMessage(iccidActivity.getString(R.string.toast_network_error));
                        } else {
                            // The loading indicator is shown before the request, and ApiCallback,
                            // built with type 0, carries the activity and license ID to the
                            // response.
                            iccidActivity.setLoadingVisible(true);
                            DeviceManager manager = DeviceManager.getInstance();
                            ApiCallback callback = new ApiCallback(0, iccidActivity, licenseId2);
                            UserRequestManager apiManager = UserRequestManager.getInstance();
                            String apiPath = "/v1/app/4g/iccid/status/get";
                            RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(apiManager, 5, "iccid", iccid);
                            StringBuilder logBuilder = androidx.core.provider.OooO0o_2.OooOOo(
                                    androidx.core.provider.OooO0o_2.OooOOoo(params, "licenseID", licenseId2, "--->getICCIDStatus: url--"),
                                    AppConfig2.userId, apiPath, "UserRequestManager");
                            String fullRequestUrl = MiscUtils.appendTwo(AppConfig2.userId, apiPath, logBuilder);
                            HttpRequest request = new HttpRequest(fullRequestUrl);
                            request.setParams(androidx.core.provider.OooO0o_2.OooOo00(apiPath, request, params));
                            request.deviceManager = manager;
                            // The response reaches ApiCallback through a ResponseDispatcher built
                            // with the request manager and the value 1.
                            StringResponseHandler responseHandler = new StringResponseHandler(new ResponseDispatcher(apiManager, callback, 1));
                            request.send(responseHandler);
                        }
                    } else {
                        ToastLogUploader.getInstance().sendToastMessage(0, iccidActivity.getString(R.string.device_enter_iccid));
                    }
                }
                return;
            case 4:
                DealPinActivity pinActivity = (DealPinActivity) this.target;
                // An empty PIN or a tap that comes too soon does nothing; otherwise the entered
                // PIN is formatted into the confirm message.
                if (!CommonUtils3.isFastClick() && !TextUtils.isEmpty(pinActivity.pinEditText.getText().toString())) {
                    // Confirm is handled by an AddDeviceCallback of type 6 bound to this listener,
                    // and cancel by a ConfigHandler built with 28.
                    DialogUtils.showTwoButtonConfirmDialog(pinActivity, "",
                            String.format(pinActivity.getString(R.string.com_pin_code_confirm_tip), pinActivity.pinEditText.getText().toString()),
                            pinActivity.getString(R.string.com_ok), pinActivity.getString(R.string.com_cancel),
                            new AddDeviceCallback(this, 6), new ConfigHandler(28));
                }
                return;
            // The target is an ActivityMessageHandler, and the page it holds in pageKind is the
            // Wi-Fi list activity that gets finished.
            case 5:
                ((NewApWifiListActivity) ((ActivityMessageHandler) this.target).pageKind).finish();
                return;
            case 6:
                ((PopupWindow) this.target).dismiss();
                return;
            case 7:
                NoFindCodeHelpActivity helpActivity = (NoFindCodeHelpActivity) this.target;
                // The current intent extras are forwarded unchanged, so the serial-number entry
                // screen gets the same context.
                helpActivity.startActivityWithBundle(ChimeInputSnNumActivity.class, helpActivity.getIntent().getExtras());
                return;
            case 8:
                ResetDeviceActivity resetActivity = (ResetDeviceActivity) this.target;
                // The SIM-type help screen opens with the presenter's bundle, and 35 is passed
                // through to startActivityDelayed.
                resetActivity.startActivityDelayed(Camera4GHelpSelectSimTypeActivity.class, resetActivity.presenter.bundle, 35);
                return;
            case 9:
                if (!CommonUtils3.isFastClick()) {
                    ScanHelpActivity scanHelpActivity = (ScanHelpActivity) this.target;
                    scanHelpActivity.startActivityWithBundle(ScanAddDeviceActivity.class, scanHelpActivity.getIntent().getExtras());
                }
                return;
            default:
                SearchDeviceFailedActivity searchFailActivity = (SearchDeviceFailedActivity) this.target;
                if (!CommonUtils3.isFastClick()) {
                    // Special device types go straight to SIM-type help with the saved extras. All
                    // others open the problem-feedback route with a bundle that sets cloud type 1,
                    // buildDefault Y and the failure flag.
                    if (ApiConfig.isSpecialDeviceType(searchFailActivity.deviceType)) {
                        searchFailActivity.startActivityWithBundle(Camera4GHelpSelectSimTypeActivity.class, searchFailActivity.extras);
                    } else {
                        Bundle feedbackBundle = new Bundle();
                        feedbackBundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                        feedbackBundle.putString("buildDefault", "Y");
                        if (ApiConfig.isSpecialDeviceType(searchFailActivity.deviceType)) {
                            feedbackBundle.putBoolean("isShowRoute", false);
                        } else {
                            feedbackBundle.putBoolean("isShowRoute", true);
                        }
                        feedbackBundle.putBoolean("isFail", true);
                        CommonUtils3.navigateWithBundle(feedbackBundle, "/app/problem/feedback/activity");
                    }
                }
                return;
        }
    }
}
