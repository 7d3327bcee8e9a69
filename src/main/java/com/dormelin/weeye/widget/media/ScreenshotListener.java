/*
 * Native player listener for a single screenshot. On success it reports the path given at
 * construction to the media callback and ignores the string the player passes.
 */
package com.dormelin.weeye.widget.media;

import android.util.Log;

import com.dormelin.ppsplayer.CameraPlayerListener;

public final class ScreenshotListener implements CameraPlayerListener {
    public final String path;
    public final PPSMediaPlayer player;

    public ScreenshotListener(PPSMediaPlayer player, String path) {
        this.player = player;
        this.path = path;
    }

    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPSuccessHandler(String s) {
        if (this.player.mediaCallback != null) {
            this.player.mediaCallback.screenshotSuccess(this.path);
        }
    }

    @Override // com.dormelin.ppsplayer.CameraPlayerListener
    public void PPFailureError(String s) {
        if (this.player.mediaCallback != null) {
            // A failure is only logged, and only when a media callback is set. The callback itself
            // is not told.
            Log.e("oo0o0Oo", "PPFailureError: snapshot error!");
        }
    }
}
