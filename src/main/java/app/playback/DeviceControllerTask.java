/*
 * Packs the presenter's periodic and one-shot jobs into one Runnable, picked by kind, so each can
 * be posted to and removed from the presenter's uiHandler. Kinds 0 and 7 re-post themselves every
 * 2 s and kind 6 every 60 s. Kinds 1, 9 and the default send a device request or refresh, then
 * post a separate presenter task. Kind 5 reschedules the presenter's pauseTask each second. Most
 * guards read isFinished, whether the player view is in the background, and the player's current
 * position. Device replies come back through callback objects built from this task and a numeric
 * selector.
 */
package app.playback;

import android.os.Handler;


import app.callback11.CallbackDispatcher;
import app.callback11.CallbackRouter;
import app.callback11.DeviceCallbackRouter;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.MultiCallbackAdapter;

import app.zaldavo.PlayVideoControlMode;

import app.device.FileLogger;

import app.devicesetup.adapter.CommonHelper;

public final class DeviceControllerTask implements Runnable {
    // Selects which of the presenter's tasks this runnable performs.
    public final int kind;
    public final PlaybackPresenter controller;

    @Override
    public final void run() {
        PlaybackPresenter presenter;
        FenrofenDeviceController device;
        Handler handler;
        Runnable task;

        switch (this.kind) {
            case 0:
                presenter = this.controller;
                handler = presenter.uiHandler;
                // Without a handler, once finished, or while in the background, the 2-second loop
                // ends and is not re-posted, so it must be posted again from elsewhere.
                if (handler != null && !presenter.isFinished && !presenter.device.playerView.isBackground()) {
                    // Only position 0 keeps the loop going; any other position ends it without
                    // re-posting.
                    if (presenter.player.getCurrentPosition() == 0) {
                        if (presenter.deviceController != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(presenter.deviceController.getBitRate());
                            sb.append("KB/s");
                            // The bitrate becomes text, for example 512 gives "512KB/s", and is
                            // stored before message 4132 is sent.
                            presenter.pendingSeekTime = sb.toString();
                        }
                        presenter.uiHandler.sendEmptyMessage(4132);
                        presenter.uiHandler.postDelayed(this, 2000L);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                presenter = this.controller;
                // Runs only when live, in the foreground and at position 0; it then schedules
                // resumeTask 10 s later instead of re-posting itself.
                if (!presenter.isFinished && !presenter.device.playerView.isBackground()
                        && presenter.player.getCurrentPosition() == 0) {
                    FileLogger.logWarn(presenter.tag, "refresh--tempAndHum--start");
                    DeviceManager.getInstance().getDeviceNetworkInfo(new MultiCallbackAdapter(this, 21));
                    presenter.uiHandler.postDelayed(presenter.resumeTask, 10000L);
                    return;
                }
                return;
            case 2:
                presenter = this.controller;
                // isSeekQueued is set before the controller null check, so it stays true even when
                // no seek is sent.
                presenter.isSeekQueued = true;
                FenrofenDeviceController deviceController = presenter.deviceController;
                if (deviceController == null) {
                    return;
                }
                StringBuilder builder = new StringBuilder();
                String tag = presenter.tag;
                builder.append("deviceController-SeekVideo-curSeekTime");
                CommonHelper.appendAndSend(presenter.pendingSeekTime, tag, builder);
                // Seek results arrive through CallbackDispatcher with selector 5 and
                // CallbackRouter with selector 14.
                deviceController.seekPlaybackSDCard(presenter.pendingSeekTime, new CallbackDispatcher(this, 5), new CallbackRouter(this, 14));
                return;
            case 3:
                presenter = this.controller;
                // If the device reports sound on, audio is left as it is; otherwise it is switched
                // off.
                if (presenter.device.isSoundOn()) {
                    return;
                }
                presenter.setAudioEnabled(false);
                return;
            case 4:
                this.controller.uiHandler.sendEmptyMessage(4165);
                return;
            case 5:
                presenter = this.controller;
                task = presenter.pauseTask;
                device = presenter.deviceController;
                // Message 4150 goes out only when connected and setCurrentTime returns true for
                // the device time; the rescheduling below runs either way.
                if (device != null && device.isConnected() && presenter.setCurrentTime(device.getCurrentTime())) {
                    handler = presenter.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(4150);
                    }
                }
                handler = presenter.uiHandler;
                if (handler != null) {
                    // Removing first keeps at most one pending copy of pauseTask, so repeated runs
                    // do not stack timers.
                    handler.removeCallbacks(task);
                    handler.postDelayed(task, 1000L);
                    return;
                }
                return;
            case 6:
                presenter = this.controller;
                if (presenter.isFinished) {
                    return;
                }
                device = presenter.deviceController;
                // Record times are requested only at position 1, for the year, month and day held
                // in the device mode; DayPlaybackCallback carries that same date back.
                if (device != null && presenter.player.getCurrentPosition() == 1) {
                    PlayVideoControlMode controlMode = presenter.device;
                    int year = controlMode.year;
                    int month = controlMode.month;
                    int day = controlMode.day;
                    device.getPlaybackVideoTimesInDay(year, month, day, 0, new DayPlaybackCallback(presenter, year, month, day, 2));
                }
                handler = presenter.uiHandler;
                if (handler != null) {
                    // Same remove-then-post pattern: one pending copy every 60 s, even when the
                    // request was skipped.
                    handler.removeCallbacks(this);
                    presenter.uiHandler.postDelayed(this, 60000L);
                    return;
                }
                return;
            case 7:
                presenter = this.controller;
                device = presenter.deviceController;
                // Message 4146 needs a connected device and a true setCurrentTime; unlike kind 5,
                // this kind re-posts itself.
                if (device != null && device.isConnected() && presenter.setCurrentTime(device.getCurrentTime()) && (handler = presenter.uiHandler) != null) {
                    handler.sendEmptyMessage(4146);
                }
                if (presenter.uiHandler != null) {
                    // Continues every 2 s until uiHandler is cleared; this kind does not check
                    // isFinished.
                    presenter.uiHandler.postDelayed(this, 2000L);
                    return;
                }
                return;
            case 8:
                PlaybackPresenter.refreshDeviceInfo(this.controller);
                return;
            case 9:
                presenter = this.controller;
                if (presenter.isFinished) {
                    return;
                }
                // Light status is fetched only in the foreground at position 0.
                if (presenter.device.playerView.isBackground() || presenter.player.getCurrentPosition() != 0) {
                    return;
                }
                FileLogger.logWarn(presenter.tag, "refresh--lightStatus--start: ");
                DeviceManager.getInstance().fetchStateAndNotify(new DeviceCallbackRouter(this, 16));
                presenter.uiHandler.postDelayed(presenter.trackRunnable, 5000L);
                return;
            default:
                presenter = this.controller;
                // Covers kind 10 and any other unmatched value: refreshes at once, then schedules
                // reconnectTask.
                PlaybackPresenter.refreshDeviceInfo(presenter);
                // connectTimeout is in seconds; for example 30 gives a 30000 ms delay. The
                // multiply is int arithmetic, so very large values would overflow.
                presenter.uiHandler.postDelayed(presenter.reconnectTask, presenter.connectTimeout * 1000);
                return;
        }
    }

    /**
     * i is the kind selector; a value with no case falls to the default branch.
     */
    public DeviceControllerTask(PlaybackPresenter playbackPresenter, int i) {
        this.kind = i;
        this.controller = playbackPresenter;
    }
}
