/*
 * Chime audio menu whose four rows each open a separate settings screen. onClick picks the target
 * activity from the clicked view's id, adds extras only for the plan row, and starts the activity.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;

import app.util.ConfigUtils;

/**
 * @desc：chime
 */
public class ChimeAudioActivity extends BaseActivity {


    /**
     * Builds one Intent per click. Only the plan row adds a Bundle, and it sets both the
     * isAlarmPlan and chimeplan flags to true so that SleepTimeListActivity opens in chime
     * alarm-plan mode.
     */
    @OnClick
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_alert:
                intent.setClass(this, ChimeAudioAlertActivity.class);
                break;
            case R.id.rl_setting:
                intent.setClass(this, ChimeAudioRingToneActivity.class);
                break;
            case R.id.rl_plan:
                bundle = new Bundle();
                intent.setClass(this, SleepTimeListActivity.class);
                bundle.putBoolean("isAlarmPlan", true);
                bundle.putBoolean("chimeplan", true);
                intent.putExtras(bundle);
                break;
            case R.id.rl_snooze:
                intent.setClass(this,ChimeSnoozeActivity.class);
                break;
        }
        // Runs after the switch for every id, using whatever target class the matching case set.
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_audio_main);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.device_setting_chime_audio));
    }

}
