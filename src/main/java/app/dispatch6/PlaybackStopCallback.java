/*
 * Runs when voice playback ends. Type 1, installed by playVoiceMail, clears playing, sends 1013
 * with the finished index and resets that index to -1. Type 0 sends 1013 with 2 and leaves the
 * state alone.
 */
package app.dispatch6;

import android.os.Message;

import app.util.ActionCallback;

public final class PlaybackStopCallback implements ActionCallback {
    public final int type;
    public final VoiceMailHolder owner;

    public PlaybackStopCallback(VoiceMailHolder voiceMailLayout, int i) {
        this.type = i;
        this.owner = voiceMailLayout;
    }

    @Override
    public final void onFinished() {
        if (type != 0) {
            VoiceMailHolder holder = this.owner;
            holder.playing = false;
            Message obtain = Message.obtain();
            obtain.what = 1013;
            // Read before the reset below, so the message names the row that finished.
            obtain.obj = holder.playingIndex;
            holder.handler.sendMessage(obtain);
            holder.playingIndex = -1;
            return;
        }
        Message obtain2 = Message.obtain();
        obtain2.what = 1013;
        obtain2.obj = 2;
        this.owner.handler.sendMessage(obtain2);
    }
}
