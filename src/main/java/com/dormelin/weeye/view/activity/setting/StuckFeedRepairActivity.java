package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceManager;

/**
 * 卡粮修复: asks the feeder to clear a food jam. After the command is accepted the device state is
 * polled every 3 s (settingRunnable) until it reports no jam ("lack" 0, StuckFeedRepairCallback);
 * if that does not happen within 30 s, activityRunnable offers the manual repair guide.
 */
public class StuckFeedRepairActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_WHAT = 0;

    /** The confirmation shown before a repair starts; made once and reused. */
    public Dialog confirmDialog;
    /** The "repair failed" dialog with the link to the manual guide; made once and reused. */
    public Dialog dialog;
    /** The handler the polling reposts itself on; the same one the callbacks post to. */
    public Handler refreshHandler;
    public Runnable settingRunnable;
    public Runnable activityRunnable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stuck_feed_repair);
        setTitle2(getString(R.string.device_setting_stuck_food_repair));
        refreshHandler = handler;
        settingRunnable = new SettingActionRunnable(this, 12);
        activityRunnable = new ActivityUiRunnable(this, 15);
        findViewById(R.id.tv_start_repair).setOnClickListener(new StuckFeedRepairClickListener(this, 0));
        findViewById(R.id.layout_manual_repair).setOnClickListener(new StuckFeedRepairClickListener(this, 1));
    }

    /**
     * Sends the repair command; StuckFeedRepairCallback (mode 1) starts the polling and the
     * time-out when it is accepted, and shows the manual repair offer at once when it is not.
     */
    public final void startRepair() {
        setLoadingVisible(true);
        DeviceManager.getInstance().startStuckFeedRepair(new StuckFeedRepairCallback(this, 1));
    }
}
