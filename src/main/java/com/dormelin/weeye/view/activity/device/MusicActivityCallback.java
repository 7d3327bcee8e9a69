/*
 * Applies the result of a play-mode request to one of two music screens, chosen by kind. Kind 0
 * casts the activity to MusicBabyActivity and uses its messageHandler; any other value casts to
 * MusicPlayActivity and uses its callbackHandler. On error it posts message 1001. On success it
 * records position as cyclicalIndex, looks up the matching cyclicalMode in cyclicalOptions and
 * posts that mode as message 65552.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Message;

import com.fenrofen.base.base.activity.BaseActivity;

import app.callback.device.ResultCallback;

/**
 * Result callback for setting the play mode of MusicBabyActivity or MusicPlayActivity.
 * Fields: kind (0 = MusicBabyActivity, otherwise MusicPlayActivity), activity, position.
 */
public final class MusicActivityCallback implements ResultCallback {
    /**
     * Must match the runtime type of activity, or the cast in either callback throws
     * ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;
    public final int position;

    public MusicActivityCallback(BaseActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError2(int p0, String p1) {
        // The error code and text are not read; the empty message 1001 alone signals the failure.
        switch (kind) {
            case 0:
                MusicBabyActivity musicBaby = (MusicBabyActivity) this.activity;
                // With no handler, or once the activity is finishing or destroyed, the result is
                // dropped entirely and no state changes.
                if (musicBaby.messageHandler != null) {
                    if (musicBaby.isFinishingOrDestroyed()) {
                        return;
                    }
                    musicBaby.messageHandler.sendEmptyMessage(1001);
                }
                break;
            default:
                MusicPlayActivity musicPlay = (MusicPlayActivity) this.activity;
                if (musicPlay.callbackHandler != null) {
                    if (musicPlay.isFinishingOrDestroyed()) {
                        return;
                    }
                    musicPlay.callbackHandler.sendEmptyMessage(1001);
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        Message message;
        switch (kind) {
            case 0:
                MusicBabyActivity musicBaby = (MusicBabyActivity) this.activity;
                if (musicBaby.messageHandler != null) {
                    if (musicBaby.isFinishingOrDestroyed()) {
                        return;
                    }
                    // position indexes cyclicalOptions, so it must lie within that list; for
                    // example, position 2 stores cyclicalIndex 2 and sends cyclicalOptions.get(2)
                    // as the message object.
                    int i = this.position;
                    musicBaby.cyclicalIndex = i;
                    musicBaby.cyclicalMode = (Integer) musicBaby.cyclicalOptions.get(i);
                    message = Message.obtain();
                    message.what = 65552;
                    message.obj = musicBaby.cyclicalMode;
                    musicBaby.messageHandler.sendMessage(message);
                }
                break;
            default:
                MusicPlayActivity musicPlay = (MusicPlayActivity) this.activity;
                if (musicPlay.callbackHandler != null) {
                    if (musicPlay.isFinishingOrDestroyed()) {
                        return;
                    }
                    int i2 = this.position;
                    musicPlay.cyclicalIndex = i2;
                    musicPlay.cyclicalMode = (Integer) musicPlay.cyclicalOptions.get(i2);
                    message = Message.obtain();
                    message.what = 65552;
                    message.obj = musicPlay.cyclicalMode;
                    musicPlay.callbackHandler.sendMessage(message);
                }
        }
    }
}
