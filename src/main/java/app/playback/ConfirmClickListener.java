package app.playback;

import android.content.DialogInterface;

import app.callback11.DeviceManager;

/**
 * Button of the mechanical chime prompt: shows the loading view, then sets the mechanical chime
 * to 1 (type 0) or 2 (other types).
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final PlaybackPresenter controller;

    public ConfirmClickListener(PlaybackPresenter playbackPresenter, int i) {
        this.type = i;
        this.controller = playbackPresenter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                PlaybackPresenter playbackPresenter = this.controller;
                // The loading view shows before the request goes out; the reply's 4176 hides it.
                playbackPresenter.player.onMotionChanged(true);
                DeviceManager.getInstance().setMechanicalChime(1, new DeviceStatusCallback(playbackPresenter, 1));
                dialogInterface.dismiss();
                return;
            default:
                PlaybackPresenter playbackPresenter2 = this.controller;
                playbackPresenter2.player.onMotionChanged(true);
                DeviceManager.getInstance().setMechanicalChime(2, new DeviceStatusCallback(playbackPresenter2, 1));
                dialogInterface.dismiss();
                return;
        }
    }
}
