/*
 * Reports the result of a device-parameter request from two callback sources. The player
 * listener's failure and success each show a toast of a fixed prefix plus the message, then pass
 * that prefix, the message and the activity's className to OooO0o_2.OooOoOO. The string callback
 * only shows a long Toast with a fixed word before the string.
 */
package com.dormelin.weeye.view.activity.debug;

import android.widget.Toast;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class DeviceParamListener implements CameraPlayerListener,
        StringCallback {
    public final TestActivity activity;

    public DeviceParamListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void PPFailureError(String str) {
        TestActivity target = activity;
        // The prefix is concatenated for the toast but passed unjoined to OooOoOO, so both calls
        // must keep the same literal.
        target.showToastMessage("getDeviceParam-PPFailureError: " + str);
        androidx.core.provider.OooO0o_2.OooOoOO("getDeviceParam-PPFailureError: ", str, target.className);
    }

    @Override
    public void PPSuccessHandler(String str) {
        TestActivity target = activity;
        target.showToastMessage("getDeviceParam-PPSuccessHandler: " + str);
        androidx.core.provider.OooO0o_2.OooOoOO("getDeviceParam-PPSuccessHandler: ", str, target.className);
    }

    @Override
    public void onSuccess(String str) {
        // The activity itself is the Toast context, and these two results are not passed on
        // anywhere else.
        Toast.makeText(activity, "成功 " + str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onName(String str) {
        Toast.makeText(activity, "失败 " + str, Toast.LENGTH_LONG).show();
    }
}
