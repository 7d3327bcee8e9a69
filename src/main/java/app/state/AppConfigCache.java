/*
 * Keeps app configuration data keyed by AppConfigKey in a static map and asks the server for
 * updates. The map is filled once, when the class loads, from a JSON array cached under
 * app_config_info. fetchConfig either delegates to DeviceManager.getAppConfig or, on the local
 * path, makes sure a map entry exists and calls requestConfig. requestConfig sends that entry's
 * version to /v2/app/cfg and hands the reply to a DayRecordTask holding the same entry, key and
 * callback.
 */
package app.state;

import app.device.PreferenceStore;

import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.fenrofen.base.app.FenrofenApplication;
import com.dormelin.weeye.bean.AppConfig;
import com.dormelin.weeye.bean.AppConfigData;
import com.dormelin.weeye.bean.AppConfigKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.alibaba.fastjson.JSONArray;

import app.pet.feed.MultiStateHolder;

import app.callback11.AppConfig2;
import app.callback11.AppManager;
import app.callback11.SettingResponseHandler;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import task.DayRecordTask;

import app.callback.device.ObjectCallback;

import http.HttpRequest;

import app.fenrofen.http.StringResponseHandler;

import app.device.SdkUtils;

import com.fenrofen.sdk.http.RequestParams;

public abstract class AppConfigCache {
    /**
     * Shared by all callers; this class only ever adds or replaces entries, never removes them.
     */
    public static final HashMap<AppConfigKey, AppConfigData> configs = new HashMap<>();

    static {
        String infoCache = PreferenceStore.defaultStore.decodeString("app_config_info");
        // An empty or missing cache leaves the map empty; a later entry with an equal key
        // overwrites an earlier one.
        if (!TextUtils.isEmpty(infoCache)) {
            List<AppConfig> cachedConfigs = JSONArray.parseArray(infoCache, AppConfig.class);
            if (cachedConfigs != null && !cachedConfigs.isEmpty()) {
                Iterator<AppConfig> it = cachedConfigs.iterator();
                while (it.hasNext()) {
                    AppConfig config = it.next();
                    configs.put(config.key, config.data);
                }
            }
        }
    }

    /**
     * Synchronized on the class, so two fetchConfig calls cannot look up and insert a key at the
     * same time; requestConfig on its own is not synchronized.
     */
    public static synchronized void fetchConfig(boolean isRemote, Object tag, String language, String version, ObjectCallback callback) {
        DeviceManager.getInstance().getClass();
        UserRequestManager.getInstance();
        // versionInfo becomes part of the key on the local path and is passed into the
        // MultiStateHolder on the remote one.
        String versionInfo = SdkUtils.getAppVersion((FenrofenApplication) AppManager.getInstance().application);
        if (isRemote) {
            DeviceManager.getInstance().getAppConfig(tag, language, version, "a", new MultiStateHolder(versionInfo, language, version, tag, callback, 21));
        } else {
            // the request carries the cached version, starting at 0 for an unknown key
            AppConfigKey key = new AppConfigKey(versionInfo, language, version);
            AppConfigData cachedData = configs.get(key);
            if (cachedData == null) {
                cachedData = new AppConfigData(0, null, null);
                configs.put(key, cachedData);
            }
            requestConfig(tag, cachedData, key, callback);
        }
    }

    public static void requestConfig(Object tag, AppConfigData cachedData, AppConfigKey key, ObjectCallback callback) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        int oldVersion = cachedData.version;
        DayRecordTask dayRecordTask = new DayRecordTask(cachedData, key, callback, 27, false);

        deviceManager.getClass();
        UserRequestManager manager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(manager, 5);
        // The version goes out as a decimal string; for example, a cached version 7 is sent as
        // "7".
        requestParams.put("oldCloudVersion", String.valueOf(oldVersion));
        // The same path string is used for the URL and for building the headers from the request
        // and its params.
        String url = AppConfig2.userId + "/v2/app/cfg";
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.headers(OooO0o_2.OooOo00("/v2/app/cfg", httpRequest, requestParams));
        // The caller's tag is set before execute so that the request carries it.
        httpRequest.tag = tag;
        httpRequest.execute(new StringResponseHandler(new SettingResponseHandler(15, manager, dayRecordTask)));
    }

}
