/*
 * Handles clicks on a LeaveMessageAdapter row. Mode 0 plays the row's voice mail; any other mode
 * selects it as the smart-reply voice. It reaches the hosting LeaveMessageActivity2 through the
 * adapter's LeaveMessageCallback, whose type tells whether the row is in the standard or custom
 * list. It keeps the playing or selected marker on one list only.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity2;
import com.dormelin.weeye.view.activity.setting.LeaveMessageCallback;

public final class LeaveMessageClickListener implements View.OnClickListener {
    public final int mode;

    public final LeaveMessageAdapter owner;
    public final int position;

    /**
     * The last argument picks the mode; position is fixed when the listener is created for a row.
     */
    public LeaveMessageClickListener(LeaveMessageAdapter leaveMessageAdapter, int position, int i) {
        mode = i;
        owner = leaveMessageAdapter;
        this.position = position;

    }

    @Override
    public final void onClick(View view) {
        // 回调类型为2时操作标准语音列表, 否则操作自定义语音列表
        switch (mode) {
            case 0:
                LeaveMessageCallback callback = owner.callback;
                int callbackType = callback.type;
                LeaveMessageActivity2 activity = callback.activity;
                if (callbackType == 2) {
                    // Standard rows play at their own index in the presenter's voice list.
                    activity.presenter.playVoiceMail(position);
                    activity.standardVoiceAdapter.setPlayingPosition(position);
                    LeaveMessageAdapter customAdapter = activity.customVoiceAdapter;
                    if (customAdapter != null) {
                        // -1 clears the other list's marker so only one row across both lists
                        // shows as playing.
                        customAdapter.setPlayingPosition(-1);
                        break;
                    }
                } else {
                    // Custom voices are indexed after all ivrVoices: with 5 standard voices,
                    // custom row 2 plays entry 7.
                    activity.presenter.playVoiceMail(activity.presenter.ivrVoices.size() + position);
                    activity.customVoiceAdapter.setPlayingPosition(position);
                    LeaveMessageAdapter standardAdapter = activity.standardVoiceAdapter;
                    if (standardAdapter != null) {
                        standardAdapter.setPlayingPosition(-1);
                        break;
                    }
                }
                break;
            default:
                {
                    LeaveMessageCallback callback2 = owner.callback;
                    int callbackType2 = callback2.type;
                    LeaveMessageActivity2 activity2 = callback2.activity;
                    if (callbackType2 == 2) {
                        activity2.standardVoiceAdapter.setSelectedPosition(position);
                        activity2.customVoiceAdapter.setSelectedPosition(-1);
                        // A standard selection reads its URL from ivrVoices, a custom one from
                        // guideVoices, both at the row position.
                        activity2.selectedVoiceUrl = ((VoiceMailInfo) activity2.presenter.ivrVoices.get(position)).getVoiceUrl();
                        // loadSmartReply runs before setUrl so the URL goes into the loaded reply;
                        // saveSmartReply then stores it.
                        activity2.loadSmartReply();
                        activity2.smartReply.setUrl(activity2.selectedVoiceUrl);
                        LeaveMessageActivity2.saveSmartReply(activity2);
                        break;
                    } else {
                        activity2.standardVoiceAdapter.setSelectedPosition(-1);
                        activity2.customVoiceAdapter.setSelectedPosition(position);
                        activity2.selectedVoiceUrl = ((VoiceMailInfo) activity2.presenter.guideVoices.get(position)).getVoiceUrl();
                        activity2.loadSmartReply();
                        activity2.smartReply.setUrl(activity2.selectedVoiceUrl);
                        LeaveMessageActivity2.saveSmartReply(activity2);
                        break;
                    }
                }
        }
    }
}
