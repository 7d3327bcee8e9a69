/*
 * Sends a music command (cmd) for musicId after a connection is ready. onSuccess calls
 * host.playMusic with musicId, cmd and callback, and PPSuccessHandler turns a P2P reply into the
 * current music ID for callback. Failures are only logged or dropped, so callback hears only of
 * successes.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.device.FileLogger;

import org.json.JSONException;

public final class SwitchMusicCallback implements CameraPlayerListener, StringCallback
{
    public final FenrofenDeviceController host;
    public final String musicId;
    /** The music control sent once connected: "play" or "pause". */
    public final String cmd;
    public final app.callback.device.StringCallback callback;

    public SwitchMusicCallback(FenrofenDeviceController host, String musicId, String cmd,
                               app.callback.device.StringCallback callback)
    {
        this.host = host;
        this.musicId = musicId;
        this.cmd = cmd;
        this.callback = callback;
    }

    /**
     * A connection error is dropped here: nothing is logged and callback is not told.
     */
    @Override
    public final void onName(String error)
    {
    }

    @Override
    public final void PPFailureError(String error)
    {
        CommonHelper.logConcat("--->switchMusic--P2P: ", error, this.host.tag);
    }

    @Override
    public final void PPSuccessHandler(String resultData)
    {
        app.callback.device.StringCallback musicCallback = this.callback;
        String tag = this.host.tag;
        LogHelper.appendAndLog(new StringBuilder("--->switchMusic--P2P-status: "), this.musicId,
                "; successMsg: ", resultData, tag);

        try
        {
            // Passes on the "current_musicID" string from the reply, or an empty string when the
            // key is missing.
            musicCallback.onSuccess(new SafeJsonObject(resultData, 0).optString("current_musicID", ""));
            return;
        }
        catch (JSONException e)
        {
            // Unparseable JSON is logged under this class name only, and callback is not called.
            FileLogger.logError(SwitchMusicCallback.class.getName(), e.getMessage());
            return;
        }
    }

    @Override
    public final void onSuccess(String data)
    {
        this.host
                .playMusic(this.musicId, this.cmd, this.callback);
    }
}
