/*
 * Upload result callback for the voice sound screen. An error posts message 1012 to the activity's
 * uiHandler. Success parses the response as a voice-mail item and appends it to the list when it
 * has an id. It then renames the recorded file to a pcm path taken from the item's URL, posts 1011
 * and deletes leftover .g711 and .wav recordings.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter6;

import java.io.File;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils;

public final class VoiceMailUploadCallback2 implements TextCallback {
    public final ValviViaSoundActivity activity;

    public VoiceMailUploadCallback2(ValviViaSoundActivity valviViaSoundActivity) {
        this.activity = valviViaSoundActivity;
    }

    @Override
    public final void onError(int i, String str) {
        this.activity.uiHandler.sendEmptyMessage(1012);
    }

    @Override
    public final void onSuccess(String str) {
        // Adds the uploaded voice mail to the list only when it has an id, yet always cleans up
        // the local files and renames them when the response was parsed.
        VoicePetMailInfo.VoiceMailsDTO voiceMailsDTO = (VoicePetMailInfo.VoiceMailsDTO) CommonUtils.fromJsonSafe(VoicePetMailInfo.VoiceMailsDTO.class, str);
        // A response that fails to parse, or parses without an id, is not added to the list.
        boolean isEmpty = voiceMailsDTO == null || TextUtils.isEmpty(voiceMailsDTO.getId());
        ValviViaSoundActivity valviViaSoundActivity = this.activity;
        if (!isEmpty) {
            valviViaSoundActivity.soundItems.add(voiceMailsDTO);
            VoiceMailAdapter6 voiceMailAdapter6 = valviViaSoundActivity.soundAdapter;
            // The adapter is pointed at the activity's list itself, and notifyDataSetChanged
            // redraws every row.
            voiceMailAdapter6.items = valviViaSoundActivity.soundItems;
            voiceMailAdapter6.notifyDataSetChanged();
        }
        String pcmPath = null;
        if (voiceMailsDTO != null) {
            String[] split = voiceMailsDTO.getUrl().split("/");
            // The local name reuses the URL's last segment with "wav" replaced by "pcm": a URL
            // ending in /a.wav gives recordFolder/a.pcm.
            pcmPath = (valviViaSoundActivity.recordFolder + "/" + split[split.length - 1]).replace("wav", "pcm");
        }
        StringBuilder logBuilder = new StringBuilder("--->");
        CommonHelper.appendAndLog(valviViaSoundActivity.mediaPath, "tag", logBuilder);
        String soundName = valviViaSoundActivity.soundName;
        // The rename happens only when both the recorded file name and the derived path are
        // non-empty.
        if (!TextUtils.isEmpty(soundName) && !TextUtils.isEmpty(pcmPath)) {
            new File(soundName).renameTo(new File(pcmPath));
        }
        valviViaSoundActivity.uiHandler.sendEmptyMessage(1011);
        // Both deletions run after 1011 is posted, whether or not the item was added.
        ValviViaSoundActivity.deleteRecordFiles(valviViaSoundActivity, ".g711");
        ValviViaSoundActivity.deleteRecordFiles(valviViaSoundActivity, ".wav");
    }
}
