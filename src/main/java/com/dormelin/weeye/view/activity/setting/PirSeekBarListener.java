/*
 * Handles seek bars on PirActivity, with the type chosen at construction picking which one: 0 sets
 * PIR detection sensitivity, 1 applies a PIR sensitivity item through the presenter, and any other
 * type sets human detection sensitivity. Only the end of a drag does work; the progress and
 * start-touch callbacks do nothing. Each branch turns the 0–100 progress into a level from 1 up to
 * the activity's level count. It hands that level and the seek bar to OooOo00.OooOOO, then shows
 * the loading state and starts the device request.
 */
package com.dormelin.weeye.view.activity.setting;

import android.graphics.Color;
import android.widget.SeekBar;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback11.DeviceManager;
import app.callback11.CallbackRouter;
import app.dispatch6.ChannelHolder;
import app.dispatch6.DeviceSettingsFragment;
import app.util.CommonUtils2;

public final class PirSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final int type;
   public final PirActivity activity;

   @Override
   public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
      int i2 = this.type;
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      int i = this.type;
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      switch(this.type) {
         case 0: {
            int progress = seekBar.getProgress();
            int i = 1;
            PirActivity pirActivity;
            int levelCount;
            // Finds the smallest level i whose share of the bar, i*100/levelCount, reaches the
            // progress. With 5 levels and progress 45 the bounds are 20, 40 and 60, so the level
            // is 3, and progress 100 lands on level 5. Only a progress above 100 runs i past
            // levelCount, and then the method returns without doing anything.
            while (true) {
               pirActivity = this.activity;
               levelCount = pirActivity.pirLevelCount;
               if (i >= levelCount + 1) {
                  return;
               }
               if (progress <= (i * 100) / levelCount) {
                  break;
               }
               i++;
            }
            // The third argument is the bar step between levels, for example 100/(5-1) = 25 when
            // there are 5 levels.
            com.google.android.gms.common.internal.OooOo00.OooOOO(i, 1, 100 / (levelCount - 1), pirActivity.seekBarPirLevel);
            pirActivity.setLoadingVisible(true);
            DeviceSettingsFragment presenter = pirActivity.presenter;
            DeviceManager.getInstance().setPirDetSensitivity(i, new CallbackRouter(presenter, 28));
            // The warning text applies only to a 10-level scale. Levels 1–3 show the low message
            // and 8–10 the high message, both in red; levels 4–7 show the normal description.
            if (pirActivity.pirLevelCount == 10) {
               if (i < 4) {
                  pirActivity.tvMultiPirDes.setText(pirActivity.getString(R.string.com_pir_low));
                  pirActivity.tvMultiPirDes.setTextColor(Color.parseColor("#FFFF5757"));
               } else if (i > 7) {
                  pirActivity.tvMultiPirDes.setText(pirActivity.getString(R.string.com_pir_high));
                  pirActivity.tvMultiPirDes.setTextColor(Color.parseColor("#FFFF5757"));
               } else {
                  pirActivity.tvMultiPirDes.setText(pirActivity.getString(R.string.device_setting_pir_level_des));
                  pirActivity.tvMultiPirDes.setTextColor(pirActivity.getResources().getColor(R.color.font_new_medium));
               }
            }
            CommonUtils2.setPowerLevelImage(pirActivity.ivPlvImg, pirActivity.pirLevelCount, i);
            return;
         }
         case 1: {
            int progress2 = seekBar.getProgress();
            int i3 = 1;
            PirActivity pirActivity2;
            int levelCount2;
            while (true) {
               pirActivity2 = this.activity;
               levelCount2 = pirActivity2.pirLevelCount;
               if (i3 >= levelCount2 + 1) {
                  return;
               }
               if (progress2 <= (i3 * 100) / levelCount2) {
                  break;
               }
               i3++;
            }
            com.google.android.gms.common.internal.OooOo00.OooOOO(i3, 1, 100 / (levelCount2 - 1), pirActivity2.seek_bar_pir_sensitivity);
            int progress4 = pirActivity2.seek_bar_pir_sensitivity.getProgress();
            int levelCount3 = pirActivity2.pirLevelCount;
            // Reads the bar back after OooOo00.OooOOO and maps it to an index into
            // presenter.pirItems: with 5 levels and progress 50, (4*50)/100 = 2. The bound check
            // keeps the index below the level count before get is called.
            int i6 = ((levelCount3 - 1) * progress4) / 100;
            if (i6 < levelCount3) {
               pirActivity2.setLoadingVisible(true);
               DeviceSettingsFragment detectionSettingPresenter = pirActivity2.presenter;
               SettingItemInfo settingItemInfo = (SettingItemInfo) detectionSettingPresenter.pirItems.get(i6);
               detectionSettingPresenter.setPirSensitivityItem(settingItemInfo);
            }
            return;
         }
         default: {
            int progress3 = seekBar.getProgress();
            int i4 = 1;
            PirActivity pirActivity4;
            int levelCount4;
            while (true) {
               pirActivity4 = this.activity;
               levelCount4 = pirActivity4.sensitivityLevelCount;
               if (i4 >= levelCount4 + 1) {
                  return;
               }
               if (progress3 <= (i4 * 100) / levelCount4) {
                  break;
               }
               i4++;
            }
            // Uses sensitivityLevelCount rather than pirLevelCount, so human detection can have
            // its own number of levels.
            com.google.android.gms.common.internal.OooOo00.OooOOO(i4, 1, 100 / (levelCount4 - 1), pirActivity4.humanLevelSeekBar);
            pirActivity4.setLoadingVisible(true);
            DeviceManager.getInstance().setHumanDetectionSensitivity(i4, new DetectionSingleCallback(pirActivity4.presenter, 1));
            return;
         }
      }
   }

   public PirSeekBarListener(PirActivity pirActivity, int i) {
      this.type = i;
      this.activity = pirActivity;
   }
}
