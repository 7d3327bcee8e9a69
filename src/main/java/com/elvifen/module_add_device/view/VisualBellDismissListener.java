/*
 * Stops the bell sound when the visual-bell dialog is dismissed. It reaches the SoundPool through
 * the activity's BellSoundLoader and passes that loader's soundResId to stop.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.media.SoundPool;

import app.adddevice.BellSoundLoader;

public final class VisualBellDismissListener
        implements DialogInterface.OnDismissListener {

    public final SelectVisualBellTypeActivity activity;

    public VisualBellDismissListener(SelectVisualBellTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SelectVisualBellTypeActivity activity = this.activity;
        BellSoundLoader chimePlayer = activity.chimePlayer;
        SoundPool          soundPool   = (SoundPool) chimePlayer.soundPool;
        // If no SoundPool has been created, dismissing the dialog does nothing.
        if (soundPool != null) {
            soundPool.stop(chimePlayer.soundResId);
        }
    }
}
