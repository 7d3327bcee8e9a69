/*
 * Handles the result of a per-device step run before a day-recordings query on a
 * PlaybackController2. On success it asks the device controller for that day's recording times and
 * hands a mode 2 PlaybackDayCallback the answer; on failure it posts an error message to the UI
 * handler. Both outcomes are reported through EventReporter and written to the test-case log, and
 * device-parameter and error callbacks are forwarded to the controller.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.DeviceParamsCallback;

import app.callback13.StringCallback;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.cache2.EventReporter;

import app.json.SafeJsonObject;

import app.zaldavo.PlayVideoControlMode;

import app.bravorio.TestCaseManager;

import app.device.PreferenceStore;

import org.json.JSONException;

public final class PunchCallback implements DeviceParamsCallback, StringCallback {

    public final int mode;
    public final int slot;
    public final int channel;
    public final int index;
    public final PlaybackController2 controller;

    /**
     * The four ints are kept to be handed on: onSuccess passes all four to the day query, and
     * index, slot and channel become the year, month and day of the PlaybackDayCallback.
     */
    public PunchCallback(PlaybackController2 controller, int index, int slot, int channel, int mode) {
        this.controller = controller;
        this.index = index;
        this.slot = slot;
        this.channel = channel;
        this.mode = mode;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        PlaybackController2 ctrl = controller;
        if (!ctrl.released && ctrl.uiHandler != null) {
            ctrl.onPunchParams(deviceParams, index, slot, channel, mode);
        }
    }

    @Override
    public void onError2(int errorCode, String message) {
        controller.onPunchError(index, slot, channel, mode);
    }

    @Override
    public void onName(String msg) {
        PlaybackController2 ctrl = controller;
        PlayVideoControlMode vc = ctrl.videoControl;
        String deviceId = vc.getCameraInfo().getDeviceID();
        // Reported before the checks below, with last argument 0 for failure against 1 in
        // onSuccess.
        EventReporter.reportDeviceStatusB(PlaybackController2.eventTypeFor(ctrl, 1), deviceId, msg, 0);
        if (ctrl.uiHandler == null || msg == null) {
            return;
        }
        try {
            // Code -18 overwrites the stored video password for this serial number with an empty
            // string and posts 4354 with index and slot; any other code posts 4098 with the code
            // in arg1.
            int code = new SafeJsonObject(msg, 0).optInt("code");
            if (code == -18) {
                String snNum = ctrl.deviceHolder.getCameraInfo().getSnNum();
                PreferenceStore.putString(
                        PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + snNum, "");
                Message message = Message.obtain();
                message.what = 4354;
                message.arg1 = index;
                message.arg2 = slot;
                ctrl.uiHandler.sendMessage(message);
            } else {
                Message message = Message.obtain();
                message.what = 4098;
                message.arg1 = code;
                ctrl.uiHandler.sendMessage(message);
            }
        } catch (JSONException ex) {
            // Unlike PlaybackDayCallback, a parse failure posts nothing here; only the test-case
            // log below is written.
            ex.printStackTrace();
        }
        TestCaseManager.Companion.getInstance().writeLog(
                vc.getCameraInfo().getDeviceID(), vc.testCaseType,
                vc.caseCreateTime, "打洞", "失败", System.currentTimeMillis());
    }

    @Override
    public void onSuccess(String result) {
        PlaybackController2 ctrl = controller;
        PlayVideoControlMode vc = ctrl.videoControl;
        String deviceId = vc.getCameraInfo().getDeviceID();
        EventReporter.reportDeviceStatusB(PlaybackController2.eventTypeFor(ctrl, 1), deviceId, "", 1);
        if (ctrl.uiHandler == null || result == null) {
            return;
        }
        FenrofenDeviceController dc = ctrl.deviceController;
        // With no device controller the day query is skipped, but the success is still logged.
        if (dc != null) {
            dc.getPlaybackVideoTimesInDay(index, slot, channel, mode,
                    new PlaybackDayCallback(ctrl, index, slot, channel, 2));
        }
        TestCaseManager.Companion.getInstance().writeLog(
                vc.getCameraInfo().getDeviceID(), vc.testCaseType,
                vc.caseCreateTime, "打洞", "成功", System.currentTimeMillis());
    }
}
