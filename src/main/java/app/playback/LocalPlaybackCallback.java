/*
 * Routes the replies of a device's playback and parameter requests back to a DeviceViewHost,
 * mostly by posting numbered messages to its uiHandler and by reporting events. The mode field
 * picks how onName and onSuccess behave. Mode 1 handles a local playback start: it reports timing
 * and status and writes a test case log entry, and on success it also marks the host paused and
 * schedules progress updates. Any other mode posts a single message. onError2 and onDeviceParams
 * both post message 4181, with arg1 set to -1 on error or to the disk state derived from the NVR
 * parameters, and both report the device serial number.
 */
package app.playback;

import playback.DeviceViewHost;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.text.DecimalFormat;

import app.zaldavo.PlayVideoControlMode;
import app.cache2.EventReporter;
import app.callback.device.DeviceParamsCallback;
import app.callback13.ActionCallback;
import app.callback13.StringCallback;
import app.bravorio.TestCaseManager;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;

public final class LocalPlaybackCallback implements ActionCallback, StringCallback, DeviceParamsCallback {
    /**
     * Selects the branch in onName and onSuccess: 1 runs the local playback handling, and any
     * other value only posts one message.
     */
    public final int mode;
    /**
     * Shared host whose uiHandler, flags, timing fields and playback controller every callback
     * reads or writes.
     */
    public final DeviceViewHost host;

    public LocalPlaybackCallback(DeviceViewHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onError2(int errorCode, String errorMessage) {
        DeviceViewHost host = this.host;
        // A null handler ends the call before anything is sent or reported, so the serial number
        // is reported only when a handler exists.
        if (host.uiHandler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 4181;
        // arg1 of -1 marks the error case; onDeviceParams puts the computed disk state in the same
        // slot under the same message code.
        msg.arg1 = -1;
        host.uiHandler.sendMessage(msg);
        // When getCameraInfo returns null, the serial number passed on is null instead of the call
        // failing.
        BaseDeviceInfo info = host.device.getCameraInfo();
        // The reported text starts with e- on error and with ok-state= in onDeviceParams, so the
        // two outcomes can be told apart.
        EventReporter.reportSn(info == null ? null : info.getSnNum(),
                "e-" + errorMessage);
    }

    @Override
    public void onName(String errorMessage) {
        switch (mode) {
            case 1: {
                DeviceViewHost host = this.host;
                PlayVideoControlMode playController = host.playControl;
                String deviceId = playController.getCameraInfo().getDeviceID();
                // Status is reported before any handler check, with 0 as the last argument here
                // against 1 in onSuccess.
                EventReporter.reportDeviceStatus(DeviceViewHost.takeElapsedMillis(host, 3), deviceId, errorMessage, 0);
                FileLogger.logWarn(host.TAG, "deviceController-本地回放失败:" + errorMessage);
                long now = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("0.00");
                // Elapsed seconds since startMillis with two decimals, for example a gap of 1500
                // ms gives 1.50.
                String elapsed = df.format((now - host.startMillis) / 1000.0f);
                EventReporter.reportRecordTime(playController.getCameraInfo().getDeviceName(), host.timeString,
                        elapsed, errorMessage);
                // paused is cleared on failure, the opposite of the true set on success.
                host.paused = false;
                // Message 4149 carries the error text in obj and is skipped without a handler, but
                // the test case entry below is still written.
                if (host.uiHandler != null) {
                    Message failMsg = Message.obtain();
                    failMsg.what = 4149;
                    failMsg.obj = errorMessage;
                    host.uiHandler.sendMessage(failMsg);
                }
                TestCaseManager.Companion.getInstance().writeLog(
                        playController.getCameraInfo().getDeviceID(),
                        playController.testCaseType,
                        playController.caseCreateTime,
                        "本地回放",
                        "失败",
                        System.currentTimeMillis());
                break;
            }
            default: {
                // Modes other than 1 only post 4152 here and 4151 in onSuccess, with no reporting
                // or logging.
                Handler handler = host.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(4152);
                }
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        DeviceViewHost host = this.host;
        // Nothing is stopped once the host is finished or has no handler.
        if (host.finished || host.uiHandler == null) {
            return;
        }
        host.stopRecordVideo();
    }

    @Override
    public void onDeviceParams(DeviceParams result) {
        DeviceViewHost host = this.host;
        if (host.uiHandler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 4181;
        // The disk list from the NVR parameters is reduced to a single int; result and its
        // nvrNeutralParams must not be null.
        msg.arg1 = CameraInfoUtils.getNvrDiskState(result.nvrNeutralParams.getDisks());
        host.uiHandler.sendMessage(msg);
        BaseDeviceInfo info = host.device.getCameraInfo();
        EventReporter.reportSn(info == null ? null : info.getSnNum(),
                "ok-state=" + msg.arg1);
    }

    @Override
    public void onSuccess(String result) {
        switch (mode) {
            case 1: {
                DeviceViewHost host = this.host;
                PlayVideoControlMode playController = host.playControl;
                String deviceId = playController.getCameraInfo().getDeviceID();
                // Status and the log line are sent before the check below, so they are recorded
                // even for an empty result.
                EventReporter.reportDeviceStatus(DeviceViewHost.takeElapsedMillis(host, 3), deviceId, "", 1);
                String logTag = host.TAG;
                CommonHelper.sendConcat("deviceController-本地回放成功:", result, logTag);
                // An empty result or a missing handler stops here, skipping the timing report, the
                // state change, progress scheduling and the test case entry.
                if (host.uiHandler == null || TextUtils.isEmpty(result)) {
                    return;
                }
                long now = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("0.00");
                String elapsed = df.format((now - host.startMillis) / 1000.0f);
                EventReporter.reportRecordTime(playController.getCameraInfo().getDeviceName(), host.timeString,
                        elapsed, "sucess");
                // 4099 is posted before paused is set and 4148 after. The handler can observe
                // either state for the first message.
                host.uiHandler.sendEmptyMessage(4099);
                host.paused = true;
                FileLogger.logWarn(logTag, "startPlaybackSd3成功");
                host.uiHandler.sendEmptyMessage(4148);
                // Progress updates start only after both messages are posted and paused is set.
                host.scheduleProgressUpdate(host.playTimeTask);
                TestCaseManager.Companion.getInstance().writeLog(
                        playController.getCameraInfo().getDeviceID(),
                        playController.testCaseType,
                        playController.caseCreateTime,
                        "本地回放",
                        "成功",
                        System.currentTimeMillis());
                break;
            }
            default: {
                Handler handler = host.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(4151);
                }
                break;
            }
        }
    }
}
