/*
 * Turns the final position of one of three detection seek bars on DetectionSettingActivity into a
 * whole-number level and acts on it. Mode 0 sends the PIR sensitivity through DeviceManager and
 * updates the description text and the power-level image. Mode 1 picks a SettingItemInfo from the
 * view model's pirItems. Any other mode sends the human detection sensitivity. Only
 * onStopTrackingTouch acts, so nothing is sent until the finger lifts.
 */
package com.dormelin.weeye.view.activity.setting;

import android.graphics.Color;
import android.widget.SeekBar;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import app.dispatch6.ChannelHolder;
import app.util.CommonUtils2;

/**
 * Seek bar listener for detection settings.
 */
public final class DetectionSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final int mode;
    private final DetectionSettingActivity activity;

    public DetectionSeekBarListener(DetectionSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void applyProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void applyProgressStep(SeekBar seekBar, int step, boolean fromUser) {
    }

    private final void applyProgressValue(SeekBar seekBar, int value, boolean fromUser) {
    }

    private final void onTrackStarted(SeekBar seekBar) {
    }

    private final void onTrackStopped(SeekBar seekBar) {
    }

    private final void onTrackReset(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mode != 0) {
            return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (mode != 0) {
            return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                // The loop finds the smallest step in 1..pirLevelCount whose bound step*100/count
                // is at least the progress. With 5 levels the bounds are 20, 40, 60, 80 and 100,
                // so a progress of 45 gives step 3 and a progress of 0 gives step 1.
                int progress = seekBar.getProgress();
                int step = 1;
                int maxLevel;
                while (true) {
                    maxLevel = activity.pirLevelCount;
                    // This exit is taken only when the progress is above the last bound, which
                    // integer division keeps at exactly 100, or when the count is 0. In both cases
                    // nothing is sent.
                    if (step >= maxLevel + 1) {
                        return;
                    }
                    if (progress <= (step * 100) / maxLevel) {
                        break;
                    }
                    step++;
                }

                // The call receives the step, the value 1, a spacing of 100/(count-1) and the bar.
                // With 5 levels the spacing is 25.
                com.google.android.gms.common.internal.OooOo00.OooOOO(step, 1, 100 / (maxLevel - 1), activity.seekBarPirLevel);
                activity.setLoadingVisible(true);
                // The device reply is handled by a CallbackRouter built on the view model with
                // mode 28.
                DeviceManager.getInstance().setPirDetSensitivity(step, new CallbackRouter(activity.viewModel, 28));

                // The description changes only on ten-level devices. Steps 1 to 3 show the low
                // warning and steps 8 to 10 show the high warning, both in red, while steps 4 to 7
                // show the normal text in the medium font color.
                if (activity.pirLevelCount == 10) {
                    if (step < 4) {
                        activity.tvMultiPirDes.setText(activity.getString(R.string.com_pir_low));
                        activity.tvMultiPirDes.setTextColor(Color.parseColor("#FFFF5757"));
                    } else if (step > 7) {
                        activity.tvMultiPirDes.setText(activity.getString(R.string.com_pir_high));
                        activity.tvMultiPirDes.setTextColor(Color.parseColor("#FFFF5757"));
                    } else {
                        activity.tvMultiPirDes.setText(activity.getString(R.string.device_setting_pir_level_des));
                        activity.tvMultiPirDes.setTextColor(activity.getResources().getColor(R.color.font_new_medium));
                    }
                }

                // The image is updated from the same step for every level count, not only for ten.
                CommonUtils2.setPowerLevelImage(activity.ivPlvImg, activity.pirLevelCount, step);
                return;
            }
            case 1: {
                int progress = seekBar.getProgress();
                int step = 1;
                int maxLevel;
                while (true) {
                    maxLevel = activity.pirLevelCount;
                    if (step >= maxLevel + 1) {
                        return;
                    }
                    if (progress <= (step * 100) / maxLevel) {
                        break;
                    }
                    step++;
                }

                com.google.android.gms.common.internal.OooOo00.OooOOO(step, 1, 100 / (maxLevel - 1), activity.seek_bar_pir_sensitivity);
                // The progress is read back after OooOo00.OooOOO has run, so any change that call
                // makes to the bar is what picks the item below.
                int sensitivityProgress = activity.seek_bar_pir_sensitivity.getProgress();

                // This maps 0..100 onto 0..count-1 with integer division; with 5 levels, a
                // progress of 50 gives index 2. The item at that index in viewModel.pirItems
                // supplies the value sent to the device, so the list has to follow the same level
                // order.
                int levelIndex = (activity.pirLevelCount - 1) * sensitivityProgress / 100;
                // For progress in 0..100 the index is at most count-1, so this check fails only
                // when the progress is above 100. pirItems must hold at least pirLevelCount
                // entries, or get throws.
                if (levelIndex < activity.pirLevelCount) {
                    activity.setLoadingVisible(true);
                    SettingItemInfo item = (SettingItemInfo) activity.viewModel.pirItems.get(levelIndex);

                    activity.viewModel.setPirSensitivityItem(item);
                }
                return;
            }
            default: {
                int progress = seekBar.getProgress();
                int step = 1;
                int maxLevel;
                while (true) {
                    // This case uses humanLevelCount instead of pirLevelCount. With 3 levels the
                    // bounds are 33, 66 and 100, so a progress of 50 gives step 2.
                    maxLevel = activity.humanLevelCount;
                    if (step >= maxLevel + 1) {
                        return;
                    }
                    if (progress <= (step * 100) / maxLevel) {
                        break;
                    }
                    step++;
                }

                com.google.android.gms.common.internal.OooOo00.OooOOO(step, 1, 100 / (maxLevel - 1), activity.humanLevelSeekBar);
                activity.setLoadingVisible(true);
                // The human detection level (224) is answered on the view model's screen.
                DeviceManager.getInstance().setHumanDetectionSensitivity(step, new DetectionSingleCallback(activity.viewModel, 1));
                return;
            }
        }
    }
}
