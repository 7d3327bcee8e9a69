/*
 * Receives the result of saving an auto-lock setting for LockAutoLockActivity, carrying the enable
 * flag, interval and daily start and end values that were sent. On success it shows those values
 * and copies them into the activity's autoLockConfig. On error it redraws the views from
 * autoLockConfig, so the screen falls back to the last values that succeeded.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;

public final class AutoLockSaveCallback implements TextCallback {
   public final LockAutoLockActivity activity;
   public final String endDaily;
   public final boolean finishOnSuccess;
   public final int interval;
   public final int enable;
   public final String startDaily;

   @Override
   public void onSuccess(String str) {
      this.activity.hasChanges = false;
      this.activity.resultChanged = true;
      this.activity.dismissLoading();
      this.activity.showToastMessage(this.activity.getString(R.string.toast_set_success));
      this.activity.updateViews(this.enable, this.startDaily, this.interval, this.endDaily);
      this.activity.autoLockConfig.setEnable(this.enable);
      this.activity.autoLockConfig.setInterval(this.interval);
      this.activity.autoLockConfig.setStartDaily(this.startDaily);
      this.activity.autoLockConfig.setEndDaily(this.endDaily);
      if (this.finishOnSuccess) {
         this.activity.finish();
      }
   }

   @Override
   public void onError(int i, String str) {
      this.activity.dismissLoading();
      this.activity.updateViews(this.activity.autoLockConfig.getEnable(), this.activity.autoLockConfig.getStartDaily(), this.activity.autoLockConfig.getInterval(), this.activity.autoLockConfig.getEndDaily());
      this.activity.showToastMessage(str);
      // Unlike onSuccess, which clears it, a failed save leaves hasChanges set to true.
      this.activity.hasChanges = true;
      // finishOnSuccess closes the activity here as well, so a save made with the flag set ends
      // the screen whichever way the request goes.
      if (this.finishOnSuccess) {
         this.activity.finish();
      }
   }

   public AutoLockSaveCallback(LockAutoLockActivity lockAutoLockActivity, int i, int i2, String str, String str2, boolean z) {
      this.activity = lockAutoLockActivity;
      this.enable = i;
      this.interval = i2;
      this.startDaily = str;
      this.endDaily = str2;
      this.finishOnSuccess = z;
   }
}
