/*
 * Dispatches clicks on a PirActivity by mode, and each click is first dropped if
 * CommonUtils3.isFastClick reports it came too soon after the last. Mode 0 opens
 * HumanDetectionActivity, modes 1 to 3 switch the device work mode, and modes 4 to 6 show
 * explanatory message dialogs. Modes 7 and 8 open the record time dialog, while 9 and any other
 * value open the alarm frequency dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils3;

public final class PirClickListener implements View.OnClickListener {

    public final PirActivity activity;

    public final int mode;

    public PirClickListener(PirActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                activity.startActivity(new Intent(activity, HumanDetectionActivity.class));
                return;
            case 1:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Mode 1 selects work mode 0, and the request is skipped when that mode is already
                // active. With workMode 0 nothing happens, while with workMode 1 loading is shown
                // and changeWorkMode(activity, 0) is sent.
                if (activity.workMode != 0) {
                    activity.setLoadingVisible(true);
                    PirActivity.changeWorkMode(activity, 0);
                }
                return;
            case 2:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Mode 2 maps to work mode 1 with the same already-active check.
                if (activity.workMode != 1) {
                    activity.setLoadingVisible(true);
                    PirActivity.changeWorkMode(activity, 1);
                }
                return;
            case 3:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Mode 3 maps to work mode 3, not 2, so work mode 2 is never requested from this
                // listener.
                if (activity.workMode != 3) {
                    activity.setLoadingVisible(true);
                    PirActivity.changeWorkMode(activity, 3);
                }
                return;
            case 4:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // The body joins three strings with newlines: the mode description, the human
                // detection tip and the AI description. They are shown under one acknowledge
                // button.
                PirActivity.showMessageDialog(activity,
                        activity.getString(R.string.device_setting_alarm_workmode_save),
                        activity.getString(R.string.device_setting_alarm_workmode_save_desc)
                                + "\n" + activity.getString(R.string.device_setting_alarm_workmode_human_tip)
                                + "\n" + activity.getString(R.string.device_setting_alarm_workmode_ai_des),
                        activity.getString(R.string.com_i_see));
                return;
            case 5:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PirActivity activity2 = this.activity;
                // Same dialog layout as mode 4, but with the performance mode title and
                // description.
                PirActivity.showMessageDialog(activity2,
                        activity2.getString(R.string.device_setting_alarm_workmode_performance),
                        activity2.getString(R.string.device_setting_alarm_workmode_pfm_desc)
                                + "\n" + activity2.getString(R.string.device_setting_alarm_workmode_human_tip)
                                + "\n" + activity2.getString(R.string.device_setting_alarm_workmode_ai_des),
                        activity2.getString(R.string.com_i_see));
                return;
            case 6:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PirActivity activity3 = this.activity;
                PirActivity.showMessageDialog(activity3,
                        activity3.getString(R.string.com_full_power_mode),
                        activity3.getString(R.string.com_full_power_mode_tip),
                        activity3.getString(R.string.com_i_see));
                return;
            case 7:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Modes 7 and 8 behave identically, both opening the record time dialog.
                activity.showRecordTimeDialog();
                return;
            case 8:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                activity.showRecordTimeDialog();
                return;
            case 9:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                activity.showAlarmFrequencyDialog();
                return;
            // Mode 9 and every unlisted mode, including negatives, open the alarm frequency
            // dialog.
            default:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                activity.showAlarmFrequencyDialog();
                return;
        }
    }
}
