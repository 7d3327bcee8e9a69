/*
 * Handles the result of a voice-mail request for one voiceId. Failure posts what 2004 to the
 * activity's messageHandler. Success posts what 2003 carrying the voiceId, then deletes local
 * files for that voice.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Message;

import com.fenrofen.sdk.bean.VoiceBabyMailInfo;

import app.callback.device.CompleteCallback;

public final class VoiceMailCallback implements CompleteCallback {

    public final MusicSoothingActivity activity;
    public final String voiceId;

    public VoiceMailCallback(MusicSoothingActivity activity, String voiceId) {
        this.activity = activity;
        this.voiceId = voiceId;
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        activity.messageHandler.sendEmptyMessage(2004);
    }

    @Override
    public final void onSuccess() {
        Message message = Message.obtain();
        message.what = 2003;
        String voiceId = this.voiceId;
        message.obj = voiceId;
        MusicSoothingActivity activity = this.activity;
        activity.messageHandler.sendMessage(message);
        // Each matching entry in voiceList triggers its own delete. voiceId must be non-null here,
        // since equals is called on it.
        for (VoiceBabyMailInfo.VoiceMailsDTO dto : activity.voiceList) {
            if (voiceId.equals(dto.getVoiceId())) {
                // The name passed on is the last '/' segment of the URL after stripQuery; for
                // example, a/b/clip.mp3 gives clip.mp3.
                String[] segments = MusicSoothingActivity
                        .stripQuery(dto.getUrl()).split("/");
                MusicSoothingActivity.deleteVoiceFiles(activity
                        , segments[segments.length - 1]);
            }
        }
    }
}
