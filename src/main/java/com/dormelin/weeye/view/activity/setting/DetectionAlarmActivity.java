/*
 * An Android settings screen that shows a camera device's alarm and detection options and hands
 * each change to a DeviceSettingPage presenter. onCreate builds the presenter with its message
 * handler, passes it the intent extras, then runAfterLoad looks up the unbound views and shows or
 * hides each row from capability values in the presenter's CameraInfo. It then attaches switch and
 * click listeners, each carrying a numeric tag, and fills the switches from the DeviceParams held
 * by the DeviceManager singleton. The presenter's result callbacks (onPushSettingResult,
 * onSensitivitySetResult, onGetAiAlarmSwitchSuccess) close the loading state and bring the screen
 * back into line with the device.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FoodShortageDetectionData;


import app.util.ConfigUtils;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.EventBus;
import app.devicesetup.adapter.CommonHelper;
import app.hunting.listener.SettingMessageHandler;
import app.dispatch6.DeviceSettingPage;
import devicecenter.DeviceResultCallback;

/**
 * Registered under this ARouter path so other screens can open it by path instead of by class.
 */
@Route(path = "/app/device/set/alarm/activity")
public class DetectionAlarmActivity extends BaseActivity {

    /**
     * Food-shortage row; hidden in runAfterLoad when the device reports no food capability
     * (getFood() <= 0).
     */
    @BindView(R.id.layout_pet_food_alarm)
    View layoutPetFoodAlarm;
    /**
     * Shown only through updatePetEatAlarmVisibility, and only when it is enabled and the device
     * has mmn > 0.
     */
    @BindView(R.id.layout_pet_eat_alarm)
    View layoutPetEatAlarm;


    //推送消息
    @BindView(R.id.layout_receive_alarm_parent)
    View layout_receive_alarm;
    //智能宠物报警
    @BindView(R.id.layout_receive_alarm_parent_pet)
    View layout_receive_alarm_pet;
    /**
     * Checked means push is open, that is, CameraInfo.getClosePush() is 0.
     */
    @BindView(R.id.switch_alarm_push)
    SwitchButton switch_alarm_push;
    //pir
    @BindView(R.id.layout_pir)
    View layoutPir;
    /**
     * Relabeled with the detection-settings title when the device's hnt value is above 0.
     */
    @BindView(R.id.tv_pir_name)
    TextView tvPirName;
    //pir 灵敏度
    @BindView(R.id.tv_pir)
    TextView tvPir;
    //移动侦测
    @BindView(R.id.layout_motion_detection)
    View layoutMotionDetection;
    /**
     * Holds the motion sensitivity text that refreshDetectionText builds from the params.
     */
    @BindView(R.id.tv_motion_detection)
    TextView tvMotionDetection;
    //pet_alarm
    @BindView(R.id.layout_pet_alarm)
    View layout_pet_alarm;
    /**
     * Its row is shown only when ptd > 0 and the device has none of PIR, motion or pet detection.
     */
    @BindView(R.id.switch_pet_alarm)
    SwitchButton switch_pet_alarm;
    //人体侦测
    @BindView(R.id.switch_human_detection)
    SwitchButton switchHumanDetection;
    //哭声侦测
    @BindView(R.id.switch_cry_detection)
    SwitchButton switchCryDetection;
    //犬吠侦测
    @BindView(R.id.switch_pet_alarm_alert)
    SwitchButton switchPetAlarmAlert;
    //猫叫侦测
    @BindView(R.id.switch_pet_meow_alert)
    SwitchButton switchPetMeowAlert;
    //缺粮报警
    @BindView(R.id.switch_pet_food_alarm)
    SwitchButton switchPetFoodAlarm;
    //未进食
    @BindView(R.id.switch_pet_eat_alarm)
    SwitchButton switchPetEatAlarm;
    //脱离保护
    @BindView(R.id.switch_remove_protect_alert)
    SwitchButton switchRemoveProtectAlert;
    //遮挡
    @BindView(R.id.switch_cover_detection)
    SwitchButton switchCoverDetection;
    //倒地
    @BindView(R.id.switch_down_detection)
    SwitchButton switchDownDetection;
    //声音
    @BindView(R.id.group1)
    View group1;
    /**
     * The sound detection state in the params also decides whether the sensitivity row shows and,
     * for some devices, the abnormal-noise row.
     */
    @BindView(R.id.switch_sound)
    SwitchButton switchSound;
    /**
     * Progress 0 to 100 is split into equal steps, one per entry of presenter.itemList.
     */
    @BindView(R.id.seek_bar_noise_sensitivity)
    SeekBar seek_bar_noise_sensitivity;
    /**
     * Emptied and refilled at load with one label per sensitivity level.
     */
    @BindView(R.id.layout_level_number_sensitivity)
    LinearLayout layout_level_number_sensitivity;
    //智能侦测
    public View intelligentDetection;
    /**
     * These intelligent-detection views are looked up in onAfterLoad rather than bound, so they
     * stay null until runAfterLoad has run.
     */
    public TextView intelligentText;
    public View intelligentParent;
    public View intelligentFront;
    public View intelligentBack;


