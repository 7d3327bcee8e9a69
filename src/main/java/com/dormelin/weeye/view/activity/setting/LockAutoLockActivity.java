/*
 * Edits the lock's auto-lock setting stored under key "5005". onCreate reads an AutoLockDTO from
 * the launch extras into enable, interval, startDaily and endDaily, and fills the hour and minute
 * lists for the time pickers. runAfterLoad shows those values through updateViews, creates two
 * pickers that share the lists, and hands the switches, seek bar and clicks to listener objects
 * built with this activity and an index. saveLockPlan sends the chosen values to the device, and
 * confirmExit, reached from both back paths, asks before leaving only when hasChanges is set.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.LockSetConfigBean;

import app.callback11.DeviceManager;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonObject;
import app.popup.TimePickerPopup;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 5005_自动上锁
 */
public class LockAutoLockActivity extends BaseActivity {

    @BindView(R.id.switch_open_auto_lock) SwitchButton switchButton;
    //时间间隔seekbar
    @BindView(R.id.group1) LinearLayout group1;
    @BindView(R.id.sb_timer) SeekBar sb_timer;
    @BindView(R.id.tv_timer_value) TextView tv_timer_value;
    @BindView(R.id.tv_3) TextView tv_3;
    //时间间隔
    @BindView(R.id.ll_time_interval) LinearLayout ll_time_interval;
    @BindView(R.id.tv_daily_start_time) TextView tv_daily_start_time;
    @BindView(R.id.tv_daily_end_time) TextView tv_daily_end_time;
    @BindView(R.id.tv_time_interval_des) TextView tv_time_interval_des;
    @BindView(R.id.rl_daily_start_time) RelativeLayout rl_daily_start_time;
    @BindView(R.id.rl_daily_end_time) RelativeLayout rl_daily_end_time;
    @BindView(R.id.rl_time_interval) RelativeLayout rl_time_interval;
//定时上锁
    @BindView(R.id.switch_open_lock_plan) SwitchButton switch_open_lock_plan;
    /**
     * Pickers for the daily start and end times; each gets its own LockAutoLockTimeListener, index
     * 0 for start and 1 for end.
     */
    public TimePickerPopup startPicker;
    public TimePickerPopup endPicker;
    /**
     * hours holds "00" to "23", and minutes holds one entry per hour, each the same list of "00"
     * to "59"; both stay empty when the extras carry no config.
     */
    public final ArrayList hours = new ArrayList();
    public final ArrayList minutes = new ArrayList();
//定时上锁提示
    @BindView(R.id.cl_main_tip) ConstraintLayout cl_main_tip;
//0:关闭自动上锁 1：打开自动上锁
    public int enable;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Daily window as "HH:mm"; "00:00" for both start and end is read by updateViews as the lock
     * plan being off.
     */
    public String startDaily;
    public String endDaily;
    public int interval;
    /**
     * resultChanged makes finish return RESULT_OK to the caller; hasChanges makes confirmExit show
     * the save dialog instead of closing.
     */
    public boolean resultChanged = false;
    public boolean hasChanges = false;
    public Bundle savedState;
    public LockSetConfigBean.AutoLockDTO autoLockConfig;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_lock);

        // The screen saves no state, so the launch extras are read on every creation.
        this.savedState = getIntent().getExtras();

        if (savedState != null) {
            autoLockConfig = (LockSetConfigBean.AutoLockDTO) savedState.getSerializable("5005");
            if (autoLockConfig != null) {
                enable = autoLockConfig.getEnable();
                interval = autoLockConfig.getInterval();
                // A zero interval becomes 5, the value that updateViews maps to seek bar progress
                // 0 instead of -5.
                if (interval == 0) {
                    interval = 5;
                }
                // Empty or missing times fall back to "00:00", the value updateViews treats as no
                // plan.
                startDaily = TextUtils.isEmpty(autoLockConfig.getStartDaily()) ? "00:00" : autoLockConfig.getStartDaily();
                endDaily = TextUtils.isEmpty(autoLockConfig.getEndDaily()) ? "00:00" : autoLockConfig.getEndDaily();
                // 生成分
                ArrayList m0_60 = new ArrayList();
                for (int i = 0; i <= 59; i++)
                    m0_60.add(String.format(Locale.CHINA, "%02d", i));

                // 生成时
                for (int i = 0; i < 24; i++) {
                    // Zero-padded to two digits, so 7 becomes "07"; the locale is fixed so the
                    // text does not depend on the device locale.
                    hours.add(String.format(Locale.CHINA, "%02d", i));
                    minutes.add(m0_60);
                }
            }
        }
        runAfterLoad();
    }

    /**
     * updateViews runs before any listener below is attached, so filling the seek bar and switches
     * with the loaded values fires none of them.
     */
    @Override public void runAfterLoad() {
        setTitle2(getString(R.string.device_auto_lock));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.com_save));
        rightText.setTextSize(15);
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        updateViews(enable, startDaily, interval, endDaily);
        startPicker = new TimePickerPopup(this);
        startPicker.setLinkedPickerData(hours ,minutes);
        startPicker.twoWheelListener = new LockAutoLockTimeListener(this, 0);

        endPicker = new TimePickerPopup(this);
        endPicker.setLinkedPickerData(hours ,minutes);
        endPicker.twoWheelListener = new LockAutoLockTimeListener(this, 1);

        // Index 1 goes to the auto-lock switch and 0 to the plan switch; the save text and the
        // start and end rows share one click listener class told apart by indexes 0, 1 and 2.
        switchButton.setOnCheckedChangeListener(new LockAutoLockCheckedListener(this, 1));
        switch_open_lock_plan.setOnCheckedChangeListener(new LockAutoLockCheckedListener(this, 0));
        sb_timer.setOnSeekBarChangeListener(new SeekBarListener(this, 6));
        rightText.setOnClickListener(new AutoLockClickListener(this, 0));
        rl_daily_start_time.setOnClickListener(new AutoLockClickListener(this, 1));
        rl_daily_end_time.setOnClickListener(new AutoLockClickListener(this, 2));
    }

    /**
     * Shows the loading state, wraps enable (i), interval (progress) and the daily times in an
     * object under "5005", and sends it as command "5005"; the callback gets the same values plus
     * b to handle the reply. Example: saveLockPlan("08:00", "22:00", true, 1, 10) sends enable 1,
     * interval 10, start_daily "08:00" and end_daily "22:00".
     */
    public void saveLockPlan(String start, String end, boolean b, int i, int progress) {
        setLoadingVisible(true);
        JsonObjectWrapper dataJo = new JsonObjectWrapper();
        dataJo.put("enable", i);
        dataJo.put("interval", progress);
        dataJo.put("start_daily",start);
        dataJo.put("end_daily", end);
        SafeJsonObject paramJo = new SafeJsonObject();
        paramJo.put("5005", dataJo);
        DeviceManager.getInstance().sendCommand("5005", new AutoLockSaveCallback(this, i, progress, start, end, b), paramJo);
    }

    /**
     * With hasChanges set, opens a dialog whose save and cancel buttons go to
     * AutoLockDialogClickListener with indexes 0 and 1; otherwise it closes at once through
     * finish, which still reports resultChanged.
     */
    public void confirmExit() {
        if (hasChanges) {
            CommonUtils2.createMessageDialog(this,
                    getString(R.string.alert_tips),
                    getString(R.string.alert_save_changes),
                    getString(R.string.com_save),
                    new AutoLockDialogClickListener(this, 0),
                    getString(R.string.com_cancel),
                    new AutoLockDialogClickListener(this, 1), false);
        } else finish();
    }

    /**
     * The plan switch is on when either time differs from "00:00". The seek bar progress is
     * interval minus 5: interval 5 gives 0, 30 gives 25. With auto-lock off, the interval controls
     * hide and the tip shows, while the time rows keep whatever visibility they had.
     */
    public void updateViews(int enable, String start, int interval, String end) {
        setSwitchStateSilently(switchButton, enable == 1);
        setSwitchStateSilently(switch_open_lock_plan, !start.equals("00:00") || !end.equals("00:00"));
        tv_daily_start_time.setText(TextUtils.isEmpty(start) ? "00:00" : start);
        tv_daily_end_time.setText(TextUtils.isEmpty(end) ? "00:00" : end);
        sb_timer.setProgress(interval - 5);
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(interval, tv_timer_value, "s");
        if (enable == 1) {
            group1.setVisibility(View.VISIBLE);
            tv_3.setVisibility(View.VISIBLE);
            ll_time_interval.setVisibility(View.VISIBLE);
            tv_time_interval_des.setVisibility(View.VISIBLE);
            // Reads the plan switch that was set at the top of this method, so that call must stay
            // before these three lines.
            rl_daily_start_time.setVisibility(switch_open_lock_plan.checked ? View.VISIBLE : View.GONE);
            rl_daily_end_time.setVisibility(switch_open_lock_plan.checked ? View.VISIBLE : View.GONE);
            cl_main_tip.setVisibility(switch_open_lock_plan.checked ? View.GONE : View.VISIBLE);
        }else{
            group1.setVisibility(View.GONE);
            tv_3.setVisibility(View.GONE);
            ll_time_interval.setVisibility(View.GONE);
            tv_time_interval_des.setVisibility(View.GONE);
            cl_main_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes this base-class hook to confirmExit, the same as the back button.
     */
    @Override public boolean isCloudPaySuccessPage() {
        confirmExit();
        return true;
    }

    @Override public void onBackClick(View v) {
        confirmExit();
    }

    @Override public void finish() {
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    //是否内容有被更改
    public void setHasChanges(boolean change){
        // The save text is made visible on every call, whether change is true or false.
        rightText.setVisibility(View.VISIBLE);
        hasChanges = change;
    }
}
