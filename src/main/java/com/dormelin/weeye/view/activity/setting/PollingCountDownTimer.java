/*
 * Timer that WifiConnectViewModel uses for two kinds of polling, selected by type. Type 0 runs 120
 * seconds with a tick every 5 seconds, and each tick asks the cloud for config key "1030" of the
 * current camera. When type 0 finishes, it clears connecting and posts -1 to networkFlags. Type 1
 * runs 180 seconds ticking every 15 seconds, calls startHeartCheck(1) on each tick, and at the end
 * cancels and drops the view model's bleHeartTimer.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.CountDownTimer;

import com.fenrofen.base.entity.app_bean.BaseData;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ResultCallbackDispatcher;
import app.callback11.UserRequestManager;

import java.util.Collections;

public final class PollingCountDownTimer extends CountDownTimer {
   public final int type;
   public final WifiConnectViewModel presenter;

   public PollingCountDownTimer(WifiConnectViewModel wifiConnectViewModel, int i) {
      // Any type other than 1 gets the 120 s / 5 s schedule, while the tick and finish handlers
      // treat every type other than 0 like type 1.
      super(i == 1 ? 180000L : 120000L, i == 1 ? 15000L : 5000L);
      this.type = i;
      this.presenter = wifiConnectViewModel;
   }

   @Override
   public void onFinish() {
      int i = this.type;
      if (i == 0) {
         WifiConnectViewModel wifiConnectViewModel = this.presenter;
         wifiConnectViewModel.connecting = false;
         wifiConnectViewModel.networkFlags.postValue(new BaseData<>(-1));
      } else {
         WifiConnectViewModel wifiConnectViewModel2 = this.presenter;
         CountDownTimer countDownTimer = wifiConnectViewModel2.bleHeartTimer;
         if (countDownTimer != null) {
            countDownTimer.cancel();
         }
         wifiConnectViewModel2.bleHeartTimer = null;
      }
   }

   @Override
   public void onTick(long j) {
      if (this.type == 0) {
         WifiConnectViewModel wifiConnectViewModel = this.presenter;
         DeviceManager deviceManager = DeviceManager.getInstance();
         CameraConnectCallback callback = new CameraConnectCallback(wifiConnectViewModel, 3);
         UserRequestManager.getInstance();
         String snNum = deviceManager.cameraInfo.getSnNum();
         IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, Collections.singletonList("1030"), false, new ResultCallbackDispatcher(callback, 0));
      } else {
         this.presenter.startHeartCheck(1);
      }
   }
}
