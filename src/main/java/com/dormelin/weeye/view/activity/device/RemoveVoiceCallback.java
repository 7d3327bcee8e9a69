package com.dormelin.weeye.view.activity.device;

import android.os.Message;

import app.callback.device.TextCallback;

/**
 * The answer of the soothing screen's baby voice delete ("/v1/app/baby/voice/remove", VoiceRemoveCallback):
 * success posts 3005 with the deleted voice id (the handler drops it from the list and toasts the
 * delete), a failure posts 2004 (the handler's failure toast). Nothing is posted once the screen's
 * handler is gone.
 */
public final class RemoveVoiceCallback implements TextCallback {
    public final MusicSoothingActivity activity;
    public final String voiceId;

    public RemoveVoiceCallback(MusicSoothingActivity activity, String voiceId) {
        this.activity = activity;
        this.voiceId = voiceId;
    }

    @Override
    public final void onSuccess(String result) {
        if (this.activity.messageHandler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 3005;
        message.obj = this.voiceId;
        this.activity.messageHandler.sendMessage(message);
    }

    @Override
    public final void onError(int code, String message) {
        if (this.activity.messageHandler == null) {
            return;
        }
        this.activity.messageHandler.sendEmptyMessage(2004);
    }
}
