/*
 * Lets the opening rights of a lock user be chosen and then either sent to the lock or passed on.
 * onCreate fills the state from the intent extras, where a LockUserDetail bean overrides the
 * defaults (today to tomorrow, all day, forever), and builds the hour, minute and times lists.
 * runAfterLoad then shows the values, wires the two time pickers and three check boxes, and
 * applies the authority. Clicks go through onViewClicked to applyAuthority, the date and time
 * pickers, the times dialog or save, and the pickers' listeners write back into the same fields.
 * save either sends buildUserInfo to the lock or copies the same values into the extras for the
 * password step.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.LockUserDetailBean;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.dialog2.BottomDialog;
import app.json.SafeJsonObject;
import app.popup.TimePickerPopup;
import app.util.CommonUtils3;

/**
 * When a lock user may open the lock: forever (authority 1), within a date range and a daily time
 * window (authority 2), or a number of times (authority 3). Opened from the user's detail screen
 * ("isUpdateUser"), the choice is sent to the lock; otherwise it is handed on to the password step
 * of adding the user.
 */
@Route(path = "/app/activity/setting/LockVisitTimeActivity")
public class LockVisitTimeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public RelativeLayout rl_forever;
    public CheckBox cb_forever_confirm;
    public RelativeLayout rl_time_period;
    public CheckBox cb_time_period_confirm;
    public RelativeLayout rl_frequency;
    public CheckBox cb_frequency_confirm;
    public LinearLayout ll_visit_time_select;
    public LinearLayout ll_visit_date;
    public RelativeLayout rl_start_time;
    public TextView tv_start_time;
    public TextView tv_end_time;
    public TextView tv_daily_start_time;
    public TextView tv_daily_end_time;
    public RelativeLayout rl_frequency_content;
    public TextView tv_frequency_value;
    public TextView tv_frequency_title;
    public TextView tv_next;

    /**
     * The intent's extras, or an empty Bundle when there are none, so the reads and puts below
     * never meet null; in the add flow save writes the chosen limits into this same Bundle and
     * hands it on.
     */
    public Bundle extras;
    /**
     * Read with getInt, so it is 0 when the extras carry no "id"; only the update path sends it.
     */
    public int userId;
    public boolean isUpdateUser;
    /**
     * 1 forever, 2 date range and daily window, 3 number of times.
     */
    public int authority = 1;
    /**
     * Both dates are in the yyyy-MM-dd form of formatDate, and showDatePicker splits them on '-'
     * to seed the picker.
     */
    public String startDate;
    public String endDate;
    /**
     * The daily window is in HH:mm and defaults to the whole day; showTimePicker splits it on ':'
     * to position the wheels.
     */
    public String dailyStartTime = "00:00";
    public String dailyEndTime = "23:59";
    /**
     * "00" to "23"; minutesByHour holds, for each hour, the minutes "00" to "59".
     */
    public final ArrayList hours = new ArrayList();
    public final ArrayList minutesByHour = new ArrayList();
    /**
     * Built once in runAfterLoad and reused on every opening; the start picker gets listener mode
     * 0 and the end picker mode 1.
     */
    public TimePickerPopup startPicker;
    public TimePickerPopup endPicker;
    /**
     * Ten choices with values 1 to 10, each labelled with its number followed by the times string;
     * selectedTimes starts at the first, so a new user defaults to one time.
     */
    public final List<SettingItemInfo> timesOptions = new ArrayList<>();
    public SettingItemInfo selectedTimes;
    /**
     * Created on the first showTimesDialog call and reused afterwards.
     */
    public BottomDialog bottomDialog;
    public ItemSelectAdapter timesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_visit_time);
        extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        userId = extras.getInt("id");
        isUpdateUser = extras.getBoolean("isUpdateUser", false);
        // The default range is today to tomorrow: the same Calendar is formatted, moved one day on
        // (add rolls over month and year ends), then formatted again.
        Calendar today = Calendar.getInstance();
        startDate = formatDate(today);
        today.add(Calendar.DAY_OF_MONTH, 1);
        endDate = formatDate(today);
        // Only present when opened for an existing user; each value replaces its default only when
        // non-null or non-empty, so a missing daily time keeps 00:00 or 23:59.
        LockUserDetailBean detail = (LockUserDetailBean) extras.getSerializable("LockUserDetail");
        if (detail != null && detail.getUserinfo() != null) {
            LockUserDetailBean.UserinfoDTO info = detail.getUserinfo();
            if (info.getAuthority() != null) {
                authority = info.getAuthority();
            }
            if (!TextUtils.isEmpty(info.getStartDate())) {
                startDate = info.getStartDate();
            }
            if (!TextUtils.isEmpty(info.getEndDate())) {
                endDate = info.getEndDate();
            }
            if (!TextUtils.isEmpty(info.getStartDaily())) {
                dailyStartTime = info.getStartDaily();
            }
            if (!TextUtils.isEmpty(info.getEndDaily())) {
                dailyEndTime = info.getEndDaily();
            }
        }
        // One list of "00" to "59" is built, and that same instance is added for each of the 24
        // hours, so every hour offers all 60 minutes and a wheel index equals the number it shows.
        ArrayList minutes = new ArrayList();
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format(Locale.CHINA, "%02d", i));
        }
        for (int i = 0; i < 24; i++) {
            hours.add(String.format(Locale.CHINA, "%02d", i));
            minutesByHour.add(minutes);
        }
        for (int i = 1; i <= 10; i++) {
            timesOptions.add(new SettingItemInfo(i, i + getString(R.string.com_times)));
        }
        selectedTimes = timesOptions.get(0);
        runAfterLoad();
    }

    @Override
    public void runAfterLoad() {
        setTitle2(getString(R.string.device_visit));
        tv_start_time.setText(startDate);
        tv_end_time.setText(endDate);
        tv_daily_start_time.setText(dailyStartTime);
        tv_daily_end_time.setText(dailyEndTime);
        tv_frequency_value.setText(selectedTimes.getName());
        startPicker = new TimePickerPopup(this);
        startPicker.setLinkedPickerData(hours, minutesByHour);
        startPicker.twoWheelListener = new LockVisitTimeListener(this, 0);
        endPicker = new TimePickerPopup(this);
        endPicker.setLinkedPickerData(hours, minutesByHour);
        endPicker.twoWheelListener = new LockVisitTimeListener(this, 1);
        // The check box listeners are set before applyAuthority runs, so its setChecked calls
        // reach them whenever a box's state changes.
        cb_forever_confirm.setOnCheckedChangeListener(new LockVisitTimeCheckedListener(this, 0));
        cb_time_period_confirm.setOnCheckedChangeListener(new LockVisitTimeCheckedListener(this, 1));
        cb_frequency_confirm.setOnCheckedChangeListener(new LockVisitTimeCheckedListener(this, 2));
        applyAuthority(authority);
    }

    /**
     * Checks only the box of the chosen authority and shows the rows that go with it.
     */
    public final void applyAuthority(int value) {
        // Any value other than 1, 2 or 3 leaves all three boxes unchecked and hides the date,
        // window and times rows; 2 shows the two date/time blocks and hides the times row.
        authority = value;
        cb_forever_confirm.setChecked(value == 1);
        cb_time_period_confirm.setChecked(value == 2);
        cb_frequency_confirm.setChecked(value == 3);
        ll_visit_time_select.setVisibility(value == 2 ? View.VISIBLE : View.GONE);
        ll_visit_date.setVisibility(value == 2 ? View.VISIBLE : View.GONE);
        rl_frequency_content.setVisibility(value == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches a row click by view id; ids not listed here do nothing.
     */
    public final void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_forever) {
            applyAuthority(1);
        } else if (id == R.id.rl_time_period) {
            applyAuthority(2);
        } else if (id == R.id.rl_frequency) {
            applyAuthority(3);
        } else if (id == R.id.rl_start_time) {
            showDatePicker(startDate, 0);
        } else if (id == R.id.rl_end_time) {
            showDatePicker(endDate, 1);
        } else if (id == R.id.rl_daily_start_time) {
            showTimePicker(startPicker, dailyStartTime, tv_daily_start_time);
        } else if (id == R.id.rl_daily_end_time) {
            showTimePicker(endPicker, dailyEndTime, tv_daily_end_time);
        } else if (id == R.id.rl_frequency_content) {
            showTimesDialog();
        } else if (id == R.id.tv_next) {
            save();
        }
    }

    public final void showDatePicker(String current, int type) {
        Calendar calendar = Calendar.getInstance();
        // A stored "yyyy-MM-dd" seeds the picker, with the month lowered by one because Calendar
        // months start at 0; a value that does not split into three parts leaves the picker on
        // today.
        String[] ymd = current == null ? new String[0] : current.split("-");
        if (ymd.length == 3) {
            calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        }
        // The picked day is rebuilt as a Calendar, which keeps the current time of day, and passed
        // to VisitTimeSelectListener with the same type: 0 for the start date, 1 for the end date.
        VisitTimeSelectListener listener = new VisitTimeSelectListener(this, type);
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            listener.onTimeSelect(picked.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public final void showTimePicker(TimePickerPopup picker, String current, View anchor) {
        // A picker that is already showing is closed first, so showAtLocation can open it again at
        // the bottom of the window.
        if (picker.isShowing()) {
            picker.dismiss();
        }
        picker.setFocusable(true);
        picker.showAtLocation(anchor, android.view.Gravity.BOTTOM, 0, 0);
        // The wheels are positioned after the picker is shown; for "08:30" the split gives 8 and
        // 30, which are also the indexes in hours and in each minutes list.
        String[] hm = current.split(":");
        if (hm.length == 2) {
            picker.setCurrentPosition(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
        }
    }

    public final void showTimesDialog() {
        // The first call builds the list dialog with the ten options and the current choice; later
        // calls only move the adapter's mark to selectedTimes, which the item listener may have
        // changed.
        if (bottomDialog == null) {
            View content = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_list, null, false);
            bottomDialog = new BottomDialog(this, content, true);
            RecyclerView list = content.findViewById(R.id.rv_list);
            list.setLayoutManager(new LinearLayoutManager(this));
            timesAdapter = new ItemSelectAdapter(this, selectedTimes);
            list.setAdapter(timesAdapter);
            timesAdapter.setNewData(timesOptions);
            timesAdapter.setOnItemClickListener(new VisitTimeItemClickListener(this));
        } else {
            timesAdapter.selectedSetting = selectedTimes;
            timesAdapter.notifyDataSetChanged();
        }
        bottomDialog.show();
    }

    /**
     * The user's visit limits as the lock takes them: authority, and with authority 2 the dates
     * and daily window, with authority 3 the number of times.
     */
    public final SafeJsonObject buildUserInfo() {
        // Dates, window and times are included only for the authority that uses them: authority 3
        // with times value 5 gives authority 3 and times 5, while authority 1 sends the authority
        // alone.
        SafeJsonObject info = new SafeJsonObject();
        info.put("authority", authority);
        if (authority == 2) {
            info.put("start_date", startDate);
            info.put("end_date", endDate);
            info.put("start_daily", dailyStartTime);
            info.put("end_daily", dailyEndTime);
        } else if (authority == 3) {
            info.put("times", selectedTimes.getValue());
        }
        return info;
    }

    public final void save() {
        // Repeated taps within the fast-click window are dropped, so only one request or
        // navigation happens.
        if (CommonUtils3.isFastClick()) {
            return;
        }
        if (isUpdateUser) {
            // Update path: the loading indicator is shown before the request, whose body is the
            // user id with the visit limits nested under userinfo; SettingRequestCallback kind 7
            // receives the answer.
            setLoadingVisible(true);
            SafeJsonObject json = new SafeJsonObject();
            json.put("id", userId);
            json.put("userinfo", buildUserInfo());
            DeviceManager.getInstance().setSettings(json, new SettingRequestCallback(this, 7));
            return;
        }
        // Add path: the buildUserInfo fields go into the extras as separate keys, next to what the
        // screen was opened with, and the password page is opened for result with request code
        // 101.
        extras.putInt("authority", authority);
        if (authority == 2) {
            extras.putString("start_date", startDate);
            extras.putString("end_date", endDate);
            extras.putString("start_daily", dailyStartTime);
            extras.putString("end_daily", dailyEndTime);
        } else if (authority == 3) {
            extras.putInt("times", selectedTimes.getValue());
        }
        CommonUtils3.navigateForResult("/app/activity/setting/LockUserPasswordActivity", extras, this, 101);
    }

    /**
     * Gives a zero-padded year-month-day with the month raised by one, since Calendar.MONTH 0 is
     * the first month and has to print as 01.
     */
    public static String formatDate(Calendar calendar) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
