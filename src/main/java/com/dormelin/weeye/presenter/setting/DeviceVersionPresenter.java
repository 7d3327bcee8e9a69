/*
 * Runs the device firmware screen's flow: read device parameters, ask the server whether newer
 * firmware exists, start the upgrade, poll its download and install progress, then count down the
 * reboot while polling the device version until it matches the new one. Every SDK callback turns
 * its result into a Message for the shared handler, so view updates and follow-up calls all happen
 * on the handler's thread. State such as deviceUpgradeInfo, curProgress, curRebootProgress, the
 * timer and the flags is shared between the callbacks and the handler. checkNewFirmware must
 * succeed before startDeviceUpgrade does anything, and finish stops every pending message, timer
 * and animation.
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
import app.IntPairHolderB;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.IDeviceUpgradeAllPercentCallback;
import com.fenrofen.sdk.callback.IDeviceUpgradeCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Each MSG_ constant is a Message.what routed by the switch in handler: 100x codes cover the
 * firmware check, the upgrade and progress polling, 200x device parameters, 300x the reboot phase
 * and 400x the auto-upgrade switch.
 */
public class DeviceVersionPresenter extends SettingPresenter implements DeviceVersionContract.Presenter {
    DeviceVersionContract.View view;
    private final int MSG_GET_UPDATE_DATA_SUCCESS = 1001; // 查询升级包成功
    private final int MSG_GET_UPDATE_DATA_FAILED = 1002; // 查询升级包失败
    private final int MSG_UPDATE_FIRMWARE_SUCCESS = 1003; // 固件正在升级
    private final int MSG_UPDATE_FIRMWARE_FAILED = 1004; // 固件升级失败
    private final int MSG_GET_UPDATE_PROGRESS_SUCCESS = 1005; // 获取升级进度成功
    private final int MSG_GET_UPDATE_PROGRESS_FAILED = 1006; // 获取升级进度失败
    private final int MSG_RETRY_GET_UPDATE_PROGRESS = 1007; // 重新获取升级进度
    private final int MSG_GET_UPGRADE_DOWNLOAD_PROGRESS_SUCCESS = 1008; // 升级下载进度成功
    private final int MSG_GET_UPGRADE_PROGRESS_SUCCESS = 1009; // 升级进度成功
    private final int MSG_CHECK_IS_UPGRADING = 1010;
    private final int MSG_GET_UPDATE_PROGRESS_LOW_FAILED = 1011; // 通知低功耗获取升级进度失败
    private final int MSG_GET_DEVICE_PARAMS_SUCCESS = 2001;
    private final int MSG_GET_DEVICE_PARAMS_FAILED = 2002;
    private final int MSG_UPDATE_FIRMWARE_REBOOT_PROGRESS = 3001; // 重启进度
    private final int MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS = 3002; // 重启成功
    private final int MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME = 3003; // 超时
    private final int MSG_SWITCH_UPDATE_SUCCESS = 4001; // 设置开关自动升级
    private final int MSG_SWITCH_UPDATE_FAILED = 4002; // 设置开关自动升级失败
    /**
     * Retry budget for failed progress polls. The check runs before the decrement, so values 100
     * down to 0 each allow one retry (101 in all), and the next failure sees -1 and stops
     * retrying.
     */
    private int mFailedCount = 100;
    private CountDownTimer countDownTimer;
    /**
     * Reboot countdown defaults: 61 s in total with a tick every 3588 ms and +2 progress per tick,
     * so about 17 ticks add roughly 34 before onFinish reports a timeout.
     */
    private int rebootTime = 61000;
    private int rebootInterval = 3588;
    private int rate = 2;
    /**
     * Overall progress: two thirds of the device's total percent while polling (for example, 60
     * gives 40), then raised by rate on each reboot tick.
     */
    private int curProgress; // 当前进度
    private int curRebootProgress = 0; //重启的进度
    private ValueAnimator valueAnimator;
    private DeviceUpgradeInfo deviceUpgradeInfo;
    /**
     * Set once the reboot phase is resolved, by success or by timeout, so that late timer ticks
     * and onFinish post nothing more.
     */
    private boolean isUpdateSuccess = false; // 重启升级是否成功
    private boolean isUpgrading = false; // 升级是否开始
    private boolean isRebootSuccess = false; // 升级重启是否成功

