/*
 * Runs a camera firmware upgrade: it reads version and upgrade info from the device or the cloud,
 * starts the upgrade, reports events, polls status through a Handler and runs a countdown timer
 * whose length depends on the device type. Each request gets a small callback object that holds
 * this presenter, such as CallbackDispatcher, UpgradePercentListener, BooleanResultHolder or
 * UpgradeCallback. Those callbacks feed results back through its public fields and its Handler.
 * The counters loopStatusNum, waitCount and pendingCount, together with the flags paused and
 * timerStarted, decide whether a poll round queries the device, waits, or ends. cameraInfo and tag
 * are inherited from CameraSettingBase.
 */
package app.dispatch6;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import androidx.core.provider.OooO0o_2;

import app.text2.MiscUtils;

import app.cache2.EventRecord;
import app.cache2.EventReporter;

import app.callback11.AppManager;
import app.callback11.CallbackDispatcher;
import app.callback11.MultiResultListener;
import app.callback11.DelegatingCallback;
import app.callback11.DeviceCallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.FenrofenIotManager;
import app.callback11.AppConfig2;
import app.callback11.MultiCallback2;
import app.callback11.ResponseHandler2;
import app.callback11.ResponseHandler3;
import app.callback11.UserRequestManager;

import app.device.callbacks.UiActionRunnable;
import app.hunting.listener.ActivityMessageCallback;

import app.mqtt.MqttMessageHandler;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.SdkUtils;

import app.fenrofen.http.StringResponseHandler;

import api.config.ApiConfig;

import app.devicesetup.adapter.CommonHelper;

import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.elvifen.module_add_device.view.lock.DeviceActionCallback;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;

import http.HttpRequest;

import com.fenrofen.sdk.http.RequestParams;

public final class DeviceUpgradePresenter extends CameraSettingBase {
    /**
     * Set by casting the constructor's listener, so whatever is passed in must also be a
     * BaseActivity.
     */
    public final BaseActivity activity;
    public boolean cancelled = false;
    public CountDownTimer loopTimer;
    public int progressMaxValue = 100;
    public ValueAnimator progressAnimator;
    /**
     * Default used only if startCountdown runs with no cameraInfo; otherwise startCountdown
     * replaces it with a per-type value plus 2000 ms.
     */
    public int upgradeTimeoutMs = 120_000;
    /**
     * Tick interval handed to the countdown timer together with upgradeTimeoutMs.
     */
    public int pollDelayMs = 7000;
    public int maxRetries = 2;
    public boolean upgrading = false;
    public int upgradeStep = 0;
    public DeviceUpgradeInfo upgradeInfo;
    public int progress;
    public LockControlInfo lockControlInfo;
    /**
     * Set once by startCountdown so a second call cannot start another timer; scheduleStatusPoll
     * also checks it before its last forced read.
     */
    public boolean timerStarted = false;
    public int errorCode = 0;
    public long lastCheckTime = 0;
    public long startTime = 0;
    /**
     * Raised to 900 by requestDeviceUpgrade when the device type ID is 20.
     */
    public int maxWaitSeconds = 300;
    /**
     * Written by UpgradeCallback from the reply's "status" field just before it sends 4004.
     */
    public int upgradeStatus = 0;
    public boolean paused = false;
    public int pendingCount = 0;
    /**
     * Messages posted here (4003 to 4007) are handled by ActivityMessageCallback, which is built
     * with this presenter and mode 8.
     */
    public final Handler handler = new Handler(new ActivityMessageCallback(this, 8));
    /** Two thirds of the last status value the device reported with its progress; 90 or more counts as done. */
    public int statusCheckCount;
    public int waitCount = 0;
    /**
     * Incremented once per checkLoopStatus call; scheduleStatusPoll compares it against 60 and
     * against waitThreshold.
     */
    public int loopStatusNum = 0;
    /**
     * Rounds allowed before the last read: 120 by default, 144 for PVM/SFI cameras, 180 for the
     * special device types.
     */
    public int waitThreshold = 120;

    public DeviceUpgradePresenter(DeviceControlListener deviceClickListener) {
        this.activity = (BaseActivity) deviceClickListener;
    }

