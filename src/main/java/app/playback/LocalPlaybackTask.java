/*
 * Holds the DeviceFragmentHost's jobs in one Runnable chosen by kind, posted on the host's
 * handler. Kinds 6, 7 and 8 re-post themselves: kinds 7 and 8 every 2 s, kind 6 every minute.
 * Kinds 2, 3 and the default send a DeviceManager request, then post a separate host task 5 or 10
 * s later. Kind 5 reschedules the host's speedTask each second. The stopped flag ends most of
 * these. The playerHolder device is checked for null and for a connection before its clock is
 * read.
 */
package app.playback;

import android.os.Handler;

import com.fenrofen.sdk.bean.UserInfo;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.DeviceCallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;
import app.callback11.MultiCallbackAdapter;
import app.callback11.UserRequestManager;

import app.device.FileLogger;

public final class LocalPlaybackTask implements Runnable {
    // Selects which of the controller's tasks this runnable performs.
    public final int kind;
    public final DeviceFragmentHost controller;

    @Override
    public final void run() {
        DeviceFragmentHost playback;
        PreviewController previewController;
        FenrofenDeviceController device;
        Handler handler;

        switch (this.kind) {
            case 0:
                // Sends 4165 once and does not reschedule.
                this.controller.handler.sendEmptyMessage(4165);
                return;
            case 1:
                playback = this.controller;
                // seekInProgress is set even when there is no player and the seek is skipped.
                playback.seekInProgress = true;
                if (playback.playerHolder == null) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                String str = playback.tag;
                sb.append("deviceController-SeekVideo-curSeekTime");
                CommonHelper.appendAndSend(playback.pendingSeekTime, str, sb);
                // Seek results arrive through MultiCallbackAdapter selector 23 and
                // DeviceCallbackRouter selector 17.
                playback.playerHolder.seekPlaybackSDCard(playback.pendingSeekTime, new MultiCallbackAdapter(this, 23), new DeviceCallbackRouter(this, 17));
                return;
            case 2:
                playback = this.controller;
                previewController = playback.deviceState;
                // All polling kinds stop for good once stopped is set.
                if (playback.stopped) {
                    return;
                }
                previewController.getClass();
                previewController.getClass();
                FileLogger.logWarn(playback.tag, "refresh--lightStatus--start: ");
                DeviceManager.getInstance().fetchStateAndNotify(new DeviceCallbackDispatcher(this, 20));
                // connectTask follows 5 s later whether or not the fetch succeeds.
                playback.handler.postDelayed(playback.connectTask, 5000L);
                return;
            case 3:
                UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
                playback = this.controller;
                previewController = playback.deviceState;
                // Without a logged-in user holding a token, neither the chime list nor the
                // 10-second follow-up is requested.
                if (playback.stopped || userInfo == null || userInfo.getUserToken() == null) {
                    return;
                }
                previewController.getClass();
                previewController.getClass();
                FileLogger.logWarn(playback.tag, "refresh--wifiStrength--start:");
                DeviceManager.getInstance().getChimeList(new ReleaseTask(this, 17));
                // The next round runs after 10 seconds.
                playback.handler.postDelayed(playback.reconnectTask, 10000L);
                return;
            case 4:
                playback = this.controller;
                previewController = playback.deviceState;
                // Only while firstLoad is set is the seek index reset to 0, 0.
                if (!playback.firstLoad) {
                    return;
                }
                previewController.getClass();
                playback.setSeekIndex(0, 0);
                previewController.getClass();
                return;
            case 5:
                playback = this.controller;
                // speedTask is what gets rescheduled every second, whichever instance is running
                // now.
                LocalPlaybackTask pauseTask = playback.speedTask;
                handler = playback.handler;
                device = playback.playerHolder;
                if (device != null && device.isConnected()) {
                    // The device time goes to logDeviceTime, and 4150 follows if a handler exists.
                    DeviceFragmentHost.logDeviceTime(playback, playback.playerHolder.getCurrentTime());
                    if (handler != null) {
                        handler.sendEmptyMessage(4150);
                    }
                }
                if (handler == null) {
                    return;
                }
                // Removing first keeps a single pending speedTask, so repeated runs do not stack
                // timers.
                handler.removeCallbacks(pauseTask);
                handler.postDelayed(pauseTask, 1000L);
                return;
            case 6:
                playback = this.controller;
                handler = playback.handler;
                if (playback.stopped) {
                    return;
                }
                if (playback.playerHolder != null) {
                    // Only touches deviceState and sends nothing; the minute-long cycle keeps
                    // running until stopped is set.
                    playback.deviceState.getClass();
                }
                if (handler == null) {
                    return;
                }
                handler.removeCallbacks(this);
                handler.postDelayed(this, 60000L);
                return;
            case 7:
                playback = this.controller;
                previewController = playback.deviceState;
                handler = playback.handler;
                // Bitrate polling ends without a handler or once stopped is set.
                if (handler == null) {
                    return;
                }
                if (playback.stopped) {
                    return;
                }
                previewController.getClass();
                previewController.getClass();
                // The bitrate becomes text, for example 256 gives "256KB/s", stored in
                // playbackDate, logged, then announced with 4132.
                playback.playbackDate = playback.playerHolder.getBitRate() + "KB/s";
                FileLogger.logWarn(playback.tag, "refresh-bitrate: " + playback.playbackDate);
                handler.sendEmptyMessage(4132);
                handler.postDelayed(this, 2000L);
                return;
            case 8:
                playback = this.controller;
                device = playback.playerHolder;
                // Unlike kind 7, this ignores stopped and re-posts every 2 s until the handler is
                // gone; 4146 follows only when connected.
                if (device != null && device.isConnected()) {
                    DeviceFragmentHost.logDeviceTime(playback, playback.playerHolder.getCurrentTime());
                    handler = playback.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(4146);
                    }
                }
                handler = playback.handler;
                if (handler == null) {
                    return;
                }
                handler.postDelayed(this, 2000L);
                return;
            default:
                playback = this.controller;
                previewController = playback.deviceState;
                if (playback.stopped) {
                    return;
                }
                previewController.getClass();
                previewController.getClass();
                FileLogger.logWarn(playback.tag, "refresh--tempAndHum--start");
                // Network info comes back through MultiCallbackAdapter selector 24.
                DeviceManager.getInstance().getDeviceNetworkInfo(new MultiCallbackAdapter(this, 24));
                // The next round runs after 10 seconds.
                playback.handler.postDelayed(playback.timeoutTask, 10000L);
                return;
        }
    }

    /**
     * i is the kind selector; kind 9 and unmatched values take the default branch.
     */
    public LocalPlaybackTask(DeviceFragmentHost playbackController, int i) {
        this.kind = i;
        this.controller = playbackController;
    }
}