    public int getCurProgress() {
        return curProgress;
    }

    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
    }

    public DeviceUpgradeInfo getDeviceUpgradeInfo() {
        return deviceUpgradeInfo;
    }

    /**
     * True while the upgrade has been accepted but no matching firmware version has yet been read
     * back after the reboot.
     */
    public boolean isNeedStartService() {
        if (isUpgrading && !isRebootSuccess) {
            return true;
        }
        return false;
    }

    @Inject
    public DeviceVersionPresenter(DeviceVersionContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
    }

    /**
     * Only the outcome reaches the view as a true/false flag, and it is dropped if the view has
     * closed by the time the callback runs.
     */
    @Override
    public void getDeviceParams() {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_FAILED);
                }
            }
        });
    }

    /**
     * 查询是否有升级包
     */
    @Override
    public void checkNewFirmware() {
        // Relies on cached parameters and returns without any view callback when none are cached.
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) return;
        String version = deviceParams.getFirmwareCode();
        String devId = cameraInfo.getSnNum();
        String tp = cameraInfo.getTp();
        // For NVR sub-devices and pass-through channels, the serial number and type come from the
        // device parameters instead of the camera info.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(cameraInfo)) { // nvr 子设备或者透传类设备
            devId = deviceParams.getSnNum();
            tp = deviceParams.getTp();
        }
        FenrofenUser.getInstance().checkNewFirmwareForDev(version, devId, tp, new ICheckNewFirmwareForDevCallback() {
            @Override
            public void onSuccess(DeviceUpgradeInfo info) {
                //版本缓存
                CommonUtils.saveFirmwareVersionCache(cameraInfo.getSnNum(), info);
                deviceUpgradeInfo = info;
                handler.sendEmptyMessage(MSG_GET_UPDATE_DATA_SUCCESS);
            }

            @Override
            public void onError(int code, String error) {
                handler.sendEmptyMessage(MSG_GET_UPDATE_DATA_FAILED);
            }
        });
    }

    /**
     * 发送固件升級請求
     */
    @Override
    public void startDeviceUpgrade() {
        // deviceUpgradeInfo is filled only by a successful checkNewFirmware, so calling this first
        // does nothing.
        if (deviceUpgradeInfo == null) return;
        recordUpdateInfo("start");
        FenrofenUser.getInstance().startDeviceUpgrade(deviceUpgradeInfo.getUpgradeUrl(), deviceUpgradeInfo.getNewVersion(), deviceUpgradeInfo.getFourGModeUrl(), deviceUpgradeInfo.getFourGModeVersion(),
                new IDeviceUpgradeCallback() {
                    @Override
                    public void onSuccess() {
                        recordUpdateInfo("ok ");
                        Logger.i(TAG, "------>upgrade success:");
                        if (handler != null && !view.isViewClose()) {
                            isUpgrading = true;
                            cameraInfo.setUpdateVersion(false);
                            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                            CommonUtils.removeFirmwareVersionCache(cameraInfo.getSnNum());
                            // msg.obj is the result code for ShowStartDeviceUpgrade: 1 means the
                            // upgrade started, 2 means HTTP 403, 3 means HTTP 501 and 0 means any
                            // other failure.
                            Message msg = Message.obtain();
                            msg.obj = 1;
                            msg.what = MSG_UPDATE_FIRMWARE_SUCCESS;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        recordUpdateInfo("err-" + code);
                        Logger.i(TAG, "------>upgrade failed:" + error);
                        if (handler != null && !view.isViewClose()) {
                            // The error string is parsed as JSON. If parsing throws, or http_code
                            // is anything other than 403 or 501, control falls through to the
                            // generic code 0.
                            int httpCode = 0;
                            try {
                                httpCode = new BaseJSONObject(error).getInt("http_code");
                                if (httpCode == 403) {
                                    Message msg = Message.obtain();
                                    msg.obj = 2;
                                    msg.what = MSG_UPDATE_FIRMWARE_FAILED;
                                    handler.sendMessage(msg);
                                    return;
                                } else if (httpCode == 501) {
                                    Message msg = Message.obtain();
                                    msg.obj = 3;
                                    msg.what = MSG_UPDATE_FIRMWARE_FAILED;
                                    handler.sendMessage(msg);
                                    return;
                                }
                            } catch (JSONException je) {
                                Logger.e(getClass().getName(), je.getMessage());
                            }
                            Message msg = Message.obtain();
                            msg.obj = 0;
                            msg.what = MSG_UPDATE_FIRMWARE_FAILED;
                            handler.sendMessage(msg);
                        }
                    }
                });
    }

    /**
     * Records the event as "old===new" versions with the result tag. It relies on
     * deviceUpgradeInfo being set, which startDeviceUpgrade checks before calling.
     */
    private void recordUpdateInfo(String result) {
        if (cameraInfo == null) return;
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) return;
        String old = deviceParams.getFirmwareCode();
        String upgrade = deviceUpgradeInfo.getNewVersion();
        String topic = cameraInfo.getSnNum();
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(cameraInfo)) {
            topic = deviceParams.getSnNum();
        }
        EventRecorder.recordActionUpdateDeviceFirmware(topic, old + "===" + upgrade, result);
    }

    /**
     * 开始升级时，延时1s后开始获取进度
     */
    public void getUpdateProgressDelay() {
        // The one-second delay gives the device time to begin before the first poll, and the
        // argument 1 selects active polling with retries.
        handler.postDelayed(() -> getDeviceUpgradePercent(1), 1000);
    }

    /**
     * 升级过程中，查询固件升级进度
     */
    @Override
    public void getDeviceUpgradePercent(int isUpgrading) {
        FenrofenUser.getInstance().getDeviceUpgradePercent(new IDeviceUpgradeAllPercentCallback() {
            @Override
            public void onSuccess(int totalPercent, int downloadPercent, int upgradePercent) {
                if (handler != null && !view.isViewClose()) {
                    // Integer maths, so a total of 100 gives 66 and leaves the rest of the bar for
                    // the reboot phase.
                    curProgress = totalPercent * 2 / 3;
                    Message msg = Message.obtain();
                    // Download phase: download below 100 and install not started. Install phase:
                    // download at 100. Any other mix leaves msg.what at 0, which no case in the
                    // handler matches.
                    if (downloadPercent < 100 && upgradePercent <= 0) {
                        msg.obj = downloadPercent;
                        msg.what = MSG_GET_UPGRADE_DOWNLOAD_PROGRESS_SUCCESS;
                    }
                    if (downloadPercent == 100 && upgradePercent <= 100) {
                        msg.obj = upgradePercent;
                        msg.what = MSG_GET_UPGRADE_PROGRESS_SUCCESS;
                    }
                    // In probe mode, only a value strictly between 0 and 100 reports an upgrade in
                    // progress. For example, a total of 0 with download 100 and upgrade 100 sends
                    // nothing.
                    if (isUpgrading == 0) {
                        if ((totalPercent > 0 && totalPercent < 100) || (downloadPercent > 0 && downloadPercent < 100) || (upgradePercent > 0 && upgradePercent < 100)) {
                            msg.what = MSG_CHECK_IS_UPGRADING;
                        } else {
                            return;
                        }
                    }
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (handler != null && !view.isViewClose()) {
                    // Codes 3 to 5 and code 6 lead to different UpgradeEvent values in the
                    // handler. Both cases reschedule a progress query after 1s, so no second
                    // query is scheduled below for them.
                    if (code > 2 && code < 6) {
                        handler.sendEmptyMessage(MSG_GET_UPDATE_PROGRESS_FAILED);
                    } else if (code == 6) {
                        handler.sendEmptyMessage(MSG_GET_UPDATE_PROGRESS_LOW_FAILED);
                    }
                    // Probe mode never retries or reports a timeout, so a failed probe ends here.
                    if (isUpgrading == 0) return;
                    // Once progress has reached 90, a failed poll is treated as finished and the
                    // view is shown 100%.
                    if (curProgress >= 90) {
                        // 显示100%下载状态
                        Message msg = Message.obtain();
                        msg.what = MSG_GET_UPDATE_PROGRESS_SUCCESS;
                        msg.obj = 100;
                        handler.sendMessage(msg);
                    } else if (mFailedCount < 0) { // 超过100次失败
                        if (code < 3 || code > 6) {
                            handler.sendEmptyMessage(MSG_GET_UPDATE_PROGRESS_FAILED);
                        }
                    } else { // 失败后，1s后再重新获取升级进度
                        Logger.i(TAG, "------>upgrade percent failed:重新获取进度：mFailedCount" + mFailedCount);
                        mFailedCount--;
                        // Codes 3–6 were already rescheduled through the handler's
                        // getUpdateProgressDelay, so retrying them here too would run two polling
                        // chains.
                        if (code < 3 || code > 6) {
                            handler.sendEmptyMessageDelayed(MSG_RETRY_GET_UPDATE_PROGRESS, 1000);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设备最新版本名称
     */
    public String getLatestVersionName() {
        // Returns the last dash-separated segment, so "AB-1.2.3" gives "1.2.3" and a version
        // without dashes is returned whole. A string of only dashes splits to an empty array and
        // gives "".
        String version = deviceUpgradeInfo.getNewVersion();
        if (version != null) {
            String[] strs = version.split("-");
            if (strs.length == 0) return "";
            return strs[strs.length - 1];
        }
        return "";
    }

    /**
     * 开始重启倒计时，定时查询设备是否重启完成
     */
    public void startQueryReboot() {
        // Clearing the flag lets the new timer's ticks run, and cancelling any earlier timer keeps
        // a single countdown active.
        isUpdateSuccess = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // NVR channel upgrades get 183 s with ticks every 5382 ms at +1, which is about 34 ticks
        // and again about 34 points of progress.
        if (cameraInfo != null && cameraInfo.getNvrChannelId() > 0) { //nvr的通道升级
            rebootTime = 183000;
            rebootInterval = 5382;
            rate = 1;
        }
        countDownTimer = new CountDownTimer(rebootTime, rebootInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.i(TAG, "reboot timer remaining: " + curProgress);
                // Checked on every tick because a timer callback can still arrive after the reboot
                // was resolved or the view closed.
                if (view.isViewClose() || isUpdateSuccess) return;
                curRebootProgress += rate;
                curProgress += rate;
                Logger.i(TAG, "reboot timer remaining: " + curRebootProgress);
                // If reboot progress reaches 100 before the timer expires, it counts as a timeout
                // just like onFinish.
                if (curRebootProgress >= 100) {
                    handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME);
                } else {
                    handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_PROGRESS);
                }
            }

            @Override
            public void onFinish() {
                Logger.i(TAG, "reboot timer done!");
                if (view.isViewClose() || isUpdateSuccess) return;
                handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME);
            }
        };
        countDownTimer.start();
    }

    /**
     * 开始查询重启是否成功，接口查询设备版本号
     */
    public void queryRebootIsFinish() {
        // NVR channels are confirmed by the firmware code in their device parameters, while other
        // devices are confirmed by a firmware version query using the device ID.
        if (cameraInfo.getNvrChannelId() > 0) {
            FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                @Override
                public void onSuccess(DeviceParams deviceParams) {
                    if (handler == null || view.isViewClose() || deviceParams == null)
                        return;
                    String version = deviceParams.getFirmwareCode();
                    // The timer is set to null when the reboot is resolved, so a response that
                    // arrives afterwards cannot report success a second time.
                    if (countDownTimer != null) {
                        if (FenrofenDeviceUtil.isSameDeviceVersion(version, deviceUpgradeInfo.getNewVersion())) {
                            CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
                            cameraInfo.setUpdateVersion(false);
                            // On this path the cached camera gets iot type 3 and no bus events are
                            // posted, unlike the other path.
                            cameraInfo.setIotType(3);
                            handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS);
                            isRebootSuccess = true;
                        }
                    }
                }

                @Override
                public void onFailed(int code, String error) {
                    Logger.i(TAG, "queryVersion--onError: " + code + ", errorMsg: " + error);
                }
            });
        } else {
            FenrofenUser.getInstance().getDeviceFirmwareVersion(cameraInfo.getDeviceID(), new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    if (handler == null || view.isViewClose()) return;
                    try {
                        // Reads devVersion, protocolVersion and iotType from the "result" object
                        // of the response.
                        BaseJSONObject obj = new BaseJSONObject(result);
                        BaseJSONObject resultObj = obj.optBaseJSONObject("result");
                        String version = resultObj.optString("devVersion");
                        int protocolType = resultObj.optInt("protocolVersion");
                        int iot = resultObj.optInt("iotType");

                        Logger.i(TAG, "queryVersion--query: " + version + ", current: " + deviceUpgradeInfo.getNewVersion());
                        // 将查询到的版本号与接口获取的相比较，相同则重启成功
                        if (countDownTimer != null) {
                            if (FenrofenDeviceUtil.isSameDeviceVersion(version, deviceUpgradeInfo.getNewVersion())) {
                                CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
                                cameraInfo.setUpdateVersion(false);
                                cameraInfo.setProtocolVersion(protocolType);
                                cameraInfo.setIotType(iot);
                                // On a match, the cached camera takes the new protocol version,
                                // iot type and capabilities, and the bus events announce the
                                // change before the handler is told of success.
                                JsonUtil.getCameraCapability(cameraInfo, resultObj);
                                RxBus.getInstance().post(new app.CameraHolder(cameraInfo));
                                RxBus.getInstance().post(new app.EmptyStateM());
                                handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS);
                                isRebootSuccess = true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String error) {
                    Logger.i(TAG, "queryVersion--onError: " + code + ", errorMsg: " + error);
                }
            });
        }
    }

    /**
     * 固件升级完成，完成剩余进度
     */
    public void startCompleteLeftProgress(int curProgress) {
        // Animates linearly from the given value to 100 over one second. Intermediate values
        // update the reboot bar, and the final value of 100 reports the upgrade as finished.
        valueAnimator = ValueAnimator.ofInt(curProgress, 100);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (value == 100) {
                view.showUpgradeFinished(true);
            } else {
                view.showDeviceRebootProgress(value);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void switchUpdate(int isUpdate) {
        FenrofenUser.getInstance().setUpdate(isUpdate, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_UPDATE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_UPDATE_FAILED);
                }
            }
        });
    }

    /**
     * Call this when the screen goes away: it drops queued messages, including delayed polls and
     * retries, and stops the countdown and the animation.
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

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that built the
     * presenter, and all view calls go through it.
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
                case MSG_UPDATE_FIRMWARE_FAILED:
                    // Both cases pass the integer code carried in msg.obj: 1 for started, and 0, 2
                    // or 3 for the failure kinds.
                    view.ShowStartDeviceUpgrade((Integer) msg.obj);
                    break;
                case MSG_GET_UPDATE_PROGRESS_SUCCESS:
                    view.showDeviceTotalPercent((Integer) msg.obj);
                    break;
                case MSG_GET_UPDATE_PROGRESS_LOW_FAILED:
                    // Posts an event with a different first value than the case below, and both
                    // cases poll again one second later.
                    RxBus.getInstance().post(new IntPairHolderB(5, 0));
                    getUpdateProgressDelay();
                    break;
                case MSG_GET_UPDATE_PROGRESS_FAILED:
                    RxBus.getInstance().post(new IntPairHolderB(6, 0));
                    getUpdateProgressDelay();
                    break;
                case MSG_GET_UPGRADE_DOWNLOAD_PROGRESS_SUCCESS:
                    view.showDeviceDownloadPercent((Integer) msg.obj);
                    break;
                case MSG_GET_UPGRADE_PROGRESS_SUCCESS:
                    view.showDeviceUpgradePercent((Integer) msg.obj);
                    break;
                case MSG_CHECK_IS_UPGRADING:
                    view.showIsUpgrading();
                    break;
                case MSG_RETRY_GET_UPDATE_PROGRESS:
                    getDeviceUpgradePercent(1);
                    break;
                case MSG_UPDATE_FIRMWARE_REBOOT_PROGRESS:
                    // Each reboot tick sends one version query. The bar shows the reboot progress,
                    // not the overall curProgress.
                    queryRebootIsFinish();
                    view.showDeviceRebootProgress(curRebootProgress);
                    break;
                case MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS:
                    // Setting the timer to null also makes later version responses ignore
                    // themselves, and the remaining progress animates from the current reboot
                    // value.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    isUpdateSuccess = true;
                    RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                    startCompleteLeftProgress(curRebootProgress);
                    break;
                case MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    isUpdateSuccess = true;
                    // Resetting the reboot progress means the next startQueryReboot begins from 0
                    // instead of the value that timed out.
                    curRebootProgress = 0;
                    view.showUpgradeFinished(false);
                    break;
                case MSG_GET_DEVICE_PARAMS_SUCCESS:
                    view.showDeviceParams(true);
                    break;
                case MSG_GET_DEVICE_PARAMS_FAILED:
                    view.showDeviceParams(false);
                    break;
                case MSG_SWITCH_UPDATE_SUCCESS:
                    view.showSwitchUpdate(true);
                    break;
                case MSG_SWITCH_UPDATE_FAILED:
                    view.showSwitchUpdate(false);
                    break;
            }
            // Returning false also passes the message to the Handler's own handleMessage, which
            // this plain Handler leaves as a no-op.
            return false;
        }
    });
}
