package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

import app.callback11.DeviceManager;
import app.util.ChoiceDialogListener;

/**
 * Confirm button of the "set as soothe music" dialog on the soothing screen: the chosen track's
 * URL is sent to the device as its soothe music, as the baby music screen does for its tracks.
 * The reply goes to UploadCallback, which the screen already uses for setSootheMusic.
 */
public final class SetMusicClickListener implements ChoiceDialogListener {
    public final MusicSoothingActivity activity;
    public final String musicUrl;

    /**
     * The caller's only kind is 0 (set the track as soothe music).
     */
    public SetMusicClickListener(MusicSoothingActivity activity, String musicUrl, int kind) {
        this.activity = activity;
        this.musicUrl = musicUrl;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String... strArr) {
        // The dialog is closed and loading shown before the request, so the user cannot pick again
        // while it runs.
        dialogInterface.dismiss();
        this.activity.setLoadingVisible(true);
        DeviceManager.getInstance().setSootheMusic(this.musicUrl, new UploadCallback(this.activity, this.musicUrl));
    }
}
