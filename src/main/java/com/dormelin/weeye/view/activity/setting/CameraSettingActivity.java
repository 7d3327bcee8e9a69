/*
 * Shows and edits the settings of one camera or IoT device. onCreate binds the views, creates a
 * CameraSettingPresenter and shows a loading placeholder. It then passes the intent extras to the
 * presenter and builds every row, switch and top-grid card from the presenter's CameraInfo
 * capability fields. The presenter answers through the CameraSettingView callbacks, which dismiss
 * loading, show a toast and re-read DeviceManager's shared deviceParams into the switches, Wi-Fi,
 * battery and update-dot views. deviceState (-1 not loaded, 0 loading, 1 loaded, 2 failed) gates
 * every refresh and every row click. finish hands the camera info, the closePreview flag and, for
 * device type 20, the lock info back to the caller.
 */
package com.dormelin.weeye.view.activity.setting;

import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.device.common.IoTAddAndConnectActivity;
import com.fenrofen.device.hunting.view.InncidentRecordActivity;
import com.fenrofen.device.nvr.WatchPositionActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlaceActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter;

import callback.DeviceCallback;
import app.cloud.callback.CloudPackageUtils;
import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.PromotionHelper;
import api.config.ApiConfig;
import app.EventBus;
import app.json.SafeJsonObject;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import presenter.CameraSettingView;
import app.callback11.UserRequestManager;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.text2.MiscUtils;
import app.device.CameraInfoUtils;
import helper.DeviceCapabilityUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SdkUtils;

import java.util.ArrayList;

/**
 * Registered under this route path so the router can open it by path. Implementing
 * CameraSettingView lets the presenter call back into this screen with each request's outcome.
 */
@Route(path = "/app/device/set/activity")
public class CameraSettingActivity extends BaseActivity implements CameraSettingView {
    public static final int DEFAULT_STATE = 0;

    public static final int REQUEST_NONE = 0;

