package dialog;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.device.FileLogger;

/**
 * The hunting camera playback's seek answer (kind 19, HuntPlayBackActivity.seekPlayback): the
 * player's reply or failure is logged under the playback page's tag, as the seek's move notice
 * (FlagProvider 19) and the stop's answer are; the page itself waits for the player's picture.
 */
public final class DialogClickListener implements CameraPlayerListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        FileLogger.logWarn("HuntPlayBackActivity", "--->seekPlayback--success: " + successMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        FileLogger.logWarn("HuntPlayBackActivity", "--->seekPlayback--failed: " + errorMsg);
    }
}
