/*
 * Form for one timed plan entry: its time, count, repeat mode, repeat days and sound switch.
 * onCreate calls initView, which finds the CameraInfo and the views, calls initData, and fills the
 * form from the SingleTimeInfo passed in the "SleepTimeInfo" extra. initData reads the "isAddMode"
 * and "position" extras and changes labels and maxCount when getPet() is 2. It also loads the
 * stored plans into valviViaPlans and builds the picker options: 24 hours, each linked to one
 * shared list of 60 minutes, and counts from 1 to maxCount. Tapping a day row toggles that day's
 * checkbox through onClick and toggleDay. collectSelectedRepeat reads the boxes back as day
 * numbers 1 to 7, and selectedRepeatToJson or listToJsonArray turn such lists into JSONArrays.
 */
package com.dormelin.weeye.view.activity.setting;

import app.json.SafeJsonArray;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.dormelin.weeye.view.pop.TimePickerPop;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

public class ValviViaTimeAddActivity extends BaseActivity implements View.OnClickListener {
    /** This screen itself, set in initView. */
    public ValviViaTimeAddActivity activity;
    public CameraInfo cameraInfo;
    public TextView copiesTitleView;
    public TextView copiesView;
    public TextView timesText;
    public RelativeLayout timesLayout;
    public TextView repeatText;
    public LinearLayout daySelectLayout;
    public TextView soundView;
    public TextView timeTitleView;
    public TextView timeText;
    public RelativeLayout timeLayout;
    public RelativeLayout repeatLayout;
    public RelativeLayout deleteLayout;
    public SwitchButton soundSwitch;
    public PopupWindow popupWindow;
    public TimePickerPop hourPicker;
    public TimePickerPop countPicker;
    public View topView;
    public ArrayList repeatOptions;
    public static final int NO_SELECTION = 0;
    /**
     * Ordered Monday to Sunday. Index i stands for day number i + 1 in collectSelectedRepeat, and
     * a stored repeat day d checks index d - 1 in initView.
     */
    public final int[] checkBoxIds = new int[]{
            R.id.text_mon_check, R.id.text_tue_check, R.id.text_wen_check,
            R.id.text_thu_check, R.id.text_fri_check, R.id.text_sat_check,
            R.id.text_sun_check
    };
    /**
     * Same order as checkBoxIds, so the index onClick passes to toggleDay picks the checkbox of
     * the row that was tapped.
     */
    public final int[] dayLayoutIds = new int[]{
            R.id.layout_mon, R.id.layout_tue, R.id.layout_wen,
            R.id.layout_thu, R.id.layout_fri, R.id.layout_sta,
            R.id.layout_sun
    };
    /**
     * Taken from the "isAddMode" extra. When true, the delete row is hidden and no days are
     * pre-checked from singleTimeInfo.
     */
    public boolean isAddMode = false;
    public int position = 0;
    public ArrayList valviViaPlans;
    public SingleTimeInfo singleTimeInfo;
    public final ArrayList hourOptions = new ArrayList<>();
    public final ArrayList countOptions = new ArrayList<>();
    public final ArrayList minuteOptions = new ArrayList<>();
    /**
     * Rebuilt by collectSelectedRepeat. selectedRepeatToJson reads whatever it last held, so the
     * boxes must be collected before converting.
     */
    public ArrayList selectedRepeat = new ArrayList<>();
    /**
     * Upper bound for the count picker: 5 by default, 10 when getPet() is 2. initData changes it
     * before the countOptions loop, so the loop always sees the final value.
     */
    public int maxCount = 5;
    /**
     * Copied from singleTimeInfo.isSingle() in initView.
     */
    public boolean isSingle = false;
    public final Handler handler = new Handler(new SettingMessageHandler(this, 5));

