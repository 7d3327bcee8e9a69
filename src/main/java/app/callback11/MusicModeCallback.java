/*
 * Handles the music play mode step: onSuccess asks the controller to set the stored mode with the
 * stored listener, and the P2P handlers log the outcome and pass the reply's current_musicID,
 * empty if absent, to the listener.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.callback.device.StringCallback;


import app.device.FileLogger;

import app.devicesetup.adapter.CommonHelper;

import app.json.SafeJsonObject;

import com.dormelin.ppsplayer.CameraPlayerListener;

import org.json.JSONException;

public final class MusicModeCallback implements CameraPlayerListener, app.callback13.StringCallback {
    public final FenrofenDeviceController callbackOwner;
    public final String mode;
    public final StringCallback listener;

    public MusicModeCallback(
            FenrofenDeviceController deviceController, String str, StringCallback stringResultCallback) {
        this.callbackOwner = deviceController;
        this.mode = str;
        this.listener = stringResultCallback;
    }

    /**
     * Failures of the preceding step are dropped, and the listener is not told.
     */
    @Override
    public void onName(String str) {

    }

    @Override
    public void PPFailureError(String msg) {
        // P2P failures are only logged; the listener receives no call.
        CommonHelper.sendConcat("--->setMusicPlayMode--P2P: ", msg, this.callbackOwner.tag);
    }

    @Override
    public void PPSuccessHandler(final String msg) {
        StringBuilder sb = new StringBuilder("--->setMusicPlayMode--P2P--mode: ");
        SettingsHelper.appendThreeAndLog(sb, this.mode, "; successMsg: ", msg, this.callbackOwner.tag);
        try {
            this.listener.onSuccess(new SafeJsonObject(msg, 0).optString("current_musicID", ""));
        } catch (JSONException e2) {
            // A malformed reply is logged, and the listener gets no call.
            FileLogger.logError(MusicModeCallback.class.getName(), e2.getMessage());
        }
    }

    @Override
    public void onSuccess(String str) {
        this.callbackOwner.setMusicPlayMode(this.mode, this.listener);
    }
}
