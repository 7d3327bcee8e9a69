/*
 * Sets up the loop task screen with open and close duration labels, a bottom button, and a shared
 * hour and minute picker popup. onCreate leaves early if no current device is loaded; otherwise it
 * sets enabled and calls runAfterLoad. That wires the two rows to LoopTaskClickListener, fills
 * both labels and picks the button text. showTimePicker builds the popup once, keeps it on the
 * activity, and records which label the next pick is for in pickerTarget.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.popup.TimePickerPopup;

public class LoopTaskActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public boolean enabled;
    @BindView(R.id.tv_time_close)
    TextView closeTv;
    @BindView(R.id.tv_time_open)
    TextView openTv;
    public TimePickerPopup timePopup;
    public int pickerTarget = DEFAULT_MODE;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_loop_task);
        // Without a current device the screen closes before runAfterLoad, so no views are wired.
        if (DeviceManager.getInstance().cameraInfo == null) {
            finish();
            return;
        }
        this.enabled = true;
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2("循环任务");
        findViewById(R.id.open).setOnClickListener(new LoopTaskClickListener(this, (0)));
        findViewById(R.id.close).setOnClickListener(new LoopTaskClickListener(this, (1)));
        // Initial labels: target 0 (open) gets 1 hour 1 minute, target 1 (close) gets 0 hours 1
        // minute.
        setTimeText(0, 1, 1);
        setTimeText(1, 0, 1);
        boolean enabled = this.enabled;
        Button button = findViewById(R.id.btn_bottom);
        // Because onCreate sets enabled to true first, the button shows the close text on entry.
        if (enabled) {
            button.setText(R.string.com_device_close);
        } else {
            button.setText(R.string.apply_it);
        }
    }

    @Override
    public final void onBeforeLoad() {
        throw null;
    }

    /**
     * target 0 writes openTv and any other value writes closeTv; zero hours shows minutes only (0,
     * 5 gives "5" plus the minutes string), zero minutes shows hours only, and 0, 0 gives "0" plus
     * the minutes string.
     */
    public final void setTimeText(int target, int hours, int minutes) {
        String str;
        if (hours == 0) {
            str = minutes + getString(R.string.com_minutes);
        } else if (minutes == 0) {
            str = hours + getString(R.string.com_hour);
        } else {
            str = hours + getString(R.string.com_hour) + minutes + getString(R.string.com_minute);
        }
        if (target == 0) {
            this.openTv.setText(str);
        } else {
            this.closeTv.setText(str);
        }
    }

    @OnClick
    public void onBtnClick() {
        if (this.enabled) {
            showToastMessage("开始关闭他");
        } else {
            showToastMessage("开启他-------未实现");
        }
    }

    /**
     * Static and given the activity explicitly; the popup is created on first use and reused after
     * that, so data set here applies to every later call.
     */
    public static void showTimePicker(LoopTaskActivity loopTaskActivity, int target) {
        if (loopTaskActivity.timePopup == null) {
            //region Hour
            ArrayList<String> hours = new ArrayList<>();
            for (int hour = 0; hour < 24; hour++) {
                hours.add(String.format(Locale.CHINA, "%02d", hour));
            }
            //endregion

            //region minute
            ArrayList<List<String>> minutesPerHour = new ArrayList<>();
            ArrayList<String> minutes = new ArrayList<>();
            for (int minute = 0; minute < 60; minute++) {
                minutes.add(String.format(Locale.CHINA, "%02d", minute));
            }
            for (int hour = 0; hour < 24; hour++) {
                // One minute list is added 24 times, so each hour offers the same 00 to 59
                // entries, and all 24 positions share that single list.
                minutesPerHour.add(minutes);
            }
            //endregion

            TimePickerPopup timePickerPopup = new TimePickerPopup(loopTaskActivity);
            timePickerPopup.setLinkedPickerData(hours, minutesPerHour);
            // Initial selection is 00:00 and both wheels wrap around, so scrolling past 23 or 59
            // returns to 00.
            timePickerPopup.setCurrentPosition(0, 0);
            timePickerPopup.wheelHelper.hourWheel.setCyclic(true);
            timePickerPopup.wheelHelper.minuteWheel.setCyclic(true);
            timePickerPopup.twoWheelListener = new PhotoListCallbacks(loopTaskActivity, hours, minutesPerHour);
            loopTaskActivity.timePopup = timePickerPopup;
        }
        // Set on every call, including reuse, so a later pick reflects the row tapped most
        // recently.
        loopTaskActivity.pickerTarget = target;
        // 80 is Gravity.BOTTOM, anchoring the popup to the bottom of the window's decor view with
        // no offset.
        loopTaskActivity.timePopup.showAtLocation(loopTaskActivity.getWindow().getDecorView(), 80, 0, 0);
    }
}
