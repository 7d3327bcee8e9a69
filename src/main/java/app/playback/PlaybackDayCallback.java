/*
 * Receives the results of a device query for one day's recordings and turns them into messages on
 * the PlaybackController2's UI handler; in mode 1, a success instead starts a month query. The
 * mode chosen at construction selects one of three branches in onName and onSuccess: 1, 2, or any
 * other value. Device-parameter and error callbacks are forwarded to the controller's own methods.
 * Outcomes are also reported through EventReporter, keyed by serial number and a yyyyMMdd date,
 * and mode 1 writes a test-case log entry.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.DeviceParams;

import java.util.Locale;

import app.callback.device.DeviceParamsCallback;

import app.util4.PlaybackTask;

import app.devicesetup.adapter.CommonHelper;

import app.cache2.EventReporter;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.zaldavo.PlayVideoControlMode;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.bravorio.TestCaseManager;

import app.device.FileLogger;
import app.device.PreferenceStore;

import org.json.JSONException;

public final class PlaybackDayCallback implements DeviceParamsCallback, StringCallback {

    /**
     * 1 and 2 pick their own branches; every other value, such as 0, uses the default branch.
     */
    public final int mode;
    public final int day;
    public final int month;
    public final int year;
    /**
     * Shared state: retryCount, pageState and uiHandler on this controller are read here, and
     * retryCount is also changed.
     */
    public final PlaybackController2 controller;

    public PlaybackDayCallback(PlaybackController2 controller, int year, int month, int day, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        PlaybackController2 ctrl = controller;
        // Skipped once the controller is released or has no UI handler, so late results do not
        // reach a released controller.
        if (!ctrl.released && ctrl.uiHandler != null) {
            ctrl.onDayParams(deviceParams, year, month, day);
        }
    }

    @Override
    public void onError2(int errorCode, String message) {
        // Forwarded with no released or handler check, unlike onDeviceParams.
        controller.onDayQueryError(year, month, day);
    }

    @Override
    public void onName(String msg) {
        PlaybackController2 ctrl = controller;
        switch (mode) {
            default: {
                String logTag = ctrl.logTag;
                CommonHelper.sendConcat("deviceController-获取本地回放一天所有的录像失败", msg, logTag);
                if (ctrl.uiHandler == null) {
                    break;
                }
                int pageState = ctrl.pageState;
                // Only pageState -1 or 1 acts on the failure; in any other state the result is
                // only logged.
                if (pageState == -1 || pageState == 1) {
                    EventReporter.reportReqTimeResult(
                            ctrl.deviceHolder.getCameraInfo().getSnNum(),
                            String.format(Locale.CHINA, "%04d%02d%02d", year, month, day),
                            "e1-" + msg);
                    // retryCount works as a retry budget: onSuccess resets it to 1, so after a
                    // success the first failure decrements it to 0 and retries, and a second
                    // failure in a row falls through to message 4144 with obj 0.
                    if (ctrl.retryCount > 0) {
                        ctrl.retryCount--;
                        ctrl.retryDayQuery(year, month, day);
                    } else if (ctrl.uiHandler != null) {
                        Message message = Message.obtain();
                        message.what = 4144;
                        message.obj = 0;
                        ctrl.uiHandler.sendMessage(message);
                    }
                } else {
                    FileLogger.logDebug(logTag, "deviceController-获取本地回放一天所有的录像失败，but not on [playback]! return");
                }
                break;
            }
            case 1: {
                PlayVideoControlMode vc = ctrl.videoControl;
                String deviceId = vc.getCameraInfo().getDeviceID();
                EventReporter.reportDeviceStatusB(PlaybackController2.eventTypeFor(ctrl, 1), deviceId, msg, 0);
                if (ctrl.uiHandler == null || msg == null) {
                    break;
                }
                try {
                    // The error text is parsed as JSON, and its "code" field decides which message
                    // is posted.
                    int errCode = new SafeJsonObject(msg, 0).optInt("code");
                    Message message = Message.obtain();
                    // Code -18 overwrites the stored video-password preference for this serial
                    // number with an empty string and posts 4353 carrying month and day; any other
                    // code posts 4098 with the code in arg1.
                    if (errCode == -18) {
                        String snNum = ctrl.deviceHolder.getCameraInfo().getSnNum();
                        PreferenceStore.putString(
                                PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + snNum, "");
                        message.what = 4353;
                        message.arg1 = month;
                        message.arg2 = day;
                    } else {
                        message.what = 4098;
                        message.arg1 = errCode;
                    }
                    ctrl.uiHandler.sendMessage(message);
                } catch (JSONException ex) {
                    // Unparseable error text still posts an empty 4098, so the UI learns of the
                    // failure.
                    ex.printStackTrace();
                    ctrl.uiHandler.sendEmptyMessage(4098);
                }
                // The test-case log is written whether or not a message was posted, as long as the
                // handler and msg checks passed.
                TestCaseManager.Companion.getInstance().writeLog(
                        vc.getCameraInfo().getDeviceID(), vc.testCaseType,
                        vc.caseCreateTime, "打洞", "失败", System.currentTimeMillis());
                break;
            }
            case 2: {
                if (ctrl.uiHandler == null || msg == null) {
                    break;
                }
                // Mode 2 reports only after the handler and msg checks, while the default branch
                // reports before deciding whether to retry.
                EventReporter.reportReqTimeResult(
                        ctrl.deviceHolder.getCameraInfo().getSnNum(),
                        String.format(Locale.CHINA, "%04d%02d%02d", year, month, day),
                        "e1-".concat(msg));
                try {
                    int code = new SafeJsonObject(msg, 0).optInt("code");
                    Message message = Message.obtain();
                    message.what = 4098;
                    message.arg1 = code;
                    ctrl.uiHandler.sendMessage(message);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    if (ctrl.uiHandler != null) {
                        ctrl.uiHandler.sendEmptyMessage(4144);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        PlaybackController2 ctrl = controller;
        switch (mode) {
            default: {
                String logTag = ctrl.logTag;
                CommonHelper.sendConcat("deviceController-获取本地回放一天所有的录像成功：", result, logTag);
                if (ctrl.uiHandler == null) {
                    break;
                }
                int pageState = ctrl.pageState;
                if (pageState == -1 || pageState == 1) {
                    // A success in a valid page state refills the retry budget that onName uses.
                    ctrl.retryCount = 1;
                    Message message = Message.obtain();
                    // A null result posts 4144 with obj 1, which sets it apart from the obj 0
                    // posted when retries run out, and is reported as "e2"; a non-null result is
                    // posted as 4137 with the raw string.
                    if (result == null) {
                        message.what = 4144;
                        message.obj = 1;
                        EventReporter.reportReqTimeResult(
                                ctrl.deviceHolder.getCameraInfo().getSnNum(),
                                String.format(Locale.CHINA, "%04d%02d%02d", year, month, day),
                                "e2");
                    } else {
                        message.what = 4137;
                        message.obj = result;
                    }
                    ctrl.uiHandler.sendMessage(message);
                    break;
                }
                FileLogger.logDebug(logTag, "deviceController-获取本地回放一天所有的录像成功，but not on [playback]! return");
                break;
            }
            case 1: {
                PlayVideoControlMode vc = ctrl.videoControl;
                String deviceId = vc.getCameraInfo().getDeviceID();
                // Reported before the checks below, with last argument 1 here against 0 in onName,
                // so every mode 1 outcome is recorded.
                EventReporter.reportDeviceStatusB(PlaybackController2.eventTypeFor(ctrl, 1), deviceId, "", 1);
                if (ctrl.uiHandler == null || result == null) {
                    break;
                }
                FenrofenDeviceController dc = ctrl.deviceController;
                // Without a device controller no month query is made, but the test-case log below
                // is still written.
                if (dc != null) {
                    // After a successful mode 1 step the month's record days are queried (the
                    // third value goes as the videoId); PlaybackTask kind 7 takes the day list.
                    dc.getPlaybackVideoDaysInMonth(year, month, day,
                            new PlaybackTask(ctrl, year, month, 7));
                }
                TestCaseManager.Companion.getInstance().writeLog(
                        vc.getCameraInfo().getDeviceID(), vc.testCaseType,
                        vc.caseCreateTime, "打洞", "成功", System.currentTimeMillis());
                break;
            }
            // Mode 2 skips the pageState check and the retry reset that the default branch
            // applies.
            case 2: {
                if (ctrl.uiHandler != null) {
                    FileLogger.logWarn(ctrl.logTag,
                            "deviceController-获取本地回放一天所有的录像成功--切换日历：" + result);
                    Message message = Message.obtain();
                    if (result == null) {
                        message.what = 4144;
                        message.obj = 1;
                        EventReporter.reportReqTimeResult(
                                ctrl.deviceHolder.getCameraInfo().getSnNum(),
                                String.format(Locale.CHINA, "%04d%02d%02d", year, month, day),
                                "e2");
                    } else {
                        // 4145 sets this result apart from the default branch's 4137 for the same
                        // successful query.
                        message.what = 4145;
                        message.obj = result;
                    }
                    ctrl.uiHandler.sendMessage(message);
                    break;
                }
                break;
            }
        }
    }
}
