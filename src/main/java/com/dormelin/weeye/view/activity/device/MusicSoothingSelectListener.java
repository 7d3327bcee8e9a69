/*
 * Handles taps on the soothing screen's voice list. Tapping the entry already at selectedIndex
 * does nothing; any other position opens the set-soothing-music dialog with that entry's url.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.VoiceBabyMailInfo;
import app.ui.adapter.OnIndexClickListener;

public final class MusicSoothingSelectListener implements OnIndexClickListener{
    public final MusicSoothingActivity activity;

    public MusicSoothingSelectListener(MusicSoothingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexClick(int i) {
        MusicSoothingActivity musicSoothingActivity = this.activity;
        if (musicSoothingActivity.selectedIndex == i) {
            return;
        }
        musicSoothingActivity.showSetSoothMusicDialog(((VoiceBabyMailInfo.VoiceMailsDTO) musicSoothingActivity.voiceList.get(i)).getUrl());
    }
}
