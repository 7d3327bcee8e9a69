/*
 * Caches app config per key in a static map mirrored as a JSON list in MMKV, and refreshes it from
 * the server. Each entry holds a version, the user agreement and the privacy policy data. A key
 * combines language, country code and account. get optionally runs the SDK redirect first, then
 * takes the local entry and asks the server for config newer than that entry's version. A newer
 * answer replaces and persists the entry; otherwise the local entry is returned. The static
 * initializer loads the MMKV copy when the class is first used.
 */
package com.dormelin.weeye.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AppConfigInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IRedirectCallback;
import com.fenrofen.sdk.utils.MMKVUtil;
import app.device.SdkUtils;
import com.dormelin.weeye.bean.AppConfig;
import com.dormelin.weeye.bean.AppConfigData;
import com.dormelin.weeye.bean.AppConfigKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维护AppConfigInfo的单例，提供给外部便捷使用。
 * 内部缓存分为两级（内存和文件），理论上版本号只增。
 */
public class AppConfigInfoManager {

    private static final String APP_CONFIG_INFO = "app_config_info";
    /**
     * Lookups depend on AppConfigKey's equals and hashCode, since keys are rebuilt on each call.
     */
    private static HashMap<AppConfigKey, AppConfigData> sAppConfigMap = new HashMap<>();


    static {
        getAllFromSp();
    }

    /**
     * Serializes every entry of the map, not only the given one, into a single JSON array stored
     * under APP_CONFIG_INFO.
     */
    private static void saveToSp(AppConfigKey why, AppConfigData appConfig) {
        ArrayList<AppConfig> list = new ArrayList<>();
        for (Map.Entry<AppConfigKey, AppConfigData> entry : sAppConfigMap.entrySet()) {
            list.add(new AppConfig(entry.getKey(), entry.getValue()));
        }
        MMKVUtil.setData(APP_CONFIG_INFO, JSON.toJSONString(list));
    }

    private static void getFromSp(AppConfigKey key) {

    }

    /**
     * Runs once from the static block. Missing or empty data leaves the map empty, and a later
     * entry with an equal key overwrites an earlier one.
     */
    private static void getAllFromSp() {
        String data = MMKVUtil.getData(APP_CONFIG_INFO);
        if (!TextUtils.isEmpty(data)) {
            List<AppConfig> list = JSONArray.parseArray(data, AppConfig.class);
            if (list != null && !list.isEmpty()) {
                for (AppConfig appConfig : list) {
                    sAppConfigMap.put(appConfig.key, appConfig.data);
                }
            }
        }
    }

    /**
     * Never returns null: a miss inserts a version-0 entry with null texts into memory only, not
     * MMKV, so the server is asked for anything newer than 0.
     */
    private static AppConfigData getFromLocal(AppConfigKey key) {
        getFromSp(key);
        AppConfigData appConfig = sAppConfigMap.get(key);
        if (appConfig == null) {
            appConfig = new AppConfigData(0, null, null);
            sAppConfigMap.put(key, appConfig);
        }
        return appConfig;
    }

    /**
     * Entries whose key has a null getKey() are neither cached nor persisted.
     */
    private static void saveToLocal(AppConfigKey key, AppConfigData appConfig) {
        if (key.getKey() == null) {
            return;
        }
        sAppConfigMap.put(key, appConfig);
        saveToSp(key, appConfig);
    }


    /**
     * The key uses the language at call time plus the country code and account. needCheckNode adds
     * a redirect step, and a redirect error goes straight to callback.onFailed without touching
     * the cache.
     */
    public synchronized static void get(boolean needCheckNode, Object why, String countryCode, String account, final IBaseModelCallback<AppConfigData> callback) {
        final String lang = SdkUtils.getLangType(FenrofenSdk.getInstance().getContext());
        if (needCheckNode) {
            FenrofenUser.getInstance().redirect(why, countryCode, account, "a", new IRedirectCallback() {
                @Override
                public void onSuccess() {
                    AppConfigKey appConfigKey = new AppConfigKey(lang, countryCode, account);
                    AppConfigData appConfig = getFromLocal(appConfigKey);
                    getFromServer(why, appConfig, appConfigKey, callback);
                }

                @Override
                public void onError(int code, String msg) {
                    callback.onFailed(code, msg);
                }
            });
        } else {
            AppConfigKey appConfigKey = new AppConfigKey(lang, countryCode, account);
            AppConfigData appConfig = getFromLocal(appConfigKey);
            getFromServer(why, appConfig, appConfigKey, callback);
        }
    }


    /**
     * Sends the local version. A reply whose version is at most the local one (e.g. local 5,
     * server 5) returns the cached entry unchanged. Server 6 builds a new entry and saves it to
     * memory and MMKV before calling back.
     */
    private static void getFromServer(Object why, final AppConfigData fromLocal, final AppConfigKey appConfigKey, final IBaseModelCallback<AppConfigData> callback) {
        FenrofenUser.getInstance().getAppConfig(why, fromLocal.version, new IBaseModelCallback<AppConfigInfo>() {
            @Override
            public void onSuccess(AppConfigInfo data) {
                AppConfigData appConfig;
                if (data == null || data.version <= fromLocal.version) { //网络中没有有新数据
                    appConfig = fromLocal;
                } else {
                    appConfig = new AppConfigData(data.version, data.userAgreement, data.privacyPolicy);
                    saveToLocal(appConfigKey, appConfig);
                }
                callback.onSuccess(appConfig);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }


    /**
     * Cancels pending SDK requests tagged with the same object that was passed as why.
     */
    public static void cancel(Object tag) {
        FenrofenUser.getInstance().cancelRequest(tag);
    }
}
