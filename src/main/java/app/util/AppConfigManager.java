/*
 * Holds one lazily created shared instance carrying a log tag, a config callback and a
 * loadCallback screen reference.
 */
package app.util;

import app.dispatch6.ChimeRingCallback;
import app.home.LoadCallback;

/**
 * AppConfigManager
 * 安卓端通用配置管理类
 */
public final class AppConfigManager {
    public static AppConfigManager instance;
    /**
     * Log tag used by TokenCallback, OssDownloadTask and OssDownloadCallback.
     */
    public final String tag = AppConfigManager.class.getSimpleName();

    public ChimeRingCallback config;
    /** The screen whose loading CloudConfigCallback ends once the configs have arrived. */
    public LoadCallback loadCallback;


    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

}
