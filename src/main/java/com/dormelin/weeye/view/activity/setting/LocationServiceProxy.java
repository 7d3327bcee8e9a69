/*
 * Opens the start or end time picker at the bottom of the screen, preselected from the text
 * already in the matching field. Clicks are ignored when they come too quickly or when that picker
 * is already showing. Empty text or text that does not split into exactly two parts on ":" shows
 * an error toast instead of opening the picker.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils3;

public final class LocationServiceProxy implements View.OnClickListener {
    public final CustomTimeSetActivity mActivity;
    public final int mMode;

    public LocationServiceProxy(CustomTimeSetActivity customTimeSetActivity, int i) {
        this.mMode = i;
        this.mActivity = customTimeSetActivity;
    }

    // Mode 0 opens the start time picker, any other mode the end time picker.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mMode) {
            case 0:
                // Rapid repeat taps are dropped before the field is read.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                String charSequence = this.mActivity.startTimeTv.getText().toString();
                if (charSequence == null || charSequence.isEmpty()) {
                    this.mActivity.showToast(R.string.toast_time_period_fail);
                    return;
                }
                // For example, "08:30" splits into "08" and "30" and goes on. "0830" gives one
                // part and "1:2:3" gives three, so both show the error toast.
                String[] split = charSequence.split(":");
                if (split.length != 2) {
                    this.mActivity.showToast(R.string.toast_open_time_error);
                    return;
                } else if (this.mActivity.startPicker.isShowing()) {
                    return;
                } else {
                    // Gravity 80 is Gravity.BOTTOM, so the picker is anchored to the bottom of the
                    // window that holds the start field.
                    this.mActivity.startPicker.showAtLocation(this.mActivity.startTimeTv, 80, 0, 0);
                    // Integer.valueOf("08") yields 8, so leading zeros are accepted. A part that
                    // is not a number throws NumberFormatException, because only the part count
                    // was checked.
                    this.mActivity.startPicker.setCurrentItems(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
                    return;
                }
            default:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                String charSequence2 = this.mActivity.endTimeTv.getText().toString();
                if (charSequence2 == null || charSequence2.isEmpty()) {
                    // The end branch uses the same error toast for empty and malformed text, while
                    // the start branch uses two different ones.
                    this.mActivity.showToast(R.string.toast_end_time_error);
                    return;
                }
                String[] split2 = charSequence2.split(":");
                if (split2.length != 2) {
                    this.mActivity.showToast(R.string.toast_end_time_error);
                    return;
                } else if (this.mActivity.endPicker.isShowing()) {
                    return;
                } else {
                    // Same as the start branch, but anchored to the end field and using endPicker.
                    this.mActivity.endPicker.showAtLocation(this.mActivity.endTimeTv, 80, 0, 0);
                    this.mActivity.endPicker.setCurrentItems(Integer.valueOf(split2[0]), Integer.valueOf(split2[1]));
                    return;
                }
        }
    }
}
