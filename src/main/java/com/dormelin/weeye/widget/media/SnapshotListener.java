/*
 * Native player listener for one snapshot in a batch, picked out by its index into a shared paths
 * array. On success it reports that index and its path to the media callback. On failure it only
 * logs.
 */
package com.dormelin.weeye.widget.media;

import android.util.Log;

import com.dormelin.ppsplayer.CameraPlayerListener;

public final class SnapshotListener implements CameraPlayerListener {
    public final int index;
    public final PPSMediaPlayer player;
    public final String[] paths;

    public SnapshotListener(PPSMediaPlayer player, int index, String[] paths) {
        this.player = player;
        this.index = index;
        this.paths = paths;
    }

    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPFailureError(String s) {
        if (this.player.mediaCallback != null) {
            Log.e("oo0o0Oo", "PPFailureError: snapshot error!");
        }
    }

    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPSuccessHandler(String s) {
        if (this.player.mediaCallback != null) {
            // index must lie within paths, or the lookup throws ArrayIndexOutOfBoundsException.
            this.player.mediaCallback.screenshotSuccess(this.index, this.paths[this.index]);
        }
    }
}
