/*
 * Plays the voice mail at the clicked list position through DeviceManager. It also marks that
 * adapter row as playing and arms a timeout message on the activity handler.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.VoicePetMailInfo;

import app.callback11.DeviceManager;

import app.ui.adapter.OnIndexClickListener;

/**
 * Plays the clicked voice mail entry of PairVideoPreviewActivity.
 */
public final class PairVideoItemClickListener implements OnIndexClickListener {

    public final PairVideoPreviewActivity activity;

    public PairVideoItemClickListener(PairVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexClick(int index) {
        // isHandTrackGuideShown acts as a busy flag: once it is set, further clicks do nothing
        // until other code clears it.
        if (activity.isHandTrackGuideShown) return;
        activity.isHandTrackGuideShown = true;

        activity.petSoundAdapter.setPlayingPosition(index, true);
        // The click position indexes pointList directly, so it must lie within that list.
        String videoUrl = ((VoicePetMailInfo.VoiceMailsDTO) activity.pointList.get(index)).getUrl();
        DeviceManager.getInstance().playIvrVoiceMail(videoUrl, DeviceManager.getInstance().cameraInfo, new PairVideoResultCallback(activity, 2));
        // message 1005 is sent if the request has not finished after 10 s
        activity.handler.sendEmptyMessageDelayed(1005, 10000);
    }
}
