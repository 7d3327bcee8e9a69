/*
 * Relays PRTP player results to TestActivity. Each outcome shows a toast and a log line under the
 * activity's className, and a success replaces prtpDeviceList with the one returned string.
 */
package com.dormelin.weeye.view.activity;

import android.util.Log;

import com.dormelin.ppsplayer.CameraPlayerListener;

class DeviceListCallback implements CameraPlayerListener {
    private final TestActivity activity;

    DeviceListCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void PPSuccessHandler(String s) {
        activity.showToast("成功+" + s);
        Log.e(activity.className, "PPSuccessHandler: 成功+" + s);
        // Clearing first leaves only the newest result at index 0, the entry that init and login
        // read.
        activity.prtpDeviceList.clear();
        activity.prtpDeviceList.add(s);
    }

    @Override
    public void PPFailureError(String s) {
        activity.showToast("失败——" + s);
        Log.e(activity.className, "PPFailureError: 失败——" + s);
    }
}
