package app.callback;

import com.fenrofen.sdk.listener.FenrofenDeviceListener;

import app.device.FileLogger;

/**
 * The device's answer to a live screen's voice changer request
 * (FenrofenDeviceController.startChangeVoice): kind 28 is PairLiveControlFragment's, 29 the single
 * and lock live screens'. The screen has already shown the chosen voice before the request, so the
 * answer is only logged, as the SDK's other voice changer callers log it.
 */
public final class SoundTouchCallback implements FenrofenDeviceListener {
    public final int kind;

    public SoundTouchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String successMsg) {
        FileLogger.logWarn("SoundTouch", "--->startChangeVoice--success(" + kind + "): " + successMsg);
    }

    @Override
    public final void onFailed(String errorMsg) {
        FileLogger.logWarn("SoundTouch", "--->startChangeVoice--failed(" + kind + "): " + errorMsg);
    }
}
