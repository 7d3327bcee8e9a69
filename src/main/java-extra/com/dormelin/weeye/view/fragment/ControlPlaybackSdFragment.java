package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.view.activity.device.DelayedTimeTask;

/**
 * The member of {@code ControlPlaybackSdFragment} (src/main/java) that only code outside the build
 * uses: postDelayedTask, the delayed seek that AiSummaryListCallback kind 9 (in its second copy)
 * schedules, with a DelayedTimeTask the tree lacks; and the do-nothing button methods marked as
 * overrides that no supertype declares and nothing calls; kept here, outside the build.
 */
public class ControlPlaybackSdFragment {

    public static void postDelayedTask(ControlPlaybackSdFragment fragment, int hour, int minute, int second, int delayMillis) {
        // Clears every callback on mainHandler, not just earlier time tasks, before posting. Only
        // one delayed task is ever pending.
        fragment.mainHandler.removeCallbacksAndMessages(null);
        fragment.mainHandler.postDelayed(new DelayedTimeTask(fragment, hour, minute, second, 1), delayMillis);
    }

    // The button methods marked as overrides that override nothing and that nothing calls, with
    // empty or constant bodies (no play-control view names them).
    @Override
    public final boolean isPlaybackEnabled() {
        return false;
    }

    @Override
    public final void stopMotionAlarm() {

    }

    @Override
    public final void stopSoundLightAlarm() {

    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onStopRequested() {

    }
}
