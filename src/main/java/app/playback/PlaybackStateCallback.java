/*
 * Posts a PlaybackPresenter's command results to its UI handler. Mode 0 sends 4103 from onSuccess
 * or 4104 from onName, with the device type in arg1, and only when a device is set. Any other mode
 * sends 4151 or 4152 with no arguments.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import app.callback13.StringCallback;

public final class PlaybackStateCallback implements StringCallback {

    public final PlaybackPresenter owner;
    public final int mode;

    public PlaybackStateCallback(PlaybackPresenter presenter, int mode) {
        super();
        this.mode = mode;
        owner = presenter;
    }

    @Override

    public final void onName(String result) {
        if (mode != 0) {
            // Failure path checks the handler for null, as the success path below does.
            Handler handler = owner.uiHandler;
            if (handler != null) {
                handler.sendEmptyMessage(4152);
                return;
            }

            return;
        }

        // device.type is read when the result arrives, not when the callback is created.
        PlaybackPresenter presenter = owner;
        // With no control mode nothing is posted; arg1 carries its type (as PreviewCallback does).
        if (presenter.device != null) {
            Message message = Message.obtain();
            message.what = 4104;
            message.arg1 = presenter.device.type;
            presenter.uiHandler.sendMessage(message);
        }
    }

    @Override

    public final void onSuccess(String result) {
        if (mode != 0) {
            Handler handler = owner.uiHandler;
            if (handler != null) {
                handler.sendEmptyMessage(4151);
            }
            return;
        }

        PlaybackPresenter presenter = owner;
        if (presenter.device != null && presenter.uiHandler != null) {
            Message message = Message.obtain();
            message.what = 4103;
            message.arg1 = presenter.device.type;
            presenter.uiHandler.sendMessage(message);
        }
    }
}
