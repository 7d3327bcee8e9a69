/*
 * Handles a click on the cloud promotion card: the card is turned off for the signed-in user under
 * a key built from the user ID, hidden on the fragment, and the camera's device ID is added to
 * AudioNames.audioNames.
 */
package com.dormelin.weeye.view;

import android.view.View;

import androidx.core.provider.OooO0o_2;

import app.AudioNames;

import app.callback11.DeviceManager;

import app.text2.MiscUtils;

import app.util.SettingsStore;

public final class PromotionCardClickListener implements View.OnClickListener {
    public final PlaybackCloudNewBlackFragment fragment;

    public PromotionCardClickListener(PlaybackCloudNewBlackFragment playbackFragment) {
        fragment = playbackFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsStore.getCacheInstance().setShowCloudPromotionCard(String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID()), false);
        SettingsStore.getCacheInstance();
        // The key is the user ID followed by SP_CLOUD_PROMOTION_CARD_SHOWED, so each user has a
        // separate entry.
        String key = MiscUtils.concat(String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID()),
                "SP_CLOUD_PROMOTION_CARD_SHOWED");
        OooO0o_2.OooOo(SettingsStore.preferences, key, true);
        PlaybackCloudNewBlackFragment current = fragment;
        // Hiding with GONE also frees the card's layout space.
        current.rlCardView.setVisibility(View.GONE);
        AudioNames.audioNames.add(current.playManager.getCameraInfo().getDeviceID());
    }
}
