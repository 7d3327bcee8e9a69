/*
 * Turns a tap on one of MotionActivity's work mode cards into either a mode change or an
 * explanatory dialog, picked by the mode fixed at construction. Only mode 0 changes anything on
 * the device. It shows the activity's loading state and passes 2 to
 * MotionActivity.applySensitivity. Every other mode only calls MotionActivity.showConfirmDialog
 * with a title, a body built from string resources and an acknowledge button. The CameraInfo
 * decides which body text is used.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import app.util.CommonUtils3;

/**
 * Consolidated click listener for the work mode cards in MotionActivity.
 * mode 0: switch to work mode 2 when supported and not already selected
 * mode 1: showConfirmDialog(save mode description)
 * other:  showConfirmDialog(performance mode description)
 */
public final class CameraClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 and 1 are handled explicitly, and any other value falls to
     * the performance dialog, so mode 5 behaves exactly like mode 2.
     */
    public final int mode;
    public final MotionActivity activity;
    public final CameraInfo info;

    public CameraClickListener2(MotionActivity activity, CameraInfo info, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // All three conditions must hold. A rapid repeat tap, a getLwm value of 0 or less,
                // or a workMode that is already 2 makes the tap a no-op, so the same mode is not
                // applied again.
                if (!CommonUtils3.isFastClick() && info.getLwm() > 0 && activity.workMode != 2) {
                    // Loading is shown before applySensitivity is called, and this listener never
                    // hides it again.
                    activity.setLoadingVisible(true);
                    MotionActivity.applySensitivity(activity, 2);
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    // A positive getHnt picks the desc2 text followed by human_tip2. Otherwise the
                    // body is desc, then human_tip, then ai_des on a third line.
                    if (info.getHnt() > 0) {
                        MotionActivity.showConfirmDialog(activity,
                                activity.getString(R.string.device_setting_alarm_workmode_save),
                                activity.getString(R.string.device_setting_alarm_workmode_save_desc2) + "\n" +
                                        activity.getString(R.string.device_setting_alarm_workmode_human_tip2),
                                activity.getString(R.string.com_i_see));
                        return;
                    }
                    // The "\n·" separator puts ai_des on its own line, starting with a middle dot.
                    MotionActivity.showConfirmDialog(activity,
                            activity.getString(R.string.device_setting_alarm_workmode_save),
                            activity.getString(R.string.device_setting_alarm_workmode_save_desc) + "\n" +
                                    activity.getString(R.string.device_setting_alarm_workmode_human_tip) + "\n·" +
                                    activity.getString(R.string.device_setting_alarm_workmode_ai_des),
                            activity.getString(R.string.com_i_see));
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    // Uses the same getHnt split as mode 1, but with the performance title and the
                    // pfm description strings.
                    if (info.getHnt() > 0) {
                        MotionActivity.showConfirmDialog(activity,
                                activity.getString(R.string.device_setting_alarm_workmode_performance),
                                activity.getString(R.string.device_setting_alarm_workmode_pfm_desc2) + "\n" +
                                        activity.getString(R.string.device_setting_alarm_workmode_human_tip2),
                                activity.getString(R.string.com_i_see));
                        return;
                    }
                    MotionActivity.showConfirmDialog(activity,
                            activity.getString(R.string.device_setting_alarm_workmode_performance),
                            activity.getString(R.string.device_setting_alarm_workmode_pfm_desc) + "\n" +
                                    activity.getString(R.string.device_setting_alarm_workmode_human_tip) + "\n·" +
                                    activity.getString(R.string.device_setting_alarm_workmode_ai_des),
                            activity.getString(R.string.com_i_see));
                    return;
                }
                return;
        }
    }
}
