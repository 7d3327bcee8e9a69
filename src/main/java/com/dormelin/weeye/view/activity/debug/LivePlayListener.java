/*
 * Listens to the debug live view through two interfaces: playback events from the ffplayer
 * callback and start results from the player listener. Only onPlayCallback acts, stopping the
 * activity's ffPlayer. The command and position callbacks do nothing. Each start result toasts the
 * message after a startLive prefix, then passes the prefix, message and activity className to
 * OooO0o_2.OooOoOO.
 */
package com.dormelin.weeye.view.activity.debug;

import com.fenrofen.ffplayer.callback.PPSPlayCallback;
import com.dormelin.ppsplayer.CameraPlayerListener;

public final class LivePlayListener implements CameraPlayerListener, PPSPlayCallback {
    public final TestActivity activity;

    public LivePlayListener(TestActivity activity) {
        this.activity = activity;
    }

    // com.fenrofen.ffplayer.callback.PPSPlayCallback
    @Override
    public void cmdCallback() {
    }

    // com.fenrofen.ffplayer.callback.PPSPlayCallback
    @Override
    public void onPlayCallback(int i, int i2) {
        // The second argument is ignored, and any first argument other than 1 leaves playback
        // running.
        if (i == 1) {
            activity.ffPlayer.stop();
        }
    }

    // com.fenrofen.ffplayer.callback.PPSPlayCallback
    @Override
    public void onPlayPositionCallback(long j) {
    }

    // com.dormelin.ppsplayer.CameraPlayerListener
    @Override
    public void PPFailureError(String str) {
        TestActivity target = activity;
        target.showToastMessage("startLive-PPFailureError: " + str);
        androidx.core.provider.OooO0o_2.OooOoOO("startLive-PPFailureError: ", str, target.className);
    }

    // com.dormelin.ppsplayer.CameraPlayerListener
    @Override
    public void PPSuccessHandler(String str) {
        TestActivity target = activity;
        target.showToastMessage("startLive-PPSuccessHandler: " + str);
        androidx.core.provider.OooO0o_2.OooOoOO("startLive-PPSuccessHandler: ", str, target.className);
    }
}
