/*
 * Runs one of two background jobs for a fragment, chosen by kind. Kind 0 blocks on a
 * CountDownLatch, posts a UI update if the host activity is still alive, and then clears the
 * fragment's waiter and waiting flag. Because await blocks, it must run off the main thread. Any
 * other kind makes one time-lapse download progress check and then reposts the fragment's
 * pendingTask every 3000 ms until pendingTask is cleared or the activity goes away.
 */
package com.dormelin.weeye.view.fragment;

import android.util.Log;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;

import java.util.concurrent.CountDownLatch;

import com.fenrofen.sdk.FenrofenDeviceController;

/* Kind 0 waits on a latch for CustomerServiceMsgFragment, any other kind polls a time-lapse download. */
public final class FragmentDelayedTask implements Runnable {
    public final int kind;
    public final BaseFragment fragment;
    public final Object latchOrPath;
    public final Object recordingInfo;

    private void awaitLatch() {
        try {
            ((CountDownLatch) this.latchOrPath).await();
            Log.e("CustomerServiceMsgFragment", "run: left " + ((CountDownLatch) this.latchOrPath).getCount());
            // A missing or destroyed host activity skips the UI update, and the flags below are
            // still reset.
            if (((CustomerServiceMsgFragment) this.fragment).hostActivity != null && !((CustomerServiceMsgFragment) this.fragment).hostActivity.isDestroyed()) {
                ((CustomerServiceMsgFragment) this.fragment).hostActivity.runOnUiThread(new ViewUpdateRunnable(this, 12));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ((CustomerServiceMsgFragment) this.fragment).latchWaiter = null;
        ((CustomerServiceMsgFragment) this.fragment).waiting = false;
    }

    /**
     * Stops polling once pendingTask is cleared; otherwise it asks the download's progress and
     * reschedules itself.
     */
    private void pollTimeLapse() {
        FenrofenDeviceController pc = ((TimeLapseVideoFragment) this.fragment).deviceController;
        if (((TimeLapseVideoFragment) this.fragment).pendingTask == null) {
            return;
        }
        String path = (String) this.latchOrPath;
        TimeLapseRecordingInfo rec = (TimeLapseRecordingInfo) this.recordingInfo;
        // Connects when idle (kind 0 then asks the download's progress); when connected asks the
        // progress at once, which kind 1 follows.
        if (!pc.isConnected()) {
            pc.runWhenReady(new TimeLapseDownloadCallback(((TimeLapseVideoFragment) this.fragment), path, rec, 0));
        } else {
            pc.listenDownloadProgress(new TimeLapseDownloadCallback(((TimeLapseVideoFragment) this.fragment), path, rec, 1));
        }
        // The next run is the fragment's pendingTask, not necessarily this instance, so replacing
        // pendingTask changes what runs in 3000 ms.
        if (((TimeLapseVideoFragment) this.fragment).handler != null && ((TimeLapseVideoFragment) this.fragment).getActivity() != null && !((TimeLapseVideoFragment) this.fragment).getActivity().isDestroyed() && !((TimeLapseVideoFragment) this.fragment).getActivity().isFinishing()) {
            ((TimeLapseVideoFragment) this.fragment).handler.postDelayed(((TimeLapseVideoFragment) this.fragment).pendingTask, 3000L);
        }
    }

    /**
     * latchOrPath must be a CountDownLatch for kind 0 and a String path for other kinds.
     * recordingInfo is read only when polling.
     */
    public FragmentDelayedTask(BaseFragment fragment, Object latchOrPath, Object recordingInfo, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.latchOrPath = latchOrPath;
        this.recordingInfo = recordingInfo;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                awaitLatch();
                return;
            default:
                pollTimeLapse();
                return;
        }
    }
}
