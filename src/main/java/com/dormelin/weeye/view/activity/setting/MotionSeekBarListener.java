/*
 * Turns the end of a drag on one of MotionActivity's level seek bars into a device request. Mode 0
 * serves the motion sensitivity bar and any other mode the human detection bar. Both snap the
 * released progress to a 1-based level, pass it to a helper along with the bar, show loading, then
 * call DeviceManager. Progress changes and the start of a drag do nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.SeekBar;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.CallbackDispatcher;
import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import motion.MotionSettingCallback;

public final class MotionSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    public final int mode;
    public final MotionActivity activity;
    
    public MotionSeekBarListener(MotionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mode == 0) {
            onProgressChangedInternal(seekBar, progress, fromUser);
        } else {
            onProgressChangedFinal(seekBar, progress, fromUser);
        }
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mode == 0) {
            onStartTouchInternal(seekBar);
        }
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mode == 0) {
            onStopTouchInternal(seekBar);
        } else {
            onStopTouchFinal(seekBar);
        }
    }
    
    private void onProgressChangedInternal(SeekBar seekBar, int progress, boolean fromUser) {
    }
    
    private void onStartTouchInternal(SeekBar seekBar) {
    }
    
    private void onStopTouchInternal(SeekBar seekBar) {
        // 滑动结束后找到最接近的级别并设置灵敏度
        // 根据levelCount动态计算拖动结束时应该设置的灵敏度级别索引
        for (int seekBarValue = 1; seekBarValue < activity.sensitivityLevelCount + 1; seekBarValue++) {
            // Levels split 0..100 into equal bands, and the first band whose upper edge reaches
            // the progress wins; with 4 levels, progress 30 fails 25 and matches 50, giving level
            // 2. Progress above 100 matches no band, so nothing is sent.
            if (seekBar.getProgress() <= seekBarValue * 100 / activity.sensitivityLevelCount) {
                int newSelectProgress = seekBarValue;

                // The step 100/(count-1) needs sensitivityLevelCount of at least 2, or the integer
                // division by zero throws.
                com.google.android.gms.common.internal.OooOo00.OooOOO(newSelectProgress, 1,
                        100 / (activity.sensitivityLevelCount - 1), activity.seek_bar_pir_sensitivity);

                // 根据灵敏度进度条的当前值映射到级别索引
                int selectValue = activity.seek_bar_pir_sensitivity.getProgress() * (activity.sensitivityLevelCount - 1) / 100;
                
                // 使用映射后的selectValue作为索引来设置灵敏度
                if (selectValue < activity.sensitivityLevelCount) {
                    // The index used below is read back from the bar after the helper call and
                    // scaled by count-1, so it falls in 0..count-1 for progress up to 100.
                    activity.setLoadingVisible(true);

                    // The item at that index supplies the value sent, while motion detection keeps
                    // its current enable flag from the cached DeviceParams; when those params are
                    // absent nothing is sent.
                    SettingItemInfo info = (SettingItemInfo) activity.viewModel.motionSensitivityItems.get(selectValue);
                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    if (params != null) {
                        DeviceManager.getInstance().setMotionDetection(params.getMotionDetEnable(), info.getValue(),
                                new MotionSettingCallback(2, activity.viewModel, info));
                    }
                }

                break;
            }
        }
    }
    
    private void onProgressChangedFinal(SeekBar seekBar, int progress, boolean fromUser) {
    }
    
    private void onStopTouchFinal(SeekBar seekBar) {
        // 滑动结束后找到最接近的级别并设置人形识别级别
        for (int seekBarValue = 1; seekBarValue < activity.humanLevelCount + 1; seekBarValue++) {
            // Same band search as the sensitivity bar, but using humanLevelCount; with 3 levels
            // the band edges are 33, 66 and 100.
            if (seekBar.getProgress() <= seekBarValue * 100 / activity.humanLevelCount) {
                int selectProgress = seekBarValue;

                com.google.android.gms.common.internal.OooOo00.OooOOO(selectProgress, 1,
                        100 / (activity.humanLevelCount - 1), activity.humanLevelSeekBar);

                // 直接调用人形识别级别设置
                activity.setLoadingVisible(true);

                // 根据设备类型调用相应的接口
                if (activity.viewModel.cameraInfo.getHnt() > 0) {
                    // Unlike the sensitivity bar, the 1-based level itself is sent; a positive
                    // getHnt() selects a CallbackDispatcher tagged 15, otherwise a CallbackRouter
                    // tagged 26, both reporting to the view model.
                    DeviceManager.getInstance().setHumanDetectionSensitivity(selectProgress, new CallbackDispatcher(activity.viewModel, 15));
                } else {
                    DeviceManager.getInstance().setHumanDetectionSensitivity(selectProgress, new CallbackRouter(activity.viewModel, 26));
                }

                break;
            }
        }
    }
}
