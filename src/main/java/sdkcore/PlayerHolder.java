package sdkcore;

import android.os.Handler;
import android.os.Looper;

import com.dormelin.ppsplayer.CameraPlayer;

/** The app-wide camera player that keeps the P2P layer, and the handler of its work. */
public final class PlayerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CameraPlayer player;
}