    @BindView(R.id.iv_camera_icon)
    ImageView ivCameraIcon;
    @BindView(R.id.tv_device_name_info)
    TextView tv_device_name_info;
    @BindView(R.id.tv_time_zone)
    TextView tv_time_zone;
    @BindView(R.id.layout_share)
    View layoutShare;
    @BindView(R.id.switch_push)
    SwitchButton switchAlarmPush;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_reset)
    TextView btn_reset;
    @BindView(R.id.cv_delete)
    CardView cv_delete;
    @BindView(R.id.cv_reset)
    CardView cv_reset;
    @BindView(R.id.iv_update_red_dot)
    ImageView ivUpdateRedDot;
    @BindView(R.id.layout_sd_card)
    View layoutSdCard;
    @BindView(R.id.layout_all_alarm)
    View layout_all_alarm;
    @BindView(R.id.switch_all_alarm)
    SwitchButton switch_all_alarm;
    @BindView(R.id.switch_real_time_live)
    SwitchButton switch_real_time_live;
    /**
     * A second copy of the live-view switch that sits in the layout used while live view is off.
     * updateLiveViews sets both switches from the same value so they never disagree.
     */
    @BindView(R.id.switch_real_time_live_gone)
    SwitchButton switch_real_time_live_gone;
    @BindView(R.id.sv_setting)
    NestedScrollView sv_setting;
    @BindView(R.id.layout_pwd)
    RelativeLayout layout_pwd;
    @BindView(R.id.layout_ai)
    RelativeLayout layout_ai;
    @BindView(R.id.rl_ai)
    RelativeLayout rl_ai;
    @BindView(R.id.rl_experience)
    RelativeLayout rl_experience;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.ll_top_group2)
    LinearLayout ll_top_group2;
    @BindView(R.id.ll_battery)
    LinearLayout ll_battery;
    @BindView(R.id.iv_battery)
    ImageView iv_battery;
    @BindView(R.id.layoutTamperAlarm)
    View layoutTamperAlarm;
    @BindView(R.id.layout_receive_alarm)
    View layout_receive_alarm;
    @BindView(R.id.switchTamperAlarm)
    SwitchButton switchTamperAlarm;
    @BindView(R.id.layout_cloud)
    RelativeLayout layoutCloud;
    @BindView(R.id.layoutHumanTrack)
    RelativeLayout layoutHumanTrack;
    @BindView(R.id.switchHumanTrack)
    SwitchButton switchHumanTrack;
    @BindView(R.id.layoutHumanFrame)
    RelativeLayout layoutHumanFrame;
    @BindView(R.id.switchHumanFrame)
    SwitchButton switchHumanFrame;
    @BindView(R.id.tv_share_host)
    TextView tvShareHost;
    @BindView(R.id.tv_share_sn)
    TextView tvShareSn;
    @BindView(R.id.layout_custom)
    RelativeLayout layout_custom;
    @BindView(R.id.layout_sound_settings)
    RelativeLayout layout_sound_settings;
    @BindView(R.id.layout_time_settings)
    RelativeLayout layout_time_settings;
    @BindView(R.id.layout_setting_image)
    RelativeLayout layout_setting_image;
    @BindView(R.id.layout_light_schedule)
    RelativeLayout layoutLightSchedule;
    @BindView(R.id.layout_light_motion)
    RelativeLayout layoutLightMotion;
    @BindView(R.id.layout_light_setting)
    RelativeLayout layoutLightSetting;
    @BindView(R.id.layout_led)
    RelativeLayout layoutLed;

    /**
     * runAfterLoad sets this group VISIBLE in several places, but updateGroupVisibility resets it
     * to GONE and shows it again only if a non-TextView child is visible. Those earlier settings
     * therefore last only until that pass.
     */
    @BindView(R.id.group_base)
    LinearLayout group_base;
    @BindView(R.id.layout_host_message)
    RelativeLayout layoutHostMessage;
    @BindView(R.id.layout_message_setting)
    RelativeLayout layoutMessageSetting;
    @BindView(R.id.layout_sleep)
    RelativeLayout layoutSleep;

    @BindView(R.id.layout_echo_show)
    View layoutEchoShow;


    @BindView(R.id.layout_user_manage)
    RelativeLayout layout_user_manage;
    @BindView(R.id.layout_lock_setting)
    RelativeLayout layout_lock_setting;

    @BindView(R.id.layout_real_time_live)
    RelativeLayout layout_real_time_live;
    @BindView(R.id.group_check)
    LinearLayout group_check;
    @BindView(R.id.layout_chrome_cast)
    View layoutChromeCast;
    @BindView(R.id.layout_install_guide)
    View layoutInstallGuide;
    @BindView(R.id.tv_google_home)
    TextView tvGoogleHome;
    @BindView(R.id.layout_onvif_settings)
    View layoutOnvifSettings;

    @BindView(R.id.layoutEncodeMode)
    View layoutEncodeMode;
    @BindView(R.id.switchEncodeMode)
    SwitchButton switchEncodeMode;
    @BindView(R.id.layout_face_detection)
    View layoutFaceDetection;
    @BindView(R.id.layout_ring)
    RelativeLayout layout_ring;
    @BindView(R.id.layout_jingle_ring)
    RelativeLayout layoutJingleRing;
    @BindView(R.id.device_bind_v)
    View deviceBindV;
    @BindView(R.id.unbind_v)
    View unbindV;

    @BindView(R.id.layout_allow_discover)
    View layout_allow_discover;

    @BindView(R.id.layout_battery_manager)
    View layoutBatteryManager;
    @BindView(R.id.switchLed)
    SwitchButton switchLed;
    @BindView(R.id.layout_traffic_mamager)
    RelativeLayout layout_traffic_mamager;

    @BindView(R.id.layout_location_manager)
    View layoutLocationManager;

    /**
     * The loading placeholder that onCreate shows in place of sv_setting. hideEmptyDevice swaps
     * the two back.
     */
    @BindView(R.id.ll_camera_setting_empty)
    ConstraintLayout layoutEmptyDevice;
    @BindView(R.id.iv_camera_setting_empty)
    ImageView ivEmpty;
    @BindView(R.id.layout_linkage_setting)
    RelativeLayout layoutLinkageSetting;

    @BindView(R.id.layout_temperature_unit_setting)
    RelativeLayout layoutTemperatureUnitSetting;

    @BindView(R.id.layout_loop_task)
    RelativeLayout layout_loop_task;

    @BindView(R.id.layout_power_protection)
    RelativeLayout layout_power_protection;

    @BindView(R.id.layout_feed)
    RelativeLayout layout_feed;

    @BindView(R.id.layout_relay_manage)
    RelativeLayout layoutRelayManage;

    @BindView(R.id.layoutPtzCalibration)
    RelativeLayout layoutPtzCalibration;

    @BindView(R.id.layout_safe_pwd)
    RelativeLayout layoutSafePwd;

    @BindView(R.id.layout_work_mode)
    RelativeLayout layout_work_mode;
    @BindView(R.id.layout_work_mode2)
    RelativeLayout layout_work_mode2;


    /**
     * Cards for the top grid rv_top, in the order runAfterLoad adds them: receive-alarm first,
     * then feed, detection, image and share. The list is handed to SettingMultiItemAdapter when
     * the grid is built, which happens only outside the test region.
     */
    public final ArrayList<CameraSettingAddItemBean> settingItems = new ArrayList<>();
    public SettingMultiItemAdapter adapter;
    public CameraSettingPresenter cameraSettingModel;
    public MessageDialog passwordDialog;
    public MessageDialog confirmDialog;
    public MessageDialog ptzCorrectDialog;
    public CameraSettingAddItemBean feedItem;
    public CameraSettingAddItemBean detectionItem;
    /**
     * The grid card that mirrors switchAlarmPush. onAlarmPushResult flips its value back together
     * with the switch when a push change fails.
     */
    public CameraSettingAddItemBean receiveAlarmItem;
    public CameraSettingAddItemBean shareItem;
    public CameraSettingAddItemBean imageItem;
    /**
     * Capability flags set in runAfterLoad. feedEnabled and imageEnabled decide whether those grid
     * cards are added. ledEnabled lets refreshLedSwitch act at all. imageEnabled is only ever set
     * to true, so it stays false unless the image row was shown.
     */
    public boolean feedEnabled;
    public boolean imageEnabled;
    public boolean ledEnabled;
    /**
     * True when exactly one detection capability was counted and that one is PIR or MD. The
     * detection row and card then open MotionActivity or PirActivity directly instead of the
     * general DetectionAlarmActivity.
     */
    public boolean motionEnabled = false;
    /**
     * The cloud row reads cloudFlag: when the cloud status is 3, any value other than 1 sends the
     * user to CloudServiceListActivity. aiTrialStatus is passed unchanged to the AI analysis
     * screens.
     */
    public int cloudFlag = 0;
    public int aiTrialStatus = 0;

    /**
     * The last signal value, set by refreshDeviceParams or onWifiStrengthChanged. It is put into
     * the bundle for DeviceInfoActivity.
     */
    public int wifiStrength;
    /**
     * -1 when neither PIR nor MD is found, 1 when only PIR is found, 0 when MD is found. The MD
     * check runs after the PIR check, so a device with both ends at 0.
     */
    public int detectionMode = -1;
    /**
     * Cleared when no detection capability is counted, or when the device does not allow settings.
     * While false, the detection row is hidden and no detection card is added.
     */
    public boolean detectionAvailable = true;
    /**
     * Copied from CameraInfo.isMaster in runAfterLoad, then forced to false for NVR devices and
     * for the types 12/13 branch. Those devices therefore get neither the share row nor the share
     * card.
     */
    public boolean isMaster;
    public final CameraSettingDialogListener2 dialogListener5 = new CameraSettingDialogListener2(this, 5);
    public final CameraSettingDialogListener2 dialogListener6 = new CameraSettingDialogListener2(this, 6);
    public final com.dormelin.weeye.view.activity.device.DismissDialogClickListener dismissListener = new com.dormelin.weeye.view.activity.device.DismissDialogClickListener(11);
    /**
     * Load state read by every refresh method and by onViewClicked. onViewClicked sets 0 when it
     * restarts loading, and onDeviceInfoResult sets 1 on success or 2 on failure.
     */
    public int deviceState = -1;
    public int pendingValue;
    /**
     * The result code that finish sends back. It becomes 1 when a child screen returns 1, which
     * passes that code on to this screen's caller.
     */
    private int finishResultCode = RESULT_OK;

    public final AnimationToggleHandler animationToggleHandler = new AnimationToggleHandler(this, 0);
    /** Which banner shows: 0 the AI banner comes in next, 1 the experience banner. */
    public int bannerIndex;

    /**
     * Hides every non-TextView child and the group itself. TextView children keep their
     * visibility, so a later showGroupIfVisible on this group only re-shows it if some other block
     * makes one of its rows visible again.
     */
    public static void hideGroup(LinearLayout group) {
        for (int idx = 0; idx < group.getChildCount(); idx++) {
            View child = group.getChildAt(idx);
            if (!(child instanceof TextView)) {
                child.setVisibility(View.GONE);
            }
        }
        group.setVisibility(View.GONE);
    }

    /**
     * Builds the admin password dialog and stores it in activity.passwordDialog so the activity
     * keeps a reference to it. CameraSettingNewCallback2 receives the given password and lock
     * info, SettingClickListener receives the lock info, and the dismiss listener closes the
     * dialog.
     */
    public static void showAdminPasswordDialog(CameraSettingActivity activity, LockControlInfo lockControlInfo, String password) {
        activity.passwordDialog = CommonUtils2.createCustomDialog(
                activity, activity.getString(R.string.device_enter_admin_psd),
                activity.getString(R.string.device_enter_admin_psd_please),
                activity.getString(R.string.com_ok),
                activity.getString(R.string.user_forgot_password) + "?",
                new CameraSettingNewCallback2(activity, password, lockControlInfo, 0),
                activity.getString(R.string.com_cancel),
                new com.dormelin.weeye.view.activity.device.DismissDialogClickListener(10),
                new SettingClickListener(2, activity, lockControlInfo)
        );
    }

    /**
     * Shows the group as soon as one non-TextView child is VISIBLE, then returns. It never hides
     * anything, so callers first set the group GONE, as updateGroupVisibility does. A group
     * holding only TextViews keeps whatever visibility it had.
     */
    public static void showGroupIfVisible(LinearLayout group) {
        for (int idx = 0; idx < group.getChildCount(); idx++) {
            View child = group.getChildAt(idx);
            if (!(child instanceof TextView)) {
                if (child.getVisibility() == View.VISIBLE) {
                    group.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    @Override
    public final void onUnbound() {
        unbindV.setVisibility(View.GONE);
    }

    @Override
    public final void onLockControlInfo(LockControlInfo lockControlInfo) {
        // A shared lock device hides the lock settings row and the three group containers and
        // returns before updateLiveViews. Its live switches therefore keep the state runAfterLoad
        // left them in.
        if (cameraSettingModel.getCameraInfo().isShare()) {
            View l0 = findViewById(R.id.group_gone);
            View l1 = findViewById(R.id.group_share_gone);
            View l2 = findViewById(R.id.group0);
            layout_lock_setting.setVisibility(View.GONE);
            l0.setVisibility(View.GONE);
            l1.setVisibility(View.GONE);
            l2.setVisibility(View.GONE);
            return;
        }

        //门锁信息初始化后，更新门锁信息
        updateLiveViews(lockControlInfo.getVideoDisable());
    }

    @Override
    public final void onWifiStrengthChanged(int strength) {
        // The value is stored even while the text is hidden, so the device info screen still
        // receives it. The text only changes once refreshDeviceParams has made tv_wifi visible;
        // for example, 73 shows as "WIFI：73%".
        this.wifiStrength = strength;
        if (tv_wifi != null && tv_wifi.getVisibility() == View.VISIBLE) {
            // 设置Wifi值
            String signal = "WIFI：" + strength + "%";
            tv_wifi.setText(signal);
        }
        // Only the test region also redraws the signal icon here; in other regions iv_wifi is left
        // untouched by this callback.
        if (ConfigUtils.isRegionTest()) {
            updateWifiIcon(wifiStrength);
        }

    }

    @Override
    public final void finish() {
        // A chime sub-device's connection is closed with the screen (the presenter's finish).
        cameraSettingModel.finish();
        // The result carries the CameraInfo, which child screens may have changed, and the
        // presenter's closePreview flag. Device type 20 also gets the lock info. It is sent with
        // finishResultCode, which is RESULT_OK unless onActivityResult saw a child return 1.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
        bundle.putBoolean("closePreview", cameraSettingModel.isClosePreview());
        if (cameraSettingModel.getCameraInfo().getDevTypeID() == 20) {
            bundle.putSerializable("LOCK_CONTROL_INFO", cameraSettingModel.lockControlInfo);
        }
        intent.putExtras(bundle);
        setResult(finishResultCode, intent);
        super.finish();
    }

    @Override
    public final int getDeviceState() {
        return deviceState;
    }

    @Override
    public final void onEmpty(boolean isRefresh) {

    }

    @Override
    public final void hideEmptyDevice() {
        if (layoutEmptyDevice.getVisibility() == View.VISIBLE) {
            sv_setting.setVisibility(View.VISIBLE);
            layoutEmptyDevice.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDeviceInfoResult(boolean success) {
        dismissLoading();

        if (!success) {
            this.deviceState = 2;
            return;
        }

        this.deviceState = 1;
        refreshDeviceParams();
        refreshLedSwitch();
        refreshHumanSwitches();
        refreshAllAlarmSwitch();

        CameraInfo cameraInfo = cameraSettingModel.getCameraInfo();
        // The firmware check below needs deviceParams. Without them the update red dot keeps its
        // current visibility.
        DeviceParams deviceParams = DeviceManager.getManager().deviceParams;

        if (deviceParams == null) {
            return;
        }

        String firmwareCode = deviceParams.getFirmwareCode();
        String deviceIdValue = cameraInfo.getSnNum();
        String tpValue = cameraInfo.getTp();

        // For an NVR channel, the version lookup uses the NVR's own serial and tp from
        // deviceParams instead of the channel's values.
        if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
            deviceIdValue = deviceParams.getSnNum();
            tpValue = deviceParams.getTp();
        }

        // Cached firmware info is keyed by the camera's own serial. With no cache entry the
        // version is requested, and DeviceInfoCallback handles the answer instead of the code
        // below.
        final DeviceUpgradeInfo upgradeInfo = CommonUtils2.getCachedFirmwareInfo(cameraInfo.getSnNum());

        if (upgradeInfo == null) {
            DeviceManager.getManager().getDeviceVersion(firmwareCode, deviceIdValue, tpValue, new DeviceInfoCallback(this, cameraInfo));
            return;
        }

        // The red dot shows only when the cached app protocol version is non-empty, parses to at
        // most 17, and the upgrade status is 1. Example: "15" with status 1 shows it; "15" with
        // status 0, "20" or an empty version hide it.
        if (!TextUtils.isEmpty(upgradeInfo.getAppProtocolVer()) && CommonUtils.parseIntOrMinusOne(upgradeInfo.getAppProtocolVer()) <= 17) {
            if (upgradeInfo.getUpgradeStatus() == 1) {
                ivUpdateRedDot.setVisibility(View.VISIBLE);
                return;
            }
            ivUpdateRedDot.setVisibility(View.GONE);
            return;
        }

        ivUpdateRedDot.setVisibility(View.GONE);
    }

    @Override
    public final void onSettingResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        refreshHumanSwitches();
    }

    @Override
    public final void onSettingResult2(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        refreshHumanSwitches();
    }

    @Override
    public final void onDeviceParamsResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
        DeviceParams deviceParams = DeviceManager.getManager().deviceParams;
    }

    @Override
    public final void onAlarmPushResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(getString(R.string.toast_set_success));
            CommonHelper.notifyResult(true, EventBus.getInstance());
        } else {
            //错误提示
            showToast(getString(R.string.toast_setting_fail));
            //状态还原
            resetSwitch(switchAlarmPush);
            // The grid card is flipped as well, so the switch and the card show the same restored
            // value. The adapter exists only outside the test region, which is why it is checked
            // for null before redrawing.
            if(receiveAlarmItem!=null){
                receiveAlarmItem.setSwitchValue(!receiveAlarmItem.isSwitchValue());
            }
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onUpdateNameResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.device_update_name_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void onDeleteResult(boolean success) {
        if (success) {
            new Handler().postDelayed(new androidx.camera.camera2.internal.OooOOO0_2(3), 500L);
            finish();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public final void onLedResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
            refreshLedSwitch();
        } else {
            showToast(R.string.toast_setting_fail);
            resetSwitch(switchLed);
        }
    }

    @Override
    public final void onAllAlarmResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
            refreshAllAlarmSwitch();
        } else {
            showToast(R.string.toast_setting_fail);
            resetSwitch(switch_all_alarm);
        }
    }

    @Override
    public final void onSetResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void onSetResult3(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public final void onSetFinishResult(boolean success) {
        dismissLoading();
        refreshDeviceParams();
        if (success) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            cameraSettingModel.initData(this, getIntent().getExtras());
        }
    }

    @Override
    public final void runAfterLoad() {
        CameraInfo cameraInfo = cameraSettingModel.getCameraInfo();
        setTitle2(getString(R.string.com_setting));

        // When the language code is "jp", a separate Google Home label string replaces the default
        // text.
        if (SdkUtils.getLanguageCode(this).equals("jp")) {
            tvGoogleHome.setText(getString(R.string.google_home_jp));
        }

        // An NVR channel gets a fixed channel icon and a display name from CommonUtils2. Other
        // devices load their own icon with a default placeholder and show the stored name.
        if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
            Glide.with(this).load(R.drawable.ic_default_nvr_channel).into(ivCameraIcon);
            tv_device_name_info.setText(CommonUtils2.getDeviceDisplayName(this, cameraInfo));
        } else {
            ((RequestBuilder) Glide.with(this).load(cameraInfo.getDeviceIcon()).placeholder(R.drawable.ic_default_ipc)).into(ivCameraIcon);
            tv_device_name_info.setText(cameraInfo.getDeviceName());
        }

        //时区显示
        if (ConfigUtils.isRegionTest()) {
            // The test region shows the bare region and restyles the reset and delete buttons;
            // other regions prefix the zone label.
            tv_time_zone.setText(cameraInfo.getRegion());
            btn_reset.setTextColor(getResources().getColor(R.color.text_title));
            btnDelete.setTextColor(getResources().getColor(R.color.text_logout));
            btnDelete.setBackgroundResource(R.color.white);
        } else {
            tv_time_zone.setText(getString(R.string.device_setting_zone) + ":" + cameraInfo.getRegion());
        }
        // NVR channels, whose channel id is above 0, hide the time zone line entirely.
        if (cameraInfo.getNvrChannelId() > 0) {
            tv_time_zone.setVisibility(View.GONE);
        }



        if (cameraSettingModel.getCameraInfo() != null) {
            // A closePush value of 0 means push is on; any other value shows the switch off. The
            // same value also sets the tamper switch below.
            final int alarmPushStatus = cameraSettingModel.getCameraInfo().getClosePush();
            boolean isPushEnabled = (alarmPushStatus == 0);

            //设置报警推送开关状态
            setSwitchStateSilently(switchAlarmPush, isPushEnabled);
            //报警推送开关设置监听
            switchAlarmPush.setOnCheckedChangeListener(new CameraSettingCheckListener(this, 1));

            //添加报警推送开关项
            receiveAlarmItem = new CameraSettingAddItemBean("SETTING_TOP_RECEIVE_ALARM_ID", getString(R.string.device_setting_receive_alarm_push), R.drawable.ic_set_alarm_push, true, isPushEnabled);
            if (!settingItems.contains(receiveAlarmItem)) {
                settingItems.add(receiveAlarmItem);
            }

            setSwitchStateSilently(switchTamperAlarm, alarmPushStatus == 0);
            //防拆报警设置监听
            switchTamperAlarm.setOnCheckedChangeListener(new CameraSettingEmptyCheckListener());
            // The delete and reset listeners are attached even if their cards are hidden later in
            // this pass.
            btnDelete.setOnClickListener(new SettingClickListener(3, this, cameraInfo));
            btn_reset.setOnClickListener(new ClickDispatcher(this, 12));

            // A device with a non-empty relay license ID hides the SD card row before any
            // capability check runs.
            if (!this.cameraSettingModel.getCameraInfo().getRelayLicenseID().isEmpty()) {
                layoutSdCard.setVisibility(View.GONE);
            }

            // 统计设备支持的侦测能力数量
            int detectionCount = 10;
            boolean powerSupported = CameraInfoUtils.isPowerManaged(cameraInfo);
            if (powerSupported) detectionCount--;
            if (cameraInfo.getDcb() <= 0) detectionCount--;
            if (!CameraInfoUtils.hasPirDetect(cameraInfo)) {
                detectionCount--;
            } else {
                detectionMode = 1;
            }
            if (!CameraInfoUtils.hasMd(cameraInfo)) {
                detectionCount--;
            } else {
                detectionMode = 0;
            }
            if (cameraInfo.getBcd() <= 0) detectionCount--;
            if (cameraInfo.getDbd() <= 0) detectionCount--;
            if (cameraInfo.getMeow() <= 0) detectionCount--;
            if (!CameraInfoUtils.hasPcrFlag4(cameraInfo)) detectionCount--;
            if (!CameraInfoUtils.hasFcb(cameraInfo)) detectionCount--;
            if (!powerSupported && cameraInfo.getSla() <= 0) detectionCount--;
            if (cameraInfo.getIdt() <= 0) detectionCount--;

            // A count of 1 alone is not enough: if the single capability is, for example, idt,
            // detectionMode stays -1 and the general alarm screen is used instead.
            motionEnabled = (detectionCount == 1 && detectionMode >= 0);
            if (detectionCount == 0) {
                detectionAvailable = false;
            }

            // Devices that do not allow settings get the shared view: owner account and serial,
            // most rows and every group hidden, the placeholder removed here, and detection turned
            // off.
            if (!cameraInfo.isAllowSetting()) {
                FileLogger.logInfo("user---", "1");
                findViewById(R.id.layout_share_info).setVisibility(View.VISIBLE);
                tvShareHost.setText(cameraInfo.getUserAccount());
                tvShareSn.setText(cameraInfo.getSnNum());


                //共享设备只呈现部分功能
                findViewById(R.id.layout_homekit).setVisibility(View.GONE);
                findViewById(R.id.layout_device_info).setVisibility(View.GONE);
                findViewById(R.id.layout_install_guide).setVisibility(View.GONE); //安装指南
                layout_ai.setVisibility(View.GONE);
                findViewById(R.id.layout_detection_alarm).setVisibility(View.GONE);
                layoutLed.setVisibility(View.GONE);
                findViewById(R.id.layout_firmware_version).setVisibility(View.GONE);
                cv_reset.setVisibility(View.GONE);
                findViewById(R.id.layout_setting_image).setVisibility(View.GONE);
                // These are local lookups; this group_base shadows the bound field but finds the
                // same view by id.
                LinearLayout group0 = findViewById(R.id.group0);
                LinearLayout group1 = findViewById(R.id.group1);
                LinearLayout group2 = findViewById(R.id.group2);
                LinearLayout group3 = findViewById(R.id.group3);
                LinearLayout group_light = findViewById(R.id.group_light);
                LinearLayout group_base = findViewById(R.id.group_base);
                LinearLayout group_ring = findViewById(R.id.group_ring);
                LinearLayout group_iot = findViewById(R.id.group_iot);
                LinearLayout group_human = findViewById(R.id.group_human);
                LinearLayout group_check = findViewById(R.id.group_check);
                // updateGroupVisibility runs later in this pass and re-shows any of these groups
                // in which a later block makes a row visible.
                hideGroup(group0);
                hideGroup(group1);
                hideGroup(group2);
                hideGroup(group3);
                hideGroup(group_light);
                hideGroup(group_base);
                hideGroup(group_ring);
                hideGroup(group_iot);
                hideGroup(group_human);
                hideGroup(group_check);
                hideEmptyDevice();
                detectionAvailable = false;
            } else {
                FileLogger.logInfo("user---", "2");

                CameraInfo cameraFullInfo = cameraSettingModel.getCameraInfo();

                if (!detectionAvailable) {
                    findViewById(R.id.layout_detection_alarm).setVisibility(View.GONE);
                }

                // The tamper row belongs only to device type 6.
                if (cameraFullInfo.getDevTypeID() != 6) {
                    layoutTamperAlarm.setVisibility(View.GONE);
                }

                // evs equal to 1 keeps the SD row from this block. Otherwise, below ver 6 only
                // type 6 hides it, and from ver 6 on it hides when hasSdCard is false. The
                // playback config check below can still hide it in every case.
                if (cameraFullInfo.getEvs() == 1) {
                    // nothing to do
                } else {
                    if (cameraFullInfo.getVer() < 6) {
                        if (cameraFullInfo.getDevTypeID() == 6) {
                            layoutSdCard.setVisibility(View.GONE);
                        }
                    } else {
                        if (!CameraInfoUtils.hasSdCard(cameraFullInfo)) {
                            layoutSdCard.setVisibility(View.GONE);
                        }
                    }
                }
                // A cloud config playbackEnable of 0 hides the SD row whatever the capability
                // checks above decided.
                if (CloudConfigLoader.loadIotConfig(this).device.playbackEnable == 0) {
                    layoutSdCard.setVisibility(View.GONE);
                }
                //1.判断总开关是否开启，2.判断单个设备是否支持，支持显示，不支持隐藏
                int cloudStorageEnable = ConfigUtils.getCloudStorageEnable(this);

                // Besides the global switch and device support, the row also needs user info to be
                // present and the signed-in account not to be the fixed test account.
                if ((cloudStorageEnable == 1) && CameraInfoUtils.hasCloudService(cameraFullInfo)) {
                    // 测试账号不显示云存储
                    if (CommonHelper.getUserInfo() != null &&
                            !DeviceManager.getManager().getUser().getUserAccount().equals("test_account@account.example")) {
                        layoutCloud.setVisibility(View.VISIBLE);
                    } else {
                        layoutCloud.setVisibility(View.GONE);
                    }
                } else {
                    layoutCloud.setVisibility(View.GONE);
                }

                // The video password row needs mup above 0 and the device not to be shared.
                if (cameraFullInfo.getMup() > 0 && !cameraFullInfo.isShare()) {
                    layout_pwd.setVisibility(View.VISIBLE);
                } else {
                    layout_pwd.setVisibility(View.GONE);
                }

                if (!cameraFullInfo.isMaster()) {
                    isMaster = false;
                    layoutShare.setVisibility(View.GONE);
                } else {
                    isMaster = true;
                }

                // 人形追踪
                if (cameraFullInfo.getPtr() <= 0) {
                    layoutHumanTrack.setVisibility(View.GONE);
                } else {
                    switchHumanTrack.setOnCheckedChangeListener(new CameraSettingCheckListener(this, 2));
                    refreshHumanSwitches();
                }
                // 人形检测框
                int pdt = cameraFullInfo.getPdt();
                // Needs ver 12 or later and a pdt other than -1, then tests bit 0x02. Example: pdt
                // 3 gives 3 & 2 = 2, so the row shows; pdt 5 gives 0, so it hides.
                if (cameraFullInfo.getVer() >= 12 && pdt != -1) {
                    if (0x02 == (pdt & 0x02)) {
                        refreshHumanSwitches();
                        layoutHumanFrame.setVisibility(View.VISIBLE);
                        switchHumanFrame.setOnCheckedChangeListener(new CameraSettingCheckListener(this, 3));
                    } else {
                        layoutHumanFrame.setVisibility(View.GONE);
                    }
                } else {
                    layoutHumanFrame.setVisibility(View.GONE);
                }

                // ONVIF follows svc alone, but the encode row needs svc or vec. When both are 0 or
                // less, ONVIF is hidden again; otherwise refreshDeviceParams sets the H.265 switch
                // and the ONVIF styling.
                if (cameraFullInfo.getSvc() <= 0) {
                    layoutOnvifSettings.setVisibility(View.GONE);
                } else {
                    layoutOnvifSettings.setVisibility(View.VISIBLE);
                }
                if (cameraFullInfo.getSvc() <= 0 && cameraFullInfo.getVec() <= 0) {
                    layoutEncodeMode.setVisibility(View.GONE);
                    layoutOnvifSettings.setVisibility(View.GONE);
                } else {
                    refreshDeviceParams();
                }
                // This is a first decision. refreshDeviceParams later re-decides the battery row
                // with isPowerOrBattery for devices that allow control.
                if (CameraInfoUtils.isPowerDevice(cameraFullInfo)) {
                    layoutBatteryManager.setVisibility(View.VISIBLE);
                } else {
                    layoutBatteryManager.setVisibility(View.GONE);
                }

                // Echo Show needs the cloud config flag to be 1 and ecs above 0. When shown, its
                // label is set to the Alexa link title.
                if (CloudConfigLoader.loadIotConfig(this).device.echoShowEnable == 1 && cameraSettingModel.cameraInfo.getEcs() > 0) {
                    TextView tv = findViewById(R.id.tv_echo_show);
                    tv.setText(R.string.alexa_link_title);
                } else {
                    layoutEchoShow.setVisibility(View.GONE);
                }
                // Chrome Cast is hidden unless the cloud config flag is exactly 1 and cct is above
                // 0.
                if (CloudConfigLoader.loadIotConfig(this).device.chromeCastEnable != 1 || cameraSettingModel.cameraInfo.getCct() <= 0) {
                    layoutChromeCast.setVisibility(View.GONE);
                }


                if (!DeviceCapabilityUtils.supportsInstallGuide(cameraFullInfo)) {
                    layoutInstallGuide.setVisibility(View.GONE);
                }

                if (cameraFullInfo.getFcr() <= 0) {
                    layoutFaceDetection.setVisibility(View.GONE);
                }

                // ledEnabled set here is what lets refreshLedSwitch run. The listener is attached
                // only when the device has an LED.
                if (cameraFullInfo.getLed() <= 0) {
                    layoutLed.setVisibility(View.GONE);
                    ledEnabled = false;
                } else {
                    layoutLed.setVisibility(View.VISIBLE);
                    ledEnabled = true;
                    group_base.setVisibility(View.VISIBLE);
                    refreshLedSwitch();
                    switchLed.setOnCheckedChangeListener(new CameraSettingCheckListener(this, 0));
                }


                //时间设置
                boolean is12H = ConfigUtils.getTwelveHourEnable(this) == 1;
                // Only the master sees time settings. The row shows when ttp is above 0 and the
                // app's 12-hour flag is 1; otherwise it shows only when tmz is above 0. Example:
                // ttp 1, 12-hour flag off, tmz 0 gives a hidden row.
                if (cameraFullInfo.isMaster()) {
                    if (cameraFullInfo.getTtp() <= 0 || !is12H) {
                        if (cameraFullInfo.getTmz() <= 0) {
                            layout_time_settings.setVisibility(View.GONE);
                        } else {
                            layout_time_settings.setVisibility(View.VISIBLE);
                            group_base.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layout_time_settings.setVisibility(View.VISIBLE);
                        group_base.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_time_settings.setVisibility(View.GONE);
                }

                //图像设置
                int flk = cameraFullInfo.getFlk();
                boolean isOldVersion = false;

                // Below ver 6, any type except 4 and 6 counts as old, unless the four characters
                // ending two before the end of tp are "0402". For example, tp "ABCD040212" (length
                // 10) gives substring(4, 8) = "0402". From ver 6 on, flp above 0 alone marks it
                // old.
                if (cameraFullInfo.getVer() < 6) {
                    if (cameraFullInfo.getDevTypeID() != 4 &&
                            cameraFullInfo.getDevTypeID() != 6) {
                        isOldVersion = true;
                    }
                    String ht = cameraFullInfo.getTp();
                    if (ht != null && ht.length() >= 6) {
                        String deviceMode = ht.substring(ht.length() - 6, ht.length() - 2);
                        if ("0402".equals(deviceMode)) {
                            isOldVersion = false;
                        }
                    }
                } else {
                    if (cameraFullInfo.getFlp() > 0) {
                        isOldVersion = true;
                    }
                }
                // The image row hides only when flk, dnm and dnm2 are all 0 or less, the old flag
                // is false and PVS is off. Any one of these showing the row sets imageEnabled.
                if (flk <= 0 && cameraFullInfo.getDnm() <= 0 && cameraFullInfo.getDnm2() <= 0 &&
                        !isOldVersion && !CameraInfoUtils.isPvsEnabled(cameraFullInfo)) {
                    layout_setting_image.setVisibility(View.GONE);
                } else {
                    layout_setting_image.setVisibility(View.VISIBLE);
                    imageEnabled = true;
                }

                //添加声音设置
                if (!CameraInfoUtils.hasOvcOrType(cameraFullInfo) &&
                        cameraFullInfo.getRae() <= 0 &&
                        cameraFullInfo.getMen() <= 0
                ) {
                    // Hidden only when the ovc/type check fails and rae and men are both 0 or
                    // less; any one of them shows the row.
                    layout_sound_settings.setVisibility(View.GONE);
                } else {
                    layout_sound_settings.setVisibility(View.VISIBLE);
                    group_base.setVisibility(View.VISIBLE);
                }

                // The light setting row shows for flt 1 or 2, or from ver 60 on with lot above 0.
                // This class never hides it, so otherwise its layout default applies.
                int flt = cameraFullInfo.getFlt();
                if (flt == 1 || flt == 2) {
                    layoutLightSetting.setVisibility(View.VISIBLE);
                }
                if (cameraFullInfo.getVer() >= 60) {
                    if (cameraFullInfo.getLot() > 0) {
                        layoutLightSetting.setVisibility(View.VISIBLE);
                    }
                }

                // Needs ver 8 or later. The mechanical-bell app flag plus flag 1, the
                // wireless-bell app flag plus the other flags, or flag 128 alone each show the
                // row. Example: ver 8 with only the wireless flag on and hasRngFlags true shows
                // it.
                boolean isShowRing = false;

                boolean isMechanicalBellEnable = ConfigUtils.getMechanicalBellEnable(this) == 1;
                boolean isWirelessBellEnable = ConfigUtils.getWirelessBellEnable(this) == 1;

                if (cameraFullInfo.getVer() >= 8) {
                    if (isMechanicalBellEnable) {
                        if (CameraInfoUtils.hasRngFlag1(cameraFullInfo)) {
                            isShowRing = true;
                        }
                    }
                    if (isWirelessBellEnable) {
                        if (CameraInfoUtils.hasRngFlags(cameraFullInfo)) {
                            isShowRing = true;
                        }
                    }
                    if (CameraInfoUtils.hasRngFlag128(cameraFullInfo)) {
                        isShowRing = true;
                    }
                }
                if (isShowRing) {
                    layout_ring.setVisibility(View.VISIBLE);
                } else {
                    layout_ring.setVisibility(View.GONE);
                }

                // The host message row follows the hms/type-4 check. The message setting row below
                // belongs only to device type 6.
                if (CameraInfoUtils.hasHmsOrType4(cameraFullInfo)) {
                    layoutHostMessage.setVisibility(View.VISIBLE);
                } else {
                    layoutHostMessage.setVisibility(View.GONE);
                }
                if (cameraFullInfo.getDevTypeID() != 6) {
                    layoutMessageSetting.setVisibility(View.GONE);
                }

                // From ver 9 on, slp decides the sleep row; older firmware falls back to the
                // presenter's hideSleep flag.
                if (cameraFullInfo.getVer() >= 9) {
                    if (cameraFullInfo.getSlp() <= 0) {
                        layoutSleep.setVisibility(View.GONE);
                    } else {
                        layoutSleep.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (cameraSettingModel.hideSleep) {
                        layoutSleep.setVisibility(View.GONE);
                    } else {
                        layoutSleep.setVisibility(View.VISIBLE);
                    }
                }
                // The night light row is hidden when the warm light value wml is 0 or less and
                // either ver is below 49 or rgb is 0 or less. Example: ver 50 with rgb 1 keeps it.
                if ((cameraFullInfo.getVer() < 49 || cameraFullInfo.getRgb() <= 0) && cameraFullInfo.getWml() <= 0) {
                    findViewById(R.id.layout_night_light).setVisibility(View.GONE);
                }

                // The reset card follows rbt, overriding any earlier visibility set for it.
                if (cameraFullInfo.getRbt() <= 0) {
                    cv_reset.setVisibility(View.GONE);
                } else {
                    cv_reset.setVisibility(View.VISIBLE);
                }

                // Traffic management needs all four: a special device type, the master, a
                // non-empty SIM ID and fme equal to 0.
                if (ApiConfig.isSpecialDeviceType(cameraFullInfo.getDevTypeID())
                        && cameraSettingModel.getCameraInfo().isMaster()
                        && !CommonUtils.isEmptyOrNullString(cameraFullInfo.getSimID())
                        && cameraSettingModel.getCameraInfo().getFme() == 0) {

                    //流量管理
                    layout_traffic_mamager.setVisibility(View.VISIBLE);
                } else {
                    layout_traffic_mamager.setVisibility(View.GONE);
                }
                // Only the master outside region group B gets location management. The promotion
                // list is requested for this tp alone, the customer choice only when supported,
                // and the trial status only when the cloud status is 3. Each request uses a
                // callback bound to this activity.
                if (cameraFullInfo.isMaster() && !ConfigUtils.isRegionGroupB()) {
                    //查询套餐可绑定的地点列表
                    layoutLocationManager.setVisibility(View.VISIBLE);
                    ArrayList<String> deviceList = new ArrayList<>();
                    deviceList.add(cameraFullInfo.getTp());

                    DeviceManager.getManager().getPromotionList(deviceList,
                            new CloudPromotionCallback2(this, cameraFullInfo));

                    boolean isSpecialDeviceType = ApiConfig.isSpecialDeviceType(cameraFullInfo.getDevTypeID());
                    if (CloudConfigLoader.isCustomerServiceSupported(this)) {
                        DeviceManager manager = DeviceManager.getManager();
                        String snNum = cameraFullInfo.getSnNum();
                        String tp = cameraFullInfo.getTp();
                        DeviceInfoCallback callback = new DeviceInfoCallback(this, cameraFullInfo);
                        UserRequestManager.getInstance();
                        UserRequestManager.requestCustomerChoose(manager, snNum, tp, isSpecialDeviceType, callback);
                    }
                    //判断云存储有效性
                    if (cameraSettingModel.getCameraInfo().getCloudStatus() == 3) {
                        DeviceManager.getManager().getTrialPackageStatus(
                                cameraFullInfo.getDeviceID(), new CameraSettingListener(this));
                    }
                } else {
                    layoutLocationManager.setVisibility(View.GONE);
                }
                // The AI row needs hasBfcData, present user info and a signed-in account other
                // than the fixed test account.
                if (CameraInfoUtils.hasBfcData(cameraSettingModel.getCameraInfo())) {
                    if (CommonHelper.getUserInfo() != null &&
                            !DeviceManager.getManager().getUser().getUserAccount().equals("test_account@account.example")) {
                        layout_ai.setVisibility(View.VISIBLE);
                    } else {
                        layout_ai.setVisibility(View.GONE);
                    }
                } else {
                    layout_ai.setVisibility(View.GONE);
                }
                // Allow-discover needs cpn above 0 and is kept off NVR channels, whose channel id
                // is above 0.
                if (cameraFullInfo.getCpn() > 0 && cameraFullInfo.getNvrChannelId() <= 0) {
                    layout_allow_discover.setVisibility(View.VISIBLE);
                } else {
                    layout_allow_discover.setVisibility(View.GONE);
                }

                //温度单位切换
                if (cameraFullInfo.getTmpr() <= 0) {
                    layoutTemperatureUnitSetting.setVisibility(View.GONE);
                } else {
                    layoutTemperatureUnitSetting.setVisibility(View.VISIBLE);
                }

                // In this branch the all-alarms, loop task and power protection rows are hidden
                // regardless of any capability.
                layout_all_alarm.setVisibility(View.GONE);

                layout_loop_task.setVisibility(View.GONE);
                layout_power_protection.setVisibility(View.GONE);

                // The feed row shows if any of pms, pfv, pfp or las is above 0. feedEnabled then
                // decides whether the feed card is added to the grid.
                if (cameraFullInfo.getPms() <= 0 && cameraFullInfo.getPfv() <= 0 && cameraFullInfo.getPfp() <= 0 && cameraFullInfo.getLas() <= 0) {
                    layout_feed.setVisibility(View.GONE);
                    feedEnabled = false;
                } else {
                    layout_feed.setVisibility(View.VISIBLE);
                    feedEnabled = true;
                }

                //继电器管理
                if (cameraFullInfo.getRel() <= 0) {
                    layoutRelayManage.setVisibility(View.GONE);
                } else {
                    layoutRelayManage.setVisibility(View.VISIBLE);
                }
                // PTZ calibration and the safe password both need a value of exactly 1, not merely
                // above 0 like most other flags.
                if (cameraFullInfo.getPtc() == 1) {
                    layoutPtzCalibration.setVisibility(View.VISIBLE);
                } else {
                    layoutPtzCalibration.setVisibility(View.GONE);
                }

                //安全密码
                if (cameraFullInfo.getSap() == 1) {
                    layoutSafePwd.setVisibility(View.VISIBLE);
                } else {
                    layoutSafePwd.setVisibility(View.GONE);
                }

                // The firmware row follows ota here. NVR type-1 channels and updateLiveViews can
                // change it again later.
                if (cameraFullInfo.getOta() <= 0) {
                    findViewById(R.id.layout_firmware_version).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.layout_firmware_version).setVisibility(View.VISIBLE);
                }

                //HomeKit
                if (cameraFullInfo.getHkt() <= 0) {
                    findViewById(R.id.layout_homekit).setVisibility(View.GONE);
                } else {
                    //设置状态
                    com.fenrofen.base.view.widget.SwitchButton switchButton = (com.fenrofen.base.view.widget.SwitchButton) findViewById(R.id.switch_homekit);
                    DeviceParams deviceParams = DeviceManager.getManager().deviceParams;
                    int state = deviceParams != null ? deviceParams.getHomekitEnable() : 0;
                    setSwitchStateSilentlyCompat(switchButton, state == 1);
                    //绑定监听
                    switchButton.setOnCheckedChangeListener(new CameraSettingCheckListener(this, 4));
                }

                //工作模式
                if (cameraFullInfo.getAlm() <= 0 && cameraFullInfo.getLwm2() <= 0) {
                    layout_work_mode.setVisibility(View.GONE);
                } else {
                    layout_work_mode.setVisibility(View.VISIBLE);
                }
                if (cameraFullInfo.getHnt() > 0 && cameraFullInfo.getArm() > 0) {
                    layout_work_mode2.setVisibility(View.VISIBLE);
                } else {
                    layout_work_mode2.setVisibility(View.GONE);
                }

                //观察位设置
                if (CameraInfoUtils.hasPtzLFlag(cameraFullInfo)) {
                    View viewById = findViewById(R.id.layout_watch_slot);
                    viewById.setVisibility(View.VISIBLE);
                }
            }

            //如果是NVR，屏蔽以下功能模块
            if (CameraInfoUtils.isNvrDevice(cameraInfo)) {
                //安装指南_屏蔽
                layoutInstallGuide.setVisibility(View.GONE);
                isMaster = false;
                //套餐选择
                layoutLocationManager.setVisibility(View.GONE);
                layout_ai.setVisibility(View.GONE);
                // A channel loses the receive-alarm row and card. Its delete card needs the master
                // and dpc above 0, and channel type 1 also loses the LED and firmware rows.
                if (cameraInfo.getNvrChannelId() > 0) {
                    layout_receive_alarm.setVisibility(View.GONE);
                    if (settingItems.contains(receiveAlarmItem)) {
                        settingItems.remove(receiveAlarmItem);
                    }
                    //nvr设置删除按钮
                    if (cameraInfo.isMaster() && cameraInfo.getDpc() > 0) {
                        cv_delete.setVisibility(View.VISIBLE);
                    } else {
                        cv_delete.setVisibility(View.GONE);
                    }
                    if (cameraInfo.getNvrChannelType() == 1) {
                        findViewById(R.id.layout_led).setVisibility(View.GONE);
                        findViewById(R.id.layout_firmware_version).setVisibility(View.GONE);


                    }
                }
            }
            // Java reads this condition as (master and type 12) or type 13, so a type 13 device
            // takes this branch whether or not it is the master.
            if (cameraInfo.isMaster() && 12 == cameraInfo.getDevTypeID() || 13 == cameraInfo.getDevTypeID()) {
                deviceBindV.setVisibility(View.VISIBLE);
                layout_receive_alarm.setVisibility(View.GONE);
                if (settingItems.contains(receiveAlarmItem)) {
                    settingItems.remove(receiveAlarmItem);
                }
                //安装指南_屏蔽
                layoutInstallGuide.setVisibility(View.GONE);
                isMaster = false;
                layout_ai.setVisibility(View.GONE);

                NewIoTDeviceInfo newIoTDeviceInfo = null;
                // The unbind entry appears only for a NewIoTDeviceInfo whose bind device ID is
                // non-empty.
                if (cameraInfo instanceof NewIoTDeviceInfo) {
                    newIoTDeviceInfo = (NewIoTDeviceInfo) cameraInfo;
                }
                if (newIoTDeviceInfo != null && !TextUtils.isEmpty(newIoTDeviceInfo.getBindDeviceID())) {
                    unbindV.setVisibility(View.VISIBLE);
                    unbindV.setOnClickListener(new CameraSettingClickListener(this, 0));
                }

                // For these types the jingle ring row replaces the regular ring row.
                layout_ring.setVisibility(View.GONE);
                layoutJingleRing.setVisibility(View.VISIBLE);
            } else {
                deviceBindV.setVisibility(View.GONE);
            }

            //门铃 -- 安装指导
            if (12 == cameraInfo.getDevTypeID()) {
                layoutInstallGuide.setVisibility(View.VISIBLE);
            }

            //设备联动
            if (cameraInfo.isAllowSetting()) {
                if (cameraSettingModel.getCameraInfo() != null &&
                        !TextUtils.isEmpty(cameraSettingModel.getCameraInfo().getMsc())) {
                    if (CameraInfoUtils.hasLas(cameraInfo)) {
                        layoutLinkageSetting.setVisibility(View.VISIBLE);
                    }
                }
            }
            //门锁
            if (20 == cameraInfo.getDevTypeID()) {
                layout_real_time_live.setVisibility(View.VISIBLE);
                layout_user_manage.setVisibility(View.VISIBLE);
                layout_lock_setting.setVisibility(View.VISIBLE);
            }

            // 更新分组的可见性
            updateGroupVisibility();

            // The test region uses the plain rows, with a share row only for the master. Other
            // regions replace the feed, image and share rows with grid cards, so groups are
            // recomputed after hiding those rows.
            if (ConfigUtils.isRegionTest()) {
                rv_top.setVisibility(View.GONE);
                if (isMaster) this.layoutShare.setVisibility(View.VISIBLE);
                else this.layoutShare.setVisibility(View.GONE);
            } else {
                rv_top.setVisibility(View.VISIBLE);
                layout_feed.setVisibility(View.GONE);
                layout_setting_image.setVisibility(View.GONE);
                layoutShare.setVisibility(View.GONE);
                updateGroupVisibility();

                // The card target depends on pet first: pet 2 goes to the pet feed screen, then
                // las above 0 goes to the tease screen. The feed row click checks only las, so the
                // two can open different screens for the same device.
                if (cameraSettingModel.getCameraInfo().getPet() == 2) {
                    feedItem = new CameraSettingAddItemBean("SETTING_TOP_FEED_SETTING_ID", getString(R.string.com_pet_feed_set), R.drawable.ic_setting_feed, ValviViaSettingActivity.class, 0);
                } else if (cameraSettingModel.getCameraInfo().getLas() > 0) {
                    feedItem = new CameraSettingAddItemBean("SETTING_TOP_FEED_SETTING_ID", getString(R.string.device_setting_tease_pet_manager), R.drawable.ic_setting_feed, PetTeaseSettingActivity.class, 0);
                } else {
                    feedItem = new CameraSettingAddItemBean("SETTING_TOP_FEED_SETTING_ID", getString(R.string.com_set_pet_food), R.drawable.ic_setting_feed, ValviViaSettingActivity.class, 0);
                }
                if (feedEnabled) {
                    if (!settingItems.contains(feedItem)) {
                        settingItems.add(feedItem);
                    }
                } else {
                    if (!settingItems.contains(feedItem)) {
                        settingItems.remove(feedItem);
                    }
                }

                // A new detection card is built on each pass and added without a contains check.
                // It uses the same target rules and request code 65 as the detection row click.
                detectionItem = new CameraSettingAddItemBean();
                if (detectionAvailable) {
                    detectionItem.setId("SETTING_TOP_DETECTION_ALARM_ID");
                    if (motionEnabled) {
                        detectionItem.setTitle(getString(R.string.device_setting_motion_detection));
                    } else {
                        detectionItem.setTitle(getString(R.string.com_alarm_management));
                    }
                    detectionItem.setPicRes(R.drawable.ic_set_alarm_setting);
                    if (motionEnabled) {
                        if (detectionMode == 0) {
                            detectionItem.setCls(MotionActivity.class);
                        } else {
                            detectionItem.setCls(PirActivity.class);
                        }
                    } else {
                        detectionItem.setCls(DetectionAlarmActivity.class);
                    }
                    detectionItem.setRequestCode(65);
                    settingItems.add(detectionItem);
                }

                imageItem = new CameraSettingAddItemBean("SETTING_TOP_IMAGE_ID", getString(R.string.device_setting_image), R.drawable.ic_set_img_setting, ImageSettingActivity.class, 0);
                if (imageEnabled) {
                    if (!settingItems.contains(imageItem)) {
                        settingItems.add(imageItem);
                    }
                } else {
                    if (!settingItems.contains(imageItem)) {
                        settingItems.remove(imageItem);
                    }
                }


                //分享
                shareItem = new CameraSettingAddItemBean("SETTING_TOP_SHARE_ID", getString(R.string.device_setting_share), R.drawable.ic_set_card_share, DeviceSettingShareActivity.class, 0);
                // The share card is added for the master and removed otherwise, using the isMaster
                // value after the NVR and type overrides.
                if (isMaster) {
                    if (!settingItems.contains(shareItem)) {
                        settingItems.add(shareItem);
                    }
                } else {
                    if (settingItems.contains(shareItem)) {
                        settingItems.remove(shareItem);
                    }
                }

                // 部分应用类型使用单列布局
                int appType = ConfigUtils.region;
                // For example, region 17 gets one column, and any other non-staging region except
                // 16 and 19 gets two. The span lookup receives both this activity and the manager.
                GridLayoutManager manager;
                if (appType != 16 && appType != 17 && appType != 19 && !ConfigUtils.isRegionStaging()) {
                    manager = new GridLayoutManager(this, 2);
                } else {
                    manager = new GridLayoutManager(this, 1);
                }
                manager.setSpanSizeLookup(new CameraSettingSpanSizeLookup(this, manager));
                rv_top.setLayoutManager(manager);
                // Each of the two adapter hooks gets its own CameraSettingListener instance bound
                // to this activity.
                adapter = new SettingMultiItemAdapter(R.layout.camera_setting_item, 1, settingItems);
                rv_top.setAdapter(adapter);
                adapter.clickListener = new CameraSettingListener(this);
                adapter.permissionState = new CameraSettingListener(this);
            }


            // The calibration click listener is attached on every path, even when its row is
            // hidden.
            layoutPtzCalibration.setOnClickListener(new CameraSettingClickListener(this, 1));

            //门锁实时监控
            switch_real_time_live.setOnCheckedChangeListener(new CameraSettingCheckListener(this, 6));
            // The two live-view switches get separate listener kinds, 6 and 7, though
            // updateLiveViews sets them to the same value.
            switch_real_time_live_gone.setOnCheckedChangeListener(new CameraSettingCheckListener(this, 7));

            //门锁信息更新
            CameraSettingPresenter presenter = this.cameraSettingModel;
            // For a lock whose lock info is already loaded, the info is replayed into
            // onLockControlInfo so the live switches and groups match it.
            if (presenter.cameraInfo.getDevTypeID() == 20) {
                LockControlInfo lockControlInfo = presenter.lockControlInfo;
                if (lockControlInfo != null) {
                    presenter.lockControlInfo = lockControlInfo;
                    ((CameraSettingView) presenter.view).onLockControlInfo(lockControlInfo);
                }
            }

        }
    }

    /**
     * Like the other refresh methods, this passes only when deviceState is 1 and deviceParams
     * exist. The switch then mirrors getAllAlarmsEnable == 1.
     */
    public final void refreshAllAlarmSwitch() {
        if (deviceState == 0) {
            return;
        } else if (deviceState == 2) {
            return;
        } else if (deviceState == -1) {
            return;
        } else {
            DeviceParams deviceParams = DeviceManager.getManager().deviceParams;
            if (deviceParams != null) {
                int state = deviceParams.getAllAlarmsEnable();
                setSwitchStateSilently(switch_all_alarm, state == 1);
            }
        }
    }

    /**
     * Flips the switch back to its other state. onPushSwitchChanged only sends a request while the
     * button is enabled, so disabling around setChecked keeps a revert of the push switch to on
     * from sending anything.
     */
    public final void resetSwitch(SwitchButton switchButton) {
        if (switchButton.checked) {
            switchButton.setEnabled(false);
            switchButton.setChecked(false);
            switchButton.setEnabled(true);
        } else {
            switchButton.setEnabled(false);
            switchButton.setChecked(true);
            switchButton.setEnabled(true);
        }
    }

    /**
     * Sets both human switches even when their rows are hidden, so a row shown later already holds
     * the stored value.
     */
    public final void refreshHumanSwitches() {
        if (deviceState == 0) {
            return;
        } else if (deviceState == 2) {
            return;
        } else if (deviceState == -1) {
            return;
        } else {
            DeviceParams deviceParams = DeviceManager.getManager().deviceParams;
            if (deviceParams != null) {
                int trackState = deviceParams.getHumanTrackEnable();
                int frameState = deviceParams.getHumanFrameEnable();
                setSwitchStateSilently(switchHumanTrack, trackState == 1);
                setSwitchStateSilently(switchHumanFrame, frameState == 1);
            }
        }
    }

    /**
     * Needs ledEnabled as well as a loaded state, so devices without an LED never read
     * getLedEnable.
     */
    public final void refreshLedSwitch() {
        if (!ledEnabled) {
            return;
        } else if (deviceState == 0) {
            return;
        } else if (deviceState == 2) {
            return;
        } else if (deviceState == -1) {
            return;
        } else {
            DeviceParams deviceParams = DeviceManager.getManager().deviceParams;
            if (deviceParams != null) {
                int ledState = deviceParams.getLedEnable();
                setSwitchStateSilently(switchLed, ledState == 1);
            }
        }
    }

    /**
     * Refreshes the serial, H.265, ONVIF, signal and battery views from deviceParams. It does
     * nothing before the load succeeds.
     */
    public final void refreshDeviceParams() {
        if (deviceState == 0) {
            return;
        } else if (deviceState == 2) {
            return;
        } else if (deviceState == -1) {
            return;
        } else {
            DeviceParams deviceParams = DeviceManager.getManager().deviceParams;

            CameraInfo cameraInfo = cameraSettingModel.getCameraInfo();
            if (deviceParams != null) {
                // An NVR channel shows the NVR's serial from deviceParams rather than the
                // channel's own.
                if (CameraInfoUtils.isNvrChannel(cameraSettingModel.getCameraInfo())) {
                    DeviceParams nvrDeviceParams = DeviceManager.getManager().deviceParams;
                    tvShareSn.setText(nvrDeviceParams.getSnNum());
                } else {
                    tvShareSn.setText(cameraSettingModel.getCameraInfo().getSnNum());
                }
                //设置h265的开关状态
                setSwitchStateSilently(switchEncodeMode, deviceParams.getH265Enable() == 1);

                // With H.265 on and ovf below 1, the ONVIF row is dimmed and its arrow hidden;
                // otherwise it is drawn normally.
                if (deviceParams.getH265Enable() == 1 && cameraSettingModel.getCameraInfo().getOvf() < 1) {
                    TextView tv = findViewById(R.id.tv_onvif);
                    tv.setTextColor(this.getColor(R.color.font_light));
                    findViewById(R.id.iv_arrow).setVisibility(View.GONE);
                } else {
                    TextView tv = findViewById(R.id.tv_onvif);
                    tv.setTextColor(this.getColor(R.color.font_dark));
                    findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
                }
                //视频编码开关
                switchEncodeMode.setOnCheckedChangeListener(new CameraSettingCheckListener(this, 5));
                //Wifi信号强度
                if (deviceParams.getNetMode() == 0 &&
                        !ApiConfig.isSpecialDeviceType(cameraInfo.getDevTypeID()) &&
                        !CameraInfoUtils.isNvrDevice(cameraInfo)) {
                    int wifi = deviceParams.getWifiStrength();
                    if (wifi >= 0 && wifi <= 100) {
                        tv_wifi.setVisibility(View.VISIBLE);
                        if (ConfigUtils.isRegionTest()) {
                            iv_wifi.setVisibility(View.VISIBLE);
                        }
                        wifiStrength = deviceParams.getWifiStrength();
                        String wifiStr = MiscUtils.appendStringInt(new StringBuilder(), "%", wifiStrength);
                        tv_wifi.setText("WIFI：" + wifiStr);
                        if (ConfigUtils.isRegionTest()) {

                            updateWifiIcon(wifiStrength);
                        }
                    } else {
                        tv_wifi.setVisibility(View.GONE);
                        if (ConfigUtils.isRegionTest()) {
                            iv_wifi.setVisibility(View.VISIBLE);
                        }
                    }
                    cameraSettingModel.refreshSignal();
                } else {
                    tv_wifi.setVisibility(View.GONE);
                    if (ConfigUtils.isRegionTest()) {
                        wifiStrength = deviceParams.getWifiStrength();
                        iv_wifi.setVisibility(View.VISIBLE);
                        updateWifiIcon(wifiStrength);
                    }
                }

                // The IoT manager's status map is keyed by the normalized serial. A value of 2
                // hides the signal icon whatever was decided above.
                Integer mapValue = (Integer) FenrofenIotManager.getInstance().queryDeviceStatuses().get(SdkUtils.normalizeSerial(cameraInfo.getSnNum()));
                if (mapValue != null && mapValue == 2) {
                    iv_wifi.setVisibility(View.GONE);
                }

                // Devices that allow control re-decide the battery row with the params-aware
                // check, overriding the earlier isPowerDevice result.
                if (cameraInfo.isAllowControl()) {
                    if (CameraInfoUtils.isPowerOrBattery(cameraInfo, deviceParams)) {
                        layoutBatteryManager.setVisibility(View.VISIBLE);
                    } else {
                        layoutBatteryManager.setVisibility(View.GONE);
                    }
                }

                // 电量
                if (CameraInfoUtils.isPowerOrBattery(cameraInfo, deviceParams)) {
                    ll_battery.setVisibility(View.GONE);
                    int number = deviceParams.getBatteryPercent();
                    boolean isCharging = deviceParams.getChargeStatus() == 1;

                    if (number > 0) {
                        ll_battery.setVisibility(View.VISIBLE);
                        if (isCharging) {
                            if (number < 10) {
                                iv_battery.setImageResource(R.drawable.battery_ico_charging_10);
                            } else if (number < 20) {
                                iv_battery.setImageResource(R.drawable.battery_ico_charging_20);
                            } else if (number < 45) {
                                iv_battery.setImageResource(R.drawable.battery_ico_charging_40);
                            } else if (number < 70) {
                                iv_battery.setImageResource(R.drawable.battery_ico_charging_60);
                            } else if (number < 90) {
                                iv_battery.setImageResource(R.drawable.battery_ico_charging_80);
                            } else {
                                iv_battery.setImageResource(R.drawable.battery_ico_charging_100);
                            }
                        } else {
                            if (number < 10) {
                                iv_battery.setImageResource(R.drawable.battery_ico_10);
                            } else if (number < 20) {
                                iv_battery.setImageResource(R.drawable.battery_ico_20);
                            } else if (number < 45) {
                                iv_battery.setImageResource(R.drawable.battery_ico_40);
                            } else if (number < 70) {
                                iv_battery.setImageResource(R.drawable.battery_ico_60);
                            } else if (number < 90) {
                                iv_battery.setImageResource(R.drawable.battery_ico_80);
                            } else {
                                iv_battery.setImageResource(R.drawable.battery_ico_100);
                            }
                        }
                    }
                } else {
                    ll_battery.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Turning push off first asks for confirmation through a two-button dialog, and its listeners
     * act on the choice. Turning it on sends value 0, matching closePush 0 meaning on, but only
     * while the button is enabled.
     */
    public final void onPushSwitchChanged( CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            CommonUtils2.showTwoButtonDialog(this,
                    getResources().getString(R.string.alert_close_push_title),
                    getResources().getString(R.string.alert_close_push_des),
                    getString(R.string.com_ok),
                    new SwitchConfirmListener(this, buttonView, isChecked, 0),
                    getString(R.string.com_cancel),
                    new SwitchEnableListener(0, this, buttonView),
                    true);
        } else {
            if (buttonView.isEnabled()) {
                setLoadingVisible(true);
                cameraSettingModel.switchAlarmPush(isChecked ? 0 : 1);
            }
        }
    }

    /**
     * Shows loading, then sends the same string as both the command and the parameter key. The
     * value also goes into the callback.
     */
    public final void requestSwitch(int value) {
        setLoadingVisible(true);
        SafeJsonObject params = new SafeJsonObject();
        params.put("5003", value);
        DeviceManager.getManager().sendCommand("5003", new SettingResultCallback2(this, value, 0), params);
    }

    /**
     * Special device types use the 4G icons: strength 20 falls in the below-24 band and shows icon
     * 2, while values above 32 leave the icon unchanged. Other devices read the network mode from
     * deviceParams; mode 2 shows the wired icon, and in the test region mode 1 hides the icon.
     */
    public final void updateWifiIcon(int strength) {
        if (ApiConfig.isSpecialDeviceType(cameraSettingModel.getCameraInfo().getDevTypeID())) {
            if (ConfigUtils.isRegionTest()) {
                if (strength < 8) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_4_a);
                } else if (strength < 16) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_3_a);
                } else if (strength < 24) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_2_a);
                } else if (strength <= 32) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_1_a);
                }
            } else {
                if (strength < 8) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_4);
                } else if (strength < 16) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_3);
                } else if (strength < 24) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_2);
                } else if (strength <= 32) {
                    iv_wifi.setImageResource(R.drawable.ic_single_4g_1);
                }
            }
            return;
        }
        DeviceParams deviceParams = DeviceManager.getManager().deviceParams;
        int mode = deviceParams.getNetMode();
        if (mode == 2) {
            iv_wifi.setImageResource(R.drawable.ic_single_wire);
            return;
        }

        if (ConfigUtils.isRegionTest()) {
            if (mode == 1) {
                iv_wifi.setVisibility(View.GONE);
                return;
            } else if (strength < 40) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_4_a);
            } else if (strength < 60) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_3_a);
            } else if (strength < 80) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_2_a);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_1_a);
            }
        } else {
            if (strength < 40) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_4);
            } else if (strength < 60) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_3);
            } else if (strength < 80) {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_2);
            } else {
                iv_wifi.setImageResource(R.drawable.ic_single_wifi_1);
            }
        }
    }

    /**
     * Resets the ten groups to GONE, then re-shows each one that has a visible non-TextView child.
     * The reset is required because showGroupIfVisible can only show, never hide.
     */
    public final void updateGroupVisibility() {
        LinearLayout group0 = findViewById(R.id.group0);
        LinearLayout group1 = findViewById(R.id.group1);
        LinearLayout group2 = findViewById(R.id.group2);
        LinearLayout group3 = findViewById(R.id.group3);
        LinearLayout group_light = findViewById(R.id.group_light);
        LinearLayout group_ring = findViewById(R.id.group_ring);
        LinearLayout groupHuman = findViewById(R.id.group_human);
        LinearLayout groupIot = findViewById(R.id.group_iot);
        LinearLayout groupCheck = findViewById(R.id.group_check);

        group0.setVisibility(View.GONE);
        group1.setVisibility(View.GONE);
        groupCheck.setVisibility(View.GONE);
        group2.setVisibility(View.GONE);
        group3.setVisibility(View.GONE);
        group_base.setVisibility(View.GONE);
        group_light.setVisibility(View.GONE);
        group_ring.setVisibility(View.GONE);
        groupHuman.setVisibility(View.GONE);
        groupIot.setVisibility(View.GONE);

        showGroupIfVisible(group0);
        showGroupIfVisible(group1);
        showGroupIfVisible(group2);
        showGroupIfVisible(group3);
        showGroupIfVisible(group_base);
        showGroupIfVisible(group_light);
        showGroupIfVisible(group_ring);
        showGroupIfVisible(groupCheck);
        showGroupIfVisible(groupIot);
        showGroupIfVisible(groupHuman);
    }

    /**
     * State 0 shows the grid and the main groups and hides the "gone" groups; the firmware row
     * then follows ota. Any other state hides all of those, shows only the "gone" groups and hides
     * firmware. Both paths leave light, human and IoT hidden.
     */
    public final void updateLiveViews(final int state) {
        setSwitchStateSilently(switch_real_time_live, state == 0);
        setSwitchStateSilently(switch_real_time_live_gone, state == 0);

        if (state == 0) {
            rv_top.setVisibility(View.VISIBLE);
            View group0_gone = findViewById(R.id.group_gone);
            View group0_share_gone = findViewById(R.id.group_share_gone);


            View group0 = findViewById(R.id.group0);
            View group1 = findViewById(R.id.group1);
            View group2 = findViewById(R.id.group2);
            View group3 = findViewById(R.id.group3);
            View group4 = findViewById(R.id.group_light);
            View group5 = findViewById(R.id.group_ring);
            View group6 = findViewById(R.id.group_human);
            View group7 = findViewById(R.id.group_iot);

            group0_gone.setVisibility(View.GONE);
            group0_share_gone.setVisibility(View.GONE);

            group0.setVisibility(View.VISIBLE);
            group1.setVisibility(View.VISIBLE);
            group2.setVisibility(View.VISIBLE);
            group3.setVisibility(View.VISIBLE);
            group_base.setVisibility(View.VISIBLE);
            group4.setVisibility(View.GONE);
            group5.setVisibility(View.VISIBLE);
            group6.setVisibility(View.GONE);
            group7.setVisibility(View.GONE);

            CameraInfo cameraInfo = cameraSettingModel.getCameraInfo();
            if (cameraInfo.getOta() > 0) {
                findViewById(R.id.layout_firmware_version).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.layout_firmware_version).setVisibility(View.GONE);
            }

        } else {
            rv_top.setVisibility(View.GONE);
            View group0_gone = findViewById(R.id.group_gone);
            View group0_share_gone = findViewById(R.id.group_share_gone);


            View group0 = findViewById(R.id.group0);
            View group1 = findViewById(R.id.group1);
            View group2 = findViewById(R.id.group2);
            View group3 = findViewById(R.id.group3);
            View group4 = findViewById(R.id.group_light);
            View group5 = findViewById(R.id.group_ring);
            View group6 = findViewById(R.id.group_human);
            View group7 = findViewById(R.id.group_iot);

            group0_gone.setVisibility(View.VISIBLE);
            group0_share_gone.setVisibility(View.VISIBLE);

            group0.setVisibility(View.GONE);
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            group3.setVisibility(View.GONE);
            group_base.setVisibility(View.GONE);
            group4.setVisibility(View.GONE);
            group5.setVisibility(View.GONE);
            group6.setVisibility(View.GONE);
            group7.setVisibility(View.GONE);
            findViewById(R.id.layout_firmware_version).setVisibility(View.GONE);
        }

        dismissLoading();
    }

    /**
     * A single handler for every listed row. Before it opens anything, it checks that the device
     * info has loaded.
     */
    @OnClick({
            R.id.layout_share, R.id.layout_share_gone, R.id.layout_device_info, R.id.layout_install_guide,
            R.id.layout_face_detection, R.id.layout_detection_alarm, R.id.layout_sd_card,
            R.id.layout_cloud, R.id.layout_echo_show, R.id.layout_chrome_cast,
            R.id.layout_firmware_version, R.id.layout_battery_manager, R.id.layout_location_manager,
            R.id.layout_location_manager_gone, R.id.layout_time_settings, R.id.layout_setting_image,
            R.id.layout_light_motion, R.id.layout_light_schedule, R.id.layout_light_setting,
            R.id.layout_night_light, R.id.layout_ring, R.id.layout_host_message, R.id.layout_message_setting,
            R.id.layout_jingle_ring, R.id.layout_sleep, R.id.layout_sound_settings, R.id.layout_onvif_settings,
            R.id.layout_pwd, R.id.layout_allow_discover, R.id.layout_ai, R.id.layout_iot_device_bind,
            R.id.layout_temperature_unit_setting, R.id.layout_loop_task, R.id.layout_power_protection,
            R.id.layout_traffic_mamager, R.id.layout_feed, R.id.layout_relay_manage, R.id.layout_safe_pwd,
            R.id.layout_work_mode, R.id.layout_work_mode2, R.id.layout_linkage_setting, R.id.layout_watch_slot,
            R.id.layout_lock_setting, R.id.layout_user_manage
    })
    public void onViewClicked(View view) {

        // State 0 means a load is still running. State 2 or -1 restarts the params request and
        // marks it running, so a first tap only starts the load and a later tap opens the row.
        if (deviceState == 0) {
            showToast(getString(R.string.toast_wait));
            return;
        } else if (deviceState == 2 || deviceState == -1) {
            // 设备信息未加载成功时重新加载
            deviceState = 0;
            cameraSettingModel.getDeviceParams();
            showToast(getString(R.string.toast_wait));
            return;
        }


        // A new intent and bundle are made per click. Several branches launch with the empty
        // bundle and rely on the target reading shared DeviceManager state instead.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            // Request code 88 is shared by the watch slot, relay, linkage and lock setting
            // screens; onActivityResult handles none of them specially.
            case R.id.layout_watch_slot:
                this.startActivityForResultWithBundle(WatchPositionActivity.class, bundle, 88);
                break;
            case R.id.layout_share:
            case R.id.layout_share_gone:
                intent.setClass(this, DeviceSettingShareActivity.class);
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.layout_device_info://设备信息
                intent.setClass(this, DeviceInfoActivity.class);
                bundle.putInt("wifiStrength", wifiStrength);

                if (cameraSettingModel.getCameraInfo().getDevTypeID() == 20) { // 门锁
                    bundle.putSerializable("LOCK_CONTROL_INFO", cameraSettingModel.lockControlInfo);
                }

                intent.putExtras(bundle);
                // Request code 89 lets onActivityResult refresh the displayed name when the device
                // info screen returns.
                startActivityForResult(intent, 89);
                break;
            case R.id.layout_install_guide://安装指导
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                // The test region, or pet above 1, opens the plain guide; other devices get the
                // picture guide.
                if (ConfigUtils.isRegionTest() || cameraSettingModel.getCameraInfo().getPet() > 1) {
                    this.startActivityWithBundle(GuideRightPlaceActivity.class, bundle);
                } else {
                    this.startActivityWithBundle(GuideRightPlacePicActivity.class, bundle);
                }
                break;
            case R.id.layout_face_detection://人脸识别
                intent.setClass(this, FaceRecognitionChooseActivity.class);
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_detection_alarm://检测与报警
                if (motionEnabled) {
                    if (detectionMode == 0) {
                        intent.setClass(this, MotionActivity.class);
                        startActivityForResult(intent, 65);
                    } else {
                        intent.setClass(this, PirActivity.class);
                        startActivityForResult(intent, 65);
                    }
                } else {
                    intent.setClass(this, DetectionAlarmActivity.class);
                    startActivityForResult(intent, 65);
                }
                break;
            case R.id.layout_sd_card://卡录像设置
                intent.setClass(this, SdCardActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.layout_cloud://云存储

                // The new cloud flow applies when evt or evt3 equals 1. There, cloud status 3 with
                // cloudFlag other than 1 goes to the service list; anything else enters the
                // purchase flow.
                int evt = cameraSettingModel.getCameraInfo().getEvt();
                int evt3 = cameraSettingModel.getCameraInfo().getEvt3();
                boolean isNewCloudType = evt == 1 || evt3 == 1;
                int packageType = CloudPackageUtils.discountType;

                //获取页面跳转intent
                Intent intent1 = CloudPackageUtils.getCouponOrCloudStatusIntent(this, isNewCloudType);
                if (isNewCloudType) {
                    if (cameraSettingModel.getCameraInfo().getCloudStatus() == 3 && cloudFlag != 1) {
                        //跳转云存储状态页面
                        intent1.setClass(this, CloudServiceListActivity.class);
                        startActivity(intent1);
                    } else {
                        // The device ID is stored under CLOUD_INTO_KEY before entering the
                        // purchase flow.
                        PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, cameraSettingModel.getCameraInfo().getDeviceID());
                        bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                        bundle.putInt("servicePackageType", 0);
                        bundle.putBoolean("formSetting", true);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                } else {
                    // The older cloud flow takes DeviceManager's cameraInfo instead of the
                    // presenter's, and uses request code 10.
                    bundle.putSerializable("cameraInfo", DeviceManager.getManager().cameraInfo);
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, 10);
                }

                break;

            case R.id.layout_echo_show:
                startActivityTo(AlexaActivity.class);
                break;

            case R.id.layout_chrome_cast:
                CommonWebViewActivity.startChromeAssistant(this);
                break;


            // Request code 13 is handled in onActivityResult, which reads the isSuccess and
            // closePreview flags back.
            case R.id.layout_firmware_version://固件升级
                intent.setClass(this, DeviceVersionActivity.class);
                bundle.putSerializable("cameraInfo", DeviceManager.getManager().cameraInfo);
                intent.putExtras(bundle);
                startActivityForResult(intent, 13);
                break;

            case R.id.layout_battery_manager: {// 电量管理
                intent.setClass(this, BatteryManagerTotalActivity.class);
                bundle.putSerializable("cameraInfo", DeviceManager.getManager().cameraInfo);
                intent.putExtras(bundle);
                this.startActivity(intent);
            }
            break;
            case R.id.layout_location_manager:
            case R.id.layout_location_manager_gone:// 地点管理

                intent.setClass(this, LocationManagerActivity.class);
                bundle.putSerializable("cameraInfo", DeviceManager.getManager().cameraInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.layout_time_settings:// 时间设置

                intent.setClass(this, TimeSettingActivity.class);
                bundle.putSerializable("cameraInfo", DeviceManager.getManager().cameraInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.layout_setting_image:// 图像设置

                intent.setClass(this, ImageSettingActivity.class);
                bundle.putSerializable("cameraInfo", DeviceManager.getManager().cameraInfo);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.layout_light_motion:

                // A PIR type of 2 opens the double PIR screen; any other type opens the light PIR
                // screen. Both use request code 62.
                if (CameraInfoUtils.getPirType(cameraSettingModel.getCameraInfo()) == 2) {
                    this.startActivityForResultWithBundle(PirDoubleActivity.class, bundle, 62);
                } else {
                    this.startActivityForResultWithBundle(LightPirActivity.class, bundle, 62);
                }
                break;
            case R.id.layout_light_schedule:
                startActivityForResultWithBundle(LightScheduleActivity.class, bundle, 61);
                break;
            case R.id.layout_light_setting://灯光设置
                this.startActivityForResultWithBundle(LightSettingActivity.class, bundle, 61);
                break;


            case R.id.layout_night_light:
                // A warm light value above 0 selects the warm light screen over the night light
                // screen.
                if (cameraSettingModel.getCameraInfo().getWml() > 0) {
                    startActivityTo(WarmLightSettingActivity.class);
                } else {
                    startActivityTo(NightLightSettingActivity.class);
                }
                break;
            case R.id.layout_ring: //铃声设置
                intent.setClass(this, RingSettingActivity.class);
                bundle.putSerializable("cameraInfo", DeviceManager.getManager().cameraInfo);
                intent.putExtras(bundle);
                this.startActivity(intent);
                break;
            case R.id.layout_host_message:

                // The host message action runs through CameraSettingListener only after the
                // RECORD_AUDIO permission request.
                subscribeAfterPermission(new CameraSettingListener(this), "android.permission.RECORD_AUDIO");
                break;
            case R.id.layout_message_setting:
                this.startActivityWithBundle(MessageSettingActivity.class, bundle);
                break;
            case R.id.layout_jingle_ring:

                this.startActivityForResultWithBundle(WirelessChimeSettingActivity.class, bundle, 48);
                break;
            case R.id.layout_sleep: //睡眠模式
                this.startActivityWithBundle(SleepModeActivity.class, bundle);
                break;
            case R.id.layout_sound_settings://声音设置
                intent.setClass(this, SoundSettingActivity.class);
                bundle.putSerializable("cameraInfo", DeviceManager.getManager().cameraInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_onvif_settings://onvif设置
                // This branch replaces the intent, so the ONVIF screen starts with no extras.
                intent = new Intent(this, OnvifSettingActivity.class);
                startActivityForResult(intent, 67);
                break;
            case R.id.layout_pwd:
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                this.startActivityWithBundle(VideoEncryptActivity.class, bundle);
                break;
            case R.id.layout_allow_discover:
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                this.startActivityWithBundle(AllowDiscoverActivity.class, bundle);
                break;
            case R.id.layout_ai://AI设置
                CameraInfo deviceInfo = cameraSettingModel.getCameraInfo();
                if (deviceInfo != null) {
                    bundle.putSerializable("cameraInfo", deviceInfo);
                    bundle.putInt("aiTrialStatus", aiTrialStatus);
                    if (deviceInfo.getCcai() > 0) {
                        this.startActivityWithBundle(AiAnalyzeCustomActivity.class, bundle);
                    } else {
                        this.startActivityWithBundle(AiAnalyzeCategoryActivity.class, bundle);
                    }
                }
                break;
            case R.id.layout_iot_device_bind:// 设备绑定
                bundle.putString("deviceID", cameraSettingModel.getCameraInfo().getDeviceID());
                bundle.putString("snNum", cameraSettingModel.getCameraInfo().getSnNum());
                bundle.putInt("deviceTypeID", cameraSettingModel.getCameraInfo().getDevTypeID());
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                this.startActivityWithBundle(IoTAddAndConnectActivity.class, bundle);
                break;

            case R.id.layout_temperature_unit_setting:// 温度单位切换
                bundle.putString("snNum", cameraSettingModel.getCameraInfo().getSnNum());
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                this.startActivityWithBundle(TemperatureUnitActivity.class, bundle);
                break;

            case R.id.layout_loop_task:// 循环任务
                bundle.putString("snNum", cameraSettingModel.getCameraInfo().getSnNum());
                this.startActivityWithBundle(LoopTaskActivity.class, bundle);
                break;
            case R.id.layout_power_protection:
                bundle.putString("snNum", cameraSettingModel.getCameraInfo().getSnNum());
                this.startActivityWithBundle(PowerProtectionActivity.class, bundle);
                break;
            case R.id.layout_traffic_mamager:// 流量管理
                // The intent and bundle come from CloudPackageUtils. Only hnt 2 redirects, to the
                // 4G status screen when a flow service exists or to the plan screen when it does
                // not.
                Intent intent2 = CloudPackageUtils.getDiscountCouponIntent2(this);
                Bundle bundle2 = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 2);
                bundle2.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                if (cameraSettingModel.getCameraInfo().getHnt() == 2) {
                    if (PromotionHelper.hasFlow4gService(cameraSettingModel.getCameraInfo().getDeviceID())) {
                        intent2.setClass(this, Hunting4gServiceStatusActivity.class);
                    } else {
                        intent2.setClass(this, Hunting4gServicePlan2Activity.class);
                    }
                }
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.layout_feed:
                // Here las alone decides, with a result-returning launch for the tease screen
                // only.
                if (cameraSettingModel.getCameraInfo().getLas() > 0) {
                    bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                    this.startActivityForResultWithBundle(PetTeaseSettingActivity.class, bundle, 28);
                } else {
                    bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                    this.startActivityWithBundle(ValviViaSettingActivity.class, bundle);
                }
                break;


            case R.id.layout_relay_manage:// 继电器控制
                this.startActivityForResultWithBundle(RelayManageActivity.class, bundle, 88);
                break;

            case R.id.layout_safe_pwd://安全密码
                this.startActivityWithBundle(DevicePwdActivity.class, bundle);
                break;

            case R.id.layout_work_mode://工作模式
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                this.startActivityWithBundle(AOVWorkModeActivity.class, bundle);
                break;
            case R.id.layout_work_mode2:
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                this.startActivityWithBundle(InncidentRecordActivity.class, bundle);
                break;
            case R.id.layout_linkage_setting://设备联动设置
                this.startActivityForResultWithBundle(CameraLinkageActivity.class, bundle, 88);
                break;
            case R.id.layout_lock_setting://门锁设置
                // Both lock rows read the key from the presenter's lockControlInfo, so they depend
                // on the lock info being loaded before the tap.
                bundle.putString("key", cameraSettingModel.lockControlInfo.getKey());
                this.startActivityForResultWithBundle(LockSettingActivity.class, bundle, 88);
                break;
            case R.id.layout_user_manage:
                bundle.putString("key", cameraSettingModel.lockControlInfo.getKey());
                bundle.putSerializable("cameraInfo", cameraSettingModel.getCameraInfo());
                CommonUtils3.navigateForResult("/app/activity/setting/LockUserManagerActivity", bundle, this, 10);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            finishResultCode = 1;
            finish();
            return;
        }
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                // The firmware screen's closePreview flag is copied into the presenter first.
                // finish then sends its own bundle with setResult again, and that bundle carries
                // the same flag.
                if (requestCode == 13) {
                    cameraSettingModel.setClosePreview(bundle.getBoolean("closePreview", false));
                    if (bundle.getBoolean("isSuccess", false)) {
                        ivUpdateRedDot.setVisibility(View.GONE);
                        cameraSettingModel.getDeviceParams();
                    }

                    if (bundle.getBoolean("closePreview", false)) {
                        Intent i = new Intent();
                        Bundle b = new Bundle();
                        b.putBoolean("closePreview", true);
                        i.putExtras(b);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }
            }
            // Request code 89 refreshes the name even when no extras came back.
            if (requestCode == 89) {
                CameraInfo cameraInfo = cameraSettingModel.getCameraInfo();
                if (cameraInfo != null) {
                    if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
                        tv_device_name_info.setText(CommonUtils2.getDeviceDisplayName(this, cameraInfo));
                    } else {
                        tv_device_name_info.setText(cameraInfo.getDeviceName());
                    }
                }
            }
        }
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera_setting_2);
        ButterKnife.bind(this);

        if (ConfigUtils.isRegionTest()) {
            setTransparentToolbar(R.color.color_main);
        } else {
            ConfigUtils.setDefaultStatusBar(this);
        }
        cameraSettingModel = new CameraSettingPresenter(this);

        sv_setting.setVisibility(View.GONE);
        layoutEmptyDevice.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.request_loadding).into(ivEmpty);
        onBeforeLoad();
        runAfterLoad();

    }

}
