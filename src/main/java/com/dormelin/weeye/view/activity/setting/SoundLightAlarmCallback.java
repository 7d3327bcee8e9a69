/*
 * Text callback for SoundLightAlarmDingActivity that reports results through the activity's
 * handler as message codes. Type 0 sends 1002 on success and 1003 on error. Other types parse the
 * reply as VoicePetMailInfo. If the voice-mail list is non-empty, they store it on the activity
 * and send 1001. Every path first requires a non-null handler and an activity that is not
 * finishing or destroyed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.VoicePetMailInfo;

import app.callback.device.TextCallback;
import app.util.CommonUtils;

public final class SoundLightAlarmCallback implements TextCallback {
    public final int type;
    public final SoundLightAlarmDingActivity activity;

    private void handleLoadSuccess(int resultCode, String response) {
    }

    private void handleVoiceError(int resultCode, String errorMessage) {
    }

    @Override
    public final void onSuccess(String result) {
        switch (this.type) {
            case 0:
                // The handler and lifecycle checks keep messages from reaching a screen that is
                // closing.
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler.sendEmptyMessage(1002);
                    return;
                }
                return;
            case 1:
                // Types 1 and 2 (default) behave the same; an empty reply is ignored before any
                // parsing.
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed() && !TextUtils.isEmpty(result)) {
                    VoicePetMailInfo voiceMailInfo = (VoicePetMailInfo) CommonUtils.fromJsonSafe(VoicePetMailInfo.class, result);
                    // If parsing fails, or the list is null or empty, voiceList keeps its old
                    // value and no message is sent.
                    if (voiceMailInfo != null && voiceMailInfo.getVoiceMails() != null && voiceMailInfo.getVoiceMails().size() > 0) {
                        // The list is stored before 1001 is sent, so the handler reads the new
                        // list.
                        this.activity.voiceList = voiceMailInfo.getVoiceMails();
                        this.activity.handler.sendEmptyMessage(1001);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed() && !TextUtils.isEmpty(result)) {
                    VoicePetMailInfo voiceMailInfo = (VoicePetMailInfo) CommonUtils.fromJsonSafe(VoicePetMailInfo.class, result);
                    if (voiceMailInfo != null && voiceMailInfo.getVoiceMails() != null && voiceMailInfo.getVoiceMails().size() > 0) {
                        this.activity.voiceList = voiceMailInfo.getVoiceMails();
                        this.activity.handler.sendEmptyMessage(1001);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(int resultCode, String errorMessage) {
        switch (this.type) {
            case 0:
                // Like onSuccess, this path checks the handler for null and the activity for
                // being finished.
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler.sendEmptyMessage(1003);
                }
                return;
            default:
                // For types other than 0, errors are dropped without any message.
                return;
        }
    }

    public SoundLightAlarmCallback(SoundLightAlarmDingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
