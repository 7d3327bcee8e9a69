/*
 * Turns the device's list of voice mails into VoiceMailsDTO entries on SoundLightAlarmActivity,
 * then sets the alarm sound label to the entry matching the device's current sound-and-light alarm
 * setting. The DeviceParams passed in at construction supply that setting.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.bean.VoicePetMailInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback.device.AlarmListCallback;

public final class VoiceMailListCallback implements AlarmListCallback {
    public final DeviceParams deviceParams;
    public final SoundLightAlarmActivity activity;

    public VoiceMailListCallback(SoundLightAlarmActivity soundLightAlarmActivity, DeviceParams deviceParams) {
        this.activity = soundLightAlarmActivity;
        this.deviceParams = deviceParams;
    }

    @Override
    public final void onList(ArrayList arrayList) {
        SoundLightAlarmActivity soundLightAlarmActivity = this.activity;
        // A closing screen or an empty list leaves the activity's earlier voice mails and label as
        // they were.
        if (soundLightAlarmActivity.isFinishingOrDestroyed() || arrayList.size() == 0) {
            return;
        }
        // Replaces the list rather than appending, so a repeated reply doesn't duplicate entries.
        soundLightAlarmActivity.voiceMails = new ArrayList<>();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            VoiceMailInfo voiceMailInfo = (VoiceMailInfo) it.next();
            VoicePetMailInfo.VoiceMailsDTO voiceMailsDTO = new VoicePetMailInfo.VoiceMailsDTO();
            voiceMailsDTO.setId(String.valueOf(voiceMailInfo.getVoiceId()));
            voiceMailsDTO.setName(voiceMailInfo.getVoiceName());
            voiceMailsDTO.setUrl(voiceMailInfo.getVoiceUrl());
            // The same voice URL fills both the url and the signed url, and every entry is marked
            // as not deletable with "1".
            voiceMailsDTO.setSignedUrl(voiceMailInfo.getVoiceUrl());
            voiceMailsDTO.setCanNotDelete("1");
            soundLightAlarmActivity.voiceMails.add(voiceMailsDTO);
        }
        List list = soundLightAlarmActivity.voiceMails;
        if (list == null || list.size() <= 0) {
            return;
        }
        String str = this.deviceParams.getAlarmSoundLightSetting();
        // With no setting stored, the label shows the name at index 0.
        if (TextUtils.isEmpty(str)) {
            soundLightAlarmActivity.tvAlarmDing.setText(soundLightAlarmActivity.getAlarmName(0, soundLightAlarmActivity));
            return;
        }
        // The loop doesn't stop at a match, so if several URLs are prefixes of the setting the
        // last one wins; if none match, the label keeps its previous text.
        for (int i = 0; i < soundLightAlarmActivity.voiceMails.size(); i++) {
            if (str.startsWith(SoundLightAlarmActivity.getVoiceMailUrl(soundLightAlarmActivity, i))) {
                soundLightAlarmActivity.tvAlarmDing.setText(soundLightAlarmActivity.getAlarmName(i, soundLightAlarmActivity));
            }
        }
    }

    /**
     * Failures change nothing, so the label keeps its previous text.
     */
    @Override
    public final void onFailure(int i, String str) {
    }
}
