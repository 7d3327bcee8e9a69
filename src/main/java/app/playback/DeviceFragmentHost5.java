package app.playback;

import android.os.Handler;

import app.callback13.StringCallback;
import app.device.FileLogger;

/**
 * Answers of a multi-screen tile's controller (DeviceFragmentHost); kind picks the request:
 * 1 the talk start of prepareStream (started: 4114, which starts the talk clock of a vtk 4
 * device; failure is logged), 2 the disconnect of resumePlayback (either way the stream is opened
 * again from the tile's camera, as the single screen's StopRecordCallback kind 0 does).
 */
public final class DeviceFragmentHost5 implements StringCallback {
    public final DeviceFragmentHost host;
    public final int kind;

    public DeviceFragmentHost5(DeviceFragmentHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String data) {
        switch (kind) {
            case 1: {
                Handler handler = host.handler;
                if (!host.stopped && handler != null) {
                    handler.sendEmptyMessage(4114);
                }
                break;
            }
            default:
                restart();
                break;
        }
    }

    @Override
    public void onName(String message) {
        switch (kind) {
            case 1:
                FileLogger.logWarn(host.tag, "deviceController-startVoiceTalk failed: " + message);
                break;
            default:
                restart();
                break;
        }
    }

    /** The old controller is dropped first, so startPlayback builds a new one. */
    private void restart() {
        if (host.stopped || host.handler == null) {
            return;
        }
        host.playerHolder = null;
        host.startPlayback(host.deviceState.cameraInfo);
    }
}
