/*
 * Sets up the screen for adding or editing one scheduled pet-tease entry: its time, tease mode,
 * once-or-repeat setting, weekdays, sound and auto switches. onCreate inflates the layout and
 * calls runAfterLoad, which finds the views and then calls onBeforeLoad to read the intent extras,
 * parse the device's stored plan and build the mode list before the views are filled from the
 * passed SingleTimeInfo. Weekday picks live only in the seven check boxes. getRepeatDays copies
 * them into selectedRepeatDays as 1-based days, and getRepeatDaysJson serializes that list. Row
 * taps are routed to PetTeaseTimeAddClickListener by code, and preset points arrive later through
 * PetTeaseTimeCallback.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;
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
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectTeaseAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SingleTimeInfo;

import app.dialog2.BottomDialog;

import java.util.ArrayList;

import org.json.JSONArray;

public class PetTeaseTimeAddActivity extends BaseActivity implements View.OnClickListener {

    public MessageDialog dialog;
    public View teaseAutoLayout;
    public TextView timeText, repeatText, timesText;
    public ArrayList selectedRepeatDays = new ArrayList();
    public ArrayList teasePlanList;
    /**
     * Check box ids from Monday to Sunday; index i stands for weekday i + 1, so stored repeat day
     * 1 maps to index 0 and day 7 to index 6.
     */
    public final int[] checkBoxIds = new int[]{
            R.id.text_mon_check,
            R.id.text_tue_check,
            R.id.text_wen_check,
            R.id.text_thu_check,
            R.id.text_fri_check,
            R.id.text_sat_check,
            R.id.text_sun_check
    };
    /**
     * Clickable weekday rows in the same Monday-to-Sunday order as checkBoxIds, so row i toggles
     * check box i.
     */
    public final int[] dayLayoutIds = new int[]{
            R.id.layout_mon,
            R.id.layout_tue,
            R.id.layout_wen,
            R.id.layout_thu,
            R.id.layout_fri,
            R.id.layout_sta,
            R.id.layout_sun,
    };
    /**
     * Read from the "position" extra, with 0 when the extra is absent.
     */
    public int position = 0;
    public SwitchButton soundSwitch, teaseAutoSwitch;
    public RelativeLayout timeLayout, timesLayout, repeatLayout, deleteLayout;
    /**
     * Set from the "isAddMode" extra. When true, the delete row is hidden and the stored repeat
     * days are not pre-checked.
     */
    public boolean addMode = false;
    public CameraInfo cameraInfo;
    public View topView;
    /**
     * Starts as a blank item holding the entry's mode number, and is replaced by the matching
     * entry of modeItems once that list is built.
     */
    public SettingItemInfo selectedModeItem;
    public ArrayList modeItems;
    public ItemSelectTeaseAdapter teaseAdapter;
    public PopupWindow popupWindow;
    public boolean modeFlag;
    public LinearLayout daySelectLayout;
    public final Handler handler50 = new Handler(new SettingMessageHandler(this, 7));
    /**
     * Value given to both frequency options.
     */
    public static final int DEFAULT_VALUE = 0;
    public BottomDialog optionsPicker;
    public final ArrayList modeNames = new ArrayList();
    public ArrayList frequencyOptions;
    /**
     * Entry being edited, taken from the "SleepTimeInfo" extra. runAfterLoad reads it without a
     * null check, so the launching intent must supply it.
     */
    public SingleTimeInfo sleepTimeInfo;
    public boolean isSingle = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_tease_time_add);
        // runAfterLoad itself calls onBeforeLoad, so every view lookup is done before the extras
        // are read.
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        Bundle pushListInfo = getIntent().getExtras();
        addMode = pushListInfo.getBoolean("isAddMode", false);
        position = pushListInfo.getInt("position", 0);
        if (addMode) {
            // deleteLayout was already found by runAfterLoad before this call, which is why it can
            // be hidden here.
            deleteLayout.setVisibility(View.GONE);
        }
        sleepTimeInfo = (SingleTimeInfo) pushListInfo.getSerializable("SleepTimeInfo");

        // The list is created before loadTeasePlan, so it stays an empty list when the device has
        // no stored plan or the plan fails to parse.
        if (teasePlanList == null) {
            teasePlanList = new ArrayList();
        }
        loadTeasePlan();
        if (selectedModeItem == null) {
            selectedModeItem = new SettingItemInfo();
        }
        if (modeItems == null) {
            modeItems = new ArrayList();
        }
        ArrayList modeId = new ArrayList();
        ArrayList<String> modeIconPicturesSelected = new ArrayList<>();
        ArrayList<String> modeIconPictures = new ArrayList<>();
        // A pts value of 0 means the device reports no mode mask, so the four fixed modes with ids
        // 1 to 4 are offered and random mode is left out.
        if (cameraInfo.getPts() == 0) {
            modeNames.add(getString(R.string.device_pet_circular_mode));
            modeId.add(1);
            modeIconPicturesSelected.add("ic_tease_pet_mode_selected_1");
            modeIconPictures.add("ic_tease_pet_mode_1");

            modeNames.add(getString(R.string.device_pet_left_right_mode));
            modeId.add(2);
            modeIconPicturesSelected.add("ic_tease_pet_mode_selected_2");
            modeIconPictures.add("ic_tease_pet_mode_2");

            modeNames.add(getString(R.string.device_pet_up_down_mode));
            modeId.add(3);
            modeIconPicturesSelected.add("ic_tease_pet_mode_selected_3");
            modeIconPictures.add("ic_tease_pet_mode_3");

            modeNames.add(getString(R.string.device_pet_custom_mode));
            modeId.add(4);
            modeIconPicturesSelected.add("ic_tease_pet_mode_selected_4");
            modeIconPictures.add("ic_tease_pet_mode_4");
        } else {
            int petMode = cameraInfo.getPts();
            // Only bits 1 to 5 are tested and bit 0 is ignored. For example, pts = 42 (binary
            // 101010) sets bits 1, 3 and 5, giving circular, up-down and random with ids 1, 3 and
            // 5. The three lists stay index-aligned.
            for (int i = 1; i <= 5; i++) {
                // bit i of the device's supported modes
                if ((1 << i) == ((1 << i) & petMode)) {
                    switch (i) {
                        case 1:
                            modeNames.add(getString(R.string.device_pet_circular_mode));
                            break;
                        case 2:
                            modeNames.add(getString(R.string.device_pet_left_right_mode));
                            break;
                        case 3:
                            modeNames.add(getString(R.string.device_pet_up_down_mode));
                            break;
                        case 4:
                            modeNames.add(getString(R.string.device_pet_custom_mode));
                            break;
                        case 5:
                            modeNames.add(getString(R.string.device_pet_random_mode));
                            break;
                    }
                    modeId.add(i);
                    modeIconPicturesSelected.add("ic_tease_pet_mode_selected_" + i);
                    modeIconPictures.add("ic_tease_pet_mode_" + i);
                }
            }
        }
        // Mode items are built only when device parameters are loaded; otherwise modeItems stays
        // empty and selectedModeItem keeps just the raw count.
        if (DeviceManager.getInstance().deviceParams != null) {
            // The entry's count is the mode id. If no listed id equals it, the blank item with
            // this value is kept as the selection.
            selectedModeItem.setValue(sleepTimeInfo.getCount());
            for (int i = 0; i < modeNames.size(); i++) {
                SettingItemInfo settingItemMode = new SettingItemInfo();
                settingItemMode.setName((String) modeNames.get(i));
                settingItemMode.setDes((String) SettingsHelper.setValueAndGet((Integer) modeId.get(i), settingItemMode, modeIconPicturesSelected, i));
                settingItemMode.setDes2(modeIconPictures.get(i));
                // With pts = 0 and a count of 3, the third item (id 3, up-down) becomes
                // selectedModeItem.
                if (((int) modeId.get(i)) == selectedModeItem.getValue()) {
                    selectedModeItem = settingItemMode;
                }
                modeItems.add(settingItemMode);
            }
        }
        /* Frequency */
        frequencyOptions = new ArrayList();
        // Index 0 is the single-run option and index 1 the repeating one, in the same order as the
        // texts shown for isSingle.
        frequencyOptions.add(new QuestionInfo(this.getString(R.string.device_tuya_once), DEFAULT_VALUE));
        frequencyOptions.add(new QuestionInfo(this.getString(R.string.com_many_times), DEFAULT_VALUE));
    }

    @Override
    public final void runAfterLoad() {
        attachedContext = this;
        // The shared device object is preferred, and the "cameraInfo" extra is the fallback.
        // onBeforeLoad needs this set, because it reads getPts.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null) {
            Bundle b = getIntent().getExtras();
            cameraInfo = (CameraInfo) b.getSerializable("cameraInfo");
        }
        setTitle2(getString(R.string.device_setting_regularly_tease_pet));
        timeLayout = findViewById(R.id.time_layout);
        timeText = findViewById(R.id.text_time);
        TextView timeString = findViewById(R.id.tv_time);
        TextView copiesTitleString = findViewById(R.id.tv_title_copies);
        TextView copiesString = findViewById(R.id.tv_copies);
        TextView soundString = findViewById(R.id.tv_sound);
        TextView weekString = findViewById(R.id.text_week);
        timesLayout = findViewById(R.id.times_layout);
        timesText = findViewById(R.id.text_times);
        deleteLayout = findViewById(R.id.rl_delete);
        repeatLayout = findViewById(R.id.rl_repeat);
        RelativeLayout soundLayout = findViewById(R.id.layout_sound);
        soundSwitch = findViewById(R.id.switch_sound);
        teaseAutoLayout = findViewById(R.id.layout_tease_auto);
        teaseAutoSwitch = findViewById(R.id.switch_tease_auto);
        repeatText = findViewById(R.id.text_repeat);
        daySelectLayout = findViewById(R.id.ll_select_day);
        topView = findViewById(R.id.v_top);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.com_save));
        // Must come after the findViewById calls above and after cameraInfo is set, since
        // onBeforeLoad hides deleteLayout and reads the camera's mode mask.
        onBeforeLoad();
        timeText.setText(sleepTimeInfo.getTime());
        int count = sleepTimeInfo.getCount();
        // Turns the stored mode number 1 to 5 into its label; any other count, such as 0, shows an
        // empty text.
        timesText.setText(count == 1 ? attachedContext.getString(R.string.device_pet_circular_mode)
                : count == 2 ? attachedContext.getString(R.string.device_pet_left_right_mode)
                : count == 3 ? attachedContext.getString(R.string.device_pet_up_down_mode)
                : count == 4 ? attachedContext.getString(R.string.device_pet_custom_mode)
                : count == 5 ? attachedContext.getString(R.string.device_pet_random_mode)
                : "");
        // A single-run entry hides the weekday row because its days do not apply, and isSingle
        // records which choice is active.
        if (sleepTimeInfo.isSingle()) {
            isSingle = true;
            daySelectLayout.setVisibility(View.GONE);
            repeatText.setText(getString(R.string.device_tuya_once));
        } else {
            isSingle = false;
            daySelectLayout.setVisibility(View.VISIBLE);
            repeatText.setText(getString(R.string.com_many_times));
        }
        setSwitchStateSilently(soundSwitch, sleepTimeInfo.isMsg_enable());
        if (!addMode) {
            // Each stored day 1 to 7 checks the box at day - 1. A value outside that range would
            // index past checkBoxIds.
            for (int i = 0; i < sleepTimeInfo.getRepeat().size(); i++) {
                int day = (Integer) sleepTimeInfo.getRepeat().get(i);
                CheckBox checkBox = findViewById(checkBoxIds[day - 1]);
                checkBox.setChecked(true);
            }
        }
        /* 各天的按钮监听器 */
        for (int i : dayLayoutIds) {
            findViewById(i).setOnClickListener(this);
        }
        // Each row gets its own listener, told apart by codes 1 to 5: time, mode, save, delete and
        // repeat.
        timeLayout.setOnClickListener(new PetTeaseTimeAddClickListener(this, 1));
        timesLayout.setOnClickListener(new PetTeaseTimeAddClickListener(this, 2));
        rightText.setOnClickListener(new PetTeaseTimeAddClickListener(this, 3));
        deleteLayout.setOnClickListener(new PetTeaseTimeAddClickListener(this, 4));
        repeatLayout.setOnClickListener(new PetTeaseTimeAddClickListener(this, 5));
        // The auto-tease switch is shown only when the camera's apt value is positive; otherwise
        // its row stays hidden and its state is not set.
        if (cameraInfo.getApt() > 0) {
            teaseAutoLayout.setVisibility(View.VISIBLE);
            setSwitchStateSilently(teaseAutoSwitch, sleepTimeInfo.isAuto());
        } else {
            teaseAutoLayout.setVisibility(View.GONE);
        }
        // The preset points are requested here. The callback handles the list after the screen is
        // already built.
        DeviceManager.getInstance().getPresetPoints(cameraInfo.getDeviceID(), cameraInfo.getNvrChannelId(), new PetTeaseTimeCallback(this));
    }

    /**
     * Rebuilds the field from the current check boxes instead of appending, so repeated calls
     * never duplicate days. Monday and Friday checked give [1, 5]. The returned list is the field
     * itself.
     */
    public final ArrayList getRepeatDays() {
        if (selectedRepeatDays == null) {
            selectedRepeatDays = new ArrayList();
        }
        selectedRepeatDays.clear();
        for (int i = 0; i < checkBoxIds.length; i++) {
            CheckBox checkBox = findViewById(checkBoxIds[i]);
            if (checkBox.isChecked()) {
                selectedRepeatDays.add(i + 1);
            }
        }
        return selectedRepeatDays;
    }

    /* 根据模式名称返回模式值 */
    public final int getModeValue(String modeName) {
        if (attachedContext.getString(R.string.device_pet_circular_mode).equals(modeName)) {  // 环形
            return 1;
        } else if (attachedContext.getString(R.string.device_pet_left_right_mode).equals(modeName)) {   // 左右
            return 2;
        } else if (attachedContext.getString(R.string.device_pet_up_down_mode).equals(modeName)) {   // 上下
            return 3;
        } else if (attachedContext.getString(R.string.device_pet_custom_mode).equals(modeName)) {   // 自定义
            return 4;
        } else if (attachedContext.getString(R.string.device_pet_random_mode).equals(modeName)) {   // 随机
            return 5;
        }
        return 1;
    }

    public final JSONArray toJsonArray(java.util.List list) {
        // A null list yields an empty array, not null.
        if (list == null) return new JSONArray();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) jsonArray.put(list.get(i));
        return jsonArray;
    }

    /**
     * Serializes selectedRepeatDays as it was last filled and does not read the check boxes, so
     * getRepeatDays must run first to reflect the user's latest picks.
     */
    public final JSONArray getRepeatDaysJson() {
        if (selectedRepeatDays == null) return new JSONArray();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedRepeatDays.size(); i++) jsonArray.put(selectedRepeatDays.get(i));
        return jsonArray;
    }

    /* 切换指定星期的复选框 */
    public final void toggleDay(int index) {
        // Out-of-range indexes are ignored, so only 0 to 6 have an effect.
        if (index >= 0 && index < checkBoxIds.length) {
            CheckBox cb = findViewById(checkBoxIds[index]);
            cb.setChecked(!cb.isChecked());
        }
    }

    /* 从设备参数加载当前定时任务列表 */
    public final void loadTeasePlan() {
        // Reads the plan string held by the shared device parameters. Nothing is changed when the
        // parameters are missing or the string is empty.
        DeviceParams dp = DeviceManager.getInstance().deviceParams;
        if (dp != null) {
            String s = dp.getTeasePlan();
            if (!TextUtils.isEmpty(s)) {
                try {
                    // Any parse failure is printed and swallowed, and teasePlanList keeps its
                    // previous contents.
                    SafeJsonArray planArray = new SafeJsonArray(s, 0);
                    teasePlanList = app.device.JsonListParser.parseSingleTimeList(planArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the seven weekday rows are registered with this listener. Any other id falls
        // through without effect.
        int id = view.getId();
        if (id == R.id.layout_mon) { // 切换为周一
            toggleDay(0);
        } else if (id == R.id.layout_tue) { // 切换为周二
            toggleDay(1);
        } else if (id == R.id.layout_wen) { // 切换为周三
            toggleDay(2);
        } else if (id == R.id.layout_thu) { // 切换为周四
            toggleDay(3);
        } else if (id == R.id.layout_fri) { // 切换为周五
            toggleDay(4);
        } else if (id == R.id.layout_sta) { // 切换为周六
            toggleDay(5);
        } else if (id == R.id.layout_sun) { // 切换为周日
            toggleDay(6);
        }
    }
}
