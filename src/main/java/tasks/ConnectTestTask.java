package tasks;

import android.util.Log;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.view.activity.debug.TestActivity;

/**
 * One thread of the debug screen's parallel connection test (TestMenuClickListener mode 1, kind
 * 2): a new player connects with the shared connect string and logs which thread connected or
 * failed.
 */
public final class ConnectTestTask implements Runnable {
    public final TestActivity activity;
    public final int index;
    public final String connectString;
    public final int kind;

    public ConnectTestTask(TestActivity activity, int index, String connectString, int kind) {
        this.activity = activity;
        this.index = index;
        this.connectString = connectString;
        this.kind = kind;
    }

    @Override
    public void run() {
        CameraPlayer player = new CameraPlayer();
        player.connectIPC2(connectString, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                Log.e(activity.className, "connect test " + index + " success: " + successMsg);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                Log.e(activity.className, "connect test " + index + " failed: " + errorMsg);
            }
        });
    }
}
