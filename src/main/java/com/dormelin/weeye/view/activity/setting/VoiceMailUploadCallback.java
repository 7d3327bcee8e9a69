/*
 * Reports the outcome of an operation on one voice mail of ValviViaSoundActivity through its
 * uiHandler: 2004 on failure, and 2003 carrying the mail ID on success. After a success, the local
 * record files of the matching item are deleted.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Message;

import app.callback.device.CompleteCallback;

import com.fenrofen.sdk.bean.VoicePetMailInfo;

import java.util.List;

public final class VoiceMailUploadCallback implements CompleteCallback {
    public final ValviViaSoundActivity activity;
    public final String mailId;

    public VoiceMailUploadCallback(ValviViaSoundActivity activity, String mailId) {
        this.activity = activity;
        this.mailId = mailId;
    }

    @Override
    public final void onFailure(int code, String msg) {
        activity.uiHandler.sendEmptyMessage(2004);
    }

    /**
     * mailId must be non-null, since it is the receiver of equals. The message is sent before the
     * loop, so its handling is not ordered against the deletion. Each matching item's file name
     * comes from fileNameOf with "wav" replaced by "pcm".
     */
    @Override
    public final void onSuccess() {
        Message msg = Message.obtain();
        msg.what = 2003;
        msg.obj = mailId;
        activity.uiHandler.sendMessage(msg);
        for (VoicePetMailInfo.VoiceMailsDTO item : (List<VoicePetMailInfo.VoiceMailsDTO>) activity.soundItems) {
            if (mailId.equals(item.getId())) {
                String filename = ValviViaSoundActivity.fileNameOf(item.getUrl()).replace("wav", "pcm");
                ValviViaSoundActivity.deleteRecordFiles(activity, filename);
            }
        }
    }
}