    @Override
    public final void initData() {
        Bundle extras = getIntent().getExtras();
        // Both initData and initView expect the intent to carry extras; getBoolean and
        // getSerializable are called without a null check.
        isAddMode = extras.getBoolean("isAddMode", false);
        position = extras.getInt("position", 0);
        if (cameraInfo.getPet() == 2) {
            timeTitleView.setText(getString(R.string.com_pet_feed_time2));
            soundView.setText(getString(R.string.com_pet_feed_sound2));
            copiesTitleView.setText(getString(R.string.com_pet_feed_times2));
            copiesView.setText(getString(R.string.com_pet_feed_times2));
            maxCount = 10;
        }
        if (isAddMode) {
            deleteLayout.setVisibility(View.GONE);
        }
        // initView reads singleTimeInfo right after initData returns, so the launching screen must
        // pass it in both add and edit mode.
        singleTimeInfo = (SingleTimeInfo) extras.getSerializable("SleepTimeInfo");
        if (valviViaPlans == null) {
            valviViaPlans = new ArrayList();
        }
        // Replaces valviViaPlans only when the device params hold a parsable plan string; otherwise
        // it stays the empty list created above.
        loadValviViaPlans();

        // Builds "00" to "59". A fixed locale keeps the zero-padded digits the same whatever the
        // device locale is.
        ArrayList minutes = new ArrayList();
        for (int minute = 0; minute <= 59; minute++) {
            minutes.add(String.format(Locale.CHINA, "%02d", minute));
        }
        // every hour shares the same minute list for the linked picker
        for (int hour = 0; hour < 24; hour++) {
            hourOptions.add(String.format(Locale.CHINA, "%02d", hour));
            minuteOptions.add(minutes);
        }
        // With maxCount 5 this gives "1" to "5"; with maxCount 10 it gives "1" to "10".
        for (int count = 1; count < maxCount + 1; count++) {
            countOptions.add("" + count);
        }
        // Two repeat choices, one-time and many times, both built with 0 as their second argument.
        repeatOptions = new ArrayList();
        repeatOptions.add(new QuestionInfo(getString(R.string.device_tuya_once), 0));
        repeatOptions.add(new QuestionInfo(getString(R.string.com_many_times), 0));
    }

    @Override
    public final void initView() {
        this.activity = this;
        // As in the list screen, the device manager's CameraInfo takes precedence and the
        // "cameraInfo" extra is the fallback; here a missing value is not checked before getPet()
        // is called.
        CameraInfo info = app.callback11.DeviceManager.getInstance().cameraInfo;
        if (info == null) {
            info = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        cameraInfo = info;
        if (cameraInfo.getPet() == 2) {
            setTitle2(getString(R.string.com_feeding_plan));
        } else {
            setTitle2(getString(R.string.device_setting_edit_pet_time_period));
        }

        timeLayout = findViewById(R.id.time_layout);
        timeText = findViewById(R.id.text_time);
        timeTitleView = findViewById(R.id.tv_time);
        copiesTitleView = findViewById(R.id.tv_title_copies);
        copiesView = findViewById(R.id.tv_copies);
        soundView = findViewById(R.id.tv_sound);
        TextView weekText = findViewById(R.id.text_week);
        timesLayout = findViewById(R.id.times_layout);
        timesText = findViewById(R.id.text_times);
        deleteLayout = findViewById(R.id.rl_delete);
        repeatLayout = findViewById(R.id.rl_repeat);
        RelativeLayout soundLayout = findViewById(R.id.layout_sound);
        soundSwitch = findViewById(R.id.switch_sound);
        repeatText = findViewById(R.id.text_repeat);
        daySelectLayout = findViewById(R.id.ll_select_day);
        topView = findViewById(R.id.v_top);

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.com_save));
        rightText.setTextColor(getResources().getColor(R.color.color_main));

        // initData must run after the findViewById calls because it sets text on timeTitleView,
        // soundView and the copies views and can hide deleteLayout. It must also run before the
        // lines below, which read the singleTimeInfo it loads.
        initData();
        timeText.setText(singleTimeInfo.getTime());
        timesText.setText("" + singleTimeInfo.getCount());

        // A one-time entry hides the day selector; a repeating entry shows it with the stored days
        // checked below.
        if (singleTimeInfo.isSingle()) {
            isSingle = true;
            daySelectLayout.setVisibility(View.GONE);
            repeatText.setText(getString(R.string.device_tuya_once));
        } else {
            isSingle = false;
            daySelectLayout.setVisibility(View.VISIBLE);
            repeatText.setText(getString(R.string.com_many_times));
        }

