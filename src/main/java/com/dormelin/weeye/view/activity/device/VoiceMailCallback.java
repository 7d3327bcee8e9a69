/*
 * Handles the reply to a voice mail upload for MusicSoothingActivity. On success it parses the
 * returned JSON into a VoiceMailsDTO and, when it has a voice id, adds it to voiceList, refreshes
 * babyVoiceAdapter and optionally sends its URL to the device as the soothe track. It then renames
 * the local recording to the file name in the URL, posts 1011 and deletes leftover .pcm files. On
 * error it posts 1012.
 */
package com.dormelin.weeye.view.activity.device;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.VoiceBabyMailInfo;

import java.io.File;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.callback11.DeviceManager;
import app.util.CommonUtils;

import com.dormelin.weeye.view.adapter.VoiceMailAdapter4;

public final class VoiceMailCallback implements TextCallback {
    public final MusicSoothingActivity soothingActivity;
    /**
     * When true, a successful upload is played at once through setSootheMusic, and UploadCallback
     * reports the outcome.
     */
    public final boolean playAfterUpload;

    public VoiceMailCallback(MusicSoothingActivity musicSoothingActivity, boolean z) {
        this.soothingActivity=musicSoothingActivity;
        this.playAfterUpload=z;

    }

    @Override
    public final void onError(int i, String str) {
        int i2 = MusicSoothingActivity.DEFAULT_PLAY_MODE;
        // Any upload error is reported through message 1012 on messageHandler, as success is
        // through 1011.
        this.soothingActivity.messageHandler.sendEmptyMessage(1012);
    }

    @Override
    public final void onSuccess(String str) {
        VoiceBabyMailInfo.VoiceMailsDTO voiceMailsDTO = (VoiceBabyMailInfo.VoiceMailsDTO) CommonUtils.fromJsonSafe(VoiceBabyMailInfo.VoiceMailsDTO.class, str);
        String url = voiceMailsDTO.getUrl();
        // A reply without a voice id is neither listed nor played, but the rename, the 1011
        // message and the .pcm cleanup below still run.
        if (!TextUtils.isEmpty(voiceMailsDTO.getVoiceId())) {
            this.soothingActivity.voiceList.add(voiceMailsDTO);
            VoiceMailAdapter4 voiceMailAdapter4 = this.soothingActivity.babyVoiceAdapter;
            voiceMailAdapter4.items = this.soothingActivity.voiceList;
            voiceMailAdapter4.notifyDataSetChanged();
            if (this.playAfterUpload) {
                this.soothingActivity.setLoadingVisible(true);
                DeviceManager.getInstance().setSootheMusic(url, new UploadCallback(this.soothingActivity, url));
            }
        }
        int i = MusicSoothingActivity.DEFAULT_PLAY_MODE;
        // The new file name is the last path segment of the URL after its query is removed. For
        // example, .../v/abc.aac?t=1 gives recordDirectory + "/abc.aac".
        String[] split2 = MusicSoothingActivity.stripQuery(url).split("/");
        String str3 = this.soothingActivity.recordDirectory + "/" + split2[split2.length - 1];
        StringBuilder builder = new StringBuilder("--->");
        CommonHelper.appendAndLog(this.soothingActivity.aacPath, "tag", builder);
        if (!TextUtils.isEmpty(this.soothingActivity.aacPath) && (!TextUtils.isEmpty(str3))) {
            new File(this.soothingActivity.aacPath).renameTo(new File(str3));
        }

        this.soothingActivity.messageHandler.sendEmptyMessage(1011);
        MusicSoothingActivity.deleteVoiceFiles(this.soothingActivity, ".pcm");
    }
}
