/*
 * Runs a playback-record setting write once a connection is ready. onSuccess passes storeType,
 * duration and listener to host.setPlaybackRecordVideo. The CameraPlayerListener methods log each
 * P2P reply together with those two values and report the result to listener.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class PlaybackRecordCallback implements StringCallback, CameraPlayerListener
{
    public final FenrofenDeviceController host;
    public final int storeType;
    public final int duration;
    public final MotionSoundCallback listener;

    public PlaybackRecordCallback(FenrofenDeviceController host, int storeType, int duration,
                                  MotionSoundCallback callback)
    {
        this.host = host;
        this.storeType = storeType;
        this.duration = duration;
        this.listener = callback;
    }

    @Override
    public final void PPFailureError(String error)
    {
        String tag = this.host.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setPlaybackRecordVideo--P2P: storeType: ").append(this.storeType)
                .append("; duration: "), this.duration, "; errorMsg: ", error, tag);

        // A P2P failure is reported with code -1, which keeps it apart from a connection failure,
        // reported by onName as 102.
        this.listener.onError2(-1, error);
    }

    @Override
    public final void PPSuccessHandler(String resultData)
    {
        String tag = this.host.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setPlaybackRecordVideo--P2P: storeType: ").append(this.storeType)
                .append("; duration: "), this.duration, "; successMsg: ", resultData, tag);
        this.listener.onSuccess();

    }

    @Override
    public final void onName(String error)
    {
        // Code 102 marks a failure of the connection step, before the write is sent by onSuccess.
        this.listener.onError2(102, error);

    }

    @Override
    public final void onSuccess(String data)
    {
        this.host
                .setPlaybackRecordVideo(this.storeType, this.duration, this.listener);
    }
}
