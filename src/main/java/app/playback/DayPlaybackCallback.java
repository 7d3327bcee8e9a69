/*
 * Receives the results of playback requests for one calendar day and turns them into messages on
 * the presenter's UI handler. The mode chosen at construction picks the branch in onName and
 * onSuccess. Mode 1 handles a hole punching result and, on success, goes on to request the month's
 * record days. Any other mode handles a day record listing. onError2 retries the connection for
 * the same date, and onDeviceParams hands device parameters to the presenter's password check.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.DeviceParams;

import java.util.Locale;

import app.util4.PlaybackTask;

import app.devicesetup.adapter.CommonHelper;

import app.cache2.EventReporter;

import app.callback.device.DeviceParamsCallback;

import app.callback13.StringCallback;

import app.dispatch6.DeviceController2;

import app.bravorio.TestCaseManager;

import app.device.CloudTracker;

import app.json.SafeJsonObject;

import org.json.JSONException;

public final class DayPlaybackCallback implements DeviceParamsCallback, StringCallback {

    // 1: result of the hole punching request, otherwise result of the day record request
    public final int mode;
    public final PlaybackPresenter controller;
    public final int year;
    public final int month;
    public final int day;

    /**
     * Year, month and day are stored as given and reused by every callback, so one instance serves
     * one requested date.
     */
    public DayPlaybackCallback(PlaybackPresenter controller, int year, int month, int day, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * This is the failure path of a request. In both branches the result must be a JSON string
     * whose "code" field picks the message, and nothing is sent when the UI handler or the result
     * is null.
     */
    @Override
    public void onName(final String result) {
        switch (mode) {
            case 1: {
                final PlaybackPresenter ctrl = this.controller;
                final DeviceController2 ctrl2 = ctrl.host;
                String snNum = ctrl2.cameraInfo2.getDeviceID();
                // The failure is reported with status 0 before the null checks, so it is recorded
                // even when no message is sent.
                EventReporter.reportDeviceStatusB(PlaybackPresenter.consumeElapsedTime(ctrl, 1), snNum, result, 0);
                if (ctrl.uiHandler != null && result != null) {
                    try {
                        SafeJsonObject json = new SafeJsonObject(result, 0);
                        int code = json.optInt("code");
                        Message message = Message.obtain();
                        // Code -18 overwrites the stored video password entry for this device
                        // serial with an empty string and sends 4353 with month and day. Any other
                        // code goes out as 4098 with the code in arg1.
                        if (code == -18) {
                            CloudTracker.putString(CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX + ctrl.device.getCameraInfo().getSnNum(), "");
                            message.what = 4353;
                            message.arg1 = this.month;
                            message.arg2 = this.day;
                        } else {
                            message.what = 4098;
                            message.arg1 = code;
                        }
                        ctrl.uiHandler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ctrl.uiHandler.sendEmptyMessage(4098);
                    }
                    // The test-case log gets a failure entry for the punch only when the UI
                    // handler and result were present.
                    TestCaseManager.Companion.getInstance().writeLog(ctrl2.cameraInfo2.getDeviceID(), ctrl2.testCaseType, ctrl2.caseCreateTime, "打洞", "失败",
                            System.currentTimeMillis());
                }
                break;
            }
            default: {
                PlaybackPresenter ctrl1 = this.controller;
                if (ctrl1.uiHandler != null && result != null) {
                    String snNum = ctrl1.device.getCameraInfo().getSnNum();
                    // The date becomes a zero-padded four-digit year followed by two-digit month
                    // and day, so month 3 and day 7 end in "0307". The "e1-" prefix separates this
                    // report from the "e2" one sent for a null success result.
                    String snYearDate = String.format(Locale.CHINA, "%04d%02d%02d", this.year, this.month, this.day);
                    EventReporter.reportReqTimeResult(snNum, snYearDate, "e1-" + result);
                    try {
                        SafeJsonObject json = new SafeJsonObject(result, 0);
                        int code = json.optInt("code");
                        Message message = Message.obtain();
                        message.what = 4098;
                        message.arg1 = code;
                        ctrl1.uiHandler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ctrl1.uiHandler.sendEmptyMessage(4098);
                    }
                }
                break;
            }
        }
    }

    /**
     * Any error leads to a fresh connection attempt for the same date through the presenter; the
     * code and result are not inspected.
     */
    @Override
    public void onError2(int code, String result) {
        this.controller.connectForRecords(this.year, this.month, this.day);
    }

    /**
     * On success, mode 1 reports status 1 with an empty detail string, then asks the presenter's
     * device controller, if set, for the month's record days.
     */
    @Override
    public void onSuccess(final String result) {
        switch (mode) {
            case 1: {
                final PlaybackPresenter ctrl = this.controller;
                final DeviceController2 ctrl2 = ctrl.host;
                String snNum = ctrl2.cameraInfo2.getDeviceID();
                EventReporter.reportDeviceStatusB(PlaybackPresenter.consumeElapsedTime(ctrl, 1), snNum, "", 1);
                if (ctrl.uiHandler != null && result != null) {
                    if (ctrl.deviceController != null) {
                        // After a successful punch, the month's record days are requested (the third
                        // value goes as the videoId, as 4353 carries it) for PlaybackTask mode 4.
                        ctrl.deviceController.getPlaybackVideoDaysInMonth(this.year, this.month, this.day, new PlaybackTask(ctrl, this.year, this.month, 4));
                    }
                    // A success entry is logged only when the UI handler and result are present,
                    // matching the failure branch.
                    TestCaseManager.Companion.getInstance().writeLog(ctrl2.cameraInfo2.getDeviceID(), ctrl2.testCaseType, ctrl2.caseCreateTime, "打洞", "成功",
                            System.currentTimeMillis());
                }
                break;
            }
            default: {
                final PlaybackPresenter controller = this.controller;
                if (controller.uiHandler != null) {
                    CommonHelper.logWithTag("deviceController-获取本地回放一天所有的录像成功--切换日历：", result, controller.tag);
                    // A null result counts as no records: 4144 is sent and reported as "e2".
                    // Otherwise the raw result string travels in the obj of 4145 for the handler
                    // to parse.
                    if (result == null) {
                        controller.uiHandler.sendEmptyMessage(4144);
                        String snNum = controller.device.getCameraInfo().getSnNum();
                        String snYearDate = String.format(Locale.CHINA, "%04d%02d%02d", this.year, this.month, this.day);
                        EventReporter.reportReqTimeResult(snNum, snYearDate, "e2");
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 4145;
                        msg.obj = result;
                        controller.uiHandler.sendMessage(msg);
                    }
                }
                break;
            }
        }
    }

    /**
     * Device parameters are ignored once the presenter is finished or has lost its UI handler, so
     * a late callback does not start password verification.
     */
    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        final PlaybackPresenter playPbPres = this.controller;
        if (!playPbPres.isFinished && playPbPres.uiHandler != null) {
            playPbPres.verifyPlaybackPassword(deviceParams, this.year, this.month, this.day);
        }
    }
}
