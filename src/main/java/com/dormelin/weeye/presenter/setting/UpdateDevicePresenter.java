/*
 * Drives the device firmware-upgrade screen: it checks for newer firmware using the cached device
 * parameters, starts the upgrade, polls the upgrade percentage, and then tracks the device reboot
 * until it reports the new version. SDK callbacks post messages to the single handler, which
 * relays them to the view on the looper of the thread that created the presenter. checkNewFirmware
 * must succeed before startDeviceUpgrade, getSerVersionName or the reboot query, since all of
 * these read deviceUpgradeInfo. The reboot phase shares curRebootProgress, isUpdateSuccess and
 * countDownTimer between the timer, the handler and the version query, and finish() clears all
 * pending work.
 */
package com.dormelin.weeye.presenter.setting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.animation.LinearInterpolator;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.IDeviceUpgradeCallback;
import com.fenrofen.sdk.callback.IDeviceUpgradePercentCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;

import java.util.Random;

import javax.inject.Inject;

import org.json.JSONException;

public class UpdateDevicePresenter extends SettingPresenter implements UpdateDeviceContract.Presenter{

    UpdateDeviceContract.View view;
    /**
     * Set only by a successful checkNewFirmware; startDeviceUpgrade, getSerVersionName and
     * queryRebootIsFinish dereference it.
     */
    private DeviceUpgradeInfo deviceUpgradeInfo;
    private CountDownTimer countDownTimer;

    /**
     * Handler message codes: 100x cover the firmware check, the upgrade start and percent polling,
     * 200x the device parameter query, and 300x the reboot phase.
     */
    private final int MSG_GET_UPDATE_DATA_SUCCESS = 1001;
    private final int MSG_GET_UPDATE_DATA_FAILED = 1002;
    private final int MSG_UPDATE_FIRMWARE_SUCCESS = 1003;
    private final int MSG_UPDATE_FIRMWARE_FAILED = 1004;
    private final int MSG_GET_UPDATE_PROGRESS_SUCCESS = 1005;
    private final int MSG_GET_UPDATE_PROGRESS_FAILED = 1006;
    private final int MSG_RETRY_GET_UPDATE_PROGRESS = 1007;

    private final int MSG_GET_DEVICE_PARAMS_SUCCESS = 2001;
    private final int MSG_GET_DEVICE_PARAMS_FAILED = 2002;

    private final int MSG_UPDATE_FIRMWARE_REBOOT_PROGRESS = 3001;
    private final int MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS = 3002;
    private final int MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME = 3003;

    private ValueAnimator valueAnimator;
    /**
     * Latest upgrade percent, set from outside through setCurProgress; a failed percent query at
     * 90 or more is reported as 100, and the completion animation resets it to 60.
     */
    private int curProgress;
    /**
     * Retry budget for failed percent queries: each failure while it is 0 or more decrements it
     * and retries after 1 s, so starting at 100 there are 101 retries before showUpgradeFailed.
     */
    private int mFailedCount = 100;
    /**
     * Set when the reboot ends by success or timeout, so later timer ticks and onFinish stop
     * sending messages; startQueryReboot clears it.
     */
    private boolean isUpdateSuccess = false;

    public DeviceUpgradeInfo getDeviceUpgradeInfo() {
        return deviceUpgradeInfo;
    }

