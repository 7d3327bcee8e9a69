/*
 * Handles the confirm button of a dialog. Both modes tell the controller's player listener that
 * motion changed (true), ask the shared DeviceManager to set the mechanical chime, and dismiss the
 * dialog. A nonzero mode sends chime value 2 and mode 0 sends value 1; either result goes to a
 * DeviceStateCallback2 built with the same controller and mode 1.
 */
package app.playback;

import android.content.DialogInterface;

import app.callback11.DeviceManager;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {

    public final int mode;
    public final PlaybackController2 owner;

    public ConfirmClickListener2(PlaybackController2 controller, int mode) {
        super();
        this.mode = mode;
        owner = controller;
    }

    @Override

    public final void onClick(DialogInterface dialogInterface, int which) {
        if (mode != 0) {
            PlaybackController2 controller = owner;
            controller.playerListener.onMotionChanged(true);
            DeviceManager.getInstance().setMechanicalChime(2, new DeviceStateCallback2(controller, 1));
            dialogInterface.dismiss();
            return;
        }
        PlaybackController2 controller = owner;
        controller.playerListener.onMotionChanged(true);
        DeviceManager.getInstance().setMechanicalChime(1, new DeviceStateCallback2(controller, 1));
        dialogInterface.dismiss();
    }
}
