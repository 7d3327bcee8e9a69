/*
 * Turns the string answer of a preview start into event reports, a message on the presenter's UI
 * handler and a test-case log entry. Each answer first reports the device status with the
 * presenter's consumed elapsed time and logs the raw text, then stops if the UI handler is gone.
 * The mode result report carries the channel, the serial number, the seconds since startTime and
 * either 1001 or the failure text, joined to the camera type. The test-case log is written last,
 * so any early return skips it.
 */
package app.playback;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import app.bravorio.TestCaseManager;
import app.cache2.EventReporter;
import app.callback13.StringCallback;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonObject;
import app.util.SettingsStore;
import app.zaldavo.PlayVideoControlMode;

/**
 * The answer to PlaybackPresenter's preview start (kind 0 the single view, 1 the multi-view; both
 * are answered alike), as the preview answers of DeviceController and PlaybackController2 are: the
 * preview time and result are reported, a success posts 4099 and gives back the one retry, a
 * failure posts 4100, except code -10, which plays on (4099, then 4130 a second later).
 */
public final class PreviewCallback4 implements StringCallback {
    public final PlaybackPresenter presenter;
    public final long startTime;
    public final int channel;
    public final int kind;

    public PreviewCallback4(PlaybackPresenter presenter, long startTime, int channel, int kind) {
        this.presenter = presenter;
        this.startTime = startTime;
        this.channel = channel;
        this.kind = kind;
    }

    // Seconds since the start with two decimals; the US locale keeps the dot on every device
    private String elapsedSeconds() {
        // Example: an answer 1500 ms after startTime divides to 1.5F and formats as "1.50".
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        decimalFormat.applyPattern("0.00");
        return decimalFormat.format((System.currentTimeMillis() - this.startTime) / 1000.0F);
    }

    @Override
    public void onSuccess(String result) {
        PlaybackPresenter presenter = this.presenter;
        PlayVideoControlMode mode = presenter.device;
        String deviceId = mode.getCameraInfo().getDeviceID();
        // This report comes before any check, so it is sent even for an empty answer or a missing
        // UI handler; the last argument is 1 here and 0 in onName, which also passes the failure
        // text instead of the empty string.
        EventReporter.reportDeviceStatusC(PlaybackPresenter.consumeElapsedTime(presenter, 2), deviceId, "", 1);
        CommonHelper.logMessage("deviceController-预览成功:", result, presenter.tag);
        // An empty answer counts as neither success nor failure: the retry is not reset, no 4099
        // is posted, the preview count is not raised and no test log is written.
        if (presenter.uiHandler == null || result == null || result.length() == 0) {
            return;
        }
        presenter.retryCount = 1;
        String snNum = mode.getCameraInfo() != null ? mode.getCameraInfo().getSnNum() : null;
        EventReporter.reportModeResult(this.channel, snNum, elapsedSeconds(), "1001-" + mode.getCameraInfo().getTp());
        presenter.uiHandler.sendEmptyMessage(4099);
        SettingsStore.getCacheInstance();
        SettingsStore.incrementPreviewCount();
        TestCaseManager.Companion.getInstance().writeLog(deviceId, mode.testCaseType, mode.caseCreateTime, "预览", "成功", System.currentTimeMillis());
    }

    @Override
    public void onName(String result) {
        PlaybackPresenter presenter = this.presenter;
        PlayVideoControlMode mode = presenter.device;
        String deviceId = mode.getCameraInfo().getDeviceID();
        EventReporter.reportDeviceStatusC(PlaybackPresenter.consumeElapsedTime(presenter, 2), deviceId, result, 0);
        CommonHelper.logMessage("deviceController-预览失败:", result, presenter.tag);
        if (presenter.uiHandler == null) {
            return;
        }
        String snNum = mode.getCameraInfo() != null ? mode.getCameraInfo().getSnNum() : null;
        EventReporter.reportModeResult(this.channel, snNum, elapsedSeconds(), result + "-" + mode.getCameraInfo().getTp());
        try {
            JSONObject json = new SafeJsonObject(result, 0);
            // Code -10 returns right after posting its two messages, so no failure entry reaches
            // the test-case log for it.
            if (json.has("code") && json.optInt("code") == -10) {
                presenter.uiHandler.sendEmptyMessage(4099);
                presenter.uiHandler.sendEmptyMessageDelayed(4130, 1000L);
                return;
            }
            presenter.uiHandler.sendEmptyMessage(4100);
        } catch (JSONException e) {
            // An answer that is not JSON is treated as an ordinary failure and still gets the
            // failure entry below.
            presenter.uiHandler.sendEmptyMessage(4100);
        }
        TestCaseManager.Companion.getInstance().writeLog(deviceId, mode.testCaseType, mode.caseCreateTime, "预览", "失败", System.currentTimeMillis());
    }
}
