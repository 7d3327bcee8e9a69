package app.playback;

import android.os.Handler;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

/**
 * The answer of a multi-screen tile's recording stop (DeviceFragmentHost.refreshSecureStatus):
 * 4103 once the recording is stopped (the tile then keeps the file), 4104 when it failed (the
 * partial file is removed); nothing once the tile stopped. A StringCallback for a one-lens
 * recording and a CameraPlayerListener for the multi-lens one.
 */
public final class TileRecordStopCallback implements StringCallback, CameraPlayerListener {
    public final DeviceFragmentHost host;

    public TileRecordStopCallback(DeviceFragmentHost host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String data) {
        post(4103);
    }

    @Override
    public void onName(String message) {
        post(4104);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        post(4103);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        post(4104);
    }

    private void post(int what) {
        Handler handler = host.handler;
        if (!host.stopped && handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
