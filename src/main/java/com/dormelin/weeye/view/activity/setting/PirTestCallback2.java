/*
 * Turns a string result into a device parameter update: whether onName or onSuccess fires, the
 * stored map is sent through the DeviceManager's deviceController.updateParams. The mode picks the
 * reply callback, PirTestCallback for 0 and PirTestCallback4 otherwise. That callback gets this
 * instance plus 0 from onSuccess or 1 from onName, recording which path started the update. The
 * incoming string is not used.
 */
package com.dormelin.weeye.view.activity.setting;

import java.util.HashMap;

import app.callback13.StringCallback;
import app.callback11.DeviceManager;

public final class PirTestCallback2 implements StringCallback {
    public final PirTestActivity activity;
    public final HashMap map;
    public final int index;

    public final int mode;

    public PirTestCallback2(PirTestActivity activity, HashMap map, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.map = map;
        this.index = index;
    }

    @Override
    public final void onName(String str) {
        switch (mode) {
            case 0:
                DeviceManager.getInstance().deviceController.updateParams(map, new PirTestCallback(this, 1));
                break;
            default:
                DeviceManager.getInstance().deviceController.updateParams(map, new PirTestCallback4(this, 1));
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (mode) {
            case 0:
                DeviceManager.getInstance().deviceController.updateParams(map, new PirTestCallback(this, 0));
                break;
            default:
                DeviceManager.getInstance().deviceController.updateParams(map, new PirTestCallback4(this, 0));
        }
    }
}
