/*
 * One object serves three device callback interfaces for a PlaybackController2, and the mode
 * passed at construction picks the branch in onError2, onSuccess and onFailure, while onCode and
 * onList ignore it. Results go back to the owner by posting messages to its handler, by calling
 * its static handleAlarmList, or by sending a relay request through DeviceManager with a new
 * ControllerCallback in mode 3. The light-brightness branches and onList read the owner's stopped
 * flag first, so nothing is delivered after the controller stops.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.DeviceManager;

import app.callback.device.TimelineListCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ModeCallback;

import app.device.FileLogger;

/**
 * One class serves several device callbacks. The mode chosen at construction decides which branch
 * runs: mode 1 is the light-brightness request, and other modes trigger the relay or report
 * alarm-event failures.
 */
public final class LightAndPlaybackCallback implements ModeCallback, ResultCallback, TimelineListCallback {
    /**
     * Compared against 1 in onError2 and onSuccess, and against 0 in onFailure; any other value
     * takes the default branches.
     */
    public final int mode;
    /**
     * Shared state: this class reads the owner's tag, stopped and handler, and writes
     * videoControl.audioOn.
     */
    public final PlaybackController2 owner;

    public LightAndPlaybackCallback(PlaybackController2 playbackController2, int i) {
        this.mode = i;
        this.owner = playbackController2;
    }

    private final void execute(int i, String str) {
    }

    @Override
    public void onCode(int i) {
        // Only a positive code clears the control mode's audioOn flag and notifies the owner's handler.
        if (i > 0) {
            PlaybackController2 playbackController2 = this.owner;
            playbackController2.videoControl.audioOn = false;
            Message obtain = Message.obtain();
            // getClass() throws NullPointerException if owner is null, before the message is
            // posted.
            playbackController2.getClass();
            obtain.what = 4128;
            obtain.arg1 = 8;
            playbackController2.handler.sendMessage(obtain);
        }
    }

    @Override
    public void onError2(final int i, final String str) {
        switch (this.mode) {
            case 1:
                PlaybackController2 playbackController22 = this.owner;
                FileLogger.logWarn(playbackController22.tag, "--->setLightBrightness failed:" + str);
                // The failure message carries arg1 = 1 under what 4176; it is built first but is
                // sent only when the owner is running and has a handler.
                Message obtain = Message.obtain();
                obtain.arg1 = 1;
                obtain.what = 4176;
                if (!playbackController22.stopped) {
                    Handler handler = playbackController22.handler;
                    if (handler == null) {
                        return;
                    }
                    handler.sendMessage(obtain);
                    return;
                }
                return;
            default:
                // The error code and message are not used here, and the relay request goes out
                // without checking stopped.
                PlaybackController2 playbackController2 = this.owner;
                playbackController2.getClass();
                DeviceManager.getInstance().setRelayStatus(null, new ControllerCallback(playbackController2, 3));
                return;
        }
    }

    @Override
    public void onFailure(int i, String str) {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores the failure; every other mode only logs the message with the
                // owner's tag.
                break;
            default:
                CommonHelper.logWithSuffix("deviceController-获取本地回放报警事件失败", str, this.owner.tag);
                return;
        }
    }

    @Override
    public void onList(ArrayList arrayList) {
        PlaybackController2 playbackController2 = this.owner;
        StringBuilder sb = new StringBuilder("deviceController-获取本地回放报警事件成功");
        sb.append(arrayList.size());
        FileLogger.logWarn(playbackController2.tag, sb.toString());
        // The count is logged even after stop, but the list reaches handleAlarmList only while
        // running.
        if (playbackController2.stopped) {
            return;
        }
        PlaybackController2.handleAlarmList(playbackController2, arrayList);
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 1:
                PlaybackController2 playbackController22 = this.owner;
                FileLogger.logWarn(playbackController22.tag, "--->setLightBrightness success:");
                if (playbackController22.stopped) {
                    return;
                }
                Handler handler = playbackController22.handler;
                if (handler == null) {
                    return;
                }
                // Success posts an empty message with what 4194, with no arg1, unlike the failure
                // path.
                handler.sendEmptyMessage(4194);
                return;
            // For non-light modes, success and failure both trigger the relay (setRelayStatus) with
            // code 3.
            default:
                PlaybackController2 playbackController2 = this.owner;
                playbackController2.getClass();
                DeviceManager.getInstance().setRelayStatus(null, new ControllerCallback(playbackController2, 3));
                return;
        }
    }
}
