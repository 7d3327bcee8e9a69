/*
 * Handles the reply to a voice mail text request for SoundLightAlarmDingActivity. On error it
 * sends message 1012 to the activity's handler. On success it parses the JSON into a VoiceMailsDTO
 * and adds it to the adapter's list when it has an id. It then renames the local recording after
 * the URL's file name, sends 1011, and deletes leftover .g711 and .wav files.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils;

public final class VoiceMailCallback implements TextCallback {
    public final SoundLightAlarmDingActivity activity;

    public VoiceMailCallback(SoundLightAlarmDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int i, String s) {
        this.activity.handler.sendEmptyMessage(1012);
    }

    @Override
    public final void onSuccess(String s) {
        VoicePetMailInfo.VoiceMailsDTO data = (VoicePetMailInfo.VoiceMailsDTO)
                CommonUtils.fromJsonSafe(VoicePetMailInfo.VoiceMailsDTO.class, s);
        // A null parse or a blank id skips only the list update; the rename and cleanup below
        // still run.
        boolean empty = data == null || TextUtils.isEmpty(data.getId());
        SoundLightAlarmDingActivity activity = this.activity;

        if (!empty) {
            activity.voiceList.add(data);
            VoiceMailAdapter soundAdapter = activity.soundAdapter;
            soundAdapter.items = activity.voiceList;
            soundAdapter.notifyDataSetChanged();
        }

        String url = data == null ? null : data.getUrl();
        // The file name is the last path segment: for a URL ending in /a/rec.wav, s1 is rec.wav
        // and the target becomes recordDir/rec.pcm. A null URL splits an empty string into one
        // segment, so the index stays valid.
        String[] segments = (url == null ? "" : url).split("/");
        String s1 = segments[segments.length - 1];


        String name = activity.recordDir + "/" + s1;
        String replace = name.replace("wav", "pcm");

        StringBuilder sb = new StringBuilder("--->");
        CommonHelper.appendAndLog(activity.fileName, "tag", sb);
        // The rename runs only for a non-empty URL.
        if (!TextUtils.isEmpty(url)) {
            SoundLightAlarmDingActivity.renameRecordFile(activity, activity.alarmName, replace);
        }
        activity.handler.sendEmptyMessage(1011);
        // Cleanup runs after the handler message, on every success path.
        SoundLightAlarmDingActivity.deleteRecordFiles(activity, ".g711");
        SoundLightAlarmDingActivity.deleteRecordFiles(activity, ".wav");
    }
}
