/*
 * Handles clicks on HuntNewPhotoActivity's date bar and edit controls, with mode picking the
 * action. Mode 0 steps selectedCalendar forward one day and any value outside 0 to 3 steps it
 * back; mode 1 opens a calendar picker set to that date, mode 2 toggles select-all, and mode 3
 * toggles edit mode. Every branch first asks CommonUtils3.isFastClick and does nothing when it
 * returns true. Date steps change the shared selectedCalendar in place and then call
 * updateDateView.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils3;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class HuntPlaybackCompanion implements View.OnClickListener {
    private final int mode;
    private final HuntNewPhotoActivity activity;

    public HuntPlaybackCompanion(HuntNewPhotoActivity huntNewPhotoActivity, int i) {
        this.mode = i;
        this.activity = huntNewPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    HuntNewPhotoActivity activity = this.activity;
                    Calendar calendar = activity.selectedCalendar;
                    activity.getClass();
                    // Field 5 is Calendar.DATE. add carries into the month, so 31 Jan steps to
                    // 1 Feb.
                    calendar.add(5, 1);
                    activity.selectedCalendar = calendar;
                    activity.updateDateView();
                    break;
                }
                break;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    HuntNewPhotoActivity activity2 = this.activity;
                    Calendar minDate = Calendar.getInstance();
                    // The picker range runs from 1 Jan 1900 (month 0 is January) to 86400000 ms,
                    // that is 24 hours, after now, so tomorrow can still be chosen.
                    minDate.set(1900, 0, 1);
                    Calendar maxDate = Calendar.getInstance();
                    maxDate.setTimeInMillis(maxDate.getTimeInMillis() + 86400000L);
                    try {
                        // Dismissing any earlier picker first keeps repeated taps from stacking
                        // two dialogs.
                        Dialog previousDialog = activity2.loadingDialog7;
                        if (previousDialog != null) {
                            previousDialog.dismiss();
                        }

                        // TrafficCodeCallback receives the picker's confirmed date and writes it
                        // back into selectedCalendar.
                        activity2.loadingDialog7 = new com.fenrofen.base.view.widget.CalendarDialog(activity2, false, new TrafficCodeCallback(activity2));
                        activity2.loadingDialog7.setCanceledOnTouchOutside(true);
                        activity2.loadingDialog7.setupCalendar(minDate, maxDate,
                                activity2.selectedCalendar.get(Calendar.YEAR),
                                activity2.selectedCalendar.get(Calendar.MONTH) + 1,
                                activity2.selectedCalendar.get(Calendar.DAY_OF_MONTH),
                                new ArrayList());

                        Window win2 = activity2.loadingDialog7.getWindow();
                        WindowManager.LayoutParams params2 = win2.getAttributes();
                        // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL (48 | 1), which pins the
                        // picker to the top edge to match fromTopDialogAnim.
                        params2.gravity = 49;
                        params2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        win2.setAttributes(params2);
                        win2.setWindowAnimations(R.style.fromTopDialogAnim);
                        win2.setBackgroundDrawableResource(android.R.color.transparent);
                        activity2.loadingDialog7.show();
                    } catch (Exception e2) {
                        System.err.println(e2.getMessage());
                    }
                }
                break;
            case 2:
                if (!CommonUtils3.isFastClick()) {
                    HuntNewPhotoActivity activity3 = this.activity;
                    activity3.allSelected = !activity3.allSelected;
                    // updateSelectAllState applies the flipped allSelected flag to the list and
                    // controls.
                    activity3.updateSelectAllState();
                }
                break;
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    HuntNewPhotoActivity activity4 = this.activity;
                    if (!activity4.editMode) {
                        activity4.enterEditMode();
                    } else {
                        activity4.exitEditMode(true);
                    }
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    HuntNewPhotoActivity activity5 = this.activity;
                    Calendar calendar2 = activity5.selectedCalendar;
                    activity5.getClass();
                    // Same as mode 0 but steps back one day, so 1 Mar steps to 28 or 29 Feb.
                    calendar2.add(5, -1);
                    activity5.selectedCalendar = calendar2;
                    activity5.updateDateView();
                    break;
                }
        }
    }
}
