/*
 * Reports preview recording results for one channel of a PlaybackPresenter. The mode fixed at
 * construction decides what onName and onSuccess do. In onName, mode 0 is a failure report and
 * mode 1 a channel-1 notice. In onSuccess, mode 0 is a success report that updates the player
 * track, and any other value sends a bare message. onProgress ignores the mode.
 */
package app.playback;

import app.zaldavo.PlayerListener;

import app.callback13.StringCallback;

import app.callback13.StringIntCallback;

public final class PreviewResultCallback implements StringCallback, StringIntCallback {
    public final PlaybackPresenter controller;
    public final int channel;
    public final int mode;

    public PreviewResultCallback(PlaybackPresenter presenter, int channel, int mode) {
        this.mode = mode;
        this.controller = presenter;
        this.channel = channel;
    }

    @Override
    public void onName(java.lang.String value) {
        switch (mode) {
            case 0: {
                // The failure value goes out as message.obj of message 4105. The player's track is
                // still updated below even if the presenter is finished.
                if (!controller.isFinished && controller.uiHandler != null) {
                    android.os.Message message = android.os.Message.obtain();
                    message.what = 4105;
                    message.obj = value;
                    controller.uiHandler.sendMessage(message);
                }
                PlaybackPresenter playbackPresenter = controller;
                PlayerListener player = playbackPresenter.player;
                if (player == null) {
                    return;
                }
                player.onTrackChanged(this.channel, true, false);
                break;
            }
            // Mode 1 ignores the value; other channels, and any mode above 1, do nothing.
            case 1: {
                if (this.channel == 1) {
                    if (controller.isFinished) {
                        return;
                    }
                    if (controller.uiHandler != null) {
                        controller.uiHandler.sendEmptyMessage(4120);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        if (this.channel == 1) {
            if (controller.isFinished) {
                return;
            }
            if (controller.uiHandler != null) {
                android.os.Message message = android.os.Message.obtain();
                message.what = 4121;
                // The progress value is boxed into an Integer for message 4121; only channel 1
                // reports it.
                message.obj = progress;
                controller.uiHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onSuccess(java.lang.String value) {
        switch (mode) {
            case 0: {
                if (!controller.isFinished) {
                    if (controller.uiHandler != null) {
                        controller.uiHandler.sendEmptyMessage(4112);
                    }
                }
                PlaybackPresenter playbackPresenter = controller;
                PlayerListener player = playbackPresenter.player;
                if (player == null) {
                    return;
                }
                // This is the same call as in onName's mode 0, except that the last flag is true
                // here.
                player.onTrackChanged(this.channel, true, true);
                break;
            }
            default: {
                PlaybackPresenter playbackPresenter = controller;
                // Unlike mode 0, this path does not check isFinished, so message 4113 is sent
                // whenever a handler exists.
                if (playbackPresenter.uiHandler != null) {
                    playbackPresenter.uiHandler.sendEmptyMessage(4113);
                }
                break;
            }
        }
    }

    private final void onStringImpl(java.lang.String value) {
    }
}
