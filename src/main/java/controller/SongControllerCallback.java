package controller;

import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;
import app.dispatch6.CallbackAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

/**
 * The answer of the wireless chime's song ("160") sent over the local controller
 * (WirelessChimeSettingListener, kind 22): on success the song becomes the cached selected song,
 * as ChimeSongCallback kind 12 does for the IoT routes, and the presenter's CallbackAdapter hears
 * onSuccess; a failure reaches it as onFailure with the same code and message.
 */
public final class SongControllerCallback implements ResultCallback {
    public final int kind;
    public final DeviceManager manager;
    public final String song;
    public final CallbackAdapter callback;

    public SongControllerCallback(DeviceManager manager, String song, CallbackAdapter callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.song = song;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        DeviceParams params = this.manager.deviceParams;
        if (params != null) {
            params.setWirelessChimeSelectSong(this.song);
        }
        this.callback.onSuccess();
    }

    @Override
    public final void onError2(int code, String message) {
        this.callback.onFailure(code, message);
    }
}
