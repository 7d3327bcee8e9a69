/*
 * Stores a WifiSelectActivity2 and an item position in final fields, both set once by the
 * constructor.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.WifiBean;

public final class WifiItemHandler {
    public final int position;
    public final WifiSelectActivity2 activity;

    private void handleWifiBean(WifiBean wifiBean) {
    }

    public WifiItemHandler(WifiSelectActivity2 activity, int position) {
        this.position = position;
        this.activity = activity;
    }
}
