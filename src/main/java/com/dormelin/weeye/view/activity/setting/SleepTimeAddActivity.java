/*
 * Edits one period of a plan held by SleepTimePlanPresenter and turns the presenter's list into
 * the JSON the device takes. onCreate must run onBeforeLoad (presenter, extras, defaults, wheel
 * options) before runAfterLoad, because runAfterLoad reads sleepTimeInfo, its repeat list and the
 * option lists. The deleting flag is the state shared by the click handler, the list builder and
 * the result routing: it decides whether the period is left out of the list and whether an answer
 * counts as a delete or a save. A success hands the presenter's list back to the caller with
 * RESULT_OK and closes the screen.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.view.pop.TimePickerPop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.dispatch6.SleepPlanView;
import app.dispatch6.SleepTimePlanPresenter;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Adds or edits one period of a time plan (sleep, alarm, chime, lighting ... as the list screen's
 * flags say): start and end time from hour/minute wheels and the weekdays it repeats on. Saving
 * (or deleting) sends the whole plan list to the device after a confirm dialog.
 */
@Route(path = "/app/device/sleep_time_add")
public class SleepTimeAddActivity extends BaseActivity implements SleepPlanView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Monday to Sunday; a stored repeat day d (1 to 7) is the box at d - 1.
     */
    public final int[] dayCheckIds = new int[]{R.id.text_mon_check, R.id.text_tue_check, R.id.text_wen_check,
            R.id.text_thu_check, R.id.text_fri_check, R.id.text_sat_check, R.id.text_sun_check};
    /**
     * Row i here toggles box i of dayCheckIds in onViewClicked, so both arrays must keep the same
     * Monday-to-Sunday order.
     */
    public final int[] dayLayoutIds = new int[]{R.id.layout_mon, R.id.layout_tue, R.id.layout_wen,
            R.id.layout_thu, R.id.layout_fri, R.id.layout_sta, R.id.layout_sun};

    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.text_start_time)
    public TextView mStartTime;
    @BindView(R.id.text_end_time)
    public TextView mEndTime;
    @BindView(R.id.layout_bottom_view)
    public View layout_bottom_view;
    @BindView(R.id.btn_add)
    public TextView btn_add;
    @BindView(R.id.btn_delete)
    public TextView btn_delete;
    @BindView(R.id.text_week)
    public TextView text_week;
    @BindView(R.id.layout_week)
    public View layout_week;
    @BindView(R.id.layout_week_2)
    public View layout_week_2;
    @BindView(R.id.text_next_day)
    public TextView text_next_day;
    @BindView(R.id.iv_arrow_start)
    public ImageView iv_arrow_start;
    @BindView(R.id.iv_arrow_end)
    public ImageView iv_arrow_end;

    /**
     * The plan's presenter; it holds the plan list and the device's plan kind.
     */
    public SleepTimePlanPresenter selectedRepeatDays;
    /**
     * Never null once onBeforeLoad has run, and its repeat list is never null either; its enable
     * state is copied into the saved period.
     */
    public SleepTimeInfo sleepTimeInfo;
    /**
     * With isAddMode the period is appended to the list; otherwise position is the index that gets
     * replaced or removed.
     */
    public boolean isAddMode;
    public int position;
    /**
     * Set while a delete is being sent, so the list sent leaves this period out.
     */
    public boolean deleting = false;
    /**
     * hourOptions holds "00" to "23"; minuteOptions holds the same 60-entry list "00" to "59" once
     * per hour, so each hour is linked to a full minute wheel.
     */
    public final ArrayList hourOptions = new ArrayList();
    public final ArrayList minuteOptions = new ArrayList();
    public TimePickerPop startPicker;
    public TimePickerPop endPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_time_add);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public void onBeforeLoad() {
        // The presenter is built and given the extras first, since its isSoundLightAlarmPlan flag
        // is read just below and its sleepTimeList may be overwritten from the extras.
        selectedRepeatDays = new SleepTimePlanPresenter(this);
        Bundle extras = getIntent().getExtras();
        selectedRepeatDays.initArgs(this, extras);
        if (extras != null) {
            isAddMode = extras.getBoolean("isAddMode", false);
            position = extras.getInt("position", 0);
            sleepTimeInfo = (SleepTimeInfo) extras.getSerializable("SleepTimeInfo");
            if (selectedRepeatDays.isSoundLightAlarmPlan && extras.getSerializable("SleepTimeInfoList") != null) {
                selectedRepeatDays.sleepTimeList = (ArrayList) extras.getSerializable("SleepTimeInfoList");
            }
        }
        // Without an incoming period a new one runs from 00:00 to 00:00; equal times make
        // updateNextDayHint show the next-day hint.
        if (sleepTimeInfo == null) {
            sleepTimeInfo = new SleepTimeInfo();
            sleepTimeInfo.setStartTime("00:00");
            sleepTimeInfo.setEndTime("00:00");
        }
        if (sleepTimeInfo.getRepeat() == null) {
            sleepTimeInfo.setRepeat(new ArrayList<>());
        }
        ArrayList minutes = new ArrayList();
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format(Locale.CHINA, "%02d", i));
        }
        for (int i = 0; i < 24; i++) {
            hourOptions.add(String.format(Locale.CHINA, "%02d", i));
            minuteOptions.add(minutes);
        }
    }

    @Override
    public void runAfterLoad() {
        setTitle2(getString(isAddMode ? R.string.device_setting_time_period : R.string.device_setting_edit_time_period));
        ivSubmit.setImageResource(R.drawable.btn_right_submit);
        ivSubmit.setVisibility(View.VISIBLE);
        // The delete button is only for a period that already exists.
        btn_delete.setVisibility(isAddMode ? View.GONE : View.VISIBLE);
        btn_add.setVisibility(isAddMode ? View.VISIBLE : View.GONE);
        mStartTime.setText(sleepTimeInfo.getStartTime());
        mEndTime.setText(sleepTimeInfo.getEndTime());
        for (int i = 0; i < dayLayoutIds.length; i++) {
            findViewById(dayLayoutIds[i]).setOnClickListener(new SleepTimeAddClickListener(this, 5));
        }
        // Days outside 1 to 7 check no box; a stored 7 checks the Sunday box at index 6.
        for (Object day : sleepTimeInfo.getRepeat()) {
            int d = (Integer) day;
            if (d >= 1 && d <= 7) {
                ((CheckBox) findViewById(dayCheckIds[d - 1])).setChecked(true);
            }
        }
        startPicker = new TimePickerPop(this);
        startPicker.setLinkedOptions(hourOptions, minuteOptions);
        // Option index equals its value, so "22:30" puts the wheels on hour index 22 and minute
        // index 30; a malformed time falls back to 0.
        startPicker.setCurrentItems(hourOf(sleepTimeInfo.getStartTime()), minuteOf(sleepTimeInfo.getStartTime()));
        // Listener kind 0 serves the start picker and kind 1 the end picker.
        startPicker.listener = new SleepTimeSelectListener(this, 0);
        endPicker = new TimePickerPop(this);
        endPicker.setLinkedOptions(hourOptions, minuteOptions);
        endPicker.setCurrentItems(hourOf(sleepTimeInfo.getEndTime()), minuteOf(sleepTimeInfo.getEndTime()));
        endPicker.listener = new SleepTimeSelectListener(this, 1);
        updateNextDayHint();
    }

    public final void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.start_layout) {
            startPicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.end_layout) {
            endPicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.btn_delete) {
            // The flag is set before the dialog opens so the list built and the answer routed
            // after it both treat this as a delete; a later save click clears it again.
            deleting = true;
            showSaveDialog();
        } else if (id == R.id.iv_submit || id == R.id.btn_add || id == R.id.tv_right_text) {
            deleting = false;
            showSaveDialog();
        } else {
            // Any other id is looked up among the weekday rows; a matching row flips its own box,
            // and an unknown id changes nothing.
            for (int i = 0; i < dayLayoutIds.length; i++) {
                if (dayLayoutIds[i] == id) {
                    CheckBox box = findViewById(dayCheckIds[i]);
                    box.setChecked(!box.isChecked());
                }
            }
        }
    }

    private void showSaveDialog() {
        CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                getString(deleting ? R.string.com_delete_confirm_message : R.string.com_new_feed_plan_save_tip),
                getString(R.string.com_ok), new SettingDialogClickListener(this, 27),
                getString(R.string.com_cancel), new DismissDialogClickListener(18), true).show();
    }

    /**
     * The checked weekdays, 1 (Monday) to 7 (Sunday).
     */
    public final ArrayList<Integer> selectedDays() {
        ArrayList<Integer> days = new ArrayList<>();
        for (int i = 0; i < dayCheckIds.length; i++) {
            if (((CheckBox) findViewById(dayCheckIds[i])).isChecked()) {
                days.add(i + 1);
            }
        }
        return days;
    }

    /**
     * The plan list as the device takes it, [{"enable","start_time","stop_time","repeat"}], with
     * this period added, replaced at its position, or left out when deleting.
     */
    public final String getSleepTimeListJson() {
        // A shallow copy, so removing or replacing entries here leaves the presenter's
        // sleepTimeList as it was.
        ArrayList list = new ArrayList(selectedRepeatDays.sleepTimeList);
        if (deleting) {
            // An out-of-range position removes nothing when deleting.
            if (position >= 0 && position < list.size()) {
                list.remove(position);
            }
        } else {
            SleepTimeInfo info = new SleepTimeInfo();
            info.setStartTime(mStartTime.getText().toString());
            info.setEndTime(mEndTime.getText().toString());
            info.setRepeat(selectedDays());
            // A new period keeps the disabled state its launcher gave it
            info.setEnable(sleepTimeInfo.isEnable());
            // An out-of-range edit is appended instead of replaced: with 3 periods and position 5
            // the period becomes the fourth entry.
            if (isAddMode || position < 0 || position >= list.size()) {
                list.add(info);
            } else {
                list.set(position, info);
            }
        }
        // Each period becomes one object, for example
        // {"enable":true,"start_time":"22:00","stop_time":"07:00","repeat":[1,2,3]}; a null repeat
        // list gives an empty array.
        JSONArray array = new JSONArray();
        try {
            for (Object o : list) {
                SleepTimeInfo item = (SleepTimeInfo) o;
                JSONObject object = new JSONObject();
                object.put("enable", item.isEnable());
                object.put("start_time", item.getStartTime());
                object.put("stop_time", item.getEndTime());
                JSONArray repeat = new JSONArray();
                if (item.getRepeat() != null) {
                    for (Object day : item.getRepeat()) {
                        repeat.put(day);
                    }
                }
                object.put("repeat", repeat);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * Shows the next-day hint when the period ends at or before its start, e.g. 22:00 to 07:00.
     */
    public final void updateNextDayHint() {
        String start = mStartTime.getText().toString();
        String end = mEndTime.getText().toString();
        // Both times are compared as minutes since midnight: 08:00 to 08:00 gives 480 <= 480 and
        // shows the hint, while 08:00 to 09:30 gives 570 > 480 and hides it.
        boolean nextDay = hourOf(end) * 60 + minuteOf(end) <= hourOf(start) * 60 + minuteOf(start);
        text_next_day.setVisibility(nextDay ? View.VISIBLE : View.GONE);
    }

    private static int hourOf(String time) {
        // A time that does not split into exactly two parts gives 0, and an unparsable part gives
        // -1, clamped to 0; "7" gives hour 0 and "ab:05" gives hour 0 with minute 5.
        String[] parts = time == null ? new String[0] : time.split(":");
        return parts.length == 2 ? Math.max(0, CommonUtils.parseIntOrMinusOne(parts[0])) : 0;
    }

    private static int minuteOf(String time) {
        String[] parts = time == null ? new String[0] : time.split(":");
        return parts.length == 2 ? Math.max(0, CommonUtils.parseIntOrMinusOne(parts[1])) : 0;
    }

    public final boolean isDestroyedOrFinishing() {
        return isFinishingOrDestroyed();
    }

    /**
     * A successful save shows a toast before closing, whereas a successful delete closes without
     * one; both show the same failure toast.
     */
    public final void onSaveResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
            finishWithList();
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    public final void onDeleteResult(boolean success) {
        dismissLoading();
        if (success) {
            finishWithList();
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    private void finishWithList() {
        Intent data = new Intent();
        // The presenter's list goes back, not the copy built by getSleepTimeListJson, so the
        // caller receives whatever the presenter holds at this point.
        data.putExtra("SleepTimeInfoList", selectedRepeatDays.sleepTimeList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The plan presenter's answer to the sent list (ActivityMessageCallback kind 22: true on
     * 2001/2003/2005, false on 2002/2004/2006), as SleepTimeListActivity takes it.
     */
    @Override
    public void onLoadingChanged(boolean success) {
        // The deleting flag left by the last click decides which result handler runs.
        if (deleting) {
            onDeleteResult(success);
        } else {
            onSaveResult(success);
        }
    }

    @Override
    public void onPlanSaved() {
        // Always handled as a successful save, even while the deleting flag is set.
        onSaveResult(true);
    }
}