    /**
     * The round is counted before the paused check, so paused rounds still move loopStatusNum
     * toward waitThreshold. A paused round schedules nothing, which ends the chain. While
     * waitCount or pendingCount is positive, the round is only deferred through
     * scheduleStatusPoll(1). Otherwise config key "128" is requested, and the reply goes to
     * CallbackDispatcher mode 13.
     */
    public static void checkLoopStatus(DeviceUpgradePresenter upgrade) {
        upgrade.loopStatusNum++;
        OooO00o_2.OooOo0o(new StringBuilder("--->upgrade-loopStatus-Num : "), upgrade.tag, upgrade.loopStatusNum);
        if (upgrade.paused) {
            return;
        }
        if (upgrade.waitCount > 0 || upgrade.pendingCount > 0) {
            upgrade.scheduleStatusPoll(1);
            return;
        }
        DeviceManager.getInstance().requestDeviceConfig("128", new CallbackDispatcher(upgrade, 13));
    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        this.lockControlInfo = (LockControlInfo) bundle.getSerializable("LOCK_CONTROL_INFO");
    }

    /**
     * NVR channels (channel ID above 0) query the whole device state and ignore the flag. Other
     * cameras ask for the version by device ID and pass shouldLoadFirmware on to
     * DeviceActionCallback.
     */
    public final void requestUpgradeStatus(boolean shouldLoadFirmware) {
        if (this.cameraInfo.getNvrChannelId() > 0) {
            DeviceManager.getInstance().queryDeviceState(new DeviceCallbackDispatcher(this, 26));
            return;
        }
        DeviceManager.getInstance().getDeviceVersion(this.cameraInfo.getDeviceID(), new DeviceActionCallback(this, shouldLoadFirmware, 4));
    }

    public final void fetchFirmwareInfo() {
        // Without loaded deviceParams this returns without any request and without a callback.
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        String firmwareCode = deviceParams.getFirmwareCode();
        String snNum = this.cameraInfo.getSnNum();
        String tp = this.cameraInfo.getTp();
        // For an NVR channel, the serial and tp of the recorder in deviceParams replace the
        // channel's own values.
        if (CameraInfoUtils.isNvrChannel(this.cameraInfo)) {
            snNum = deviceParams.getSnNum();
            tp = deviceParams.getTp();
        }
        DeviceManager.getInstance().getDeviceVersion(firmwareCode, snNum, tp, new MultiCallback2(this, 15));
    }

    /**
     * mode is only carried into the UpgradePercentListener that receives progress. Non-IoT devices
     * go through the SDK controller, and a null controller reports error 101 to the listener at
     * once. IoT devices are routed by iotType and nhc.
     */
    public final void requestDeviceUpgrade(int mode) {
        if (this.cameraInfo.getDevTypeID() == 20) {
            this.maxWaitSeconds = 900;
        }
        DeviceManager instance = DeviceManager.getInstance();
        UpgradePercentListener listener = new UpgradePercentListener(this, mode);
        if (!DeviceManager.isIotDevice(instance.cameraInfo)) {
            FenrofenDeviceController controller = instance.deviceController;
            if (controller == null) {
                listener.onError(101, "FenrofenDeviceController is null");
                return;
            }
            DelegatingCallback callback = new DelegatingCallback(listener);
            // A connected controller fetches at once; otherwise the fetch is queued with
            // runWhenReady until the controller is ready.
            if (controller.isConnected()) {
                controller.fetchUpgradeInfo(callback);
                return;
            } else {
                controller.runWhenReady(new MultiResultListener(13, controller, callback));
                return;
            }
        }
        MqttMessageHandler mqttMessageHandler = (MqttMessageHandler) AppManager.getInstance().source;
        // The new listener replaces any earlier one on the MQTT handler before the type checks
        // below, so it stays registered even when iotType is not 3 and nothing else is sent.
        if (mqttMessageHandler.upgradeListener != listener) {
            mqttMessageHandler.upgradeListener = listener;
        }
        if (instance.cameraInfo.getIotType() != 3) {
            return;
        }
        // When nhc is not 1, the listener is only stored under the normalized serial and progress
        // has to arrive through FenrofenIotManager.
        if (instance.cameraInfo.getNhc() != 1) {
            FenrofenIotManager iotManager = FenrofenIotManager.getInstance();
            String snNum = instance.cameraInfo.getSnNum();
            iotManager.getClass();
            FenrofenIotManager.upgradeListeners.put(SdkUtils.normalizeSerial(snNum), listener);
            return;
        }
        String snNum2 = instance.cameraInfo.getSnNum();
        // When nhc is 1, cloud config keys 128, 1001, 1002 and 1003 are read in one call, and
        // ResponseHandler2 mode 5 passes the result to the listener.
        ArrayList arrayList = new ArrayList();
        arrayList.add("128");
        arrayList.add("1001");
        arrayList.add("1002");
        arrayList.add("1003");
        ResponseHandler2 callback2 = new ResponseHandler2(listener, 5);
        IotCloudManager iotCloudManager = IotCloudManager.getInstance();
        iotCloudManager.getClass();
        iotCloudManager.getDeviceConfig(DeviceManager.getInstance().cameraInfo, snNum2, arrayList, true, callback2, 2);
    }

