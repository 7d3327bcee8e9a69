/*
 * Binds the camera settings screen's widgets to fields of a CameraSettingActivity and wires the
 * tappable rows to click listeners, all inside the single constructor. Each lookup goes through
 * ButterKnife's Utils against the given source view; the description string passed along is what
 * appears in the IllegalStateException thrown when an id is missing or a cast fails. Rows tied to
 * a click handler are also kept in this class's own final fields, so the binding holds a plain
 * View reference to every view it attached a listener to. Two listener classes share the work,
 * each told which row it serves by a small integer.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

/**
 * Extends the base activity binding, so the base class's own lookups run before any lookup here.
 * All 43 public fields below are final View references to the rows that received a click listener:
 * 30 use CameraSettingClickListener with indices 0 to 29 and 13 use
 * CameraSettingExtraClickListener with indices 0 to 12, each index used once per listener class.
 */
public class CameraSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Because every field is final, Java requires the constructor to assign each one exactly once;
     * adding a field here without a matching assignment below will not compile.
     */
    public final View viewSdCard;
    public final View viewCloud;
    public final View viewEchoShow;
    public final View viewChromeCast;
    public final View viewInstallGuide;
    public final View viewFaceDetection;
    public final View viewLocationManager;
    public final View viewBatteryManager;
    public final View viewOnvifSettings;
    public final View viewTemperatureUnitSetting;
    public final View viewLinkageSetting;
    public final View viewTimeSettings;
    public final View viewSettingImage;
    public final View viewSoundSettings;
    public final View viewLightMotion;
    public final View viewLightSchedule;
    public final View viewLightSetting;
    public final View viewHostMessage;
    public final View viewMessageSetting;
    public final View viewJingleRing;
    public final View viewRing;
    public final View viewSleep;
    public final View viewAi;
    public final View viewTrafficManager;
    public final View viewPwd;
    public final View viewAllowDiscover;
    public final View viewDeviceBind;
    public final View viewLoopTask;
    public final View viewPowerProtection;
    public final View viewRelayManage;
    public final View viewSafePwd;
    public final View viewWorkMode;
    public final View viewUserManage;
    public final View viewLockSetting;
    public final View viewFeed;
    public final View viewShare;
    public final View viewDeviceInfo;
    /**
     * Unlike most fields here, this row and the five after it have no counterpart field on the
     * activity; the binding's field is the only stored reference to them.
     */
    public final View viewShareGone;
    public final View viewWatchSlot;
    public final View viewDetectionAlarm;
    public final View viewFirmwareVersion;
    public final View viewLocationManagerGone;
    public final View viewNightLight;

  // Click listeners receive the activity and an index selecting the clicked item.
  public CameraSettingActivity_ViewBinding(CameraSettingActivity target, View source) {
    // Runs the superclass binding first with the same target and source; only after it returns are
    // the fields below looked up.
    super(target, source);

    // findRequiredViewAsType does the lookup and the cast in one call, while the next line spells
    // out the same thing as findRequiredView followed by castView; both throw
    // IllegalStateException on a missing id or wrong type.
    target.tvShareHost = Utils.findRequiredViewAsType(source, R.id.tv_share_host, "field 'tvShareHost'", TextView.class);
    target.tvShareSn = Utils.castView(Utils.findRequiredView(source, R.id.tv_share_sn, "field 'tvShareSn'"), R.id.tv_share_sn, "field 'tvShareSn'", TextView.class);
    // Assigned as a plain View with no cast, so the layout may use any view type for this id.
    target.layoutTamperAlarm = Utils.findRequiredView(source, R.id.layout_tamper_alarm, "field 'layoutTamperAlarm'");
    // Chained assignment stores one View in both the activity field and the binding field; since
    // no cast is applied, the activity's layoutSdCard field must accept a plain View.
    viewSdCard = target.layoutSdCard = Utils.findRequiredView(source, R.id.layout_sd_card, "field 'layoutSdCard' and method 'onViewClicked'");
    // Index 10 of CameraSettingClickListener belongs to this row, out of the order the other rows
    // follow; the Extra listener also uses 10, for the location manager row, so an index only
    // identifies a row together with its listener class.
    viewSdCard.setOnClickListener(new CameraSettingClickListener(target, 10));
    // The View is held in a local so the activity receives it cast to RelativeLayout while the
    // binding keeps the uncast reference; if the layout changes this id to another widget type,
    // castView throws here.
    View cloudView = Utils.findRequiredView(source, R.id.layout_cloud, "field 'layoutCloud' and method 'onViewClicked'");
    target.layoutCloud = Utils.castView(cloudView, R.id.layout_cloud, "field 'layoutCloud'", RelativeLayout.class);
    viewCloud = cloudView;
    // Index 21 of CameraSettingClickListener is this cloud row; the numbering is not in layout
    // order, so check both listener classes before reusing a number.
    viewCloud.setOnClickListener(new CameraSettingClickListener(target, 21));
    // Layouts bound without a listener, like this one, are only stored on the activity and never
    // kept by the binding.
    target.layout_receive_alarm = Utils.findRequiredView(source, R.id.layout_receive_alarm, "field 'layout_receive_alarm'");
    // SwitchButton comes from the shared base module; the cast fails at bind time if the layout
    // declares a different class for switch_alarm_push.
    target.switchAlarmPush = Utils.castView(Utils.findRequiredView(source, R.id.switch_alarm_push, "field 'switchAlarmPush'"), R.id.switch_alarm_push, "field 'switchAlarmPush'", SwitchButton.class);
    target.switchTamperAlarm = Utils.castView(Utils.findRequiredView(source, R.id.switch_tamper_alarm, "field 'switchTamperAlarm'"), R.id.switch_tamper_alarm, "field 'switchTamperAlarm'", SwitchButton.class);
    target.ivUpdateRedDot = Utils.castView(Utils.findRequiredView(source, R.id.iv_update_red_dot, "field 'ivUpdateRedDot'"), R.id.iv_update_red_dot, "field 'ivUpdateRedDot'", ImageView.class);
    target.btnDelete = Utils.castView(Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btn_reset = Utils.castView(Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset'"), R.id.btn_reset, "field 'btn_reset'", TextView.class);
    target.cv_reset = Utils.castView(Utils.findRequiredView(source, R.id.cv_reset, "field 'cv_reset'"), R.id.cv_reset, "field 'cv_reset'", CardView.class);
    target.cv_delete = Utils.castView(Utils.findRequiredView(source, R.id.cv_delete, "field 'cv_delete'"), R.id.cv_delete, "field 'cv_delete'", CardView.class);
    // First row wired to CameraSettingExtraClickListener; its index 2 is counted separately from
    // the indices given to CameraSettingClickListener.
    viewEchoShow = target.layoutEchoShow = Utils.findRequiredView(source, R.id.layout_echo_show, "field 'layoutEchoShow' and method 'onViewClicked'");
    viewEchoShow.setOnClickListener(new CameraSettingExtraClickListener(target, 2));
    viewChromeCast = target.layoutChromeCast = Utils.findRequiredView(source, R.id.layout_chrome_cast, "field 'layoutChromeCast' and method 'onViewClicked'");
    viewChromeCast.setOnClickListener(new CameraSettingExtraClickListener(target, 7));
    viewInstallGuide = target.layoutInstallGuide = Utils.findRequiredView(source, R.id.layout_install_guide, "field 'layoutInstallGuide' and method 'onViewClicked'");
    viewInstallGuide.setOnClickListener(new CameraSettingExtraClickListener(target, 8));
    viewFaceDetection = target.layoutFaceDetection = Utils.findRequiredView(source, R.id.layout_face_detection, "field 'layoutFaceDetection' and method 'onViewClicked'");
    viewFaceDetection.setOnClickListener(new CameraSettingExtraClickListener(target, 9));
    viewLocationManager = target.layoutLocationManager = Utils.findRequiredView(source, R.id.layout_location_manager, "field 'layoutLocationManager' and method 'onViewClicked'");
    // Extra listener index 10 here is a different row from CameraSettingClickListener index 10 on
    // the SD card row.
    viewLocationManager.setOnClickListener(new CameraSettingExtraClickListener(target, 10));
    viewBatteryManager = target.layoutBatteryManager = Utils.findRequiredView(source, R.id.layout_battery_manager, "field 'layoutBatteryManager' and method 'onViewClicked'");
    viewBatteryManager.setOnClickListener(new CameraSettingExtraClickListener(target, 11));
    // Lookups without a method in their description attach no listener, so any click handling for
    // these switches is set up elsewhere in the activity.
    target.switchEncodeMode = Utils.castView(Utils.findRequiredView(source, R.id.switch_encode_mode, "field 'switchEncodeMode'"), R.id.switch_encode_mode, "field 'switchEncodeMode'", SwitchButton.class);
    target.layoutEncodeMode = Utils.findRequiredView(source, R.id.layout_encode_mode, "field 'layoutEncodeMode'");
    viewOnvifSettings = target.layoutOnvifSettings = Utils.findRequiredView(source, R.id.layout_onvif_settings, "field 'layoutOnvifSettings' and method 'onViewClicked'");
    viewOnvifSettings.setOnClickListener(new CameraSettingExtraClickListener(target, 12));
    target.layoutLed = Utils.castView(Utils.findRequiredView(source, R.id.layout_led, "field 'layoutLed'"), R.id.layout_led, "field 'layoutLed'", RelativeLayout.class);
    // Same local-then-cast pattern as the cloud row; the description string names both the field
    // and onViewClicked so a failure message points at both bindings.
    View temperatureUnitView = Utils.findRequiredView(source, R.id.layout_temperature_unit_setting, "field 'layoutTemperatureUnitSetting' and method 'onViewClicked'");
    target.layoutTemperatureUnitSetting = Utils.castView(temperatureUnitView, R.id.layout_temperature_unit_setting, "field 'layoutTemperatureUnitSetting'", RelativeLayout.class);
    viewTemperatureUnitSetting = temperatureUnitView;
    // CameraSettingClickListener indices start at 0 with this row and climb by one through the
    // following rows, skipping 10 and 21, which are taken by the SD card and cloud rows.
    viewTemperatureUnitSetting.setOnClickListener(new CameraSettingClickListener(target, 0));
    View linkageView = Utils.findRequiredView(source, R.id.layout_linkage_setting, "field 'layoutLinkageSetting' and method 'onViewClicked'");
    target.layoutLinkageSetting = Utils.castView(linkageView, R.id.layout_linkage_setting, "field 'layoutLinkageSetting'", RelativeLayout.class);
    viewLinkageSetting = linkageView;
    viewLinkageSetting.setOnClickListener(new CameraSettingClickListener(target, 1));
    View timeSettingsView = Utils.findRequiredView(source, R.id.layout_time_settings, "field 'layout_time_settings' and method 'onViewClicked'");
    target.layout_time_settings = Utils.castView(timeSettingsView, R.id.layout_time_settings, "field 'layout_time_settings'", RelativeLayout.class);
    viewTimeSettings = timeSettingsView;
    viewTimeSettings.setOnClickListener(new CameraSettingClickListener(target, 2));
    View settingImageView = Utils.findRequiredView(source, R.id.layout_setting_image, "field 'layout_setting_image' and method 'onViewClicked'");
    target.layout_setting_image = Utils.castView(settingImageView, R.id.layout_setting_image, "field 'layout_setting_image'", RelativeLayout.class);
    viewSettingImage = settingImageView;
    viewSettingImage.setOnClickListener(new CameraSettingClickListener(target, 3));
    View soundSettingsView = Utils.findRequiredView(source, R.id.layout_sound_settings, "field 'layout_sound_settings' and method 'onViewClicked'");
    target.layout_sound_settings = Utils.castView(soundSettingsView, R.id.layout_sound_settings, "field 'layout_sound_settings'", RelativeLayout.class);
    viewSoundSettings = soundSettingsView;
    viewSoundSettings.setOnClickListener(new CameraSettingClickListener(target, 4));
    View lightMotionView = Utils.findRequiredView(source, R.id.layout_light_motion, "field 'layoutLightMotion' and method 'onViewClicked'");
    target.layoutLightMotion = Utils.castView(lightMotionView, R.id.layout_light_motion, "field 'layoutLightMotion'", RelativeLayout.class);
    viewLightMotion = lightMotionView;
    viewLightMotion.setOnClickListener(new CameraSettingClickListener(target, 5));
    View lightScheduleView = Utils.findRequiredView(source, R.id.layout_light_schedule, "field 'layoutLightSchedule' and method 'onViewClicked'");
    target.layoutLightSchedule = Utils.castView(lightScheduleView, R.id.layout_light_schedule, "field 'layoutLightSchedule'", RelativeLayout.class);
    viewLightSchedule = lightScheduleView;
    viewLightSchedule.setOnClickListener(new CameraSettingClickListener(target, 6));
    View lightSettingView = Utils.findRequiredView(source, R.id.layout_light_setting, "field 'layoutLightSetting' and method 'onViewClicked'");
    target.layoutLightSetting = Utils.castView(lightSettingView, R.id.layout_light_setting, "field 'layoutLightSetting'", RelativeLayout.class);
    viewLightSetting = lightSettingView;
    viewLightSetting.setOnClickListener(new CameraSettingClickListener(target, 7));
    View hostMessageView = Utils.findRequiredView(source, R.id.layout_host_message, "field 'layoutHostMessage' and method 'onViewClicked'");
    target.layoutHostMessage = Utils.castView(hostMessageView, R.id.layout_host_message, "field 'layoutHostMessage'", RelativeLayout.class);
    viewHostMessage = hostMessageView;
    viewHostMessage.setOnClickListener(new CameraSettingClickListener(target, 8));
    // group_base and group_check are bound as LinearLayout; any other container type in the layout
    // makes castView throw.
    target.group_base = Utils.castView(Utils.findRequiredView(source, R.id.group_base, "field 'group_base'"), R.id.group_base, "field 'group_base'", LinearLayout.class);
    target.group_check = Utils.castView(Utils.findRequiredView(source, R.id.group_check, "field 'group_check'"), R.id.group_check, "field 'group_check'", LinearLayout.class);
    View messageSettingView = Utils.findRequiredView(source, R.id.layout_message_setting, "field 'layoutMessageSetting' and method 'onViewClicked'");
    target.layoutMessageSetting = Utils.castView(messageSettingView, R.id.layout_message_setting, "field 'layoutMessageSetting'", RelativeLayout.class);
    viewMessageSetting = messageSettingView;
    viewMessageSetting.setOnClickListener(new CameraSettingClickListener(target, 9));
    View jingleRingView = Utils.findRequiredView(source, R.id.layout_jingle_ring, "field 'layoutJingleRing' and method 'onViewClicked'");
    target.layoutJingleRing = Utils.castView(jingleRingView, R.id.layout_jingle_ring, "field 'layoutJingleRing'", RelativeLayout.class);
    viewJingleRing = jingleRingView;
    // Index 11 follows 9 because 10 is already assigned to the SD card row.
    viewJingleRing.setOnClickListener(new CameraSettingClickListener(target, 11));
    View ringView = Utils.findRequiredView(source, R.id.layout_ring, "field 'layout_ring' and method 'onViewClicked'");
    target.layout_ring = Utils.castView(ringView, R.id.layout_ring, "field 'layout_ring'", RelativeLayout.class);
    viewRing = ringView;
    viewRing.setOnClickListener(new CameraSettingClickListener(target, 12));
    View sleepView = Utils.findRequiredView(source, R.id.layout_sleep, "field 'layoutSleep' and method 'onViewClicked'");
    target.layoutSleep = Utils.castView(sleepView, R.id.layout_sleep, "field 'layoutSleep'", RelativeLayout.class);
    viewSleep = sleepView;
    viewSleep.setOnClickListener(new CameraSettingClickListener(target, 13));
    target.rl_experience = Utils.castView(Utils.findRequiredView(source, R.id.rl_experience, "field 'rl_experience'"), R.id.rl_experience, "field 'rl_experience'", RelativeLayout.class);
    target.rl_ai = Utils.castView(Utils.findRequiredView(source, R.id.rl_ai, "field 'rl_ai'"), R.id.rl_ai, "field 'rl_ai'", RelativeLayout.class);
    target.switchLed = Utils.castView(Utils.findRequiredView(source, R.id.switch_led, "field 'switchLed'"), R.id.switch_led, "field 'switchLed'", SwitchButton.class);
    // This id and ivEmpty are camelCase in the layout, unlike most ids here, so the R.id names
    // must match exactly as written.
    target.layoutEmptyDevice = Utils.castView(Utils.findRequiredView(source, R.id.layoutEmptyDevice, "field 'layoutEmptyDevice'"), R.id.layoutEmptyDevice, "field 'layoutEmptyDevice'", ConstraintLayout.class);
    target.ivEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ivEmpty, "field 'ivEmpty'"), R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.sv_setting = Utils.castView(Utils.findRequiredView(source, R.id.sv_setting, "field 'sv_setting'"), R.id.sv_setting, "field 'sv_setting'", NestedScrollView.class);
    target.layoutHumanTrack = Utils.castView(Utils.findRequiredView(source, R.id.layout_human_track, "field 'layoutHumanTrack'"), R.id.layout_human_track, "field 'layoutHumanTrack'", RelativeLayout.class);
    target.layoutHumanFrame = Utils.castView(Utils.findRequiredView(source, R.id.layout_human_frame, "field 'layoutHumanFrame'"), R.id.layout_human_frame, "field 'layoutHumanFrame'", RelativeLayout.class);
    target.switchHumanTrack = Utils.castView(Utils.findRequiredView(source, R.id.switch_human_track, "field 'switchHumanTrack'"), R.id.switch_human_track, "field 'switchHumanTrack'", SwitchButton.class);
    target.switchHumanFrame = Utils.castView(Utils.findRequiredView(source, R.id.switch_human_frame, "field 'switchHumanFrame'"), R.id.switch_human_frame, "field 'switchHumanFrame'", SwitchButton.class);
    target.layoutPtzCalibration = Utils.castView(Utils.findRequiredView(source, R.id.layout_ptz_calibration, "field 'layoutPtzCalibration'"), R.id.layout_ptz_calibration, "field 'layoutPtzCalibration'", RelativeLayout.class);
    // Every required lookup throws on failure, so a missing id anywhere aborts the constructor and
    // leaves the activity with only the fields assigned before it.
    View aiView = Utils.findRequiredView(source, R.id.layout_ai, "field 'layout_ai' and method 'onViewClicked'");
    target.layout_ai = Utils.castView(aiView, R.id.layout_ai, "field 'layout_ai'", RelativeLayout.class);
    viewAi = aiView;
    viewAi.setOnClickListener(new CameraSettingClickListener(target, 14));
    target.layout_custom = Utils.castView(Utils.findRequiredView(source, R.id.layout_custom, "field 'layout_custom'"), R.id.layout_custom, "field 'layout_custom'", RelativeLayout.class);
    // The id and field are spelled layout_traffic_mamager; renaming either side alone breaks
    // compilation or the lookup.
    View trafficManagerView = Utils.findRequiredView(source, R.id.layout_traffic_mamager, "field 'layout_traffic_mamager' and method 'onViewClicked'");
    target.layout_traffic_mamager = Utils.castView(trafficManagerView, R.id.layout_traffic_mamager, "field 'layout_traffic_mamager'", RelativeLayout.class);
    viewTrafficManager = trafficManagerView;
    viewTrafficManager.setOnClickListener(new CameraSettingClickListener(target, 15));
    View pwdView = Utils.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd' and method 'onViewClicked'");
    target.layout_pwd = Utils.castView(pwdView, R.id.layout_pwd, "field 'layout_pwd'", RelativeLayout.class);
    viewPwd = pwdView;
    viewPwd.setOnClickListener(new CameraSettingClickListener(target, 16));
    // Chained assignment again, so layout_allow_discover on the activity is held as a plain View.
    viewAllowDiscover = target.layout_allow_discover = Utils.findRequiredView(source, R.id.layout_allow_discover, "field 'layout_allow_discover' and method 'onViewClicked'");
    viewAllowDiscover.setOnClickListener(new CameraSettingClickListener(target, 17));
    // The field name unbindV does not follow the id name cv_unbind_device; the description string
    // uses the field name so a failure message names the activity field.
    target.unbindV = Utils.findRequiredView(source, R.id.cv_unbind_device, "field 'unbindV'");
    // The activity field deviceBindV and the binding field viewDeviceBind hold the same View from
    // layout_iot_device_bind.
    viewDeviceBind = target.deviceBindV = Utils.findRequiredView(source, R.id.layout_iot_device_bind, "field 'deviceBindV' and method 'onViewClicked'");
    viewDeviceBind.setOnClickListener(new CameraSettingClickListener(target, 18));
    target.ivCameraIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivCameraIcon, "field 'ivCameraIcon'"), R.id.ivCameraIcon, "field 'ivCameraIcon'", ImageView.class);
    target.tv_device_name_info = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_name_info, "field 'tv_device_name_info'"), R.id.tv_device_name_info, "field 'tv_device_name_info'", TextView.class);
    target.tv_wifi = Utils.castView(Utils.findRequiredView(source, R.id.tv_wifi, "field 'tv_wifi'"), R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.tv_time_zone = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_zone, "field 'tv_time_zone'"), R.id.tv_time_zone, "field 'tv_time_zone'", TextView.class);
    target.iv_battery = Utils.castView(Utils.findRequiredView(source, R.id.iv_battery, "field 'iv_battery'"), R.id.iv_battery, "field 'iv_battery'", ImageView.class);
    target.ll_battery = Utils.castView(Utils.findRequiredView(source, R.id.ll_battery, "field 'll_battery'"), R.id.ll_battery, "field 'll_battery'", LinearLayout.class);
    target.ll_top_group2 = Utils.castView(Utils.findRequiredView(source, R.id.ll_top_group2, "field 'll_top_group2'"), R.id.ll_top_group2, "field 'll_top_group2'", LinearLayout.class);
    View loopTaskView = Utils.findRequiredView(source, R.id.layout_loop_task, "field 'layout_loop_task' and method 'onViewClicked'");
    target.layout_loop_task = Utils.castView(loopTaskView, R.id.layout_loop_task, "field 'layout_loop_task'", RelativeLayout.class);
    viewLoopTask = loopTaskView;
    viewLoopTask.setOnClickListener(new CameraSettingClickListener(target, 19));
    View powerProtectionView = Utils.findRequiredView(source, R.id.layout_power_protection, "field 'layout_power_protection' and method 'onViewClicked'");
    target.layout_power_protection = Utils.castView(powerProtectionView, R.id.layout_power_protection, "field 'layout_power_protection'", RelativeLayout.class);
    viewPowerProtection = powerProtectionView;
    viewPowerProtection.setOnClickListener(new CameraSettingClickListener(target, 20));
    // Bound as a plain View while the switch on the next line is cast, so the layout may change
    // this container's type freely but not the switch's.
    target.layout_all_alarm = Utils.findRequiredView(source, R.id.layout_all_alarm, "field 'layout_all_alarm'");
    target.switch_all_alarm = Utils.castView(Utils.findRequiredView(source, R.id.switch_all_alarm, "field 'switch_all_alarm'"), R.id.switch_all_alarm, "field 'switch_all_alarm'", SwitchButton.class);
    // Only the RecyclerView is bound here; its adapter and layout manager are not set by this
    // binding.
    target.rv_top = Utils.castView(Utils.findRequiredView(source, R.id.rv_top, "field 'rv_top'"), R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    View relayManageView = Utils.findRequiredView(source, R.id.layout_relay_manage, "field 'layoutRelayManage' and method 'onViewClicked'");
    target.layoutRelayManage = Utils.castView(relayManageView, R.id.layout_relay_manage, "field 'layoutRelayManage'", RelativeLayout.class);
    viewRelayManage = relayManageView;
    // Index 22 resumes after 20, since 21 is already taken by the cloud row.
    viewRelayManage.setOnClickListener(new CameraSettingClickListener(target, 22));
    View safePwdView = Utils.findRequiredView(source, R.id.layout_safe_pwd, "field 'layoutSafePwd' and method 'onViewClicked'");
    target.layoutSafePwd = Utils.castView(safePwdView, R.id.layout_safe_pwd, "field 'layoutSafePwd'", RelativeLayout.class);
    viewSafePwd = safePwdView;
    viewSafePwd.setOnClickListener(new CameraSettingClickListener(target, 23));
    View workModeView = Utils.findRequiredView(source, R.id.layout_work_mode, "field 'layout_work_mode' and method 'onViewClicked'");
    target.layout_work_mode = Utils.castView(workModeView, R.id.layout_work_mode, "field 'layout_work_mode'", RelativeLayout.class);
    viewWorkMode = workModeView;
    viewWorkMode.setOnClickListener(new CameraSettingClickListener(target, 24));
    // layout_work_mode2 gets no listener, unlike layout_work_mode above it.
    target.layout_work_mode2 = Utils.castView(Utils.findRequiredView(source, R.id.layout_work_mode2, "field 'layout_work_mode2'"), R.id.layout_work_mode2, "field 'layout_work_mode2'", RelativeLayout.class);
    target.iv_wifi = Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi, "field 'iv_wifi'"), R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    target.layout_real_time_live = Utils.castView(Utils.findRequiredView(source, R.id.layout_real_time_live, "field 'layout_real_time_live'"), R.id.layout_real_time_live, "field 'layout_real_time_live'", RelativeLayout.class);
    target.switch_real_time_live = Utils.castView(Utils.findRequiredView(source, R.id.switch_real_time_live, "field 'switch_real_time_live'"), R.id.switch_real_time_live, "field 'switch_real_time_live'", SwitchButton.class);
    // Both real-time-live switches are required, so the layout must contain both ids even if one
    // is normally hidden.
    target.switch_real_time_live_gone = Utils.castView(Utils.findRequiredView(source, R.id.switch_real_time_live_gone, "field 'switch_real_time_live_gone'"), R.id.switch_real_time_live_gone, "field 'switch_real_time_live_gone'", SwitchButton.class);
    View userManageView = Utils.findRequiredView(source, R.id.layout_user_manage, "field 'layout_user_manage' and method 'onViewClicked'");
    target.layout_user_manage = Utils.castView(userManageView, R.id.layout_user_manage, "field 'layout_user_manage'", RelativeLayout.class);
    viewUserManage = userManageView;
    viewUserManage.setOnClickListener(new CameraSettingClickListener(target, 25));
    View lockSettingView = Utils.findRequiredView(source, R.id.layout_lock_setting, "field 'layout_lock_setting' and method 'onViewClicked'");
    target.layout_lock_setting = Utils.castView(lockSettingView, R.id.layout_lock_setting, "field 'layout_lock_setting'", RelativeLayout.class);
    viewLockSetting = lockSettingView;
    viewLockSetting.setOnClickListener(new CameraSettingClickListener(target, 26));
    View feedView = Utils.findRequiredView(source, R.id.layout_feed, "field 'layout_feed' and method 'onViewClicked'");
    target.layout_feed = Utils.castView(feedView, R.id.layout_feed, "field 'layout_feed'", RelativeLayout.class);
    viewFeed = feedView;
    viewFeed.setOnClickListener(new CameraSettingClickListener(target, 27));
    // Last chained assignment; layoutShare on the activity is held as a plain View.
    viewShare = target.layoutShare = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    viewShare.setOnClickListener(new CameraSettingClickListener(target, 28));
    target.tvGoogleHome = Utils.castView(Utils.findRequiredView(source, R.id.tv_google_home, "field 'tvGoogleHome'"), R.id.tv_google_home, "field 'tvGoogleHome'", TextView.class);
    // The description names only the method, so this view is never stored on the activity; clicks
    // reach it through index 29, the highest CameraSettingClickListener index.
    viewDeviceInfo = Utils.findRequiredView(source, R.id.layout_device_info, "method 'onViewClicked'");
    viewDeviceInfo.setOnClickListener(new CameraSettingClickListener(target, 29));
    // The remaining rows all use CameraSettingExtraClickListener, filling its indices 0, 1 and 3
    // to 6 around the rows bound earlier with 2 and 7 to 12.
    viewShareGone = Utils.findRequiredView(source, R.id.layout_share_gone, "method 'onViewClicked'");
    viewShareGone.setOnClickListener(new CameraSettingExtraClickListener(target, 0));
    viewWatchSlot = Utils.findRequiredView(source, R.id.layout_watch_slot, "method 'onViewClicked'");
    viewWatchSlot.setOnClickListener(new CameraSettingExtraClickListener(target, 1));
    viewDetectionAlarm = Utils.findRequiredView(source, R.id.layout_detection_alarm, "method 'onViewClicked'");
    viewDetectionAlarm.setOnClickListener(new CameraSettingExtraClickListener(target, 3));
    // A missing layout_firmware_version id throws here after all earlier fields and listeners are
    // already set on the activity.
    viewFirmwareVersion = Utils.findRequiredView(source, R.id.layout_firmware_version, "method 'onViewClicked'");
    viewFirmwareVersion.setOnClickListener(new CameraSettingExtraClickListener(target, 4));
    viewLocationManagerGone = Utils.findRequiredView(source, R.id.layout_location_manager_gone, "method 'onViewClicked'");
    viewLocationManagerGone.setOnClickListener(new CameraSettingExtraClickListener(target, 5));
    // Last binding in the constructor; index 6 of CameraSettingExtraClickListener, completing its
    // 0 to 12 range.
    viewNightLight = Utils.findRequiredView(source, R.id.layout_night_light, "method 'onViewClicked'");
    viewNightLight.setOnClickListener(new CameraSettingExtraClickListener(target, 6));
  }
}
