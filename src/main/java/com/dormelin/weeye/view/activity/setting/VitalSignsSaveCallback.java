/*
 * Callback for VitalSignsDetectionActivity save requests; the type does not change behaviour,
 * since both branches of each method do the same thing.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class VitalSignsSaveCallback implements ResultCallback {
   public final int type;
   public final VitalSignsDetectionActivity activity;

   @Override
   public void onSuccess() {
      switch(this.type) {
         case 0:
            VitalSignsDetectionActivity activity = this.activity;
            // On success, setSaving(activity, true) runs only while the activity is neither
            // finishing nor destroyed, so a late reply does not touch a closing screen.
            if (!activity.isFinishing() && !activity.isFinishingOrDestroyed()) {
               VitalSignsDetectionActivity.setSaving(activity, true);
               return;
            }
            return;
         default:
            VitalSignsDetectionActivity activity2 = this.activity;
            if (!activity2.isFinishing() && !activity2.isFinishingOrDestroyed()) {
               VitalSignsDetectionActivity.setSaving(activity2, true);
               return;
            }
            return;
      }
   }

   @Override
   public void onError2(int i, String str) {
      switch(this.type) {
         case 0:
            // On error, setSaving(activity, false) is called without that lifecycle check.
            VitalSignsDetectionActivity.setSaving(this.activity, false);
            return;
         default:
            VitalSignsDetectionActivity.setSaving(this.activity, false);
            return;
      }
   }

   public VitalSignsSaveCallback(VitalSignsDetectionActivity activity, int i) {
      this.type = i;
      this.activity = activity;
   }
}
