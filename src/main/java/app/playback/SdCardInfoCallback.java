/*
 * Handles the SD card query for a DeviceController2 and also the date picker. streamType serves as
 * a retry counter. Each failed or unusable reply decrements it and retries after three seconds
 * while it stays above zero; otherwise the counter goes back to 2 and 4181 is posted. A card with
 * status 1 resets the counter and then fetches the month's records and the selected day's record
 * times.
 */
package app.playback;

import android.os.Message;

import app.callback11.CallbackDispatcher;

import com.fenrofen.sdk.bean.SDCardInfo;

import java.util.Calendar;
import java.util.Date;

import app.zaldavo.PlaybackManager;
import app.cache2.EventReporter;
import app.callback.device.SdCardCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.device.FileLogger;
import app.guide.OnDateSelectListener;

public final class SdCardInfoCallback implements SdCardCallback, OnDateSelectListener {
    public final DeviceController2 controller;

    public SdCardInfoCallback(DeviceController2 playbackController3) {
        this.controller = playbackController3;
    }

    @Override // app.callback.device.SdCardCallback
    public void onError2(int i, String str) {
        DeviceController2 playbackController3 = this.controller;
        FileLogger.logWarn(playbackController3.tag, "deviceController-获取sd信息失败");
        if (playbackController3.handler != null && ((PlaybackManager) playbackController3.view) != null) {
            EventReporter.reportSn(((PlaybackManager) playbackController3.view).cameraInfo == null ? null : ((PlaybackManager) playbackController3.view).cameraInfo.getSnNum(), "e-" + str);
            // With the counter at 2, a first failure leaves 1 and retries. A second failure leaves
            // 0, so the counter returns to 2 and 4181 goes out with arg1 -1.
            int i2 = playbackController3.streamType - 1;
            playbackController3.streamType = i2;
            if (i2 > 0) {
                playbackController3.handler.postDelayed(new PlaybackRunnable(this, 0), 3000L);
                return;
            }
            playbackController3.streamType = 2;
            Message obtain = Message.obtain();
            obtain.what = 4181;
            obtain.arg1 = -1;
            playbackController3.handler.sendMessage(obtain);
        }
    }

    @Override // app.guide.OnDateSelectListener
    public void onDateSelected(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar field 1 is the year, 2 the zero-based month (hence the +1) and 5 the day of
        // month. Picking the day already held in startTime, endTime and playbackSpeed just closes
        // the dialog.
        int i = calendar.get(1);
        DeviceController2 playbackController3 = this.controller;
        if (i == ((PlaybackManager) playbackController3.view).startTime && calendar.get(2) + 1 == ((PlaybackManager) playbackController3.view).endTime && calendar.get(5) == ((PlaybackManager) playbackController3.view).playbackSpeed) {
            playbackController3.dateDialog.dismiss();
        } else {
            playbackController3.notifyDateChanged(date);
        }
    }

    @Override // app.callback.device.SdCardCallback
    public void onSdCard(SDCardInfo sDCardInfo) {
        DeviceController2 playbackController3 = this.controller;
        Object playbackManager = playbackController3.view;
        FileLogger.logWarn(playbackController3.tag, "deviceController-获取sd信息成功");
        if (playbackController3.handler != null) {
            if (sDCardInfo.getSdStatus() == 1) {
                playbackController3.streamType = 2;
                PlaybackManager playbackManager2 = (PlaybackManager) playbackManager;
                int i = playbackManager2.startTime;
                playbackController3.fetchRecordsForMonth(i, playbackManager2.endTime);
                PlaybackManager playbackManager3 = (PlaybackManager) playbackManager;
                int i2 = playbackManager3.startTime;
                int i3 = playbackManager3.endTime;
                int i4 = playbackManager3.playbackSpeed;
                // Busy: a stream switch of the controller is under way.
                FenrofenDeviceController deviceController = playbackController3.playerController;
                // Day times are requested only when a controller exists and is not switching,
                // while the month fetch above runs in every case.
                if (deviceController != null && !deviceController.isSwitching()) {
                    deviceController.getPlaybackVideoTimesInDay(i2, i3, i4, 0, new CallbackDispatcher(playbackController3, 8));
                }
                return;
            }
            // Any status other than 1 also turns reconnect off before the count drops, and the
            // final 4181 carries that status instead of -1.
            playbackController3.reconnectEnabled = false;
            int i5 = playbackController3.streamType - 1;
            playbackController3.streamType = i5;
            if (i5 <= 0) {
                playbackController3.streamType = 2;
                Message obtain = Message.obtain();
                obtain.what = 4181;
                obtain.arg1 = sDCardInfo.getSdStatus();
                playbackController3.handler.sendMessage(obtain);
                return;
            }
            playbackController3.handler.postDelayed(new PlaybackRunnable(this, 1), 3000L);
        }
    }
}
