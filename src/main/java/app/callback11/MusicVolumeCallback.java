/*
 * Bridges a connection step and a follow-up music query on the device controller host. Once the
 * StringCallback side reports the connection ready, onSuccess asks host for either the music
 * status or the volume. onName forwards a connection error to whichever listener the constructor
 * set. The CameraPlayerListener side logs each P2P volume reply and reports it to listener only.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback.device.CodeTextCallback;
import app.callback.device.StringBoolListCallback;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.device.FileLogger;

import org.json.JSONException;

public final class MusicVolumeCallback implements CameraPlayerListener, StringCallback
{
    public final FenrofenDeviceController host;
    public final CodeTextCallback listener;
    /** 7: the connection's answer runs the music status read (getMusicStatus) for statusListener instead. */
    public final int kind;
    public final StringBoolListCallback statusListener;

    /**
     * Volume mode: kind is 0 and statusListener stays null.
     */
    public MusicVolumeCallback(FenrofenDeviceController host, CodeTextCallback callback)
    {
        this.kind = 0;
        this.host = host;
        this.listener = callback;
        this.statusListener = null;
    }

    /**
     * Sets statusListener and leaves listener null.
     */
    public MusicVolumeCallback(int kind, FenrofenDeviceController host, StringBoolListCallback callback)
    {
        this.kind = kind;
        this.host = host;
        this.listener = null;
        this.statusListener = callback;
    }

    @Override
    public final void onName(String error)
    {
        if (this.kind == 7) {
            this.statusListener.onMessage(error);
            return;
        }
        this.listener.onMessage(
                error);
    }

    @Override
    public final void PPFailureError(String error)
    {
        CommonHelper.logConcat("--->getMusicVolume--P2P: ", error, this.host.tag);
        this.listener.onMessage(error);
    }

    @Override
    public final void PPSuccessHandler(String resultData)
    {
        CodeTextCallback callback = this.listener;
        CommonHelper.logConcat("--->getMusicVolume--P2P: ", resultData, this.host.tag);

        try
        {
            // Reads the integer "volume" key and defaults to 0 when it is absent: {"volume":35}
            // gives onCode(35), and {} gives onCode(0).
            callback.onCode(new SafeJsonObject(resultData, 0).optInt("volume", 0));
            return;
        }
        catch (JSONException e)
        {
            // Invalid JSON is logged under this class name and reported to listener as the fixed
            // text "Parse json error" rather than the raw reply.
            FileLogger.logError(MusicVolumeCallback.class.getName(), e.getMessage());
            callback.onMessage("Parse json error");
            return;
        }

    }

    @Override
    public final void onSuccess(String data)
    {
        if (this.kind == 7) {
            this.host.getMusicStatus(this.statusListener);
            return;
        }
        this.host.getMusicVolume(this.listener);
    }
}
