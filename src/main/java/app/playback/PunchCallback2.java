/*
 * Handles the hole punching result for one channel and date on a PlaybackPresenter, then requests
 * that day's recording times. A failure reports status 0 and turns the JSON "code" into a handler
 * message. A success reports status 1 and asks the presenter's device controller for the day's
 * video times. An error reconnects for the same channel and date, and device parameters go to the
 * presenter's password check.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.DeviceParams;

import app.cache2.EventReporter;

import app.callback.device.DeviceParamsCallback;

import app.callback13.StringCallback;

import app.dispatch6.DeviceController2;

import app.bravorio.TestCaseManager;

import app.device.CloudTracker;

import app.json.SafeJsonObject;

import org.json.JSONException;

public final class PunchCallback2 implements DeviceParamsCallback, StringCallback {

    public final PlaybackPresenter controller;
    public final int channel;
    public final int year;
    public final int month;
    public final int day;

    public PunchCallback2(PlaybackPresenter controller, int channel, int year, int month, int day) {
        this.controller = controller;
        this.channel = channel;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onName(String result) {
        final PlaybackPresenter ctrl = this.controller;
        final DeviceController2 ctrl2 = ctrl.host;
        String snNum = ctrl2.cameraInfo2.getDeviceID();
        EventReporter.reportDeviceStatusB(PlaybackPresenter.consumeElapsedTime(ctrl, 1), snNum, result, 0);
        if (ctrl.uiHandler != null && result != null) {
            try {
                SafeJsonObject json = new SafeJsonObject(result, 0);
                int code = json.optInt("code");
                Message message = Message.obtain();
                // Code -18 overwrites the stored video password for the device serial with an
                // empty string and sends 4354 carrying channel and year; month and day are not in
                // the message. Other codes send 4098 with the code.
                if (code == -18) {
                    CloudTracker.putString(CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX + ctrl.device.getCameraInfo().getSnNum(), "");
                    message.what = 4354;
                    message.arg1 = this.channel;
                    message.arg2 = this.year;
                    ctrl.uiHandler.sendMessage(message);
                } else {
                    message.what = 4098;
                    message.arg1 = code;
                    ctrl.uiHandler.sendMessage(message);
                }
            } catch (JSONException e) {
                // Unlike DayPlaybackCallback, a parse failure sends no message here; only the
                // failure log entry follows.
                e.printStackTrace();
            }
            TestCaseManager.Companion.getInstance().writeLog(ctrl2.cameraInfo2.getDeviceID(), ctrl2.testCaseType, ctrl2.caseCreateTime, "打洞", "失败",
                    System.currentTimeMillis());
        }
    }

    @Override
    public void onError2(int code, String result) {
        // Any error retries through connectForDay with all four stored values.
        this.controller.connectForDay(this.channel, this.year, this.month, this.day);
    }

    @Override
    public void onSuccess(String result) {
        final PlaybackPresenter controller = this.controller;
        final DeviceController2 ctrl2 = controller.host;
        String snNum = ctrl2.cameraInfo2.getDeviceID();
        EventReporter.reportDeviceStatusB(PlaybackPresenter.consumeElapsedTime(controller, 1), snNum, "", 1);
        if (controller.uiHandler != null && result != null) {
            if (controller.deviceController != null) {
                // The day listing's results arrive in a DayPlaybackCallback built with mode 2,
                // which takes its non-punch branch.
                controller.deviceController.getPlaybackVideoTimesInDay(this.channel, this.year,
                        this.month, this.day, new DayPlaybackCallback(controller, this.channel,
                                this.year, this.month, 2));
            }
            TestCaseManager.Companion.getInstance().writeLog(ctrl2.cameraInfo2.getDeviceID(), ctrl2.testCaseType, ctrl2.caseCreateTime, "打洞", "成功",
                    System.currentTimeMillis());
        }
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        final PlaybackPresenter playPbPres = this.controller;
        // Late parameters are dropped once the presenter is finished or has no UI handler.
        if (!playPbPres.isFinished && playPbPres.uiHandler != null) {
            playPbPres.verifyPasswordAndLoadDay(deviceParams, this.channel, this.year, this.month, this.day);
        }
    }

}
