package player;

import android.util.Log;

import com.dormelin.ppsplayer.CameraPlayerListener;

/**
 * Connection listener of the debug player connections: it only logs each outcome, tagged with
 * the kind given at construction.
 */
public final class ConnectCallback implements CameraPlayerListener {
    public final int kind;

    public ConnectCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        Log.i("ConnectCallback", kind + " connected: " + successMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        Log.w("ConnectCallback", kind + " failed: " + errorMsg);
    }
}
