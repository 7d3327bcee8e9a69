/*
 * Receives the outcome of a presenter's device connection: device parameters, or their failure,
 * via DeviceParamsCallback, and the hole-punch result via StringCallback. Parameters go on to
 * verifyPasswordAndConnect, and a parameter error retries connectDevice with the same camera,
 * start time, channel and flag. On a punch success it reports timing, signals the UI if the player
 * is still on this channel, and resets retry state. On a failure it reports, parses a JSON code
 * and either clears a stored password, swaps in the second host key or hands the code to
 * handleConnectError. Both outcomes end by writing a TestCaseManager log when their guards pass.
 */
package app.playback;

import android.os.Message;

import app.zaldavo.PlayerListener;

import app.cache2.EventReporter;

import app.callback.device.DeviceParamsCallback;

import app.callback13.StringCallback;

import app.core.CameraTypeResolver;

import app.dispatch6.DeviceController2;

import app.devicesetup.adapter.CommonHelper;

import app.bravorio.TestCaseManager;

import app.device.FileLogger;
import app.device.PreferenceStore;

import app.json.SafeJsonObject;

import app.util.ToastLogUploader;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.text.DecimalFormat;

import org.json.JSONException;

public final class HolePunchCallback implements DeviceParamsCallback, StringCallback {
    public final CameraInfo cameraInfo;
    public final int channel;
    public final PlaybackPresenter controller;
    /**
     * Passed unchanged to each follow-up call; in onName it also decides whether the
     * wrong-password toast is shown.
     */
    public final boolean flag;
    /**
     * Start of the attempt in milliseconds; elapsed seconds are reported with two decimals, for
     * example 1500 ms later gives "1.50".
     */
    public final long startTime;

    /**
     * Both constructors fill the same five fields, only with the arguments in a different order.
     */
    public HolePunchCallback(PlaybackPresenter presenter, boolean z, CameraInfo info, long j, int i) {
        this.controller = presenter;
        this.flag = z;
        this.cameraInfo = info;
        this.startTime = j;
        this.channel = i;
    }

    @Override
    public void onDeviceParams(DeviceParams params) {
        // Results that arrive after the presenter finished or lost its handler are dropped;
        // onError2 has no such guard.
        if (this.controller.isFinished || this.controller.uiHandler == null) {
            return;
        }
        if (this.flag) {
            this.controller.verifyPasswordAndConnect(params, this.cameraInfo, this.startTime, this.channel, true);
        } else {
            this.controller.verifyPasswordAndConnect(params, this.cameraInfo, this.startTime, this.channel, false);
        }
    }

    @Override
    public void onError2(int code, String des) {
        if (this.flag) {
            this.controller.connectDevice(this.cameraInfo, this.startTime, this.channel, true);
        } else {
            this.controller.connectDevice(this.cameraInfo, this.startTime, this.channel, false);
        }
    }

    @Override
    public void onSuccess(String str) {
        // host is read straight away, so it must be set before this callback fires.
        DeviceController2 session = this.controller.host;
        String deviceId = session.cameraInfo2.getDeviceID();
        // The status is reported before the handler check, so it goes out even if the presenter is
        // being torn down.
        EventReporter.reportDeviceStatusB(PlaybackPresenter.consumeElapsedTime(this.controller, 1), deviceId, "", 1);
        CommonHelper.sendConcat("deviceController-打洞成功:", str, this.controller.tag);
        if (this.controller.uiHandler != null && this.controller.deviceController != null) {
            long currentTimeMillis = System.currentTimeMillis();
            String format = new DecimalFormat("0.00").format(((float) (currentTimeMillis - this.startTime)) / 1000.0f);
            EventReporter.reportP2pFactory(CameraTypeResolver.resolve(this.cameraInfo), this.cameraInfo.getSnNum(), this.controller.deviceController.getP2pMode(), format, "1001");
            if (this.controller.uiHandler != null) {
                PlayerListener playerListener = this.controller.player;
                // 4097 is sent only when the player is still on this callback's channel, so a
                // punch finishing for another channel does not signal the UI.
                if (playerListener != null && playerListener.getCurrentPosition() == this.channel) {
                    this.controller.uiHandler.sendEmptyMessage(4097);
                }
            }
            // A successful punch resets retryCount to 1 and clears the reconnecting flag isRunning.
            this.controller.retryCount = 1;
            this.controller.isRunning = false;
            TestCaseManager.Companion.getInstance().writeLog(this.cameraInfo.getDeviceID(), session.testCaseType, session.caseCreateTime, "打洞", "成功", System.currentTimeMillis());
        }
    }

