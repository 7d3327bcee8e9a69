/*
 * Reports a request's outcome on the debug screen through two interfaces. Each player-listener
 * result shows a fixed toast and passes the message and the activity's className to
 * MiscUtils.logError, even on success. String-callback results are moved to the UI thread with
 * runOnUiThread. onSuccess runs a ProgressRunnable built with this and 21. onName runs a
 * DispatchTask built with 9, this and the string.
 */
package com.dormelin.weeye.view.activity.debug;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;
import app.text2.MiscUtils;
import app.util.DispatchTask;
import app.tasks.ProgressRunnable;

public final class LoginResultListener implements CameraPlayerListener,
        StringCallback {
    public final TestActivity activity;

    public LoginResultListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPFailureError(String str) {
        this.activity.showToastMessage("退出登录失败");
        MiscUtils.logError("PPFailureError: ", str, this.activity.className);
    }

    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPSuccessHandler(String str) {
        this.activity.showToastMessage("退出登录成功");
        MiscUtils.logError("PPSuccessHandler: ", str, this.activity.className);
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String str) {
        this.activity.runOnUiThread(new ProgressRunnable(this, 21));
    }

    @Override // app.callback13.StringCallback
    public void onName(String str) {
        // Unlike onSuccess, the failure path forwards the string it received into the task.
        this.activity.runOnUiThread(new DispatchTask(9, this, str));
    }
}
