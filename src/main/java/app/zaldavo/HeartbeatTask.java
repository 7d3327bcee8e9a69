/*
 * Timer task whose kind chooses the action. While the VoiceRecorder is recording, kind 0 posts
 * message 1004 and kind 1 posts message 1005 to its UI handler. Any other kind asks the device
 * manager to keep the owner's bell alive.
 */
package app.zaldavo;

import android.os.Handler;

import java.util.TimerTask;

import app.callback11.DeviceManager;

public final class HeartbeatTask extends TimerTask {
    public final int kind;
    public final VoiceRecorder owner;

    public HeartbeatTask(VoiceRecorder voiceRecorder, int i) {
        this.kind = i;
        this.owner = voiceRecorder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                VoiceRecorder voiceRecorder = this.owner;
                // A tick while not recording, or with no handler, does nothing, and the task does
                // not cancel itself.
                if (voiceRecorder.isRecording) {
                    Handler handler = voiceRecorder.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1004);
                    }
                }
                break;
            }
            case 1: {
                VoiceRecorder voiceRecorder = this.owner;
                if (voiceRecorder.isRecording) {
                    Handler handler = voiceRecorder.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1005);
                    }
                }
                break;
            }
            default:
                // Needs owner.cameraInfo to be set, or the dereference throws on the timer thread.
                DeviceManager.getInstance().keepBellAlive(this.owner.cameraInfo.getDeviceID());
                break;
        }
    }
}
