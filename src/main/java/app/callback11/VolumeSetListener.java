package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

/**
 * Listener with two roles. As a StringCallback it waits for a preceding step, then sends
 * the speaker setting (sendSpeaker). As a CameraPlayerListener it receives the native result for that volume.
 */
public final class VolumeSetListener implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController context;
    public final int volume;
    public final HttpResponseHolder callback;

    public VolumeSetListener(FenrofenDeviceController deviceController, int i, HttpResponseHolder playbackControlListener) {
        this.context = deviceController;
        this.volume = i;
        this.callback = playbackControlListener;
    }

    @Override
    public void PPFailureError(String str) {
        String tag = this.context.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setRaeImpl--P2P: volume: "), this.volume, "; errorMsg: ", str, tag);
        // A native failure is reported as -1, which keeps it apart from the 102 used when the
        // preceding step fails.
        this.callback.onError2(-1, str);
    }

    @Override
    public void onSuccess(String str) {
        // Only after the preceding step succeeds does this issue sendSpeaker, passing the same
        // volume and callback.
        this.context.sendSpeaker(this.volume, this.callback);
    }

    @Override
    public void onName(String str) {
        this.callback.onError2(102, str);
    }

    @Override
    public void PPSuccessHandler(String str) {
        String tag = this.context.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setRaeImpl--P2P: volume: "), this.volume, "; successMsg: ", str, tag);
        this.callback.onSuccess();
    }
}
