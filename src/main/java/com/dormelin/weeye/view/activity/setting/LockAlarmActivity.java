/*
 * Edits a lock reminder setting made of an on/off switch and an interval picked from a fixed list,
 * then saves it to the device with one command. onCreate reads the current reminder config from
 * the saved state or the launch extras, builds the eight interval choices and calls runAfterLoad
 * to show them. Tapping save sends the enable flag and interval through DeviceManager, with
 * LockAlarmCallback receiving the reply. Back navigation goes through confirmExit, which asks
 * before leaving when hasUnsavedChanges is set, and finish reports RESULT_OK when reminderChanged
 * is set.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.LockSetConfigBean;
import app.callback11.DeviceManager;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonObject;
import app.dialog2.ItemPickerDialog;
import app.text2.MiscUtils;

import java.util.ArrayList;

public class LockAlarmActivity extends BaseActivity {

    @BindView(R.id.switch_reminder)
    SwitchButton switchButton;

    @BindView(R.id.tv_interval_value)
    TextView tv_interval_value;

    /**
     * A value of 1 means enabled; runAfterLoad turns the switch on only for exactly 1.
     */
    public int reminderEnabled;
    /**
     * This interval is in seconds and matches the int values in intervalItems; a stored 0 becomes
     * 60 on load.
     */
    public int reminderInterval;
    public LockSetConfigBean.UnclosedLockReminderDTO reminderConfig;
    public boolean reminderChanged = false;
    public boolean hasUnsavedChanges = false;
    public ItemPickerDialog intervalDialog;
    public final ArrayList<BaseItemInfo> intervalItems = new ArrayList<>();

    @BindView(R.id.rl_reminder_interval)
    RelativeLayout rl_reminder_interval;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void finish() {
        // Only a changed reminder sets RESULT_OK; otherwise the caller gets Android's default
        // RESULT_CANCELED.
        if (reminderChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public final void runAfterLoad(){
        setTitle2(getString(R.string.com_unlock_reminder));
        // rightText may be null, so it is only restyled into a save label when it exists.
        if (rightText != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(getString(R.string.com_save));
            rightText.setTextSize(15);
            rightText.setTextColor(getColor(R.color.color_main));
        }

        // The change listener is attached only at the end of this method, after the switch already
        // shows the stored state, so this initial state is never passed to it.
        setSwitchStateSilently(switchButton, reminderEnabled == 1);

        String currentIntervalName = "";
        // This looks up the display name of the current interval. When no item matches, for
        // example for 90, the fallback below builds the label with MiscUtils.appendStringInt from
        // "s" and the number.
        for (BaseItemInfo item : intervalItems) {
            if (item.getIntValue() == reminderInterval) {
                currentIntervalName = item.getName();
                break;
            }
        }
        if (currentIntervalName.isEmpty()) {
            currentIntervalName = MiscUtils.appendStringInt(new StringBuilder(), "s", reminderInterval);
        }
        tv_interval_value.setText(currentIntervalName);
        switchButton.setOnCheckedChangeListener(new SettingToggleListener(this, 16));
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // This returns true after going through confirmExit, so this path gets the same
        // unsaved-changes prompt as the back button.
        confirmExit();
        return true;
    }

    public final void confirmExit() {
        if (hasUnsavedChanges) {
            // Both dialog buttons are LockAlarmDialogListener instances that differ only by index:
            // 0 for the save button and 1 for cancel.
            CommonUtils2.showConfirmDialog(this, getString(R.string.alert_tips),
                    getString(R.string.alert_save_changes), getString(R.string.com_save),
                    new LockAlarmDialogListener(this, 0),
                    getString(R.string.com_cancel),
                    new LockAlarmDialogListener(this, 1), false);
        } else {
            finish();
        }
    }

    @OnClick
    public void onSaveClicked() {
        // The loading indicator is shown before the command is sent.
        setLoadingVisible(true);
        JsonObjectWrapper saveData = new JsonObjectWrapper();
        saveData.put("enable", reminderEnabled);
        saveData.put("interval", reminderInterval);
        SafeJsonObject setupWrapper = new SafeJsonObject();
        // The same "5012" key names the nested payload, the command and the extras entry read in
        // onCreate.
        setupWrapper.put("5012", saveData);
        DeviceManager.getInstance().sendCommand("5012",
                new LockAlarmCallback(this), setupWrapper);
    }

    @OnClick
    public void onIntervalClicked() {
        // The dialog is built once and then reused over the same intervalItems list; its selection
        // goes to a SettingCallbackDispatcher with index 0.
        if (intervalDialog == null) {
            intervalDialog = new ItemPickerDialog(this, intervalItems);
            intervalDialog.listener = new SettingCallbackDispatcher(this, 0);
        }
        intervalDialog.show();
    }

    @Override
    public void onBackClick(View view) {
        confirmExit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_alarm);
        // On a fresh start there is no saved state, so the launch extras are read instead; on
        // recreation the saved bundle is tried first.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            reminderConfig = (LockSetConfigBean.UnclosedLockReminderDTO) savedInstanceState.getSerializable("5012");
            // A missing config falls back to a new DTO, whose getters then supply the enable flag
            // and interval.
            if (reminderConfig == null) {
                reminderConfig = new LockSetConfigBean.UnclosedLockReminderDTO();
            }
            reminderEnabled = reminderConfig.getEnable();
            // A zero interval counts as unset and becomes 60, the 1min entry, so one list item is
            // always preselected.
            reminderInterval = reminderConfig.getInterval() == 0 ? 60 : reminderConfig.getInterval();

            // Each item carries a label, a value in seconds and whether it matches the current
            // interval. If neither bundle exists, the list stays empty and the picker dialog has
            // nothing to offer.
            intervalItems.add(new BaseItemInfo("15s", 15, reminderInterval == 15));
            intervalItems.add(new BaseItemInfo("30s", 30, reminderInterval == 30));
            intervalItems.add(new BaseItemInfo("45s", 45, reminderInterval == 45));
            intervalItems.add(new BaseItemInfo("1min", 60, reminderInterval == 60));
            intervalItems.add(new BaseItemInfo("2min", 120, reminderInterval == 120));
            intervalItems.add(new BaseItemInfo("3min", 180, reminderInterval == 180));
            intervalItems.add(new BaseItemInfo("5min", 300, reminderInterval == 300));
            intervalItems.add(new BaseItemInfo("10min", 600, reminderInterval == 600));
        }
        runAfterLoad();
    }
}