    public int getCurProgress() {
        return curProgress;
    }

    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
    }

    @Inject
    public UpdateDevicePresenter(UpdateDeviceContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle data) {
        super.initData(context, data);
    }

    @Override
    public void getDeviceParams() {

        // Only the success or failure outcome reaches the view; the returned params are not kept
        // here. The closed-view check drops results that arrive after the screen is gone.
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_FAILED);
                }
            }
        });
    }

    /**
     * Created without an explicit Looper, so it binds to the looper of the constructing thread;
     * returning false lets Handler.handleMessage still run after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_UPDATE_DATA_SUCCESS:
                    view.showCheckNewFirmware(true);
                    break;
                case MSG_GET_UPDATE_DATA_FAILED:
                    view.showCheckNewFirmware(false);
                    break;
                case MSG_UPDATE_FIRMWARE_SUCCESS:
                    // obj is the result code from startDeviceUpgrade: 1 for success, 2 for HTTP
                    // 403, 3 for HTTP 501, and 0 otherwise.
                    view.ShowStartDeviceUpgrade((Integer) msg.obj);
                    break;
                case MSG_UPDATE_FIRMWARE_FAILED:
                    view.ShowStartDeviceUpgrade((Integer) msg.obj);
                    break;
                case MSG_GET_UPDATE_PROGRESS_SUCCESS:
                    view.showDeviceUpgradePercent((Integer) msg.obj);
                    break;
                case MSG_GET_UPDATE_PROGRESS_FAILED:
                    view.showUpgradeFailed();
                    break;
                case MSG_RETRY_GET_UPDATE_PROGRESS:
                    // Retry path for a failed percent query, always in reporting mode (type 1).
                    getDeviceUpgradePercent(1);
                    break;
                case MSG_GET_DEVICE_PARAMS_SUCCESS:
                    view.showDeviceParams(true);
                    break;
                case MSG_GET_DEVICE_PARAMS_FAILED:
                    view.showDeviceParams(false);
                    break;
                case MSG_UPDATE_FIRMWARE_REBOOT_PROGRESS:
                    // Each reboot tick fires a version query and shows the simulated progress; a
                    // matching version comes back later as MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS.
                    queryRebootIsFinish();
                    view.showDeviceRebootProgress(curRebootProgress);
                    break;
                case MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS: {
                    // Stopping the timer ends further ticks, and clearing the field makes
                    // queryRebootIsFinish ignore late version replies.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    isUpdateSuccess = true;
                    // Animates the rest of the bar from wherever the timer left it, e.g. from 87
                    // to 100 over 1 s.
                    startCompleteLeftProgress(curRebootProgress);
                    break;
                }case MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME: {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    isUpdateSuccess = true;
                    // Resets the simulated progress so that a later startQueryReboot begins again
                    // from 60.
                    curRebootProgress = 60;
                    view.showUpgradeFailed();
                    break;
                }
            }
            return false;
        }
    });

    @Override
    public void checkNewFirmware() {
        // With no cached device parameters it returns silently, and the view gets no callback.
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        String fireNetVersion = deviceParams.getFirmwareCode();
        // The current firmware code, together with the getSnNum and getTp values of the inherited
        // cameraInfo, goes to the server; the returned info is kept for the later upgrade steps.
        FenrofenUser.getInstance().checkNewFirmwareForDev(fireNetVersion, cameraInfo.getSnNum(), cameraInfo.getTp(), new ICheckNewFirmwareForDevCallback() {
            @Override
            public void onSuccess(DeviceUpgradeInfo info) {
                deviceUpgradeInfo = info;
                handler.sendEmptyMessage(MSG_GET_UPDATE_DATA_SUCCESS);
            }

            @Override
            public void onError(int code, String errorMsg) {
                handler.sendEmptyMessage(MSG_GET_UPDATE_DATA_FAILED);
            }
        });
    }

    @Override
    public void startDeviceUpgrade() {
        // Requires deviceUpgradeInfo from a successful checkNewFirmware; both URL and version
        // pairs it holds are passed on.
        FenrofenUser.getInstance().startDeviceUpgrade(deviceUpgradeInfo.getUpgradeUrl(), deviceUpgradeInfo.getNewVersion(), deviceUpgradeInfo.getFourGModeUrl(), deviceUpgradeInfo.getFourGModeVersion(), new IDeviceUpgradeCallback() {
            @Override
            public void onFailed(int i, String s) {
                Logger.i(TAG, "------>upgrade failed:" + s);
                if (handler != null && !view.isViewClose()) {
                    try {
                        // The error string is parsed as JSON, and its http_code maps to the view
                        // code: 403 gives 2, 501 gives 3 and anything else gives 0; text that
                        // cannot be parsed also gives 0.
                        int ret = new BaseJSONObject(s).getInt("http_code");
                        if(ret == 403){
                            Message message = Message.obtain();
                            message.obj = 2;
                            message.what = MSG_UPDATE_FIRMWARE_FAILED;
                            handler.sendMessage(message);
                        }else if (ret == 501){
                            Message message = Message.obtain();
                            message.obj = 3;
                            message.what = MSG_UPDATE_FIRMWARE_FAILED;
                            handler.sendMessage(message);
                        }else {
                            Message message = Message.obtain();
                            message.obj = 0;
                            message.what = MSG_UPDATE_FIRMWARE_FAILED;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        Logger.e(getClass().getName(), e.getMessage());
                        Message message = Message.obtain();
                        message.obj = 0;
                        message.what = MSG_UPDATE_FIRMWARE_FAILED;
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onSuccess() {
                Logger.i(TAG, "------>upgrade success:");
                if (handler != null && !view.isViewClose()) {
                    // Clears the camera's update flag and stores the camera info back in the SDK
                    // before reporting code 1.
                    cameraInfo.setUpdateVersion(false);
                    FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                    Message message = Message.obtain();
                    message.obj = 1;
                    message.what = MSG_UPDATE_FIRMWARE_SUCCESS;

                    handler.sendMessage(message);
                }
            }
        });
    }

    public void getUpdateProgressDelay() {
        // Runs a single delayed query, not a loop; posting it through the handler lets finish()
        // cancel it before it runs.
        handler.postDelayed(() -> {
            getDeviceUpgradePercent(1);
        }, 1000);
    }

    /**
     * Type 0 is a silent probe: it forwards only percents strictly between 0 and 100 and ignores
     * failures. Any other type forwards every percent and retries on failure.
     */
    @Override
    public void getDeviceUpgradePercent(int type) {
        FenrofenUser.getInstance().getDeviceUpgradePercent(new IDeviceUpgradePercentCallback() {
            @Override
            public void onSuccess(int all) {
                Logger.i(TAG, "upgrade getDeviceUpgradePercent success:" + all);
                if (handler != null && !view.isViewClose()) {
                    if (type == 0 && (all <= 0 || all >= 100)) {
                        return;
                    }
                    Message message = Message.obtain();
                    message.what = MSG_GET_UPDATE_PROGRESS_SUCCESS;
                    message.obj = all;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Logger.i(TAG, "upgrade getDeviceUpgradePercent failed:" + code + " " + errorMsg + " " + curProgress);
                if (handler != null && !view.isViewClose()) {
                    if(type == 0){
                        return;
                    }
                    // A failure once curProgress is 90 or more counts as completion: with
                    // curProgress at 92 the view shows 100 instead of a retry.
                    if(curProgress >= 90){
                        Message message = Message.obtain();
                        message.what = MSG_GET_UPDATE_PROGRESS_SUCCESS;
                        message.obj = 100;
                        handler.sendMessage(message);
                    }
                    else {
                        // Retries every 1 s through MSG_RETRY_GET_UPDATE_PROGRESS until the budget
                        // goes negative, then reports failure.
                        if (mFailedCount < 0) {
                            handler.sendEmptyMessage(MSG_GET_UPDATE_PROGRESS_FAILED);
                        } else {
                            Logger.i(TAG, "------>upgrade percent failed:重新获取进度：mFailedCount" + mFailedCount);
                            mFailedCount--;
                            handler.sendEmptyMessageDelayed(MSG_RETRY_GET_UPDATE_PROGRESS, 1000);
                        }
                    }

                }
            }
        });
    }

    /**
     * Returns the part of the new version after its last '-', e.g. "X-Y-2.0" gives "2.0"; a null
     * version, or one made only of dashes (split then yields no elements), gives an empty string.
     */
    public String getSerVersionName() {
        String serVersion = deviceUpgradeInfo.getNewVersion();
        String[] serVersions;
        if (serVersion != null) {
            serVersions = serVersion.split("-");
            if (serVersions.length == 0) {
                return "";
            }
            return serVersions[serVersions.length - 1];
        } else {
            return "";
        }
    }


    /**
     * Simulated reboot progress: it starts at 60 and timer ticks raise it, and the timeout and
     * completion paths set it back to 60.
     */
    private int curRebootProgress = 60;

    /**
     * Runs a 120 s timer with 4 s ticks, and each tick adds 1 or 2 to curRebootProgress. Reaching
     * 100 from 60 therefore needs at least 20 ticks (about 80 s), and reaching 100 on the counter
     * alone also counts as success. If the reboot has not ended when the timer finishes, it is
     * reported as timed out.
     */
    public void startQueryReboot() {
        isUpdateSuccess = false;
        // Cancelling any earlier timer keeps a single countdown running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(1000 * 120, 1000 * 4) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.i(TAG, "reboot timer remaining: " + millisUntilFinished / 1000);
                // Ticks after success or after the view has closed do nothing.
                if (!view.isViewClose() && !isUpdateSuccess) {
                    Random random = new Random();
                    curRebootProgress += (random.nextInt(2) + 1);
                    Logger.i(TAG, "upgrade startQueryReboot onTick:" + curRebootProgress);
                    if(curRebootProgress >= 100){
                        handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS);
                    }else {
                        handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_PROGRESS);
                    }
                }
            }

            @Override
            public void onFinish() {
                Logger.i(TAG, "reboot timer done!");
                Logger.i(TAG, "upgrade startQueryReboot onFinish:" + curRebootProgress + " " + isUpdateSuccess);
                if (!view.isViewClose() && !isUpdateSuccess) {
                    handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME);
                }
            }
        }.start();
    }

    /**
     * Asks for the device's current firmware version. Errors are only logged, so the next reboot
     * tick simply asks again.
     */
    public void queryRebootIsFinish() {
        FenrofenUser.getInstance().getDeviceFirmwareVersion(cameraInfo.getDeviceID(), new IStringResultCallback() {
            @Override
            public void onError(int code, String errorMsg) {
                Logger.i(TAG, "queryRebootIsFinish error:" + errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                if (handler != null && !view.isViewClose()) {
                    try {
                        BaseJSONObject json = new BaseJSONObject(result).optBaseJSONObject("result");
                        String version = json.optString("devVersion");
                        int protocolVersion = json.optInt("protocolVersion");
                        Logger.i(TAG, "upgrade queryRebootIsFinish:" + version + " " + deviceUpgradeInfo.getNewVersion());
                        // A match counts only while the timer is still set, so replies after
                        // success, timeout or finish() are dropped. On a match, the camera info
                        // held by the SDK (not the inherited field) gets the new protocol version
                        // and capabilities, and a device-list refresh is posted on RxBus.
                        if (countDownTimer != null && version.equals(deviceUpgradeInfo.getNewVersion())) {
                            CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
                            cameraInfo.setProtocolVersion(protocolVersion);
                            JsonUtil.getCameraCapability(cameraInfo, json);
                            handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS);
                            RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }


        });
    }

    //完成剩余部分进度
    public void startCompleteLeftProgress(int startProgress) {

        // Runs a linear 1 s animation from startProgress to 100, e.g. from 94 to 100. At 100 both
        // progress counters go back to 60 and the view is told the upgrade has finished.
        valueAnimator = ValueAnimator.ofInt(startProgress, 100);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            int currentPlayTime = (int) animation.getAnimatedValue();
            view.showDeviceRebootProgress(currentPlayTime);
            if (currentPlayTime == 100) {
                curProgress = 60;
                curRebootProgress = 60;
                view.showUpgradeFinished();
            }
        });
        valueAnimator.start();

    }

    /**
     * Call when the screen goes away: it drops all queued messages and delayed runnables,
     * including pending retries, and stops the timer and the animator, so a cancelled animation
     * never calls showUpgradeFinished.
     */
    public void finish() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

}
