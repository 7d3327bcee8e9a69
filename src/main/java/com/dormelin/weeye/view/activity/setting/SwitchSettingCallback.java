package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ActionCallback;

/**
 * Result of one switch of ImageSettingActivity (see ImageSettingSwitchListener), posted to the
 * screen's handler: index 0 the remote wake-up (preview) switch (2005/2006), index 6 the rotate
 * switch (2003/2004), indexes 1 to 5 the other image switches (2011/2012).
 */
public final class SwitchSettingCallback implements ActionCallback, app.callback.device.ResultCallback {
    public final ImageSettingActivity activity;
    public final int index;

    public SwitchSettingCallback(ImageSettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onSuccess() {
        activity.handler44.sendEmptyMessage(index == 0 ? 2005 : index == 6 ? 2003 : 2011);
    }

    @Override
    public final void onError(int code, String message) {
        activity.handler44.sendEmptyMessage(index == 0 ? 2006 : index == 6 ? 2004 : 2012);
    }

    @Override
    public final void onError2(int code, String message) {
        onError(code, message);
    }
}
