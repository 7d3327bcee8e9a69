/*
 * Shows the alarm settings screen with three rows. Each row gets a HuntAlarmMoveClickListener with
 * its own index: 0 for PIR, 1 for time lapse and 2 for monitor time. Each time the screen resumes,
 * the PIR row is first greyed out and disabled. The device parameters are then requested through
 * the shared DeviceManager with an AlarmModeCallback bound to this activity. setPirEnabled is the
 * one method that switches the PIR row between its two states.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.bridge.AlarmModeCallback;

import app.hunting.listener.HuntAlarmMoveClickListener;

import app.callback11.DeviceManager;

public class HuntAlarmMoveActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public LinearLayout pirLayout;
    public TextView pirText;
    public ImageView pirArrow;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_alarm_move);

        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.alarm_move));

        pirLayout = findViewById(R.id.ll_pir);
        pirText = findViewById(R.id.tv_pir);
        pirArrow = findViewById(R.id.iv_arrow_pir);

        // The index tells the shared listener class which of the three rows was tapped.
        pirLayout.setOnClickListener(new HuntAlarmMoveClickListener(this, 0));

        findViewById(R.id.ll_time_lapse).setOnClickListener(new HuntAlarmMoveClickListener(this, 1));
        findViewById(R.id.ll_monitor_time).setOnClickListener(new HuntAlarmMoveClickListener(this, 2));
    }

    /**
     * true re-enables clicks, restores the font_dark text color and removes the arrow tint. false
     * blocks clicks and tints both the text and the arrow with dlg_bg.
     */
    public final void setPirEnabled(boolean enabled) {
        if (enabled) {
            pirLayout.setEnabled(true);
            pirText.setTextColor(getResources().getColor(R.color.font_dark));
            pirArrow.setColorFilter(null);
        } else {
            pirLayout.setEnabled(false);
            pirText.setTextColor(getResources().getColor(R.color.dlg_bg));
            pirArrow.setColorFilter(getResources().getColor(R.color.dlg_bg));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Disables the row before the parameter request, so it cannot be tapped until something
        // calls setPirEnabled(true) again.
        setPirEnabled(false);

        DeviceManager deviceManager = DeviceManager.getInstance();
        deviceManager.cameraController.getDeviceParams(new AlarmModeCallback(this, 7));
    }

}
