/*
 * Starts playback of a tapped voice mail on the device, one at a time, guarded by the fragment's
 * isPlaying flag. It then schedules message 1002, so the handler callback clears that flag later.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.VoicePetMailInfo;

import app.callback11.DeviceManager;
import app.ui.adapter.OnIndexClickListener;

public final class PetFoodIndexClickListener implements OnIndexClickListener {
    public final PetFoodFragment fragment;

    public PetFoodIndexClickListener(PetFoodFragment petFoodFragment) {
        this.fragment = petFoodFragment;
    }

    @Override
    public final void onIndexClick(int i) {
        PetFoodFragment fragment = this.fragment;
        // A tap during playback is dropped rather than queued.
        if (fragment.isPlaying) {
            return;
        }
        fragment.isPlaying = true;
        fragment.voiceMailAdapter.setPlaying(i, true);
        // i must be a valid index into voiceMails, or get throws after isPlaying has already been
        // set.
        String url = ((VoicePetMailInfo.VoiceMailsDTO) fragment.voiceMails.get(i)).getUrl();
        DeviceManager.getInstance().playIvrVoiceMail(url, fragment.cameraInfo, new PetFoodResponseCallback(fragment, 2));
        // Reset the playing state if playback has not finished after ten seconds
        fragment.handler.sendEmptyMessageDelayed(1002, 10000L);
    }
}