    /**
     * Shown by the same dbc rule in runAfterLoad and refreshDetectionSwitches.
     */
    @BindView(R.id.layout_abnormal_noise_detection)
    View layoutAbnormalNoise;
    @BindView(R.id.switch_abnormal_noise)
    SwitchButton switchAbnormalNoise;

    //声光报警
    @BindView(R.id.layout_sound_light)
    View layoutSoundLight;

    //灵敏度
    @BindView(R.id.layout_sensitivity)
    View layoutSensitivity;
    /**
     * Created in onCreate and given to every listener; it holds the camera info, the sensitivity
     * item list, the selected item and the handler.
     */
    public DeviceSettingPage presenter;
    //声音等级数
    public int level_count = 3;
    //分贝分级
    @BindView(R.id.layout_decibel)
    View layoutDecibel;
    //睡眠场景
    @BindView(R.id.layout_sleep_alarm)
    View layoutSleepAlarm;
    //遮挡
    @BindView(R.id.layout_cover_detection)
    View layoutCoverDetection;
    //倒地
    @BindView(R.id.layout_down_detection)
    View layoutDownDetection;
    //温湿度报警
    @BindView(R.id.ll_temperature_humidity_alarm)
    LinearLayout layoutTempHumidityAlarm;
    /**
     * Text chosen from the ttc and hts values: both, temperature only or humidity only.
     */
    @BindView(R.id.tv_temperature_humidity_alarm)
    TextView tvTemperatureHumidityAlarm;
    public static final int DEFAULT_VALUE = 0;
    // 哭声侦测
    @BindView(R.id.layout_cry_detection)
    View layoutCryDetection;
    //    犬吠
    @BindView(R.id.layout_pet_alarm_alert_detection)
    View layoutPetAlarmAlertDetection;
    //猫叫
    @BindView(R.id.layout_pet_meow_alert_detection)
    View layoutPetMeowAlertDetection;
    //缺粮
    @BindView(R.id.layout_food_alarm_start)
    View layoutFoodAlarmStart;
    /**
     * Shows the start_time of the food-shortage data; refreshDetectionSwitches fills it.
     */
    @BindView(R.id.tv_food_alarm_start)
    TextView tvFoodAlarmStart;
    @BindView(R.id.layout_food_alarm_end)
    View layoutFoodAlarmEnd;
    @BindView(R.id.tv_food_alarm_end)
    TextView tvFoodAlarmEnd;
    /**
     * Shown only for devices whose uvd value is above 0.
     */
    @BindView(R.id.tv_food_alarm_tip)
    View tvFoodAlarmTip;
    //未进食
    @BindView(R.id.layout_eat_alarm_time)
    View layoutEatAlarmTime;
    /**
     * Shows the no-eat wait time as a number followed by the hours string.
     */
    @BindView(R.id.tv_eat_alarm_time)
    TextView tvEatAlarmTime;