    /**
     * The threshold is set again on every call, and the PVM/SFI check wins over the special-type
     * check. Example with threshold 120: at round 61 with mode 0 and pendingCount 0 it calls
     * requestUpgradeStatus(false) and posts 4003 in 5 s. At round 120 it calls
     * requestUpgradeStatus(true) and posts nothing more. Above 120 it does nothing.
     */
    public final void scheduleStatusPoll(int mode) {
        Message message = Message.obtain();
        message.what = 4003;
        if (CameraInfoUtils.hasPvmOrSfi(this.cameraInfo)) {
            this.waitThreshold = 144;
        } else if (ApiConfig.isSpecialDeviceType(this.cameraInfo.getDevTypeID())) {
            this.waitThreshold = 180;
        }
        // Polls every 5 s; past 60 rounds it also re-reads the device, and at the threshold it does a last read.
        if (this.loopStatusNum <= 60) {
            if (mode == 0 && this.pendingCount == 0) {
                this.handler.sendMessageDelayed(message, 5000L);
            } else {
                this.handler.sendMessageDelayed(message, 5000L);
            }
        } else {
            int i = this.loopStatusNum;
            if (i < this.waitThreshold) {
                if (mode != 0 || this.pendingCount != 0) {
                    this.handler.sendMessageDelayed(message, 5000L);
                } else {
                    requestUpgradeStatus(false);
                    this.handler.sendMessageDelayed(message, 5000L);
                }
            } else if (i == this.waitThreshold) {
                if (mode == 0 && this.pendingCount == 0) {
                    requestUpgradeStatus(true);
                } else if (!this.timerStarted) {
                    requestUpgradeStatus(true);
                }
            }
        }
    }

    /**
     * Needs upgradeInfo to be set. Returns the text after the last hyphen: "a-b-c" gives "c",
     * "abc" gives "abc", "abc-" gives "abc" because split drops trailing empty parts, "-" gives
     * "", and a null version gives "".
     */
    public final String getNewVersionSuffix() {
        String newVersion = this.upgradeInfo.getNewVersion();
        if (newVersion == null) {
            return "";
        }
        String[] split = newVersion.split("-");
        return split.length == 0 ? "" : split[split.length - 1];
    }

    public final void postStatusCheck() {
        // Runs UiActionRunnable mode 18 on the handler after one second.
        this.handler.postDelayed(new UiActionRunnable(this, 18), 1000L);
    }

