/*
 * A MediaPlayer prepared callback with two uses, chosen by type. For a MyVideoView it turns on
 * looping and installs a VideoInfoListener. Otherwise it starts the PreViewShortRecordActivity's
 * media player.
 */
package com.fenrofen.base.view.widget;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.dormelin.weeye.view.activity.customer.PreViewShortRecordActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final KeyEvent.Callback target;
    public final int type; // 0=MyVideoView, otherwise PreViewShortRecordActivity

    public VideoPreparedListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        switch (type) {
            case 0:
                // target must match type; a mismatch throws ClassCastException when the player
                // becomes prepared.
                MyVideoView videoView = (MyVideoView) target;
                mp.setLooping(true);
                mp.setOnInfoListener(new VideoInfoListener(videoView));
                break;
            default:
                PreViewShortRecordActivity activity = (PreViewShortRecordActivity) target;
                activity.mediaPlayer.start();
                break;
        }
    }
}
