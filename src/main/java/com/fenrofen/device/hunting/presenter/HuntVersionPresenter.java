/*
 * Drives a device firmware-version screen: it fetches device parameters, picks an upgrade record
 * cached by serial number, starts the upgrade and relays progress and results to the view. SDK
 * callbacks never touch the view directly; they post message codes to a Handler bound to the
 * Looper of the thread that built the presenter, and its callback calls the matching view method.
 * Calls must come in order: initData supplies cameraInfo, getDeviceParams must succeed before
 * checkNewFirmware does anything, and checkNewFirmware must run before startDeviceUpgrade. finish
 * drops pending messages, timer and animator when the screen closes.
 */
package com.fenrofen.device.hunting.presenter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.common.RxBus;
import app.IntPairHolderB;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.listener.FirmwareUpgradeListener;

public class HuntVersionPresenter implements HuntVersionContract.Presenter {
    public static String TAG = "HuntVersionPresenter";
    HuntVersionContract.View view;
    private CountDownTimer countDownTimer;
    private ValueAnimator valueAnimator;
    private FirmwareUpgradeListener firmwareUpgradeListener;

    /**
     * Message codes for the Handler below, grouped by thousands: 1000s for checking and upgrading,
     * 2000s for device parameters, 3000s for the finish of the upgrade, 4000s for the update
     * switch.
     */
    private final int MSG_GET_UPDATE_DATA_SUCCESS = 1001;
    private final int MSG_GET_UPDATE_DATA_FAILED = 1002;
    private final int MSG_UPDATE_FIRMWARE_SUCCESS = 1003;
    private final int MSG_UPDATE_FIRMWARE_FAILED = 1004;
    private final int MSG_GET_UPDATE_PROGRESS_SUCCESS = 1005;
    private final int MSG_GET_UPDATE_PROGRESS_FAILED = 1006;
    private final int MSG_RETRY_GET_UPDATE_PROGRESS = 1007;
    private final int MSG_GET_UPGRADE_DOWNLOAD_PROGRESS_SUCCESS = 1008;
    private final int MSG_GET_UPGRADE_PROGRESS_SUCCESS = 1009;
    private final int MSG_CHECK_IS_UPGRADING = 1010;
    private final int MSG_GET_UPDATE_PROGRESS_LOW_FAILED = 1011;

    private final int MSG_GET_DEVICE_PARAMS_SUCCESS = 2001;
    private final int MSG_GET_DEVICE_PARAMS_FAILED = 2002;
    private final int MSG_UPDATE_FIRMWARE_REBOOT_PROGRESS = 3001;
    private final int MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS = 3002;
    private final int MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME = 3003;
    private final int MSG_SWITCH_UPDATE_SUCCESS = 4001;
    private final int MSG_SWITCH_UPDATE_FAILED = 4002;

    private int mFailedCount = 100;
    private int rebootTime = (int) (61 * 1000);//61s
    private int rebootInterval = 3588;
    private int rate = 2;
    private int curRebootProgress = 0;
    private CameraInfo cameraInfo;
    private DeviceUpgradeInfo deviceUpgradeInfo;
    /**
     * Raw value from the latest onTransferProgress call, stored before any range check.
     */
    private int curProgress;
    /**
     * isUpgrading is set when the listener reports state 1 and isRebootSuccess in its onSuccess,
     * so isNeedStartService is true only between those two events.
     */
    private boolean isUpdateSuccess = false;
    private boolean isUpgrading = false;
    private boolean isRebootSuccess = false;

    private DeviceParams deviceParams;

    public DeviceUpgradeInfo getDeviceUpgradeInfo() {
        return deviceUpgradeInfo;
    }

