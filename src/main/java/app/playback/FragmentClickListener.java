/*
 * Runs one of four playback tasks for a DeviceController2, chosen by kind. Kind 0 polls the
 * player's playback time every 2 seconds and sends 4146 when setCurrentTime accepts it. Kind 1
 * does the same every second with 4150, but it reschedules the controller's retryRunnable rather
 * than itself. Kind 2 asks the player for the day's recorded video times every 60 seconds. Any
 * other kind is a one-shot seek to seekTime that sets seeking first.
 */
package app.playback;

import android.os.Handler;

import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.CallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.CallbackRouter;
import app.callback11.CallbackRouter2;

import app.zaldavo.PlaybackManager;

/**
 * Runnable shared by a DeviceController2 for several timers; kind picks the task, and each timed
 * kind re-posts itself on the controller's handler, so removing the handler stops it.
 */
public final class FragmentClickListener implements Runnable {
    // selects which periodic task run() performs
    public final int kind;
    public final DeviceController2 playbackController;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceController2 controller0 = this.playbackController;
                FenrofenDeviceController player = controller0.playerController;
                // Message 4146 is sent only while a player exists, is playing and setCurrentTime
                // finds its playback time on the selected day.
                if (player != null && player.isPlaying() && controller0.setCurrentTime(controller0.playerController.getPlaybackTime())) {
                    Handler handler = controller0.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(4146);
                    }
                }
                // Re-posting continues only while a handler exists; with a null handler the loop
                // ends after this run.
                if (controller0.handler != null) {
                    controller0.handler.postDelayed(this, 2000L);
                }
                return;
            case 1:
                DeviceController2 controller = this.playbackController;
                // Kind 1 reschedules retryRunnable, not this. When retryRunnable is this same
                // object the loop repeats every 1000 ms, and calling removeCallbacks first keeps
                // just one pending post.
                FragmentClickListener runnable = controller.retryRunnable;
                FenrofenDeviceController device = controller.playerController;
                if (device != null && device.isPlaying()) {
                    // The value read here is the player's playback time, which is logged and then
                    // passed to setCurrentTime.
                    int channel = controller.playerController.getPlaybackTime();
                    OooO00o_2.OooOOOo(channel, "deviceController-freshPlayTimeRunnable: ", controller.tag);
                    if (controller.setCurrentTime(channel) && controller.handler != null) {
                        controller.handler.sendEmptyMessage(4150);
                    }
                }
                if (controller.handler != null) {
                    controller.handler.removeCallbacks(runnable);
                    controller.handler.postDelayed(runnable, 1000);
                    return;
                }
                return;
            case 2:
                DeviceController2 controller2 = this.playbackController;
                if (controller2.playerController != null) {
                    // Cast assumes view is a PlaybackManager; any other type throws
                    // ClassCastException here.
                    PlaybackManager manager = (PlaybackManager) controller2.view;
                    // Results come back through a CallbackRouter2 tagged 13 that holds this
                    // runnable.
                    controller2.playerController.getPlaybackVideoTimesInDay(manager.startTime, manager.endTime, manager.playbackSpeed, 0, new CallbackRouter2(this, 13));
                }
                if (controller2.handler != null) {
                    // Calling removeCallbacks before postDelayed leaves at most one pending
                    // 60-second run of this runnable on the handler.
                    controller2.handler.removeCallbacks(this);
                    controller2.handler.postDelayed(this, 60000L);
                    return;
                }
                return;
            default:
                DeviceController2 controller3 = this.playbackController;
                // seeking is set even when no player exists, and nothing in this branch clears it.
                controller3.seeking = true;
                if (controller3.playerController != null) {
                    CommonHelper.appendAndSend(controller3.seekTime, controller3.tag, new StringBuilder("deviceController-SeekVideo-curSeekTime"));
                    // Seek results return through a CallbackDispatcher tagged 9 and a
                    // CallbackRouter tagged 18, each holding this runnable.
                    controller3.playerController.seekPlaybackSDCard(controller3.seekTime, new CallbackDispatcher(this, 9), new CallbackRouter(this, 18));
                    return;
                }
                return;
        }
    }

    /**
     * kind is fixed at construction, so one instance always performs the same task.
     */
    public FragmentClickListener(DeviceController2 playbackController3, int kind) {
        this.kind = kind;
        this.playbackController = playbackController3;
    }
}
