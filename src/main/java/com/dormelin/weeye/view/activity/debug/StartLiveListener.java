/*
 * Gives TestActivity one object for the startLive player command and for a string callback. Player
 * results are shown as a toast and logged with a startLive prefix. onName shows a short
 * screenshot-failed toast with the message, and onSuccess shows the string itself.
 */
package com.dormelin.weeye.view.activity.debug;

import android.widget.Toast;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class StartLiveListener implements CameraPlayerListener, StringCallback {
    public final TestActivity activity;

    public StartLiveListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onName(String str) {
        Toast.makeText(this.activity, "截图失败" + str, 0).show();
    }

    @Override
    public void PPFailureError(String str) {
        TestActivity testActivity = this.activity;
        testActivity.showToastMessage("startLive-PPFailureError: " + str);
        androidx.core.provider.OooO0o_2.OooOoOO("startLive-PPFailureError: ", str, testActivity.className);
    }

    @Override
    public void PPSuccessHandler(String str) {
        TestActivity testActivity = this.activity;
        testActivity.showToastMessage("startLive-PPSuccessHandler: " + str);
        androidx.core.provider.OooO0o_2.OooOoOO("startLive-PPSuccessHandler: ", str, testActivity.className);
    }

    @Override
    public void onSuccess(String str) {
        // Concatenating with an empty string turns a null argument into the text null instead of
        // throwing.
        Toast.makeText(this.activity, "" + str, 0).show();
    }
}
