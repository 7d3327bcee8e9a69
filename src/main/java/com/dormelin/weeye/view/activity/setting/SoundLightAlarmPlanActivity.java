/*
 * Shows the sound-and-light alarm plan choices. onCreate inflates the layout, then runAfterLoad
 * sets the title and looks up the row and check icon for each of the 24-hour, day, night and
 * custom plans, plus the custom time-range layout. These views are held only in local variables.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * 声光报警 - 报警计划选择页面
 */
public class SoundLightAlarmPlanActivity extends BaseActivity {

    @Override
    public final void onBeforeLoad() {
        throw null;
    }

    /**
     * 初始化标题并查找各计划项视图
     */
    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_device_alarm_plan));
        // 24小时计划
        LinearLayout llSoundLightPlan24Hour = (LinearLayout) findViewById(R.id.ll_sound_light_plan_24_hour);
        ImageView ivSoundLightPlan24Hour = (ImageView) findViewById(R.id.iv_sound_light_plan_24_hour);
        // 白天计划
        LinearLayout llSoundLightPlanDay = (LinearLayout) findViewById(R.id.ll_sound_light_plan_day);
        ImageView ivSoundLightPlanDay = (ImageView) findViewById(R.id.iv_sound_light_plan_day);
        // 夜晚计划
        LinearLayout llSoundLightPlanNight = (LinearLayout) findViewById(R.id.ll_sound_light_plan_night);
        ImageView ivPlanNight = (ImageView) findViewById(R.id.iv_sound_light_plan_24_night);
        // 自定义计划
        LinearLayout llSoundLightPlanCustom = (LinearLayout) findViewById(R.id.ll_sound_light_plan_custom);
        ImageView ivSoundLightPlanCustom = (ImageView) findViewById(R.id.iv_sound_light_plan_custom);
        // 自定义时间段布局
        RelativeLayout rlCustom = (RelativeLayout) findViewById(R.id.rl_custom);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before runAfterLoad, because every findViewById lookup there
        // depends on it.
        setContentView(R.layout.activity_sound_light_alarm_plan);
        runAfterLoad();
    }
}
