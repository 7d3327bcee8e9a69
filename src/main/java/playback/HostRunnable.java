package playback;

import android.os.Handler;

import com.fenrofen.sdk.FenrofenDeviceController;

import logging.Logger;

/**
 * The delayed tasks of a DeviceViewHost; the kind passed to the constructor picks the task. Only
 * kinds that the host posts to its uiHandler run work here: 6 (the seek held back while paused),
 * 7 (the talk follow-up), 9 (the SD-card record timeout), 10 (the play-time update, started through
 * scheduleProgressUpdate) and 12 (muting after sound was turned off). The host's other kinds are
 * only removed from the handler, never posted.
 */
public final class HostRunnable implements Runnable {
    public final int kind;
    public final DeviceViewHost host;

    public HostRunnable(DeviceViewHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        DeviceViewHost host = this.host;
        switch (this.kind) {
            case 6: {
                // The last seek time asked for while paused; further seeks queue until this one
                // has started.
                FenrofenDeviceController controller = host.currentController;
                if (controller == null) {
                    return;
                }
                host.localPlaying = true;
                String time = host.pendingSeekTime;
                host.startMillis = System.currentTimeMillis();
                host.timeString = time;
                host.playStartMillis = System.currentTimeMillis();
                controller.startPlaybackSDCard(host.surfaceView, host.device.getVideoId(), time, host.playbackCallback,
                        host.playbackListener);
                Logger.debug(host.TAG, "deviceController-SeekVideo-curSeekTime".concat(time));
                return;
            }
            case 7:
                // Audio was turned on for the talk; it goes off again unless the sound is on.
                if (!host.device.isSoundOn()) {
                    host.setAudioEnabled(false);
                }
                return;
            case 9:
                // No SD-card records came within 8 seconds: the loading ends as with an empty list.
                if (host.recordsLoading) {
                    host.recordsLoading = false;
                    if (host.uiHandler != null) {
                        host.uiHandler.sendEmptyMessage(4147);
                    }
                }
                return;
            case 10: {
                // The play-time update started once local playback runs: the player clock follows
                // the device's playback time while it stays on the selected day.
                FenrofenDeviceController controller = host.currentController;
                Handler h = host.uiHandler;
                if (controller != null && controller.isConnected() && host.isCurrentDay(controller.getPlaybackTime())
                        && h != null) {
                    h.sendEmptyMessage(4150);
                }
                if (h != null) {
                    h.removeCallbacks(this);
                    h.postDelayed(this, 1000L);
                }
                return;
            }
            case 12:
                host.setAudioEnabled(false);
                return;
            default:
                return;
        }
    }
}
