/*
 * Handles the outcome of a local playback start for a PlaybackPresenter. Mode 0 reports device
 * status and elapsed play time, logs the result, updates isPlaybackStarted and posts UI messages.
 * Any other mode ignores the result. While the presenter is live and has a UI handler, that mode
 * drops the presenter's deviceController and calls start again, with identical code in both
 * callbacks.
 */
package app.playback;

import android.os.Message;
import android.text.TextUtils;

import java.text.DecimalFormat;

import app.cache2.EventReporter;

import app.bravorio.TestCaseManager;

import app.callback13.StringCallback;

import app.devicesetup.adapter.CommonHelper;

import app.device.FileLogger;

import app.dispatch6.DeviceController2;

public final class PlaybackCallback5 implements StringCallback {
    public final int mode;
    public final PlaybackPresenter owner;


    public PlaybackCallback5(PlaybackPresenter presenter, int mode) {
        this.mode = mode;
        this.owner = presenter;
    }

    @Override
    public final void onName(String error) {
        switch (mode) {
            case 0: {
                DeviceController2 control = owner.host;
                String deviceId = control.cameraInfo2.getDeviceID();
                // consumeElapsedTime is called with 3 on both outcomes; the status flag is 0 here
                // and 1 in onSuccess.
                EventReporter.reportDeviceStatus(PlaybackPresenter.consumeElapsedTime(owner, 3), deviceId, error, 0);
                StringBuilder logText = new StringBuilder();
                logText.append("deviceController-本地回放失败:");
                logText.append(error);
                FileLogger.logWarn(owner.tag, logText.toString());
                long now = System.currentTimeMillis();
                // Elapsed time since playStartTime, in seconds with two decimals: 1500 ms gives
                // "1.50", reported together with the error text.
                float elapsedMillis = (float) (now - owner.playStartTime);
                float elapsedSeconds = elapsedMillis / 1000.0F;
                DecimalFormat format = new DecimalFormat("0.00");
                String elapsedText = format.format(elapsedSeconds);
                String deviceName = control.cameraInfo2.getDeviceName();
                EventReporter.reportRecordTime(deviceName, owner.playTimeText, elapsedText, error);
                // Cleared before the 4149 message is posted; that message carries the error string
                // in obj.
                owner.isPlaybackStarted = false;
                if (owner.uiHandler != null) {
                    Message message = Message.obtain();
                    message.what = 4149;
                    message.obj = error;
                    owner.uiHandler.sendMessage(message);
                }

                String reportDeviceId = control.cameraInfo2.getDeviceID();
                // The test-case log entry is written even when uiHandler is null.
                TestCaseManager.Companion.getInstance().writeLog(reportDeviceId, control.testCaseType, control.caseCreateTime, "本地回放", "失败", System.currentTimeMillis());
                return;
            }

            default: {
                if (owner.uiHandler != null && !owner.isFinished) {
                    owner.deviceController = null;
                    // Maps position 1 to 1 and every other value, such as 0 or 2, to 0 before
                    // restarting with the device's camera info.
                    int position = owner.player.getCurrentPosition() != 1 ? 0 : 1;
                    owner.start(owner.device.getCameraInfo(), position, false);
                }
                return;
            }
        }

    }

    @Override
    public final void onSuccess(String result) {
        switch (mode) {
            case 0: {
                DeviceController2 control = owner.host;
                String deviceId = control.cameraInfo2.getDeviceID();
                EventReporter.reportDeviceStatus(PlaybackPresenter.consumeElapsedTime(owner, 3), deviceId, "", 1);
                String tag = owner.tag;
                CommonHelper.sendConcat("deviceController-本地回放成功:", result, tag);
                // An empty result is still reported and logged, but it posts no messages and
                // leaves isPlaybackStarted unchanged.
                if (owner.uiHandler != null && !TextUtils.isEmpty(result)) {
                    long now = System.currentTimeMillis();
                    float elapsedMillis = (float) (now - owner.playStartTime);
                    float elapsedSeconds = elapsedMillis / 1000.0F;
                    DecimalFormat format = new DecimalFormat("0.00");
                    String elapsedText = format.format(elapsedSeconds);
                    String deviceName = control.cameraInfo2.getDeviceName();
                    EventReporter.reportRecordTime(deviceName, owner.playTimeText, elapsedText, "sucess");
                    // 4099 is posted before isPlaybackStarted is set and 4148 after it;
                    // isZoomAllowed is then called with the current playbackSpeed.
                    owner.uiHandler.sendEmptyMessage(4099);
                    owner.isPlaybackStarted = true;
                    FileLogger.logWarn(tag, "startPlaybackSd3成功");
                    owner.uiHandler.sendEmptyMessage(4148);
                    owner.isZoomAllowed(owner.playbackSpeed);
                    String reportDeviceId = control.cameraInfo2.getDeviceID();
                    TestCaseManager.Companion.getInstance().writeLog(reportDeviceId, control.testCaseType, control.caseCreateTime, "本地回放", "成功", System.currentTimeMillis());
                }

                return;
            }

            default: {
                if (owner.uiHandler != null && !owner.isFinished) {
                    owner.deviceController = null;
                    int position = owner.player.getCurrentPosition() != 1 ? 0 : 1;
                    owner.start(owner.device.getCameraInfo(), position, false);
                }
                return;
            }
        }

    }
}
