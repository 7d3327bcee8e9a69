/*
 * Popup around a wheel picker of one column or two linked columns. Callers fill it with setOptions
 * or setLinkedOptions and position it with the setCurrentItem methods. On submit, the listener
 * gets both selected indices before the popup closes; cancel only closes it.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.picker2.WheelOptionsHelper;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

public final class TimePickerPop extends PopupWindow implements View.OnClickListener {
    public final android.view.View cancelButton;
    public final android.view.View contentView;
    public OnPositionChangeListener listener;
    public final android.view.View submitButton;
    public final WheelOptionsHelper wheelPicker;

    public TimePickerPop(Context context) {
        super(context);
        // -1 and -2 give full width and a height fitted to the content.
        this.setWidth(-1);
        this.setHeight(-2);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.timepopwindow_anim_style);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_time_options, null);
        this.submitButton = this.contentView.findViewById(R.id.btnSubmit);
        // onClick tells the buttons apart by these tags; any tag other than "cancel" counts as
        // submit.
        this.submitButton.setTag("submit");
        this.cancelButton = this.contentView.findViewById(R.id.btnCancel);
        this.cancelButton.setTag("cancel");
        this.submitButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        View timePickerContainer = this.contentView.findViewById(R.id.optionspicker);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        this.wheelPicker = new WheelOptionsHelper(timePickerContainer);
        // itemSpacing receives the screen height in pixels.
        this.wheelPicker.itemSpacing = screenHeight;
        this.setContentView(this.contentView);
    }

    public final void setOptions(ArrayList hourOptions) {
        // Single column: the second list is null and linking is off.
        this.wheelPicker.setTwoLevelOptions(hourOptions, null, false);
    }

    public final void setLinkedOptions(ArrayList hourOptions, ArrayList minuteOptions) {
        // Two columns with linking on, passing both lists to setTwoLevelOptions.
        this.wheelPicker.setTwoLevelOptions(hourOptions, minuteOptions, true);
    }

    public final void setCurrentItem(int hourIndex) {
        WheelOptionsHelper wheelOptionsHelper = this.wheelPicker;
        wheelOptionsHelper.hourWheel.setCurrentItem(hourIndex);
        // Resets the second wheel to its first row each time the first is set.
        wheelOptionsHelper.minuteWheel.setCurrentItem(0);
    }

    /** Selects the row at that index on a single-wheel picker (the vital-sign value pickers). */
    public final void selectIndex(int index) {
        setCurrentItem(index);
    }

    public final void setCurrentItems(int hourPosition, int minutePosition) {
        WheelOptionsHelper wheelOptionsHelper = this.wheelPicker;
        wheelOptionsHelper.hourWheel.setCurrentItem(hourPosition);
        wheelOptionsHelper.minuteWheel.setCurrentItem(minutePosition);
    }

    @Override
    public final void onClick(View view) {
        if(((String) view.getTag()).equals("cancel")) {
            this.dismiss();
        } else {
            if(this.listener != null) {
                int[] selectedIndices = this.wheelPicker.getSelectedIndices();
                // Passes the first and second wheel indices; the listener is optional, and the
                // popup closes either way.
                this.listener.onPositionChanged(selectedIndices[0], selectedIndices[1]);
            }
            this.dismiss();
        }
    }
}