        setSwitchStateSilently(soundSwitch, singleTimeInfo.isMsg_enable());

        hourPicker = new TimePickerPop(this);
        // The hour picker uses the linked hour and minute lists; the count picker below uses only
        // the flat count list. Listener index 0 marks the time picker and 1 marks the count
        // picker.
        hourPicker.setLinkedOptions(hourOptions, minuteOptions);
        hourPicker.listener = new FeedTimePickListener(this, 0);

        countPicker = new TimePickerPop(this);
        countPicker.setOptions(countOptions);
        countPicker.listener = new FeedTimePickListener(this, 1);

        if (!isAddMode) {
            // Stored repeat values are day numbers from 1 to 7. For example, a 3 checks
            // checkBoxIds[2], the Wednesday box.
            for (int i = 0; i < singleTimeInfo.getRepeat().size(); i++) {
                int day = (Integer) singleTimeInfo.getRepeat().get(i);
                CheckBox cb = findViewById(checkBoxIds[day - 1]);
                cb.setChecked(true);
            }
        }

        // Every day row goes to onClick, which toggles the matching checkbox.
        for (int id : dayLayoutIds) {
            findViewById(id).setOnClickListener(this);
        }

        // One listener class serves the time, count, save, delete and repeat rows, told apart by
        // the indices 0 to 4.
        timeLayout.setOnClickListener(new ValviViaTimeClickListener(this, 0));

        timesLayout.setOnClickListener(new ValviViaTimeClickListener(this, 1));

        rightText.setOnClickListener(new ValviViaTimeClickListener(this, 2));

        deleteLayout.setOnClickListener(new ValviViaTimeClickListener(this, 3));

        repeatLayout.setOnClickListener(new ValviViaTimeClickListener(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_feed_time_add);
        initView();
    }

    /**
     * A null list gives an empty JSONArray; otherwise the elements are put in list order.
     */
    public final JSONArray listToJsonArray(java.util.List list) {
        if (list == null) {
            return new JSONArray();
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.put(list.get(i));
        }
        return jsonArray;
    }

    /**
     * Clears selectedRepeat and refills it from the current box states, so Monday and Friday
     * checked gives [1, 5]. The same list object is returned and kept in the field.
     */
    public final ArrayList collectSelectedRepeat() {
        if (selectedRepeat == null) {
            selectedRepeat = new ArrayList();
        }
        selectedRepeat.clear();
        for (int i = 0; i < checkBoxIds.length; i++) {
            CheckBox cb = findViewById(checkBoxIds[i]);
            if (cb.isChecked()) {
                selectedRepeat.add(i + 1);
            }
        }
        return selectedRepeat;
    }

    /**
     * Converts selectedRepeat as it stands, without reading the checkboxes again.
     */
    public final JSONArray selectedRepeatToJson() {
        if (selectedRepeat == null) {
            return new JSONArray();
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedRepeat.size(); i++) {
            jsonArray.put(selectedRepeat.get(i));
        }
        return jsonArray;
    }

    public final void toggleDay(int index) {
        // Indices outside 0 to 6 are ignored.
        if (index < 0 || index >= checkBoxIds.length) {
            return;
        }
        CheckBox cb = findViewById(checkBoxIds[index]);
        cb.setChecked(!cb.isChecked());
    }

    /**
     * If DeviceParams is missing, the plan string is empty or parsing throws, valviViaPlans keeps
     * the list set in initData.
     */
    public final void loadValviViaPlans() {
        DeviceParams deviceParams = app.callback11.DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        String planList = deviceParams.getValviViaPlanList();
        if (!TextUtils.isEmpty(planList)) {
            try {
                SafeJsonArray planArray = new SafeJsonArray(planList, 0);
                valviViaPlans = app.device.JsonListParser.parseSingleTimeCountList(planArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each day row id to its position in dayLayoutIds. The tap flips the checkbox state
        // rather than setting it.
        int id = v.getId();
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
}
