package app.playback;

import android.content.DialogInterface;

import app.callback11.DeviceManager2;

/**
 * Dialog confirm action: marks the player stopped, then sends request 1 (type 0) or request 2
 * (other types) to the device.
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
                // The player is marked stopped before the request goes out, so the state is
                // already set when the reply callback runs.
                playbackPresenter.player.setStopped(true);
                DeviceManager2.getInstance().sendRequest(1, new DeviceStatusCallback(playbackPresenter, 1));
                dialogInterface.dismiss();
                return;
            default:
                PlaybackPresenter playbackPresenter2 = this.controller;
                playbackPresenter2.player.setStopped(true);
                DeviceManager2.getInstance().sendRequest(2, new DeviceStatusCallback(playbackPresenter2, 1));
                dialogInterface.dismiss();
                return;
        }
    }
}
