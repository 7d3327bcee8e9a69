/*
 * Gives TestActivity one object for the stopLive player command and for a string callback. Player
 * results are toasted and logged with a stoplive prefix. onName and onSuccess show long toasts
 * marked as failure or success, followed by the string.
 */
package com.dormelin.weeye.view.activity.debug;

import android.widget.Toast;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class StopLiveListener implements CameraPlayerListener, StringCallback {
    public final TestActivity activity;

    public StopLiveListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onName(String str) {
        // Duration 1 is Toast.LENGTH_LONG, unlike the short toasts of the start listener.
        Toast.makeText(this.activity, "失败 " + str, 1).show();
    }

    @Override
    public void PPFailureError(String str) {
        TestActivity testActivity = this.activity;
        testActivity.showToastMessage("stoplive-PPFailureError: " + str);
        androidx.core.provider.OooO0o_2.OooOoOO("stoplive-PPFailureError: ", str, testActivity.className);
    }

    @Override
    public void PPSuccessHandler(String str) {
        TestActivity testActivity = this.activity;
        testActivity.showToastMessage("stoplive-PPSuccessHandler: " + str);
        androidx.core.provider.OooO0o_2.OooOoOO("stoplive-PPSuccessHandler: ", str, testActivity.className);
    }

    @Override
    public void onSuccess(String str) {
        Toast.makeText(this.activity, "成功 " + str, 1).show();
    }
}
