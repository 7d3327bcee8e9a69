package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback.device.CodeTextCallback;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.device.FileLogger;

import org.json.JSONException;

/**
 * The preparatory StringCallback step runs first and then issues the volume query. Both stages
 * report failures through onMessage, so the listener cannot tell them apart.
 */
public final class MusicVolumeCallback implements CameraPlayerListener, StringCallback
{
    public final FenrofenDeviceController host;
    public final CodeTextCallback listener;

    public MusicVolumeCallback(FenrofenDeviceController host, CodeTextCallback callback)
    {
        this.host = host;
        this.listener = callback;
    }

    @Override
    public final void onName(String error)
    {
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
            // A missing "volume" key yields 0 rather than an error. Only malformed JSON reaches
            // the catch.
            callback.onCode(new SafeJsonObject(resultData, 0).optInt("volume", 0));
            return;
        }
        catch (JSONException e)
        {
            FileLogger.logError(MusicVolumeCallback.class.getName(), e.getMessage());
            // Always answers the listener, so a parse failure never leaves it waiting.
            callback.onMessage("Parse json error");
            return;
        }

    }

    @Override
    public final void onSuccess(String data)
    {
        this.host.getMusicVolume(this.listener);
    }
}