    public boolean isNeedStartService() {
        return isUpgrading && !isRebootSuccess;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public DeviceParams getCacheDeviceParams() {
        return deviceParams;
    }

    /**
     * Runs on the Looper of the constructing thread, so every view call below happens there
     * whatever thread the SDK callbacks use.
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
                    view.ShowStartDeviceUpgrade((int) msg.obj);
                    break;

                case MSG_GET_UPDATE_PROGRESS_SUCCESS:
                    view.showDeviceTotalPercent((int) msg.obj);
                    break;

                // Progress failure and upgrade failure post the same pair (6, 0) on the bus; the
                // low-progress failure posts (5, 0) instead.
                case MSG_GET_UPDATE_PROGRESS_FAILED:
                    RxBus.getInstance().post(new IntPairHolderB(6, 0));
                    break;

                case MSG_GET_UPDATE_PROGRESS_LOW_FAILED:
                    RxBus.getInstance().post(new IntPairHolderB(5, 0));
                    break;


                case MSG_RETRY_GET_UPDATE_PROGRESS:
                    getDeviceUpgradePercent(1);
                    break;

                case MSG_UPDATE_FIRMWARE_FAILED:
                    RxBus.getInstance().post(new IntPairHolderB(6, 0));
                    break;

                case MSG_GET_UPGRADE_DOWNLOAD_PROGRESS_SUCCESS:
                    view.showDeviceDownloadPercent((int) msg.obj);
                    break;

                case MSG_GET_UPGRADE_PROGRESS_SUCCESS:
                    view.showDeviceUpgradePercent((int) msg.obj);
                    break;

                case MSG_CHECK_IS_UPGRADING:
                    view.showIsUpgrading();
                    break;

                case MSG_GET_DEVICE_PARAMS_SUCCESS:
                    view.showDeviceParams(true);
                    break;

                case MSG_GET_DEVICE_PARAMS_FAILED:
                    view.showDeviceParams(false);
                    break;

                // Cancelling the timer here keeps it from later firing and reporting an over-time
                // result after a real success.
                case MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    isUpdateSuccess = true;
                    view.showUpgradeFinished(true);
                    break;

                // Over time also marks isUpdateSuccess true, but reports false to the view and
                // resets the reboot progress to 0.
                case MSG_UPDATE_FIRMWARE_REBOOT_OVER_TIME:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    isUpdateSuccess = true;
                    curRebootProgress = 0;
                    view.showUpgradeFinished(false);
                    break;

                case MSG_SWITCH_UPDATE_SUCCESS:
                    view.showSwitchUpdate(true);
                    break;

                case MSG_SWITCH_UPDATE_FAILED:
                    view.showSwitchUpdate(false);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });


    public HuntVersionPresenter(HuntVersionContract.View view) {
        this.view = view;
    }

    /**
     * Must run before checkNewFirmware and before the upgrade listener fires, since both read
     * cameraInfo from the "cameraInfo" extra.
     */
    public void initData(Context context, Bundle bundle) {
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
    }

    public void getDeviceParams() {
        // The result is cached in deviceParams only on success, and that cache is what
        // checkNewFirmware requires.
        FenrofenUser.getInstance().getPrtpDeviceController().getDpImpl("0", new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // Results arriving after the view closed are dropped, so no message is queued for
                // a dead screen.
                if (handler == null || view.isViewClose()) {
                    return;
                }
                HuntVersionPresenter.this.deviceParams = deviceParams;
                handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_SUCCESS);
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_FAILED);
            }
        });
    }

    @Override
    public void checkNewFirmware() {
        // Without cached params the method returns silently and the view gets no message at all.
        DeviceParams params = getCacheDeviceParams();
        if (params == null) {
            return;
        }
        String firmwareCode = params.getFirmwareCode();
        String snNum = cameraInfo.getSnNum();
        String tp = cameraInfo.getTp();
        // The upgrade record comes only from the per-serial cache; when none exists an empty
        // DeviceUpgradeInfo is used, so deviceUpgradeInfo is never null after this method.
        DeviceUpgradeInfo cacheLatestVersion = CommonUtils.getHuntNewVersion(snNum);
        if (cacheLatestVersion != null) {
            deviceUpgradeInfo = cacheLatestVersion;
        } else {
            deviceUpgradeInfo = new DeviceUpgradeInfo();
        }

        // Sent on both branches, so the view always sees true once params are cached.
        handler.sendEmptyMessage(MSG_GET_UPDATE_DATA_SUCCESS);
    }

    public void registerDeviceUpgradeCallback() {
        // Covers opening the screen mid-upgrade: the view is told at once, before any listener
        // event arrives.
        if (FenrofenUser.getInstance().getPrtpDeviceController().isUpdating()) {//设备正在更新中
            Message msg = Message.obtain();
            msg.what = MSG_CHECK_IS_UPGRADING;
            handler.sendMessage(msg);
        }
        // The listener is built once and the same instance is registered on every call.
        if (firmwareUpgradeListener == null) {
            firmwareUpgradeListener = new FirmwareUpgradeListener() {
                @Override
                public void onStateChanged(int i, int state) {
                    Logger.e("prtpUpgrade", "更新 状态变更 " + state);
                    // Only state 1 is acted on; every other state is just logged.
                    if (state == 1) {
                        Logger.i(TAG, "------>upgrade success:");
                        if (handler == null || view.isViewClose()) {
                            return;
                        }
                        // Flags are set only when the view is still open, so a closed screen
                        // leaves isUpgrading false.
                        isUpgrading = true;
                        // The camera's update flag is cleared and the updated object is pushed
                        // back to the user singleton.
                        cameraInfo.setUpdateVersion(false);
                        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                        Message msg = Message.obtain();
                        // ShowStartDeviceUpgrade receives 1 here.
                        msg.obj = 1;
                        msg.what = MSG_UPDATE_FIRMWARE_SUCCESS;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onTransferProgress(int i) {//下载进度
                    Logger.e("prtpUpgrade", "更新进度 " + i);
                    if (handler == null || view.isViewClose()) {
                        return;
                    }
                    curProgress = i;
                    Message msg = Message.obtain();
                    if (i <= 100) {
                        msg.obj = i;
                        msg.what = MSG_GET_UPGRADE_PROGRESS_SUCCESS;
                    }
                    handler.sendMessage(msg);
                }

                @Override
                public void onSuccess() {//升级成功
                    Logger.e("prtpUpgrade", "更新成功");
                    // The camera event is posted before the view check, and isRebootSuccess and
                    // the cached version are updated after it, so all three happen even if the
                    // view has closed.
                    RxBus.getInstance().post(new app.CameraHolder(cameraInfo));
                    if (handler != null && !view.isViewClose()) {
                        handler.sendEmptyMessage(MSG_UPDATE_FIRMWARE_REBOOT_SUCCESS);
                    }
                    isRebootSuccess = true;
                    refreshCacheVersion();
                }

                @Override
                public void onFail() {//升级失败
                    Logger.e("prtpUpgrade", "更新失败");
                    Logger.i(TAG, "------>upgrade failed:");
                    if (handler == null || view.isViewClose()) {
                        return;
                    }
                    Message msg = Message.obtain();
                    // The failure message carries 0.
                    msg.obj = 0;
                    msg.what = MSG_UPDATE_FIRMWARE_FAILED;
                    handler.sendMessage(msg);
                }
            };
        }
        FenrofenUser.getInstance().getPrtpDeviceController().registerUpgradeListener(firmwareUpgradeListener);
    }

    @Override
    public void getDeviceUpgradePercent(int type) {

    }

    @Override
    public void startDeviceUpgrade() {
        if (deviceUpgradeInfo == null) {
            return;
        }
        FenrofenUser.getInstance().getPrtpDeviceController().startUpgrade(deviceUpgradeInfo.getNewVersion() + ".bin", deviceUpgradeInfo.getUpgradeUrl());
    }

    public String getLatestVersionName() {
        // Returns the last dash-separated segment: "A-B-C" gives "C", a string with no dash is
        // returned whole, and "-" splits to an empty array and gives "". Needs deviceUpgradeInfo
        // set by checkNewFirmware.
        String upgradeTransferData = deviceUpgradeInfo.getNewVersion();
        if (upgradeTransferData != null) {
            String[] versionArr = upgradeTransferData.split("-");
            if (versionArr.length == 0) {
                return "";
            } else {
                return versionArr[versionArr.length - 1];
            }
        } else {
            return "";
        }
    }

    @Override
    public void switchUpdate(int value) {
        FenrofenUser.getInstance().setUpdate(value, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                handler.sendEmptyMessage(MSG_SWITCH_UPDATE_SUCCESS);
            }

            @Override
            public void onFailed(int errorCode, String s) {
                if (handler == null || view.isViewClose()) {
                    return;
                }
                handler.sendEmptyMessage(MSG_SWITCH_UPDATE_FAILED);
            }
        });
    }

    private void refreshCacheVersion() {
        // Any missing piece skips the write, so the stored version is left unchanged.
        if (cameraInfo == null || deviceUpgradeInfo == null || deviceUpgradeInfo.getNewVersion() == null) {
            return;
        }
        // The key is the prefix plus the serial number, so each device keeps its own last
        // installed version.
        MMKVUtil.setData("CACHE_FIRMWARE_VERSION_" + cameraInfo.getSnNum(), deviceUpgradeInfo.getNewVersion());
    }

    /**
     * Must be called when the screen closes; removing every queued message first (null token)
     * keeps late updates from reaching the view.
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
        if (firmwareUpgradeListener != null) {
            firmwareUpgradeListener = null;
        }
    }

}
