/*
 * Runs the search-progress ring for the smart Wi-Fi add flow and hands off to the next step when
 * it completes. doInBackground starts from presenter.stepCount and raises the value by a random
 * step every 100 ms, publishing each value until it reaches 130. onProgressUpdate moves the ring
 * only forward and stores the highest value back in stepCount. After the run, if the task was not
 * cancelled, the presenter is not refreshing, the activity is alive and a camera was found,
 * onPostExecute stops the search, fills the presenter's bundle, resets a per-device counter, stops
 * camera search and monitoring, and moves on.
 */
package app.adddevice;

import android.os.AsyncTask;
import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.Random;

import app.devicecontrol.ConnectHelper;

import app.util.CommonUtils2;
import app.util.SettingsStore;

import app.device.CameraSearcher;
import app.device.FileLogger;

import app.base.callback.AddDeviceView;

public final class SearchDeviceTask extends AsyncTask<Void, Integer, Void> {

    public final SmartWiFiPresenter presenter;

    /**
     * Set at construction; onPostExecute moves on only when this is non-null and deviceFound is
     * true.
     */
    public CameraInfo cameraInfo;

    public boolean deviceFound;

    public SearchDeviceTask(SmartWiFiPresenter addDevicePresenter, CameraInfo cameraInfo, boolean z) {
        this.presenter = addDevicePresenter;
        this.cameraInfo = cameraInfo;
        this.deviceFound = z;
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void[] voidArr) {
        SmartWiFiPresenter addDevicePresenter = this.presenter;
        // Starting from stepCount lets a new task continue from where the ring already stands
        // rather than from zero.
        int i = addDevicePresenter.stepCount;
        OooO00o_2.OooOOOo(i, "addDevice--doInBackground: ", "=====SmartWiFiPresenter");
        while (true) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                // An interrupt is only logged and the loop keeps going, so the count still runs up
                // to 130.
                FileLogger.logError(SearchDeviceTask.class.getName(), e.getMessage());
            }
            // nextInt(10) gives 0 to 9, so each step adds 3 to 12; from 120 a step of 12 reaches
            // 132, which publishes 130 and ends the loop.
            i += new Random().nextInt(10) + 3;
            if (i >= 130) {
                publishProgress(130);
                return null;
            }
            publishProgress(Integer.valueOf(i));
            OooO00o_2.OooOOOo(i, "搜索设备进度：", "=====SmartWiFiPresenter");
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (!isCancelled()) {
            SmartWiFiPresenter addDevicePresenter = this.presenter;
            boolean z = addDevicePresenter.refreshing;
            BaseActivity baseActivity = addDevicePresenter.activity;
            if (!z && !baseActivity.isFinishingOrDestroyed() && this.cameraInfo != null && this.deviceFound) {
                ((AddDeviceView) baseActivity).stopSearch();
                ((AddDeviceView) baseActivity).onSearchFinished();
                CameraInfo cameraInfo = this.cameraInfo;
                if (!addDevicePresenter.refreshing && !baseActivity.isFinishingOrDestroyed()) {
                    // Stores the found camera on the presenter before its bundle is filled.
                    addDevicePresenter.cameraInfo = cameraInfo;
                    ((AddDeviceView) baseActivity).setRoundProgress(130);
                    ((AddDeviceView) baseActivity).onDeviceFound();
                    ConnectHelper connectHelper = addDevicePresenter.router;
                    if (connectHelper != null) {
                        connectHelper.stopPlayback();
                    }
                    // Writes into the presenter's own bundle, so keys already there are passed on
                    // as well.
                    Bundle baseBundle = addDevicePresenter.bundle;
                    baseBundle.putString("wifi_name", addDevicePresenter.wifiName);
                    baseBundle.putString("wifi_pwd", addDevicePresenter.wifiPwd);
                    baseBundle.putInt("wifi_mode", addDevicePresenter.wifiMode);
                    baseBundle.putInt("deviceTypeID", addDevicePresenter.deviceTypeId);
                    baseBundle.putInt("DistributionType", addDevicePresenter.distributionType);
                    baseBundle.putBoolean("FLAG_CHIME", addDevicePresenter.chimeFlag);
                    baseBundle.putSerializable("cameraInfo", cameraInfo);
                    baseBundle.putBoolean("smartConfig", true);
                    baseBundle.putBoolean("hasConnected", addDevicePresenter.wifiConnected);
                    // Without a known device type, take it from the camera that was found
                    if (cameraInfo != null && addDevicePresenter.deviceTypeId == 0 && addDevicePresenter.distributionType == 6) {
                        // Applies only to distribution type 6. The camera's type also overwrites
                        // presenter.deviceTypeId, replacing the deviceTypeID put just above.
                        baseBundle.putInt("deviceTypeID", addDevicePresenter.deviceTypeId = cameraInfo.getDevTypeID());
                        OooO00o_2.OooOo0o(new StringBuilder("fix auto bt-device-config! deviceTypeID="),
                                "=====SmartWiFiPresenter", addDevicePresenter.deviceTypeId);
                    }
                    // SettingsStore.init runs before its static preferences are used; the
                    // ShowTrialDialogNum entry keyed by this device's user key is then reset to 0.
                    SettingsStore.init(baseActivity);
                    String deviceID = cameraInfo.getDeviceID();
                    String deviceKey = CommonUtils2.getUserKey(deviceID);
                    SettingsStore.preferences.edit().putInt("ShowTrialDialogNum" + deviceKey, 0).apply();
                    ConnectHelper connectHelper2 = addDevicePresenter.router;
                    if (connectHelper2 != null) {
                        CameraSearcher cameraSearcher = (CameraSearcher) connectHelper2.session;
                        if (cameraSearcher != null) {
                            // Stops device Wi-Fi configuration when the searcher holds a player,
                            // then stops IPC search and monitoring on that player.
                            if (cameraSearcher.player != null) {
                                CameraPlayer.setDeviceWifiStop();
                            }
                            CameraPlayer player = (CameraPlayer) ((CameraSearcher) connectHelper2.session).player;
                            player.stopsearchIPC2();
                            player.stopmonitor();
                        }
                    }
                    ((AddDeviceView) baseActivity).goToNextStep(baseBundle);
                }
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Integer[] numArr) {
        Integer[] numArr2 = numArr;
        super.onProgressUpdate(numArr2);
        if (!isCancelled()) {
            StringBuilder sb = new StringBuilder("addDevice--onProgressUpdate: ");
            SmartWiFiPresenter addDevicePresenter = this.presenter;
            int i = addDevicePresenter.stepCount;
            BaseActivity baseActivity = addDevicePresenter.activity;
            OooO00o_2.OooOo0o(sb, "=====SmartWiFiPresenter", i);
            // Values above 130 pin the ring at 130, and negative values are ignored.
            if (numArr2[0].intValue() > 130 || numArr2[0].intValue() < 0) {
                if (numArr2[0].intValue() > 130) {
                    ((AddDeviceView) baseActivity).setRoundProgress(130);
                    return;
                }
                return;
            }
            // Values below stepCount are dropped, so the ring never moves backward; with stepCount
            // at 60, a published 55 changes nothing.
            if (numArr2[0].intValue() >= addDevicePresenter.stepCount) {
                ((AddDeviceView) baseActivity).setRoundProgress(numArr2[0]);
                addDevicePresenter.stepCount = numArr2[0].intValue();
                FileLogger.logWarn("=====SmartWiFiPresenter", "setRoundProgress-2: " + numArr2[0]);
            }
        }
    }
}