    @Override
    public void onName(String str) {
        DeviceController2 session = this.controller.host;
        String deviceId = session.cameraInfo2.getDeviceID();
        // The failure is reported with status 0 and the raw string before any guard.
        EventReporter.reportDeviceStatusB(PlaybackPresenter.consumeElapsedTime(this.controller, 1), deviceId, str, 0);
        String tag = this.controller.tag;
        CommonHelper.sendConcat("deviceController-断开连接:", str, tag);
        if (this.controller.uiHandler == null || this.controller.deviceController == null) {
            return;
        }
        if (session != null) {
            session.isConnecting = false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String format = new DecimalFormat("0.00").format(((float) (currentTimeMillis - this.startTime)) / 1000.0f);
        EventReporter.reportP2pFactory(CameraTypeResolver.resolve(this.cameraInfo), this.cameraInfo.getSnNum(), this.controller.deviceController.getP2pMode(), format, str);
        // Cleared before the channel check, so it happens even when the player has moved to
        // another channel.
        this.controller.isPlaybackStarted = false;
        PlayerListener playerListener = this.controller.player;
        if (playerListener == null || playerListener.getCurrentPosition() != this.channel) {
            return;
        }
        try {
            // A missing code reads as 0; a JSONException is logged, and the test-case log below is
            // still written.
            int code = new SafeJsonObject(str, 0).optInt("code", 0);
            // For code -18: toast only when flag is set, then blank the stored password for this
            // serial and send 4352 with the channel in arg1.
            if (code == -18) {
                if (this.flag) {
                    ToastLogUploader.getInstance().sendToastMessage(1, this.controller.context.getString(R.string.device_setting_video_encryption_wrong_pwd));
                }
                PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + this.cameraInfo.getSnNum(), "");
                Message obtain = Message.obtain();
                obtain.what = 4352;
                obtain.arg1 = this.channel;
                this.controller.uiHandler.sendMessage(obtain);
            } else {
                String hostKey1 = this.controller.device.getCameraInfo().getHostKey1();
                // For code -2 with a second host key: if the current key already equals it, the
                // error is handled as usual; otherwise the key is switched to hostKey1 and message
                // 153 is sent.
                if (hostKey1 != null && code == -2) {
                    if (this.controller.device.getCameraInfo().getHostKey().equals(hostKey1)) {
                        PlaybackPresenter.handleConnectError(this.controller, code);
                    } else {
                        this.controller.device.getCameraInfo().setHostKey(hostKey1);
                        this.controller.uiHandler.sendEmptyMessage(153);
                    }
                } else {
                    PlaybackPresenter.handleConnectError(this.controller, code);
                }
            }
        } catch (JSONException e) {
            FileLogger.logError(tag, e.getMessage());
        }
        TestCaseManager.Companion.getInstance().writeLog(this.cameraInfo.getDeviceID(), session.testCaseType, session.caseCreateTime, "打洞", "失败", System.currentTimeMillis());
    }

    /**
     * Start time comes first and the flag last here.
     */
    public HolePunchCallback(PlaybackPresenter presenter, long j, CameraInfo info, int i, boolean z) {
        this.controller = presenter;
        this.startTime = j;
        this.cameraInfo = info;
        this.channel = i;
        this.flag = z;
    }
}
