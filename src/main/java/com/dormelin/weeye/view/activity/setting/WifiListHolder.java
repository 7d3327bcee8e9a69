/*
 * Holds a WifiSelectActivity and an integer mode, both set once at construction, plus a private
 * method that takes a WifiBean.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.WifiBean;

public final class WifiListHolder {
    public final int mode;
    public final WifiSelectActivity activity;

    public WifiListHolder(WifiSelectActivity wifiSelectActivity, int i) {
        mode = i;
        this.activity = wifiSelectActivity;
    }

    private final void processWifi(WifiBean wifiBean) {
    }
}
