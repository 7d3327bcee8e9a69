/*
 * Configures sound detection for the current camera: an on/off switch, a sensitivity seek bar with
 * one text label per level, and, for cameras whose dbc value is above 0, an abnormal noise switch.
 * A DeviceSettingPage created in onCreate holds the level list (itemList) and the current level
 * (settingItem). Switch and seek bar changes go to DecibelAlarmCheckListener and SeekBarListener,
 * and onSetSensitivityResult handles the reply. Switch states and the visibility of the
 * sensitivity row come from DeviceManager's device params.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingPage;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

public class DecibelAlarmActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.switch_sound)
    SwitchButton switchSound;
    @BindView(R.id.layout_sensitivity)
    View layoutSensitivity;
    @BindView(R.id.layout_smart_detection)
    View layout_smart_detection;
    @BindView(R.id.layoutAbnormalNoise)
    View layoutAbnormalNoise;
    @BindView(R.id.switchAbnormalNoise)
    SwitchButton switchAbnormalNoise;

    @BindView(R.id.seek_bar_noise_sensitivity)
    SeekBar seek_bar_noise_sensitivity;
    @BindView(R.id.layout_level_number_sensitivity)
    LinearLayout layout_level_number_sensitivity;
    public DeviceSettingPage noiseViewModel;
    /**
     * Number of sensitivity levels; runAfterLoad replaces it with the size of the item list.
     */
    public int levelCount = 3;

    @Override
    public final void finish() {
        // Every close hands RESULT_OK back to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public final void onBeforeLoad() {
        noiseViewModel.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_noise_detection));
        // When idt2 is above 0, the title and both row labels switch to the sound detection texts.
        if (noiseViewModel.getCameraInfo().getIdt2() > 0){
            setTitle2(getString(R.string.device_sound_detection));
            ((TextView)findViewById(R.id.tv_noise_detection)).setText(R.string.device_sound_detection);
            ((TextView)findViewById(R.id.tv_noise_sen)).setText(R.string.device_sound_detection_sen);
        }
        switchSound.setOnCheckedChangeListener(new DecibelAlarmCheckListener(this, 0));
        ArrayList listInfos = noiseViewModel.itemList;
        levelCount = listInfos.size();
        // Old labels are removed first, so a repeated call does not add a second row of labels.
        layout_level_number_sensitivity.removeAllViews();
        int currentProgress = 0;
        for (int i = 0; i < listInfos.size(); i++) {
            TextView textView = new TextView(this);
            // With equal weight 1, each label takes an even share of the row; the first aligns to
            // the start, the last to the end and the rest are centred, so they line up along the
            // seek bar.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (i == 0) {
                textView.setGravity(Gravity.START);
            } else if (i == listInfos.size() - 1) {
                textView.setGravity(Gravity.END);
            } else {
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            textView.setText(((SettingItemInfo) listInfos.get(i)).getName());
            textView.setTextColor(getResources().getColor(R.color.font_light));
            layout_level_number_sensitivity.addView(textView);
            // The last item whose value equals settingItem's value sets the index; with no match,
            // the bar stays at 0.
            if (((SettingItemInfo) listInfos.get(i)).getValue() == ((SettingItemInfo) noiseViewModel.settingItem).getValue()) {
                currentProgress = i;
            }
        }
        // Progress spreads the levels over 0 to 100 in whole-number steps: with 3 levels the step
        // is 50 and index 2 gives 100; with 4 levels the step is 33 and index 3 gives 99.
        seek_bar_noise_sensitivity.setProgress((100 / (listInfos.size() - 1)) * (currentProgress));
        seek_bar_noise_sensitivity.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        if (noiseViewModel.getCameraInfo()!= null && noiseViewModel.getCameraInfo().getDbc() > 0){
            layoutAbnormalNoise.setVisibility(View.VISIBLE);
            switchAbnormalNoise.setOnCheckedChangeListener(new DecibelAlarmCheckListener(this, 1));
        }else {
            layoutAbnormalNoise.setVisibility(View.GONE);
        }
        refreshSwitchStates();
    }

    /**
     * On failure the bar is moved back to the level matching settingItem, using the same index and
     * step arithmetic as runAfterLoad.
     */
    public final void onSetSensitivityResult(boolean result) {
        dismissLoading();
        if (result){
            showToastMessage(getString(R.string.toast_set_success));
        }else {
            ArrayList listInfos = noiseViewModel.itemList;
            int currentProgress = 0;
            for (int i = 0; i < listInfos.size(); i++) {
                if (((SettingItemInfo) listInfos.get(i)).getValue() == ((SettingItemInfo) noiseViewModel.settingItem).getValue()) {
                    currentProgress = i;
                }
            }
            seek_bar_noise_sensitivity.setProgress((100 / (listInfos.size() - 1)) * (currentProgress));
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    public final void refreshSwitchStates() {
        noiseViewModel.getClass();
        DeviceParams p = DeviceManager.getInstance().deviceParams;
        // Without device params nothing is updated, and the switches keep whatever state they had.
        if (p == null) {
            return;
        }
        setSwitchStateSilently(switchSound, p.getSoundDetEnable() == 1);
        // The abnormal noise switch is set only when its row is shown, that is when dbc is above
        // 0.
        if(noiseViewModel.getCameraInfo()!= null && noiseViewModel.getCameraInfo().getDbc() > 0){
            setSwitchStateSilently(switchAbnormalNoise, p.getAbnormalNoiseEnable() == 1);
        }
        // The sensitivity row shows only while sound detection is on (value 1).
        if (p.getSoundDetEnable() == 1) {
            layoutSensitivity.setVisibility(View.VISIBLE);
        } else {
            layoutSensitivity.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decibel_alarm);
        ConfigUtils.setDefaultStatusBar(this);
        // The page object is built before onBeforeLoad, which passes it the intent extras.
        noiseViewModel = new DeviceSettingPage(this);
        onBeforeLoad();
        runAfterLoad();
    }

    /** Set once something was changed here; finish() already hands back an OK result. */
    public boolean changed;

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }
}
