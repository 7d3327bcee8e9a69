/*
 * Routes StringCallback results for a HuntingRecorder to its handler, with the codes chosen by the
 * mode fixed at construction. In mode 0, whose log lines name the start of a voice talk, success
 * posts 4135 and onName posts 4136, each only while the handler exists and recordingMp4 is false.
 * In any other mode, success updates the host activity's sound with 0 and the recorder's soundOn
 * and then posts 4105, and onName posts 4112.
 */
package app.zaldavo;

import android.os.Handler;

import app.callback13.StringCallback;

import app.device.FileLogger;

public final class VoiceTalkCallback implements StringCallback {
    public final int mode;
    public final HuntingRecorder recorder;

    public VoiceTalkCallback(HuntingRecorder recorder, int mode) {
        this.mode = mode;
        this.recorder = recorder;
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.mode) {
            case 0:
                HuntingRecorder huntingRecorder = this.recorder;
                Handler handler = huntingRecorder.handler;
                // When the handler is null or recordingMp4 is set, the result is dropped without
                // the log line.
                if (handler != null && !huntingRecorder.recordingMp4) {
                    handler.sendEmptyMessage(4135);
                    FileLogger.logWarn("PrtpDeviceController", "startVoiceTalk PPSuccessHandler");
                    return;
                }
                return;
            default:
                HuntingRecorder huntingRecorder2 = this.recorder;
                // This branch needs hostActivity and handler to be set when the reply arrives;
                // neither is checked.
                huntingRecorder2.hostActivity.updateSound(0, huntingRecorder2.soundOn);
                huntingRecorder2.handler.sendEmptyMessage(4105);
                return;
        }
    }

    @Override
    public final void onName(String str) {
        switch (this.mode) {
            case 0:
                HuntingRecorder huntingRecorder = this.recorder;
                Handler handler = huntingRecorder.handler;
                if (handler != null && !huntingRecorder.recordingMp4) {
                    handler.sendEmptyMessage(4136);
                    FileLogger.logWarn("PrtpDeviceController", "startVoiceTalk PPFailureError");
                    return;
                }
                return;
            default:
                this.recorder.handler.sendEmptyMessage(4112);
                return;
        }
    }
}
