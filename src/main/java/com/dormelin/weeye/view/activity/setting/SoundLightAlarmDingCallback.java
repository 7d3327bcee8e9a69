/*
 * Receives the device's alarm sound list and rebuilds SoundLightAlarmDingActivity.voiceList from
 * it. Each VoiceMailInfo is copied into a VoiceMailsDTO, then message 1001 is posted so the
 * activity's handler refreshes. onFailure is empty, so a failed fetch leaves the previous list and
 * sends no message.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;

import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import app.callback.device.AlarmListCallback;

import java.util.ArrayList;
import java.util.Iterator;

public final class SoundLightAlarmDingCallback implements AlarmListCallback {
    public final SoundLightAlarmDingActivity activity;

    public SoundLightAlarmDingCallback(SoundLightAlarmDingActivity soundLightAlarmDingActivity) {
        this.activity = soundLightAlarmDingActivity;
    }

    @Override
    public final void onFailure(int i, String str) {
    }

    @Override
    public final void onList(ArrayList arrayList) {
        SoundLightAlarmDingActivity soundLightAlarmDingActivity = this.activity;
        Handler handler = soundLightAlarmDingActivity.handler;
        // Nothing is rebuilt once the handler is null or the activity is finishing or destroyed,
        // so a late list leaves voiceList untouched.
        if (handler != null && !soundLightAlarmDingActivity.isFinishingOrDestroyed()) {
            // A fresh list replaces the old one rather than being appended to, so repeated
            // callbacks do not stack entries.
            soundLightAlarmDingActivity.voiceList = new ArrayList<>();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Every element is cast to VoiceMailInfo, so the list must hold only that type.
                VoiceMailInfo voiceMailInfo = (VoiceMailInfo) it.next();
                VoicePetMailInfo.VoiceMailsDTO voiceMailsDTO = new VoicePetMailInfo.VoiceMailsDTO();
                // The numeric voice id becomes a string id; for example, 3 becomes "3".
                voiceMailsDTO.setId(String.valueOf(voiceMailInfo.getVoiceId()));
                voiceMailsDTO.setName(voiceMailInfo.getVoiceName());
                voiceMailsDTO.setUrl(voiceMailInfo.getVoiceUrl());
                // url and signedUrl receive the same voice URL, and every entry built here is
                // marked canNotDelete "1".
                voiceMailsDTO.setSignedUrl(voiceMailInfo.getVoiceUrl());
                voiceMailsDTO.setCanNotDelete("1");
                soundLightAlarmDingActivity.voiceList.add(voiceMailsDTO);
            }
            // 1001 is sent only after the whole list is built, so the handler always sees a
            // complete voiceList.
            handler.sendEmptyMessage(1001);
        }
    }
}
