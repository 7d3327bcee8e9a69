/*
 * Logs the outcome of closing a device connection. onSuccess logs a success message, while onName
 * and onFailed log a failure message; each message has the controller appended and uses the tag
 * "tag".
 */
package com.dormelin.weeye.view.activity.device;

import app.callback13.StringCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import app.callback11.SettingsHelper;

public final class DeviceCloseCallback implements StringCallback, FenrofenDeviceListener {
    public final FenrofenDeviceController controller;
    public final int kind;

    public DeviceCloseCallback(FenrofenDeviceController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onName(String s) {
        // Both kinds log the same failure text. The string argument is ignored, and only the
        // controller is written after the message.
        switch (kind) {
            case 0:
                SettingsHelper.appendAndLog(new StringBuilder("deviceController-关闭洞失败:"), controller, "tag");
                return;
            default:
                SettingsHelper.appendAndLog(new StringBuilder("deviceController-关闭洞失败:"), controller, "tag");
        }

    }

    @Override
    public void onSuccess(String s) {
        // Kind makes no difference here either. ActivityStateTask passes kind 1, which takes the
        // default branch.
        switch (kind) {
            case 0:
                SettingsHelper.appendAndLog(new StringBuilder("deviceController-关闭洞成功:"), controller, "tag");
                return;
            default:
                SettingsHelper.appendAndLog(new StringBuilder("deviceController-关闭洞成功:"), controller, "tag");
        }
    }

    /** The controller's stopConnect reports a failed close here; it is logged as onName does. */
    @Override
    public void onFailed(String s) {
        onName(s);
    }
}