    /**
     * Needs upgradeInfo to be set, and sends nothing while cameraInfo or deviceParams is null.
     * licenseId is the camera serial, or the recorder's serial for an NVR channel. After
     * submitting, it uploads all queued log batches at once instead of waiting.
     */
    public final void reportUpgradeEvent(String str) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (cameraInfo == null) {
            return;
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            deviceParams.getFirmwareCode();
            String newVersion = this.upgradeInfo.getNewVersion();
            String snNum = this.cameraInfo.getSnNum();
            if (CameraInfoUtils.isNvrChannel(this.cameraInfo)) {
                snNum = deviceParams.getSnNum();
            }
            EventRecord addParams = CommonHelper.addParams(EventReporter.EVENT_070208, "licenseId", snNum, "firmware", newVersion);
            addParams.putExtra("status", str);
            EventReporter.submitEvent(addParams);
            EventReporter.uploadAllLogBatches();
        }
    }

    /**
     * Sends mode as the string "status" along with deviceID to the auto-upgrade config endpoint
     * under the user's path. UpgradeCallback mode 1 turns the result into message 4006 on success
     * or 4007 on error.
     */
    public final void updateAutoUpgradeConfig(int mode) {
        DeviceManager instance = DeviceManager.getInstance();
        String deviceID = this.cameraInfo.getDeviceID();
        UpgradeCallback callback = new UpgradeCallback(this, 1);
        instance.getClass();
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID);
        params.put("status", "" + mode);
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/autoUpgrade/config/update", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/device/autoUpgrade/config/update", httpRequest, params));
        httpRequest.owner = instance;
        httpRequest.booleanExecute(new StringResponseHandler(new ResponseHandler3(17, userRequestManager, callback)));
    }

    /**
     * Does nothing until upgradeInfo has been loaded. The "start" event is reported before the
     * firmware request goes out, and BooleanResultHolder mode 0 receives the result.
     */
    public final void startUpgrade() {
        if (this.upgradeInfo == null) {
            return;
        }
        FileLogger.logWarn(this.tag, "--->upgrade-start:");
        reportUpgradeEvent("start");
        DeviceManager.getInstance().upgradeFirmware(this.upgradeInfo.getUpgradeUrl(), this.upgradeInfo.getNewVersion(), this.upgradeInfo.getFourGModeUrl(), this.upgradeInfo.getFourGModeVersion(), new BooleanResultHolder(this, 0));
    }

    /**
     * Runs only once, because timerStarted stays true. Any earlier loopTimer is cancelled first.
     * The first matching type sets the timeout: 300 s for an NVR root or channel, 600 s for
     * special types, 300 s for power-managed, 420 s for PVM/SFI, and otherwise 300 s with
     * maxRetries 2. 2 s is added, so 300000 becomes 302000 ms.
     */
    public final void startCountdown() {
        if (this.timerStarted) {
            return;
        }
        this.upgrading = false;
        CountDownTimer countDownTimer = this.loopTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.loopTimer = null;
        }
        CameraInfo cameraInfo = this.cameraInfo;
        if (cameraInfo != null) {
            if (CameraInfoUtils.isNvrRootDevice(cameraInfo)) {
                this.upgradeTimeoutMs = 300_000;
                this.pollDelayMs = 7000;
                this.maxRetries = 1;
            } else if (CameraInfoUtils.isNvrChannel(this.cameraInfo)) {
                this.upgradeTimeoutMs = 300_000;
                this.pollDelayMs = 7000;
                this.maxRetries = 1;
            } else if (ApiConfig.isSpecialDeviceType(this.cameraInfo.getDevTypeID())) {
                this.upgradeTimeoutMs = 600_000;
                this.pollDelayMs = 7000;
                this.maxRetries = 1;
            } else if (CameraInfoUtils.isPowerManaged(this.cameraInfo)) {
                this.upgradeTimeoutMs = 300_000;
                this.pollDelayMs = 7000;
                this.maxRetries = 1;
            } else if (CameraInfoUtils.hasPvmOrSfi(this.cameraInfo)) {
                this.upgradeTimeoutMs = 420_000;
                this.pollDelayMs = 7000;
                this.maxRetries = 1;
            } else {
                this.upgradeTimeoutMs = 300_000;
                this.pollDelayMs = 7000;
                this.maxRetries = 2;
            }
            this.upgradeTimeoutMs += 2000;
        }
        this.timerStarted = true;
        this.loopTimer = new CollectCountDownTimer(this, (long) this.upgradeTimeoutMs, this.pollDelayMs).start();
    }
}
