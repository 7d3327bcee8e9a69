package androidx.fragment.app;

import android.util.Log;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.view.activity.debug.TestActivity;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/**
 * One thread of the debug screen's load test (TestMenuClickListener mode 2): it waits at the
 * barrier until all the test's threads are ready, then connects its own player with its own
 * connect string and logs the outcome.
 */
public final class LoadTestRunnable implements Runnable {
    public final TestActivity activity;
    public final int index;
    public final CyclicBarrier barrier;
    public final CameraPlayer player;
    public final String connectString;

    public LoadTestRunnable(TestActivity activity, int index, CyclicBarrier barrier, CameraPlayer player, String connectString) {
        this.activity = activity;
        this.index = index;
        this.barrier = barrier;
        this.player = player;
        this.connectString = connectString;
    }

    @Override
    public void run() {
        try {
            barrier.await();
        } catch (InterruptedException | BrokenBarrierException e) {
            Log.e(activity.className, "load test " + index + " not started: " + e);
            return;
        }
        player.connectIPC2(connectString, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                Log.e(activity.className, "load test " + index + " connected: " + successMsg);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                Log.e(activity.className, "load test " + index + " failed: " + errorMsg);
            }
        });
    }
}
