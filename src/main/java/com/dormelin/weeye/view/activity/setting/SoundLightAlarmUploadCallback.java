/*
 * Handles the server's reply to an uploaded sound-light alarm recording. It parses the reply, adds
 * it to the voice list when it has an id, and then, when a URL is present, renames the local
 * recording to match the URL's file name and signals success to the activity's handler. Failures
 * and replies without a URL send message 1012 instead.
 */
package com.dormelin.weeye.view.activity.setting;

import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter;

import app.callback.device.TextCallback;

public final class SoundLightAlarmUploadCallback implements TextCallback {
    public final SoundLightAlarmDingActivity activity;

    public SoundLightAlarmUploadCallback(SoundLightAlarmDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode, String errorData) {
        // 1012 is also sent when a reply has no URL, so the handler treats both cases the same
        // way.
        activity.handler.sendEmptyMessage(1012);
    }

    @Override
    public final void onSuccess(String json) {
        // The parsed object is used without a null check, so a reply that cannot be parsed reaches
        // getId on a null reference.
        VoicePetMailInfo.VoiceMailsDTO voiceMailsDTO = (VoicePetMailInfo.VoiceMailsDTO) CommonUtils.fromJsonSafe(VoicePetMailInfo.VoiceMailsDTO.class, json);
        // An entry is added to the list only if the server returned an id, but the file steps
        // below run either way when a URL was returned.
        boolean isEmpty = TextUtils.isEmpty(voiceMailsDTO.getId());
        SoundLightAlarmDingActivity activity = this.activity;
        if (!isEmpty) {
            activity.voiceList.add(voiceMailsDTO);
            VoiceMailAdapter voiceMailAdapter = activity.soundAdapter;
            voiceMailAdapter.items = activity.voiceList;
            voiceMailAdapter.notifyDataSetChanged();
        }
        if (TextUtils.isEmpty(voiceMailsDTO.getUrl())) {
            activity.handler.sendEmptyMessage(1012);
            return;
        }
        String[] split = voiceMailsDTO.getUrl().split("/");
        // The name is the last URL segment placed under recordDir, with "wav" replaced by "pcm".
        // For example, ".../a1.wav" becomes recordDir + "/a1.pcm". The replace changes every "wav"
        // in the string, including any in recordDir.
        String replace = (activity.recordDir + "/" + split[split.length - 1]).replace("wav", "pcm");
        StringBuilder builder = new StringBuilder("--->");
        CommonHelper.appendAndSend(activity.fileName, "tag", builder);
        SoundLightAlarmDingActivity.renameRecordFile(activity, activity.alarmName, replace);
        // 1011 is sent after the rename and before the file deletions below.
        activity.handler.sendEmptyMessage(1011);
        // deleteRecordFiles is called once for ".g711" and once for ".wav", after the renamed file
        // is in place.
        SoundLightAlarmDingActivity.deleteRecordFiles(activity, ".g711");
        SoundLightAlarmDingActivity.deleteRecordFiles(activity, ".wav");
    }
}