    /**
     * Builds a fresh FoodShortageDetectionData from the current one, keeping its enable flag and
     * taking each time from the arguments unless that argument is null or empty. For example
     * ("08:00", "") keeps the old stop time and sends start 08:00. Nothing is sent when the params
     * hold no food-shortage data. The current object is not changed, so the shown times move only
     * once the params are updated.
     */
    public final void saveFoodShortageTime(String starttime, String end_time) {
        FoodShortageDetectionData data = DeviceManager.getInstance().deviceParams.getFoodShortageDetection();
        if (data != null) {
            FoodShortageDetectionData mdata = new FoodShortageDetectionData();
            mdata.setEnable(data.getEnable());
            if (TextUtils.isEmpty(starttime)) {
                mdata.setStart_time(data.getStart_time());
            } else {
                mdata.setStart_time(starttime);
            }
            if (TextUtils.isEmpty(end_time)) {
                mdata.setStop_time(data.getStop_time());
            } else {
                mdata.setStop_time(end_time);
            }
            presenter.setFoodAlarmEnable(mdata);
        }
    }

    /**
     * Called from onCreate before runAfterLoad, so the presenter has the intent extras before
     * getCameraInfo is read.
     */
    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void onAfterLoad() {
        // runAfterLoad calls this first, so these fields are set before its intelligent-detection
        // branch uses them.
        intelligentParent = findViewById(R.id.layout_intelligent_parent);
        intelligentDetection = findViewById(R.id.layout_intelligent_detection);
        intelligentFront = findViewById(R.id.layout_intelligent_front);
        intelligentBack = findViewById(R.id.layout_intelligent_back);
        intelligentText = findViewById(R.id.tv_intelligent);
        TextView tvIntelligentFront = findViewById(R.id.tv_intelligent_front);
        TextView tvIntelligentBack = findViewById(R.id.tv_intelligent_back);

    }


