/*
 * Handles the result of deleting a voice mail. Success posts message 2003 with the voice mail id
 * to the activity's handler, then deletes the local pcm file of every list entry with that id.
 * Failure posts 2004.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Message;

import com.fenrofen.sdk.bean.VoicePetMailInfo;

import java.util.Iterator;

import app.callback.device.CompleteCallback;

public final class SoundLightAlarmVoiceMailListener implements CompleteCallback {
    public final SoundLightAlarmDingActivity activity;
    public final String voiceMailId;

    public SoundLightAlarmVoiceMailListener(SoundLightAlarmDingActivity activity, String voiceMailId) {
        this.activity = activity;
        this.voiceMailId = voiceMailId;
    }

    @Override
    public final void onFailure(int errorCode, String errorData) {
        // 2004 carries no payload, so the handler cannot tell from the message which id failed.
        activity.handler.sendEmptyMessage(2004);
    }

    @Override
    public final void onSuccess() {
        Message msg = Message.obtain();
        // 2003 carries the id in obj so the handler knows which entry was removed.
        msg.what = 2003;
        String replaceAll = voiceMailId;
        msg.obj = replaceAll;
        SoundLightAlarmDingActivity activity = this.activity;
        activity.handler.sendMessage(msg);
        // The list is only read here and entries are not removed. The handler is sent the message
        // before this loop runs.
        Iterator<VoicePetMailInfo.VoiceMailsDTO> it = activity.voiceList.iterator();
        while (it.hasNext()) {
            VoicePetMailInfo.VoiceMailsDTO nextData = it.next();
            if (replaceAll.equals(nextData.getId())) {
                // The entry's URL file name has "wav" changed to "pcm" to match the name given to
                // the local recording when it was uploaded.
                SoundLightAlarmDingActivity.deleteRecordFiles(activity, SoundLightAlarmDingActivity.getFileName(nextData.getUrl()).replace("wav", "pcm"));
            }
        }
    }
}
