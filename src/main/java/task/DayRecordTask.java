package task;

import com.alibaba.fastjson.JSON;
import com.dormelin.weeye.bean.AppConfig;
import com.dormelin.weeye.bean.AppConfigData;
import com.dormelin.weeye.bean.AppConfigKey;
import com.dormelin.weeye.view.activity.setting.FaceManageActivity;
import com.fenrofen.sdk.bean.AppConfigInfo;

import java.util.ArrayList;
import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvifen.module_add_device.view.AddDeviceGetWifiListActivity;
import com.elvifen.module_add_device.view.NewApWifiListActivity;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback.device.ObjectCallback;
import app.callback13.StringCallback;
import app.device.PreferenceStore;
import app.dispatch6.FaceDownloadState;
import app.state.AppConfigCache;

/**
 * The answer to one request; kind picks the request and what owner, first and second are.
 * Kind 26: renaming a face; owner is the face presenter, first the face id and second the new
 * name; answered through onSuccess/onError. Kind 27: the app config of one key; owner is the cached
 * config, first its key and second the caller's callback; answered through onData/onFailure.
 * Kinds 3 (AddDeviceGetWifiListActivity) and 4 (NewApWifiListActivity): the access-point page
 * handing the Wi-Fi name (first) and password (second) to the device over its HTTP server; owner is
 * the page; answered through onSuccess(String)/onName.
 */
public final class DayRecordTask implements StringCallback {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public DayRecordTask(FaceDownloadState presenter, String faceId, String newName, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.first = faceId;
        this.second = newName;
    }

    // The last argument is not read.
    public DayRecordTask(AppConfigData cachedData, AppConfigKey key, ObjectCallback callback, int kind, boolean unused) {
        this.kind = kind;
        this.owner = cachedData;
        this.first = key;
        this.second = callback;
    }

    public DayRecordTask(BaseActivity activity, String ssid, String password, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.first = ssid;
        this.second = password;
    }

    /**
     * Kinds 3 and 4: the device took the network. Further failures of the page's other way no
     * longer retry, and its success, once the page has gone on (finishing), is dropped; the loading
     * closes and the page goes on to the device search with the network in its extras, as
     * SmartWiFiActivity.goToNextStep does.
     */
    @Override
    public void onSuccess(String data) {
        BaseActivity activity = (BaseActivity) owner;
        if (activity.isFinishing()) {
            return;
        }
        Bundle extras;
        if (kind == 3) {
            AddDeviceGetWifiListActivity page = (AddDeviceGetWifiListActivity) activity;
            page.isScanDeviceSuccess = true;
            extras = page.bundle;
        } else {
            NewApWifiListActivity page = (NewApWifiListActivity) activity;
            page.pendingFlag = true;
            extras = page.extras;
        }
        activity.dismissLoading();
        extras.putString("wifi_name", (String) first);
        extras.putString("wifi_pwd", (String) second);
        Intent intent = new Intent(activity, SearchDeviceActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 35);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Kinds 3 and 4: the page's handler tries this way again while its budget lasts (4102). */
    @Override
    public void onName(String message) {
        if (kind == 3) {
            ((AddDeviceGetWifiListActivity) owner).handler.sendEmptyMessage(4102);
        } else {
            ((NewApWifiListActivity) owner).timeoutHandler.sendEmptyMessage(4102);
        }
    }

    // Kind 26: the face list is loaded again, so it shows the new name.
    public void onSuccess() {
        ((FaceDownloadState) owner).loadFaces();
    }

    // Kind 26
    public void onError(int code, String message) {
        ((FaceManageActivity) ((FaceDownloadState) owner).faceList).showNicknameFailed();
    }

    /**
     * Kind 27: only a strictly higher version than the cached one replaces it (and is saved); the
     * callback gets the config in use either way.
     */
    public void onData(Object data) {
        AppConfigInfo info = (AppConfigInfo) data;
        AppConfigData cached = (AppConfigData) owner;
        AppConfigData config;
        if (info == null || info.version <= cached.version) {
            config = cached;
        } else {
            config = new AppConfigData(info.version, info.userAgreement, info.privacyPolicy);
            save((AppConfigKey) first, config);
        }
        ((ObjectCallback) second).onData(config);
    }

    // Kind 27
    public void onFailure(int code, String message) {
        ((ObjectCallback) second).onError2(code, message);
    }

    // A key with a null key part is kept out of both the map and storage.
    private static void save(AppConfigKey key, AppConfigData config) {
        if (key.getKey() == null) {
            return;
        }
        AppConfigCache.configs.put(key, config);
        ArrayList<AppConfig> list = new ArrayList<>();
        for (Map.Entry<AppConfigKey, AppConfigData> entry : AppConfigCache.configs.entrySet()) {
            list.add(new AppConfig(entry.getKey(), entry.getValue()));
        }
        PreferenceStore.putString("app_config_info", JSON.toJSONString(list));
    }
}
