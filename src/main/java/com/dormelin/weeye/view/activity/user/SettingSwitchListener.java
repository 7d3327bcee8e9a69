/*
 * Applies SettingActivity's switch toggles, with type choosing the setting. Types 0 to 3 flip a
 * boolean field on the activity, push the new value back to its switch and store it under a
 * preferences key through OooO0o_2.OooOo. Type 4 stores hard decoding and sets PPSMediaCodec
 * globally, while type 5 and any other type show loading and send the new value to the server.
 */
package com.dormelin.weeye.view.activity.user;

import android.widget.CompoundButton;

import androidx.core.provider.OooO0o_2;

import com.dormelin.ppsplayer.PPSMediaCodec;

import app.callback11.DeviceManager;
import app.callback11.AppConfig2;
import app.callback11.UserRequestManager;
import app.customer.CustomerRecordHolder;
import http.HttpRequest2;
import com.fenrofen.sdk.http.RequestParams;
import app.dispatch6.ChimeRingCallback;
import app.dispatch6.DeviceSettingActions;
import app.callback11.ResponseHandler;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;
import app.util.SettingsStore;

/**
 * Switch toggle listener for SettingActivity
 */
public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;
    public final int type;

    public SettingSwitchListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                // Window preview toggle
                activity.windowPreviewEnabled = !activity.windowPreviewEnabled;
                if (activity.windowPreviewEnabled) {
                    activity.setSwitchStateSilently(activity.switchWindow, true);
                } else {
                    activity.setSwitchStateSilently(activity.switchWindow, false);
                }
                SettingsStore.getCacheInstance();
                OooO0o_2.OooOo(SettingsStore.preferences, "window_preview",
                        activity.windowPreviewEnabled);
                break;

            case 1:
                // Push message toggle
                activity.popMsgEnabled = !activity.popMsgEnabled;
                if (activity.popMsgEnabled) {
                    activity.setSwitchStateSilently(activity.openMqttButton, true);
                } else {
                    activity.setSwitchStateSilently(activity.openMqttButton, false);
                }
                SettingsStore.getCacheInstance();
                OooO0o_2.OooOo(SettingsStore.preferences, "pop_msg",
                        activity.popMsgEnabled);
                break;

            case 2:
                // Fingerprint lock toggle
                activity.fingerprintLockEnabled = !activity.fingerprintLockEnabled;
                if (activity.fingerprintLockEnabled) {
                    activity.setSwitchStateSilently(activity.fingerprintLockButton, true);
                } else {
                    activity.setSwitchStateSilently(activity.fingerprintLockButton, false);
                }
                SettingsStore.getCacheInstance();
                OooO0o_2.OooOo(SettingsStore.preferences, "open_fingerprint_lock",
                        activity.fingerprintLockEnabled);
                break;

            case 3:
                // Home search toggle
                activity.homeSearch = !activity.homeSearch;
                if (activity.homeSearch) {
                    activity.setSwitchStateSilently(activity.switchHomeSearch, true);
                } else {
                    activity.setSwitchStateSilently(activity.switchHomeSearch, false);
                }
                SettingsStore.getCacheInstance();
                OooO0o_2.OooOo(SettingsStore.preferences, "show_home_search",
                        activity.homeSearch);
                break;

            case 4: {
                // Hardware decoding toggle
                if (isChecked) {
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(activity);
                    OooO0o_2.OooOo(SettingsStore.preferences, "hard_decoding", true);
                } else {
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(activity);
                    OooO0o_2.OooOo(SettingsStore.preferences, "hard_decoding", false);
                }
                PPSMediaCodec.setGlobalEnable(isChecked);
                break;
            }

            case 5: {
                // Promotion toggle
                activity.setLoadingVisible(true);
                DeviceSettingActions p = activity.presenter;
                DeviceManager manager = DeviceManager.getInstance();
                ChimeRingCallback callback = new ChimeRingCallback(p, 28);
                RequestParams params = CommonHelper.newParams(5);
                // The server gets "1" for on and "0" for off.
                params.put("promotion", isChecked ? "1" : "0");
                StringBuilder builder = new StringBuilder();
                // MiscUtils.appendTwo builds the URL from AppConfig2.userId and the path, and that
                // same path string goes to sendAndGetMap.
                String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/promotion/update", builder);
                HttpRequest2 httpRequest = new HttpRequest2(url);
                // The signed headers use the promotion/update path the request is sent to.
                httpRequest.setParams(CommonHelper.sendAndGetMap("/v1/app/promotion/update", httpRequest, params));
                // The DeviceManager instance becomes the request's tag.
                httpRequest.tag = manager;
                httpRequest.execute(new StringResponseHandler(new ResponseHandler(callback, 28)));
                break;
            }

            default: {
                // Push ring toggle
                activity.setLoadingVisible(true);
                DeviceSettingActions p2 = activity.presenter;
                DeviceManager manager = DeviceManager.getInstance();
                ChimeRingCallback cb = new ChimeRingCallback(p2, 8);
                UserRequestManager.getInstance();
                RequestParams params = new RequestParams(5);
                params.put("name", "pushRingSwitch");
                params.put("value", isChecked ? "1" : "0");
                StringBuilder builder = new StringBuilder();
                String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/ability/set", builder);
                HttpRequest2 httpRequest = new HttpRequest2(url);
                httpRequest.setParams(CommonHelper.sendAndGetMap("/v1/app/user/ability/set", httpRequest, params));
                httpRequest.tag = manager;
                httpRequest.execute(new StringResponseHandler(new ResponseHandler(cb, 27)));
                break;
            }
        }
    }
}
