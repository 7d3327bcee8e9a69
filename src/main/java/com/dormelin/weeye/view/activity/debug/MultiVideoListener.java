/*
 * One object serves as the device-parameter, indexed and camera-player callback for TestActivity's
 * multi-video tests. Parameters are logged as JSON and player success is dispatched to the UI
 * thread. Player failures show a toast. onError2 either logs and toasts the message (kind 0) or
 * shows a long toast with the error code.
 */
package com.dormelin.weeye.view.activity.debug;

import android.widget.Toast;

import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.CameraPlayerListener;

import app.core.GsonUtil;

import app.callback.device.DeviceParamsCallback;

import app.callback13.IndexedCallback;

import app.device.FileLogger;

import app.util.DispatchTask;

public final class MultiVideoListener implements DeviceParamsCallback, IndexedCallback, CameraPlayerListener {
    public final int kind;
    public final TestActivity activity;

    public MultiVideoListener(TestActivity testActivity, int i) {
        this.kind = i;
        this.activity = testActivity;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // A null parameter object is ignored without logging.
        if (deviceParams != null) {
            FileLogger.logWarn("PrtpDeviceController zz", GsonUtil.toJson(deviceParams));
        }
    }

    @Override
    public void PPFailureError(String str) {
        this.activity.showToastMessage(str);
    }

    @Override
    public void PPSuccessHandler(String str) {
        TestActivity testActivity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread or posts it there
        // otherwise, so the task runs on the UI thread whichever thread delivered the result.
        testActivity.runOnUiThread(new DispatchTask(10, (Object) this, (Object) str));
    }

    @Override
    public void onError2(int i, String str) {
        switch (this.kind) {
            case 0:
                FileLogger.logWarn("PrtpDeviceController zz", str + i);
                this.activity.showToastMessage(str);
                return;
            default:
                Toast.makeText(this.activity, "多路视频，下载指令失败 " + i, 1).show();
                return;
        }
    }

    @Override
    public void onCode(int i) {
        Toast.makeText(this.activity, "多路视频，下载指令成功 " + i, 1).show();
    }
}
