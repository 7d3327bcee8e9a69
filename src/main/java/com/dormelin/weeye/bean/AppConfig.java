/*
 * Pairs an AppConfigKey with its AppConfigData in two public fields; the empty constructor leaves
 * both null.
 */
package com.dormelin.weeye.bean;

import androidx.annotation.Keep;

/**
 * 支持国家/地区:语言 条款/隐私政策信息
 */
@Keep
public class AppConfig {

    public AppConfigKey key;
    public AppConfigData data;

    public AppConfig(AppConfigKey key, AppConfigData data) {
        this.key = key;
        this.data = data;
    }

    public AppConfig() {
    }

}
