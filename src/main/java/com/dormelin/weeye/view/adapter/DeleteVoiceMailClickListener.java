/*
 * Handles the delete tap on a voice mail row of VoiceMailAdapter, but only when the adapter has
 * its settingB holder; otherwise the tap does nothing. If the activity is playing a clip, it first
 * stops the audio. It then tells the activity's handler which index was playing and resets
 * playingIndex. Finally it looks up the voice mail id at this row's position and opens a confirm
 * dialog whose OK listener carries that id.
 */
package com.dormelin.weeye.view.adapter;

import android.os.Message;
import android.view.View;

import app.device.CameraSearcher;
import app.util.CommonUtils2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.activity.setting.ConfirmActionClickListener;
import com.dormelin.weeye.view.activity.setting.DismissDialogClickListener;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmDingActivity;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmHolder;

public final class DeleteVoiceMailClickListener implements View.OnClickListener {
    public final VoiceMailAdapter owner;
    public final int position;

    public DeleteVoiceMailClickListener(VoiceMailAdapter voiceMailAdapter, int i) {
        this.owner = voiceMailAdapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        SoundLightAlarmHolder bindingHolder = owner.settingB;
        if (bindingHolder != null) {
            SoundLightAlarmDingActivity mActivity = bindingHolder.activity;
            // The handler receives the index that was playing, read before playingIndex is reset
            // to -1, the value used for nothing playing.
            if (mActivity.isBusy) {
                mActivity.isBusy = false;
                CameraSearcher.getDefaultInstance().stopAudio();
                mActivity.isBusy = false;
                Message message = Message.obtain();
                message.what = 1013;
                message.obj = mActivity.playingIndex;
                mActivity.handler.sendMessage(message);
                mActivity.playingIndex = -1;
            }
            // position is the one captured when the row was bound, so it indexes voiceList as it
            // stood then.
            String voiceMailId= ((VoicePetMailInfo.VoiceMailsDTO) (mActivity.voiceList.get(position))).getId();
            CommonUtils2.createMessageDialog(mActivity, mActivity.getString(R.string.alert_tips),
                    mActivity.getString(R.string.device_setting_voicemail_delete), mActivity.getString(R.string.com_ok),
                    new ConfirmActionClickListener(4, mActivity, voiceMailId), mActivity.getString(R.string.com_cancel),
                    new DismissDialogClickListener(21), false);
        }
    }
}