    /**
     * Builds the whole screen once: it leaves if the device data is missing, picks which rows
     * show, wires listeners with tags, lays out the sensitivity labels and finally fills switch
     * states. Several steps read visibilities set by earlier ones, so their order matters.
     */
    @Override
    public final void runAfterLoad() {
        onAfterLoad();
        setTitle2(getString(R.string.com_alarm_management));
        CameraInfo info = presenter.getCameraInfo();
        // Later steps read DeviceManager.deviceParams and the camera info directly, so the screen
        // closes when any of the three is missing.
        if (info == null || DeviceManager.getInstance().cameraInfo == null || DeviceManager.getInstance().deviceParams == null) {
            finish();
            return;
        }
        if (info.getHnt() > 0) {
            setTitle2(getString(R.string.com_detect_set));
            tvPirName.setText(getString(R.string.com_detect_set));
        }
        // Push row is hidden for an NVR channel with id above 0, for a master device of type 12
        // and for any device of type 13.
        if ((CameraInfoUtils.isNvrDevice(info) && info.getNvrChannelId() > 0)
                || (info.isMaster() && 12 == info.getDevTypeID())
                || 13 == info.getDevTypeID()) {
            layout_receive_alarm.setVisibility(View.GONE);
        } else {
            layout_receive_alarm.setVisibility(View.VISIBLE);
            int closed = info.getClosePush();
            // The state is set before the listener is attached, so this first fill cannot reach
            // the listener and send a change.
            setSwitchStateSilently(switch_alarm_push, closed == 0);
            switch_alarm_push.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 0));
        }
        // The UVD feature overrides the branch above: the push row is hidden again and the pet
        // alarm entry is shown in its place.
        if (CameraInfoUtils.hasUvdFeature(info)) {
            layout_receive_alarm.setVisibility(View.GONE);
            layout_receive_alarm_pet.setVisibility(View.VISIBLE);
            layout_receive_alarm_pet.setOnClickListener(new DetectionAlarmClickListener2(this, 0));
        } else {
            layout_receive_alarm_pet.setVisibility(View.GONE);
        }

        // Both rows are hidden unless the sound-detection config is 1 and dcb > 0;
        // refreshDetectionSwitches later sets the sensitivity row again from the params.
        if (ConfigUtils.getSoundDetectionEnable(this) != 1 || info.getDcb() <= 0) {
            layoutDecibel.setVisibility(View.GONE);
            layoutSensitivity.setVisibility(View.GONE);
        }
        if (!CameraInfoUtils.hasPirDetect(info)) {
            layoutPir.setVisibility(View.GONE);
        }
        if (!CameraInfoUtils.hasMd(info)) {
            layoutMotionDetection.setVisibility(View.GONE);
        }

        // Must follow the two checks above, since group1 is hidden only when both the PIR and the
        // motion rows are gone.
        if (layoutPir.getVisibility() == View.GONE && layoutMotionDetection.getVisibility() == View.GONE) {
            group1.setVisibility(View.GONE);
        }
        if (info.getPtd() > 0 && !CameraInfoUtils.hasPirDetect(info) && !CameraInfoUtils.hasMd(info) && !CameraInfoUtils.hasPetDetect(info)) {
            layout_pet_alarm.setVisibility(View.VISIBLE);
            switch_pet_alarm.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 1));
        } else {
            layout_pet_alarm.setVisibility(View.GONE);
        }
        if (info.getBcd() <= 0) {
            layoutCryDetection.setVisibility(View.GONE);
        }
        if (info.getDbd() <= 0) {
            layoutPetAlarmAlertDetection.setVisibility(View.GONE);
        }
        if (info.getMeow() <= 0) {
            layoutPetMeowAlertDetection.setVisibility(View.GONE);
        }
        if (info.getFood() <= 0) {
            layoutPetFoodAlarm.setVisibility(View.GONE);
        } else {
            if (info.getUvd() > 0) {
                tvFoodAlarmTip.setVisibility(View.VISIBLE);
            } else {
                tvFoodAlarmTip.setVisibility(View.GONE);
            }
            // Click tags 1 and 2 pick the start and end time of the food-shortage window.
            layoutFoodAlarmStart.setOnClickListener(new DetectionAlarmClickListener2(DetectionAlarmActivity.this, 1));
            layoutFoodAlarmEnd.setOnClickListener(new DetectionAlarmClickListener2(DetectionAlarmActivity.this, 2));
        }
        if (info.getMmn() > 0) {
            layoutEatAlarmTime.setOnClickListener(new DetectionAlarmClickListener2(DetectionAlarmActivity.this, 3));
        }
        // Without fcb the protect switch, its group3 and the tv3 header are all hidden.
        if (info.getFcb() <= 0) {
            findViewById(R.id.tv3).setVisibility(View.GONE);
            findViewById(R.id.group3).setVisibility(View.GONE);
            switchRemoveProtectAlert.setVisibility(View.GONE);
        }
        if (!CameraInfoUtils.hasPcrFlag4(info)) {
            findViewById(R.id.group4).setVisibility(View.GONE);
        }
        // Reads group1's visibility from above: a power-managed device with group1 still shown
        // loses the sound-light row, as does any device with sla <= 0. Otherwise the row shows
        // and, with the sla flag, is relabeled as a siren setting.
        if (CameraInfoUtils.isPowerManaged(info) && group1.getVisibility() != View.GONE) {
            layoutSoundLight.setVisibility(View.GONE);
        } else if (info.getSla() <= 0) {
            layoutSoundLight.setVisibility(View.GONE);
        } else {
            layoutSoundLight.setVisibility(View.VISIBLE);
            if (CameraInfoUtils.hasSlaFlag(info)) {
                findViewById(R.id.tv_siren_alarm).setVisibility(View.VISIBLE);
                TextView tv = findViewById(R.id.tv_sound_light);
                tv.setText(R.string.com_siren_alarm_setting);
            }
        }
        if (info.getTha() <= 0) {
            layoutTempHumidityAlarm.setVisibility(View.GONE);
        } else {
            layoutTempHumidityAlarm.setVisibility(View.VISIBLE);
            // When neither ttc nor hts is above 0, the label keeps its layout text.
            if (presenter.getCameraInfo().getTtc() > 0 && presenter.getCameraInfo().getHts() > 0) {
                tvTemperatureHumidityAlarm.setText(getResources().getString(R.string.device_humiture_alarm));
            } else if (presenter.getCameraInfo().getTtc() > 0) {
                tvTemperatureHumidityAlarm.setText(getResources().getString(R.string.device_temperature_alarm));
            } else if (presenter.getCameraInfo().getHts() > 0) {
                tvTemperatureHumidityAlarm.setText(getResources().getString(R.string.device_humiture_alarm1));
            }
        }
        // Both aid and idt zero hides the section. Both nonzero shows separate front and back
        // entries (click tags 4 and 5). Exactly one nonzero shows the single entry, with its
        // sensitivity text hidden when the device has BFC data.
        if (info.getAid() == 0 && info.getIdt() == 0) {
            intelligentParent.setVisibility(View.GONE);
        } else if (info.getAid() != 0 && info.getIdt() != 0) {
            intelligentParent.setVisibility(View.VISIBLE);
            intelligentDetection.setVisibility(View.GONE);
            intelligentFront.setVisibility(View.VISIBLE);
            intelligentBack.setVisibility(View.VISIBLE);
        } else {
            intelligentParent.setVisibility(View.VISIBLE);
            intelligentDetection.setVisibility(View.VISIBLE);
            intelligentText.setVisibility(CameraInfoUtils.hasBfcData(info) ? View.GONE : View.VISIBLE);
            intelligentFront.setVisibility(View.GONE);
            intelligentBack.setVisibility(View.GONE);
        }
        if (info.getCfs() <= 0) {
            layoutCoverDetection.setVisibility(View.GONE);
        }
        if (info.getLds() <= 0) {
            layoutDownDetection.setVisibility(View.GONE);
        }
        // The sleep-scene header goes only when both cover and down detection are missing.
        if (info.getCfs() <= 0 && info.getLds() <= 0) {
            layoutSleepAlarm.setVisibility(View.GONE);
        }
        //智能宠物
        switchCryDetection.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 2));
        // Switch tags: 0 push, 1 pet alarm, 2 cry, 3 dog bark, 4 meow, 5 food shortage, 6 no-eat,
        // 7 remove protect, 8 cover, 9 down, 10 sound, 11 abnormal noise.
        switchPetAlarmAlert.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 3));
        switchPetMeowAlert.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 4));
        switchPetFoodAlarm.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 5));
        switchPetEatAlarm.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 6));
        switchRemoveProtectAlert.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 7));
        intelligentDetection.setOnClickListener(new SettingClickListener(6, this, info));
        intelligentFront.setOnClickListener(new DetectionAlarmClickListener2(DetectionAlarmActivity.this, 4));
        intelligentBack.setOnClickListener(new DetectionAlarmClickListener2(DetectionAlarmActivity.this, 5));
        //睡眠场景
        switchCoverDetection.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 8));
        switchDownDetection.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 9));

        //声音侦测
        switchSound.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 10));
        // One label per level, each with weight 1 so they spread evenly: the first starts left,
        // the last ends right, the rest are centered. pro becomes the index whose value matches
        // presenter.settingItem; if several match, the last one wins; if none match, it stays 0.
        level_count = presenter.itemList.size();
        layout_level_number_sensitivity.removeAllViews();
        int pro = 0;
        for (int i = 0; i < presenter.itemList.size(); i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (i == 0) {
                tv.setGravity(Gravity.START);
            } else if (i == presenter.itemList.size() - 1) {
                tv.setGravity(Gravity.END);
            } else {
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            tv.setText(((SettingItemInfo) presenter.itemList.get(i)).getName());
            tv.setTextColor(getResources().getColor(R.color.font_light));
            layout_level_number_sensitivity.addView(tv);
            if (((SettingItemInfo) presenter.itemList.get(i)).getValue() == ((SettingItemInfo) presenter.settingItem).getValue()) {
                pro = i;
            }
        }
        // Progress is step times index with integer division: 3 levels give step 50, so index 2 is
        // 100; 4 levels give step 33, so index 3 is 99.
        seek_bar_noise_sensitivity.setProgress((100 / (presenter.itemList.size() - 1)) * pro);
        // Tag 3 tells the seek bar listener which setting it changes.
        seek_bar_noise_sensitivity.setOnSeekBarChangeListener(new SeekBarListener(DetectionAlarmActivity.this, 3));
        // && binds before ||, so the row shows when dbc > 0 with sound detection on, or when dbc
        // >>> 1 > 0. Example: dbc 1 with sound off gives false; dbc 2 gives true either way.
        boolean hasAbnormalDetect = info.getDbc() > 0 && DeviceManager.getInstance().deviceParams.getSoundDetEnable() == 1
                || info.getDbc() >>> 1 > 0;
        if (hasAbnormalDetect) {
            layoutAbnormalNoise.setVisibility(View.VISIBLE);
            switchAbnormalNoise.setOnCheckedChangeListener(new DetectionAlarmSwitchListener(this, 11));
        } else {
            layoutAbnormalNoise.setVisibility(View.GONE);
        }

        // group2 and its header tv2 start hidden and are shown once any non-TextView child, or any
        // non-TextView child inside a CardView's first child, is visible. The inner break leaves
        // only the inner loop; the scan goes on but can only set VISIBLE again.
        LinearLayout group2 = findViewById(R.id.group2);
        TextView tv2 = findViewById(R.id.tv2);
        group2.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        // 如果group中有可见元素就显示第一个tv
        for (int i = 0; i < group2.getChildCount(); i++) {
            if (group2.getChildAt(i) instanceof TextView) {
                continue;
            }
            if (group2.getChildAt(i) instanceof CardView) {
                CardView cv = (CardView) group2.getChildAt(i);
                if (cv.getChildAt(0) != null) {
                    // Assumes each CardView in group2 has a LinearLayout as its first child; any
                    // other type throws ClassCastException.
                    LinearLayout ll = (LinearLayout) cv.getChildAt(0);
                    for (int k = 0; k < ll.getChildCount(); k++) {
                        if (ll.getChildAt(k) instanceof TextView) {
                            continue;
                        } else {
                            if (ll.getChildAt(k).getVisibility() == View.VISIBLE) {
                                group2.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            } else {
                if (group2.getChildAt(i).getVisibility() == View.VISIBLE) {
                    group2.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        // Runs after all the capability checks because it sets the sensitivity, abnormal-noise,
        // food-time and eat-time rows again from the params.
        refreshDetectionSwitches();
        // Subscribed with callback tag 10 only for devices that have the no-eat feature.
        if (info.getMmn() > 0) {
            // 查询未进食的等待时长 (with the feeder's other feature values, 353-355 among them)
            DeviceManager.getInstance().subscribeFeatureSwitches(new DeviceResultCallback(presenter, 10));
        }
    }

    /**
     * Every exit, including the early one in runAfterLoad, returns RESULT_OK to the caller.
     */
    @Override
    public final void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * 刷新报警开关的状态
     */
    /**
     * The AI alarm switch's read (SettingMessageHandler 2001/2002): loading ends, and on success the
     * switches are redrawn from the params, as after a set.
     */
    public final void onGetAiAlarmSwitchSuccess(boolean success) {
        dismissLoading();
        if (success) {
            refreshDetectionSwitches();
        }
    }

    /**
     * Redraws from DeviceManager's params in a fixed order: texts first, then switch states, then
     * the rows that depend on them. It does nothing when the params are null, so a screen shown
     * before they arrive keeps its layout defaults.
     */
    public final void refreshDetectionSwitches() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null)
            return;
        {
            refreshDetectionText();
            //刷新人体侦测的开关状态
            setSwitchStateSilently(switchHumanDetection, params.getHumanDetEnable() == 1);
            //刷新宠物侦测报警
            setSwitchStateSilently(switch_pet_alarm, params.getPetAlarmEnable() == 1);
            //哭声侦测报警
            setSwitchStateSilently(switchCryDetection, params.getCryDetEnable() == 1);
            //犬吠侦测Pet_dog_alarm_detection
            setSwitchStateSilently(switchPetAlarmAlert, params.getPetDogAlarm() == 1);
            //猫叫Pet_cat_alarm_detection
            setSwitchStateSilently(switchPetMeowAlert, params.getPetCatAlarm() == 1);
            //缺粮报警
            FoodShortageDetectionData data = params.getFoodShortageDetection();
            // With no food-shortage data, that switch and its times keep what they showed, and the
            // two time rows are hidden below.
            if (data != null) {
                setSwitchStateSilently(switchPetFoodAlarm, data.getEnable() == 1);
                tvFoodAlarmStart.setText(data.getStart_time());
                tvFoodAlarmEnd.setText(data.getStop_time());
            }
            //未进食
            setSwitchStateSilently(switchPetEatAlarm, params.getNoEatDetEnable() == 1);
            //脱离保护
            setSwitchStateSilently(switchRemoveProtectAlert, params.getRemoveProtectEnable() == 1);
            //遮挡
            setSwitchStateSilently(switchCoverDetection, params.getCoverDetEnable() == 1);
            //倒地
            setSwitchStateSilently(switchDownDetection, params.getDownDetEnable() == 1);
            //声音侦测
            setSwitchStateSilently(switchSound, params.getSoundDetEnable() == 1);
            //异音侦测
            setSwitchStateSilently(switchAbnormalNoise, params.getAbnormalNoiseEnable() == 1);
            BaseDeviceInfo info = presenter.getCameraInfo();
            if (info != null) {
                // Same rule as in runAfterLoad, read again so that toggling sound detection shows
                // or hides the abnormal-noise row.
                if (info.getDbc() > 0 && params.getSoundDetEnable() == 1
                        || info.getDbc() >>> 1 > 0) {
                    layoutAbnormalNoise.setVisibility(View.VISIBLE);
                } else {
                    layoutAbnormalNoise.setVisibility(View.GONE);
                }
            }
            //sound sensitivity
            if (params.getSoundDetEnable() == 1) {
                layoutSensitivity.setVisibility(View.VISIBLE);
            } else {
                layoutSensitivity.setVisibility(View.GONE);
            }
            //时间View
            if (data != null && data.getEnable() == 1) {
                layoutFoodAlarmStart.setVisibility(View.VISIBLE);
                layoutFoodAlarmEnd.setVisibility(View.VISIBLE);
            } else {
                layoutFoodAlarmStart.setVisibility(View.GONE);
                layoutFoodAlarmEnd.setVisibility(View.GONE);
            }
            //未进食
            if (params.getNoEatDetEnable() == 1) {
                layoutEatAlarmTime.setVisibility(View.VISIBLE);
            } else {
                layoutEatAlarmTime.setVisibility(View.GONE);
            }
            // Written even when the row is hidden; a wait time of 4 shows as 4 followed by the
            // hours string.
            tvEatAlarmTime.setText(params.getNoEatWaitTime() + getString(R.string.com_hours));
        }
    }

    /**
     * Shows the row only when enable is true and the device has mmn > 0; with enable true,
     * presenter.getCameraInfo() must not be null.
     */
    public final void updatePetEatAlarmVisibility(boolean enable) {
        if (enable) {
            if (presenter.getCameraInfo().getMmn() > 0) {
                layoutPetEatAlarm.setVisibility(View.VISIBLE);
            } else {
                layoutPetEatAlarm.setVisibility(View.GONE);
            }
        } else {
            layoutPetEatAlarm.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新报警开关的文字
     */
    public final void refreshDetectionText() {
        // Each of the three texts maps sensitivity 0, 1 and 2 to low, medium and high, any other
        // value to medium, and a disabled feature to off.
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null)
            return;
        //人体侦测的文字
        if (params.getPirDetEnable() == 1) {
            // With the plv feature the PIR text is blank; a device whose pir value is 2 shows only
            // on instead of a level.
            if (CameraInfoUtils.hasPlv(presenter.getCameraInfo())) {
                tvPir.setText("");
            } else {
                if (presenter.getCameraInfo().getPir() == 2) {
                    tvPir.setText(R.string.com_on);
                } else if (params.getPirDetSensitivity() == 0) {
                    tvPir.setText(R.string.device_setting_motion_low);
                } else if (params.getPirDetSensitivity() == 1) {
                    tvPir.setText(R.string.device_setting_motion_medium);
                } else if (params.getPirDetSensitivity() == 2) {
                    tvPir.setText(R.string.device_setting_motion_high);
                } else {
                    tvPir.setText(R.string.device_setting_motion_medium);
                }
            }
        } else {
            tvPir.setText(R.string.com_off);
        }
        //移动侦测的文字
        if (params.getMotionDetEnable() == 1) {
            if (params.getMotionDetSensitivity() == 0) {
                tvMotionDetection.setText(R.string.device_setting_motion_low);
            } else if (params.getMotionDetSensitivity() == 1) {
                tvMotionDetection.setText(R.string.device_setting_motion_medium);
            } else if (params.getMotionDetSensitivity() == 2) {
                tvMotionDetection.setText(R.string.device_setting_motion_high);
            } else {
                tvMotionDetection.setText(R.string.device_setting_motion_medium);
            }
        } else {
            tvMotionDetection.setText(R.string.com_off);
        }
        //智能侦测
        if (params.getSmartDetEnable() == 1) {
            if (params.getSmartDetSensitivity() == 0) {
                intelligentText.setText(R.string.device_setting_motion_low);
            } else if (params.getSmartDetSensitivity() == 1) {
                intelligentText.setText(R.string.device_setting_motion_medium);
            } else if (params.getSmartDetSensitivity() == 2) {
                intelligentText.setText(R.string.device_setting_motion_high);
            } else {
                intelligentText.setText(R.string.device_setting_motion_medium);
            }
        } else {
            intelligentText.setText(R.string.com_off);
        }

    }

    /**
     * On failure the push switch is flipped back silently to undo the user's toggle; on success
     * the result is passed on through CommonHelper and EventBus.
     */
    public final void onPushSettingResult(boolean success) {
        this.dismissLoading();
        if (success) {
            this.showToastMessage(this.getString(R.string.toast_set_success));
            CommonHelper.notifyResult(true, EventBus.getInstance());
        } else {
            this.showToastMessage(this.getString(R.string.toast_setting_fail));
            setSwitchStateSilently(this.switch_alarm_push, !this.switch_alarm_push.checked);
        }
    }

    /**
     * On failure the seek bar returns to the index of presenter.settingItem with the same step
     * formula as at load; on success it stays where the user left it.
     */
    public final void onSensitivitySetResult(boolean success) {
        this.dismissLoading();
        int pro = 0;
        if (success) {
            this.showToastMessage(this.getString(R.string.toast_set_success));
        } else {
            for (int i = 0; i < this.presenter.itemList.size(); ++i) {
                if (((SettingItemInfo) this.presenter.itemList.get(i)).getValue() == ((SettingItemInfo) this.presenter.settingItem).getValue()) {
                    pro = i;
                }
            }

            this.seek_bar_noise_sensitivity.setProgress(100 / (this.presenter.itemList.size() - 1) * pro);
            this.showToastMessage(this.getString(R.string.toast_setting_fail));
        }
    }


    /**
     * Any OK result, whatever the request code, redraws only the PIR, motion and intelligent
     * texts, not the switches.
     */
    @Override
    public final
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) refreshDetectionText();
    }

    /**
     * The presenter, its handler and its activity reference are set before onBeforeLoad and
     * runAfterLoad, which both use them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_alarm_2);
        ConfigUtils.setDefaultStatusBar(this);
        presenter = new DeviceSettingPage(1);
        // Handler(Callback) uses the calling thread's looper, so messages handled by
        // SettingMessageHandler (tag 13) run on the main thread.
        presenter.handler = new Handler(new SettingMessageHandler(presenter, 13));
        presenter.activity = this;
        onBeforeLoad();
        runAfterLoad();
    }

    @OnClick({R.id.layout_timing_patrol, R.id.rl_temperature_humidity_alarm, R.id.rl_sound_light,
            R.id.layout_motion_detection, R.id.layout_pir}
    )
    public void onViewClicked(View view) {
        // Every target screen gets the same empty bundle.
        Bundle bb = new Bundle();
        switch (view.getId()) {
            case R.id.layout_motion_detection:
                // Request codes 3 and 44 come back to onActivityResult, which refreshes the texts
                // when the result is OK.
                startActivityForResultWithBundle(MotionActivity.class, bb, 3);
                break;
            case R.id.layout_pir:
                startActivityForResultWithBundle(PirActivity.class, bb, 44);
                break;
            case R.id.layout_timing_patrol:
                startActivityTo(RegularlyPatrolActivity.class);
                break;
            case R.id.rl_sound_light:
                startActivityWithBundle(SoundLightAlarmActivity.class, bb);
                break;
            case R.id.rl_temperature_humidity_alarm:
                startActivityWithBundle(TempHumidityAlarmActivity.class, bb);
                break;
        }
    }

    /** Set once something was changed here; finish() already hands back an OK result. */
    public boolean changed;

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }
}
