/*
 * Polls every 2 seconds, for up to 30 seconds, whether a camera reports itself online; once it
 * does, it starts Wi-Fi configuration on the owning view model. If time runs out first, it clears
 * the view model's connecting flag and posts a failed result to the Wi-Fi list. Both paths cancel
 * and null the view model's scanRetryTimer.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.CountDownTimer;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.WifiBean;

import app.callback11.FenrofenIotManager;
import app.device.SdkUtils;

public final class DeviceOnlineCountdown extends CountDownTimer {
    public final CameraInfo info;
    public final WifiConnectViewModel owner;
    public final WifiBean bean;
    public final boolean reconnect;

    public DeviceOnlineCountdown(CameraInfo info, WifiConnectViewModel presenter,
                                 WifiBean bean, boolean reconnect) {
        super(30000L, 2000L);
        this.info = info;
        this.owner = presenter;
        this.bean = bean;
        this.reconnect = reconnect;

    }

    @Override
    public final void onFinish() {
        WifiConnectViewModel presenter = this.owner;

        CountDownTimer timer = presenter.scanRetryTimer;
        if (timer != null) {
            timer.cancel();
        }
        presenter.scanRetryTimer = null;
        presenter.connecting = false;
        // Boolean.FALSE marks the attempt as failed for whatever observes the list.
        BaseData data = new BaseData(Boolean.FALSE, 0, "");
        presenter.wifiListFromBle.postValue(data);
    }

    @Override
    public final void onTick(long l) {
        // status 1 means the device has come online
        Integer status = (Integer) FenrofenIotManager.getInstance().queryDeviceStatuses()
                .get(SdkUtils.normalizeSerial(this.info.getSnNum()));

        // A null status means the serial is not yet in the status map; it is treated like offline,
        // so polling continues to the next tick.
        if (status != null && status.intValue() == 1) {
            WifiConnectViewModel presenter = this.owner;
            // Configuration gets the Wi-Fi entry and reconnect flag captured when this countdown
            // was created.
            presenter.configWifi(this.bean, this.reconnect);

            CountDownTimer timer = presenter.scanRetryTimer;
            if (timer != null) {
                timer.cancel();
            }

            presenter.scanRetryTimer = null;
        }
    }
}
