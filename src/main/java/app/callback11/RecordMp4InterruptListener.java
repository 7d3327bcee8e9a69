/*
 * Listens for an interrupted MP4 recording and tells an ActionCallback that it has finished. mode
 * picks which of four log labels the interrupt is written under, preview or playback for
 * startRecordMP4 and for startPlayRecordMp4ForMulti, and every case ends in the same onFinish
 * call. Only the tag is read in the handler, so the listener works the same whichever constructor
 * built it.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerRecordMp4Listener;

import app.callback13.ActionCallback;

import app.device.FileLogger;

public final class RecordMp4InterruptListener implements CameraPlayerRecordMp4Listener {
    public final int mode;
    public final FenrofenDeviceController controller;
    public final ActionCallback callback;
    /** The log tag of the controller whose recording this listens to. */
    public final String tag;

    public RecordMp4InterruptListener(FenrofenDeviceController controller, ActionCallback callback, int mode) {
        this.mode =  mode;
        this.controller = controller;
        this.callback = callback;
        // Copied once so the handler never reads controller, which the other constructor leaves
        // null.
        this.tag = controller.tag;
    }

    /** The PRTP camera's form (a hunting camera's recording): only the controller's tag is kept. */
    public RecordMp4InterruptListener(CameraController controller, ActionCallback callback, int mode) {
        this.mode =  mode;
        this.controller = null;
        this.callback = callback;
        this.tag = controller.tag;
    }

    @Override
    public final void recordMp4Interrupt(int index, int code) {
        // index and code go only into the log line; the callback gets no detail of the interrupt.
        // Any mode other than 0, 1 or 2 uses the multi-playback label.
        switch (this.mode) {
            case 0:
                FileLogger.logWarn(this.tag, "--->startRecordMP4--preview--RecordMp4Interrupt:index=" + index + "_code=" + code);
                this.callback.onFinish();
                return;
            case 1:
                FileLogger.logWarn(this.tag, "--->startRecordMP4--playback--RecordMp4Interrupt:index=" + index + "_code=" + code);
                this.callback.onFinish();
                return;
            case 2:
                FileLogger.logWarn(this.tag, "--->startPlayRecordMp4ForMulti--preview--RecordMp4Interrupt:index=" + index + "_code=" + code);
                this.callback.onFinish();
                return;
            default:
                FileLogger.logWarn(this.tag, "--->startPlayRecordMp4ForMulti--playback--RecordMp4Interrupt:index=" + index + "_code=" + code);
                this.callback.onFinish();
                return;
        }
    }
}
