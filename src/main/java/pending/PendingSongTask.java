package pending;

import app.callback13.StringCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import controller.SongControllerCallback;

/**
 * The wireless chime's song held until the local controller has connected (runWhenReady), kind 21:
 * once connected the song is sent with its answer; a failed connect reaches that answer as error
 * -1 with the reason. The last constructor argument is kept as given (false from
 * WirelessChimeSettingListener); nothing reads it.
 */
public final class PendingSongTask implements StringCallback {
    public final int kind;
    public final FenrofenDeviceController controller;
    public final String song;
    public final SongControllerCallback callback;
    public final boolean flag;

    public PendingSongTask(FenrofenDeviceController controller, String song, SongControllerCallback callback, int kind, boolean flag) {
        this.kind = kind;
        this.controller = controller;
        this.song = song;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void onSuccess(String data) {
        this.controller.setWirelessChimeSong(this.song, this.callback);
    }

    @Override
    public final void onName(String message) {
        this.callback.onError2(-1, message);
    }
}
