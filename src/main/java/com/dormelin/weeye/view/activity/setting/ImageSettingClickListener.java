package com.dormelin.weeye.view.activity.setting;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.List;

import app.dialog2.BottomDialog;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

/**
 * The rows of ImageSettingActivity. 1 the anti-flicker screen, 2 the day/night screen, 3 the
 * encoding (H.265) screen, 6 and 7 the real-time and full-time frame rate screens: each opens for
 * a result, and the screen reloads its values when the child reports RESULT_OK. 4 the image rate
 * and 5 the resolution: a bottom list of the options, the current one marked; the item listener
 * sends the pick and dismisses the list. 8 and 0 the timing mode's start and end time: a time
 * picker on the stored time, which TimePickerListener (modes 2 and 3) sends as the new period.
 */
public final class ImageSettingClickListener implements View.OnClickListener {
    public final ImageSettingActivity activity;
    public final int kind;

    public ImageSettingClickListener(ImageSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Clicks that come too quickly are ignored, so a double tap cannot open a row twice.
        if (CommonUtils3.isFastClick()) {
            return;
        }
        switch (kind) {
            case 0:
                showTimePicker(activity.dayNightEndTime, 3, R.string.toast_end_time_error);
                return;
            case 1:
                open(NoGlitterActivity.class);
                return;
            case 2:
                open(DayNightActivity.class);
                return;
            case 3:
                open(H265Activity.class);
                return;
            case 4:
                showOptions(activity.rateList, activity.selectedRate, new ImageSettingItemClickListener(activity));
                return;
            case 5:
                showOptions(activity.resolutionList, activity.selectedResolution, new ImageSettingItemClickListener2(activity));
                return;
            case 6:
                open(RealTimeVideoFrameRateActivity.class);
                return;
            case 7:
                open(FullTimeVideoFrameRateActivity.class);
                return;
            default:
                showTimePicker(activity.dayNightStartTime, 2, R.string.toast_open_time_error);
                return;
        }
    }

    /** Opens a child setting screen with this screen's extras (the camera), for a result. */
    private void open(Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        activity.startActivityForResult(intent, kind);
    }

    /**
     * The options go into the bottom list, the current one marked; the item listener (image rate
     * or resolution) sends the pick and dismisses the list, which both find in resolutionSelectDialog.
     */
    private void showOptions(List<SettingItemInfo> options, SettingItemInfo selected,
                             BaseQuickAdapter.OnItemClickListener listener) {
        View listView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
        activity.resolutionSelectDialog = new BottomDialog(activity, listView, true);
        RecyclerView rvList = listView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        activity.resolutionAdapter = new ItemSelectSecondAdapter(activity, selected);
        rvList.setAdapter(activity.resolutionAdapter);
        activity.resolutionAdapter.setNewData(options);
        activity.resolutionAdapter.setOnItemClickListener(listener);
        activity.resolutionSelectDialog.show();
    }

    /**
     * The stored time must split into hour and minute on ":" (such as "08:30"); any other shape
     * shows the error toast instead of a picker. The 12- or 24-hour face follows the screen.
     */
    private void showTimePicker(String time, int pickerMode, int errorRes) {
        String[] parts = time == null ? new String[0] : time.split(":");
        if (parts.length != 2) {
            CommonUtils2.showToastRes(errorRes);
            return;
        }
        new TimePickerDialog(
                activity,
                3,
                new TimePickerListener(pickerMode, this),
                CommonUtils.parseIntOrMinusOne(parts[0]),
                CommonUtils.parseIntOrMinusOne(parts[1]),
                activity.is24Hour
        ).show();
    }
}
