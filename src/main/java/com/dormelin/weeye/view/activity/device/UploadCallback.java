/*
 * Reports the result of sending a soothe track URL to the device back to MusicSoothingActivity as
 * handler messages. An error posts 1003, a plain success posts 1002 with the URL stripped of its
 * query, and the string success posts 3005 with the full URL.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Message;

import app.callback.device.ResultCallback;
import app.callback.device.StringCallback;

public final class UploadCallback implements ResultCallback, StringCallback {
    public final String musicUrl;
    public final MusicSoothingActivity soothingActivity;


    public UploadCallback(MusicSoothingActivity musicSoothingActivity, String s) {
        this.soothingActivity=musicSoothingActivity;
        this.musicUrl=s;

    }

    @Override
    public void onError2(int i, String str) {
        // Error and plain success are dropped once the activity is finishing or has no handler;
        // the string success only checks for the handler.
        if (this.soothingActivity.messageHandler == null || this.soothingActivity.isFinishingOrDestroyed()) {
            return;
        }
        this.soothingActivity.messageHandler.sendEmptyMessage(1003);
    }

    @Override
    public void onSuccess() {
        if (this.soothingActivity.messageHandler == null || this.soothingActivity.isFinishingOrDestroyed()) {
            return;
        }
        Message obtain = Message.obtain();
        obtain.what = 1002;
        obtain.obj = MusicSoothingActivity.stripQuery(this.musicUrl);
        this.soothingActivity.messageHandler.sendMessage(obtain);
    }

    @Override
    public void onSuccess(String str) {
        if (this.soothingActivity.messageHandler == null) {
            return;
        }
        Message obtain = Message.obtain();
        obtain.what = 3005;
        obtain.obj = this.musicUrl;
        this.soothingActivity.messageHandler.sendMessage(obtain);
    }
}
