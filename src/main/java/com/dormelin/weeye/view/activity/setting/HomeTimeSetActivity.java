/*
 * Lets the user add or edit one sleep time period (start time, end time, weekdays to repeat) and
 * sends the device's whole list of periods back to it. The intent supplies the period, the full
 * list, the add flag, the edited index and a type. onCreate binds the views, then onBeforeLoad
 * reads those extras and builds the picker data, and runAfterLoad fills the screen and creates the
 * two time pickers. On submit, onPostSleepTime checks the times and weekdays, stops on a matching
 * period, builds a JSON array of periods with buildSleepTimeParams and posts it through
 * DeviceManager; a success closes the screen.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonArray;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.view.pop.TimePickerPop;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

public class HomeTimeSetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_start_time)
    public TextView mStartTime; //开始时间
    @BindView(R.id.text_end_time)
    public TextView mEndTime; //结束时间
    // 周重复

    public String[] weekStrings;

    /**
     * Index 0 is Monday and 6 is Sunday; repeat day numbers are index + 1, so Monday is 1.
     */
    public final int[] weekCheckViewIds =
            new int[]{R.id.text_mon_check, R.id.text_tue_check, R.id.text_wen_check,
                      R.id.text_thu_check, R.id.text_fri_check, R.id.text_sat_check,
                      R.id.text_sun_check};
    /**
     * Filled with the WeekString labels in the same order.
     */
    public final int[] weekTimeViewIds =
            new int[]{R.id.text_mon_time, R.id.text_tue_time, R.id.text_wen_time,
                      R.id.text_thu_time, R.id.text_fri_time, R.id.text_sat_time,
                      R.id.text_sun_time};
    /**
     * A tap on one of these rows toggles the checkbox at the same index (see onClick).
     */
    public final int[] weekLayoutViewIds =
            new int[]{R.id.layout_mon, R.id.layout_tue, R.id.layout_wen, R.id.layout_thu,
                      R.id.layout_fri, R.id.layout_sta, R.id.layout_sun};

    public TimePickerPop endTimePopup, startTimePopup;
    public SleepTimeInfo sleepTimeInfo;
    /**
     * Refilled from the checkboxes by getSelectedRepeat; getRepeatJson serialises whatever it last
     * held, so it must be refreshed before the request is built.
     */
    public ArrayList selectedRepeat = new ArrayList();
    /**
     * The device's current periods from the intent; buildSleepTimeParams writes them all back into
     * the request.
     */
    public ArrayList sleepTimeInfos;
    /**
     * When true a new period is put first in the request; when false the entry at position is
     * replaced.
     */
    public boolean isAdd = false;
    public int position = 0;
    /**
     * When 1, the request also carries "sleep":"time" if the period array is not empty.
     */
    public int type;
    /**
     * Hour labels "00" to "23", one per picker row.
     */
    public final ArrayList hours = new ArrayList(); //时
    /**
     * Holds one minute list per hour, for the linked picker.
     */
    public final ArrayList minutes = new ArrayList(); // 分

    public HomeTimeSetActivity() {
        // 创建的 Handler 不会被保存
        new Handler(msg -> {
            return false;
        });
    }

    @Override
    public final void onBeforeLoad() {
        // getExtras() must not be null, and SleepTimeInfo is needed even when adding, because
        // runAfterLoad sets both time labels from it.
        sleepTimeInfo =
                (SleepTimeInfo) getIntent().getExtras().getSerializable("SleepTimeInfo");
        CameraInfo cameraInfo =
                (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        sleepTimeInfos = (ArrayList) getIntent().getExtras().getSerializable("SleepTimeInfos");
        isAdd = getIntent().getExtras().getBoolean("add", false);
        position = getIntent().getExtras().getInt("position", 0);
        type = getIntent().getExtras().getInt("type", 0);

        weekStrings = getResources().getStringArray(R.array.WeekString);

        ArrayList minArr = new ArrayList();
        //分钟 2 位数
        for (int i = 0; i <= 59; i++) {
            // Zero-padded, so 7 becomes "07", giving the "HH:mm" text that the click handlers
            // later split on ':'.
            String min = String.format(Locale.CHINA, "%02d", i);
            minArr.add(min);
        }

        //小时 2 位数
        for (int a = 0; a < 24; a++) {
            String label = String.format(Locale.CHINA, "%02d", a);

            hours.add(label);

            if (a != 24) {
                // All 24 hours get the same 60-entry list, so any hour pairs with minutes 00 to
                // 59.
                minutes.add(minArr);
            } else {
                ArrayList<String> minList = new ArrayList<>();
                minList.add("00");
                minutes.add(minList);
            }
        }
    }

    @Override
    public final void runAfterLoad() {

        setTitle2(getString(R.string.device_setting_edit_time_period));

        if (null != weekCheckViewIds) {
            // The bound comes from weekStrings, so the WeekString array must have no more than
            // seven entries to stay inside weekTimeViewIds.
            for (int i = 0; i < weekStrings.length; i++) {
                TextView timeView = findViewById(weekTimeViewIds[i]);
                timeView.setText(weekStrings[i]);
            }
        }

        for (int layoutId : weekLayoutViewIds) {
            findViewById(layoutId).setOnClickListener(this);
        }

        if (!isAdd) {
            // Repeat values are 1-based days: a value of 3 maps to index 2, the Wednesday
            // checkbox. A value outside 1..7 would index past the array.
            for (int a = 0; a < sleepTimeInfo.getRepeat().size(); a++) {
                CheckBox checkBox =
                        findViewById(weekCheckViewIds[sleepTimeInfo.getRepeat().get(a) - 1]);
                checkBox.setChecked(true);
            }
        }

        mStartTime.setText(sleepTimeInfo.getStartTime());
        mEndTime.setText(sleepTimeInfo.getEndTime());


        startTimePopup = new TimePickerPop(this);
        startTimePopup.setLinkedOptions(hours, minutes);
        // Tagged 0 here and 1 for the end picker.
        startTimePopup.listener = new TimePickedListener(this, 0);

        endTimePopup = new TimePickerPop(this);
        endTimePopup.setLinkedOptions(hours, minutes);
        // Starts at 00:00 until onEndClick moves it to the shown end time.
        endTimePopup.setCurrentItems(0, 0);
        endTimePopup.listener = new TimePickedListener(this, 1);

        // Shows the inherited submit icon; the binding class links it to onPostSleepTime.
        ivSubmit.setImageResource(R.drawable.btn_right_submit);
        ivSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Clears and rebuilds the same list on each call, adding day numbers for checked boxes.
     * Example: Monday and Friday checked gives [1, 5].
     */
    public final ArrayList getSelectedRepeat() {
        if (null == selectedRepeat) {
            selectedRepeat = new ArrayList();
        }
        selectedRepeat.clear();
        for (int i = 0; i < weekCheckViewIds.length; i++) {
            CheckBox checkBox = findViewById(weekCheckViewIds[i]);
            if (checkBox.isChecked()) {
                selectedRepeat.add(i + 1);
            }
        }
        return selectedRepeat;
    }

    /**
     * 构建睡眠时间参数
     */
    public final SafeJsonArray buildSleepTimeParams() {
        // Order: the new period first (when adding), then every existing period in list order.
        // Example with two stored periods: adding gives [new, old0, old1]; editing position 1
        // gives [old0, edited].
        SafeJsonArray array = new SafeJsonArray();
        
        // 添加新的睡眠时间
        if (isAdd) {
            JsonObjectWrapper params = new JsonObjectWrapper();
            params.put("enable", true);
            params.put("start_time", mStartTime.getText().toString());
            params.put("stop_time", mEndTime.getText().toString());
            params.put("repeat", getRepeatJson());
            array.put(params);
        }
        
        // 更新或保留已有的睡眠时间
        for (int i = 0; i < sleepTimeInfos.size(); i++) {
            SleepTimeInfo info = (SleepTimeInfo) sleepTimeInfos.get(i);
            // When adding, position is not used, so no stored entry is overwritten.
            if (i == position && !isAdd) {
                // 更新当前编辑的睡眠时间
                JsonObjectWrapper params = new JsonObjectWrapper();
                // An edit keeps the enable flag of the period passed in; only times and days
                // change.
                params.put("enable", sleepTimeInfo.isEnable());
                params.put("start_time", mStartTime.getText().toString());
                params.put("stop_time", mEndTime.getText().toString());
                params.put("repeat", getRepeatJson());
                array.put(params);
            } else {
                // 保留其他睡眠时间
                JsonObjectWrapper params = new JsonObjectWrapper();
                params.put("enable", info.isEnable());
                params.put("start_time", info.getStartTime());
                params.put("stop_time", info.getEndTime());
                
                // 处理repeat数组
                ArrayList<Integer> repeats = info.getRepeat();
                JSONArray repeatArray;
                // A null repeat list still produces an empty array, so every entry carries a
                // "repeat" key.
                if (repeats == null) {
                    repeatArray = new JSONArray();
                } else {
                    repeatArray = new JSONArray();
                    for (int a = 0; a < repeats.size(); a++) {
                        repeatArray.put(repeats.get(a));
                    }
                }
                params.put("repeat", repeatArray);
                array.put(params);
            }
        }
        
        return array;
    }
    /**
     * 获取重复日期的JSONArray
     */
    public final JSONArray getRepeatJson() {
        // Does not read the checkboxes; it uses whatever getSelectedRepeat last stored.
        if (selectedRepeat == null) {
            return new JSONArray();
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < selectedRepeat.size(); i++) {
            array.put(selectedRepeat.get(i));
        }
        return array;
    }

    @OnClick
    public void onStartClick() {
        String startStr = mStartTime.getText().toString();
        if (startStr == null || startStr.isEmpty()) {
            showToast(R.string.toast_time_period_fail);
            return;
        }
        // The label must be "HH:mm"; other shapes show a toast instead of opening the picker.
        String[] startsItems = startStr.split(":");
        if (startsItems.length != 2) {
            showToast(R.string.toast_open_time_error);
            return;
        }

        // A second tap while the picker is open does nothing; after showing, the wheels are set to
        // the label's hour and minute.
        if (!startTimePopup.isShowing()) {
            startTimePopup.showAtLocation(mStartTime, Gravity.BOTTOM, 0, 0);
            startTimePopup.setCurrentItems(Integer.valueOf(startsItems[0]),
                    Integer.valueOf(startsItems[1]));
        }
    }

    @OnClick
    public void onEndClick() {
        String endStr = mEndTime.getText().toString();
        if (endStr == null || endStr.isEmpty()) {
            showToast(R.string.toast_end_time_error);
            return;
        }
        String[] endItems = endStr.split(":");
        if (endItems.length != 2) {
            showToast(R.string.toast_end_time_error);
            return;
        }

        if (!endTimePopup.isShowing()) {
            endTimePopup.showAtLocation(mEndTime, Gravity.BOTTOM, 0, 0);
            endTimePopup.setCurrentItems(Integer.valueOf(endItems[0]),
                    Integer.valueOf(endItems[1]));
        }
    }

    @OnClick
    public void onPostSleepTime() {
        String startStr = mStartTime.getText().toString();
        if (startStr == null || startStr.isEmpty()) {
            CommonUtils2.showToastRes(R.string.toast_time_period_fail);

            return;
        }
        String[] startItems = startStr.split(":");
        if (startItems.length != 2) {
            CommonUtils2.showToastRes(R.string.toast_open_time_error);
            return;
        }
        // Minutes since midnight: "08:30" gives 8*60+30 = 510.
        int startValue = Integer.valueOf(startItems[0]) * 60 + Integer.valueOf(startItems[1]);

        String endStr = mEndTime.getText().toString();
        if (endStr == null || endStr.isEmpty()) {
            CommonUtils2.showToastRes(R.string.toast_time_period_fail);

            return;
        }

        String[] endItems = endStr.split(":");
        if (endItems.length != 2) {
            CommonUtils2.showToastRes(R.string.toast_end_time_error);
            return;
        }

        int endValue = Integer.valueOf(endItems[0]) * 60 + Integer.valueOf(endItems[1]);
        // The period must end later on the same day: start 22:00 (1320) with end 06:00 (360) is
        // rejected, and so are equal times.
        if (endValue <= startValue) {
            CommonUtils2.showToastRes(R.string.toast_time_period_fail);
            return;
        }

        // At least one weekday is required; this call also refreshes selectedRepeat, which
        // buildSleepTimeParams reads through getRepeatJson.
        if (getSelectedRepeat().size() == 0) {
            CommonUtils2.showToastRes(R.string.toast_select_week);
            return;
        }


        //更新数据
        SleepTimeInfo sleepTimeInfo = new SleepTimeInfo();
        sleepTimeInfo.setStartTime(mStartTime.getText().toString());
        sleepTimeInfo.setEndTime(mEndTime.getText().toString());
        if (isAdd) {
            sleepTimeInfo.setEnable(true);
        } else {
            sleepTimeInfo.setEnable(this.sleepTimeInfo.isEnable());
        }
        sleepTimeInfo.setRepeat(getSelectedRepeat());

        // Stops with a toast if any stored period equals the candidate under SleepTimeInfo.equals.
        if (null != sleepTimeInfos && sleepTimeInfos.size() != 0) {
            for (SleepTimeInfo info : (ArrayList<SleepTimeInfo>) sleepTimeInfos) {
                if (info.equals(sleepTimeInfo)) {
                    CommonUtils2.showToastRes(R.string.toast_time_period_added);
                    return;
                }
            }
        }

        // 显示加载对话框
        showLoadingDialog(getString(R.string.toast_wait), true);
        
        // 构建请求参数
        JsonObjectWrapper deviceConfig = new JsonObjectWrapper();
        // The body names a POST to the device's local settings URL and carries the full sleep_time
        // array.
        deviceConfig.put("action", "POST");
        deviceConfig.put("deviceurl", "http://127.0.0.1/devices/settings");
        deviceConfig.put("sleep_time", buildSleepTimeParams());
        
        // type 为 1 且存在睡眠时间时附加 sleep 字段
        if (type == 1 && buildSleepTimeParams().length() > 0) {
            deviceConfig.put("sleep", "time");
        }

        // A saved period closes the screen; a failure keeps it open with a toast.
        DeviceManager.getInstance().setDeviceParams(deviceConfig.toString(), new TextCallback() {
            @Override
            public void onSuccess(String result) {
                // The UI work goes through runOnUiThread, so dismissing and finishing happen on
                // the main thread.
                runOnUiThread(() -> {
                    dismissLoading();
                    finish();
                });
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(() -> {
                    dismissLoading();
                    showToast(R.string.toast_setting_fail);
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids for layout rows map to day indexes 0 (Monday) to 6 (Sunday); any other id is
        // ignored.
        int id = view.getId();
        if (id == R.id.layout_mon) {
            toggleDay(0);
        } else if (id == R.id.layout_tue) {
            toggleDay(1);
        } else if (id == R.id.layout_wen) {
            toggleDay(2);
        } else if (id == R.id.layout_thu) {
            toggleDay(3);
        } else if (id == R.id.layout_fri) {
            toggleDay(4);
        } else if (id == R.id.layout_sta) {
            toggleDay(5);
        } else if (id == R.id.layout_sun) {
            toggleDay(6);
        }
    }

    /**
     * 切换星期选择状态
     */
    public final void toggleDay(int dayIndex) {
        // Indexes outside 0..6 are ignored.
        if (dayIndex >= 0 && dayIndex < weekCheckViewIds.length) {
            CheckBox checkBox = findViewById(weekCheckViewIds[dayIndex]);
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and the views bound before the two load steps, which use
        // findViewById and the bound labels.
        setContentView(R.layout.activity_sleep_time_add);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }
}
