/*
 * Handles the delete tap on a sound row and does nothing unless the adapter has a deleteCallback,
 * through which it reaches the activity. If audio is playing, it first stops playback, clears
 * isPlaying, sends message 1013 carrying the index that was playing to the activity's UI handler,
 * and resets lastIndex to -1. It then shows a confirmation dialog whose OK listener receives the
 * voicemail id of the tapped row.
 */
package com.dormelin.weeye.view.adapter;

import android.os.Message;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.activity.setting.ConfirmActionClickListener;
import com.dormelin.weeye.view.activity.setting.DismissDialogClickListener;
import com.dormelin.weeye.view.activity.setting.ValviViaSoundActivity;

import app.device.CameraSearcher;
import app.util.CommonUtils2;

public final class DeleteSoundClickListener implements View.OnClickListener {

    public final VoiceMailAdapter6 adapter;
    /**
     * The adapter position captured when the row was bound; it indexes activity.soundItems.
     */
    public final int position;

    public DeleteSoundClickListener(VoiceMailAdapter6 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.deleteCallback != null) {
            ValviViaSoundActivity activity = adapter.deleteCallback.activity;
            // Playback is stopped before the dialog appears, so the sound stays stopped whether
            // the user confirms or cancels.
            if (activity.isPlaying) {
                activity.isPlaying = false;
                CameraSearcher.getDefaultInstance().stopAudio();
                activity.isPlaying = false;
                Message message = Message.obtain();
                message.what = 1013;
                // message.obj is the previous lastIndex, read before lastIndex is reset to -1
                // below.
                message.obj = activity.lastIndex;
                activity.uiHandler.sendMessage(message);
                activity.lastIndex = -1;
            }
            // The id is read now, so the dialog acts on the row tapped even if the list changes
            // while it is open.
            String voicemailID = ((VoicePetMailInfo.VoiceMailsDTO) activity.soundItems.get(position)).getId();
            CommonUtils2.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.device_setting_voicemail_delete),
                    activity.getString(R.string.com_ok),
                    new ConfirmActionClickListener(3, activity, voicemailID),
                    activity.getString(R.string.com_cancel),
                    new DismissDialogClickListener(10),
                    false
            );
        }
    }
}
