/*
 * Drives the general settings screen for the device held by the DeviceManager singleton. initData
 * copies that manager's CameraInfo and DeviceParams into fields. initView then binds each row and
 * shows or hides it from capability fields of the CameraInfo, and seeds the switches from
 * DeviceParams or from local preference stores. onClick sends row taps to other setting screens,
 * and switch changes go to listener objects that are told apart by an index. The Jzvd video player
 * plays the solar install guide and is released on pause.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;
import app.devicesetup.adapter.CommonHelper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import contract.ResultContract;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.LockAddGuideActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.view.activity.device.transfer.TransferIllustrationActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlaceActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import api.config.ApiConfig;
import helper.DeviceCapabilityUtils;
import app.device.PreferenceStore;
import app.encoding.StringFormatter;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.FileUtil;
import app.util.CommonUtils2;
import util.TimeFormatStore;

/**
 * ARouter registers the screen under this path, so it can be opened by path string.
 */
@Route(path = "/app/device/set/general/activity")
public class GeneralSettingActivity
        extends BaseActivity
        implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public static final int REQUEST_DEFAULT;

    public TextView previewOutText;

    public View shareLayout;

    public View timeSettingsLayout;

    public View timeSettingsLayout2;

    public View batteryManagerLayout;

    public View allowDiscoverLayout;

    public View transferLayout;

    public View timeFormatLayout;

    public SwitchButton timeFormatSwitch;

    public View timeLayout;

    public LinearLayout previewOutLayout;

    public SwitchButton previewOutSwitch;

    public Dialog mDialog;

    /**
     * Preference key for the preview-stop switch. initView builds it from a fixed prefix, the
     * current user ID and the device serial. It stays null when that row is hidden.
     */
    public String previewStopKey;

    public ItemSelectAdapter tempUnitAdapter;

    /**
     * Last confirmed time-format state, where true means format 1. onTimeFormatResult flips it
     * only on success and otherwise resets the switch to it.
     */
    public boolean timeFormatEnabled;

    public RecyclerView recyclerView;

    /**
     * Preference key for the temperature unit: the user ID appended by CommonHelper, then the
     * serial number, then "TempUnit".
     */
    public String tempUnitKey;

    /**
     * Holds two entries, index 0 for Celsius and index 1 for Fahrenheit. The stored unit value is
     * used directly as an index into this list.
     */
    public ArrayList<SettingItemInfo> tempUnitList;

    public View temperatureUnitLayout;

    /**
     * Copied from DeviceManager in initData. Later methods dereference it without checks; only
     * initView tests it for null.
     */
    public CameraInfo cameraInfo;

    public View blueLedLayout;

    public SwitchButton ledSwitch;

    /**
     * Re-read from DeviceManager just before each switch is seeded, so each switch reflects the
     * manager's current parameters.
     */
    public DeviceParams deviceParams;

    public View sunInstallGuideLayout;

    public View logText;

    public View installGuideLayout;

    public View logLayout;

    public SwitchButton blueLedSwitch;

    public SwitchButton logSwitch;

    public View subDeviceLayout;

    public View ledLayout;

    public View jingleUnbindLayout;

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity starts. Results go to a FeedCallCallback built with tag 5.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ResultContract(),
            new FeedCallCallback(this, 5));

    static {
        REQUEST_DEFAULT = 0;
    }

    /**
     * True only when all three conditions hold. For example, ver 60, tmz 1 on a master device
     * gives true, while ver 59 gives false whatever the other values are.
     */
    public static boolean isTimeSyncCapable(CameraInfo cameraInfo) {
        return cameraInfo.getVer() >= 60 && cameraInfo.getTmz() > 0 && cameraInfo.isMaster();
    }

    @Override
    public final void initData() {
        // Neither value is checked here, so cameraInfo can be null when initView runs.
        this.cameraInfo = DeviceManager.getInstance().cameraInfo;
        this.deviceParams = DeviceManager.getInstance().deviceParams;
    }

    @Override
    public final void initView() {
        // The title is set before the null check, so the screen still shows a title when no device
        // is loaded.
        setTitle2(getString(R.string.com_general_set));
        // With no device, no views are looked up and no click listeners are attached.
        if (this.cameraInfo == null) {
            return;
        }
        this.ledLayout = findViewById(R.id.layout_led);
        this.blueLedLayout = findViewById(R.id.layout_blue);
        this.ledSwitch = (SwitchButton) findViewById(R.id.switch_led);
        this.blueLedSwitch = (SwitchButton) findViewById(R.id.switch_blue_led);
        this.logSwitch = (SwitchButton) findViewById(R.id.switch_log);
        this.installGuideLayout = findViewById(R.id.layout_install_guide);
        this.subDeviceLayout = findViewById(R.id.layout_sub_device_management);
        this.logLayout = findViewById(R.id.layout_log);
        this.logText = findViewById(R.id.tv_log);
        this.jingleUnbindLayout = findViewById(R.id.layout_jingle_unbind);
        this.sunInstallGuideLayout = findViewById(R.id.layout_sun_install_guide);
        this.temperatureUnitLayout = findViewById(R.id.layout_temperature_unit_setting);
        this.timeSettingsLayout = findViewById(R.id.layout_time_settings);
        this.timeSettingsLayout2 = findViewById(R.id.layout_time_settings2);
        this.batteryManagerLayout = findViewById(R.id.layout_battery_manager);
        this.shareLayout = findViewById(R.id.layout_share);
        this.allowDiscoverLayout = findViewById(R.id.layout_allow_discover);
        this.transferLayout = findViewById(R.id.layout_transfer);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.timeFormatLayout = findViewById(R.id.layout_time_setting);
        this.timeFormatSwitch = (SwitchButton) findViewById(R.id.switch_time_format);
        this.timeLayout = findViewById(R.id.layout_time);
        this.previewOutLayout = (LinearLayout) findViewById(R.id.layout_preview_out);
        this.previewOutSwitch = (SwitchButton) findViewById(R.id.switch_preview_out);
        this.previewOutText = (TextView) findViewById(R.id.tv_preview_out);
        this.subDeviceLayout.setOnClickListener(this);
        this.installGuideLayout.setOnClickListener(this);
        this.jingleUnbindLayout.setOnClickListener(this);
        this.sunInstallGuideLayout.setOnClickListener(this);
        this.timeSettingsLayout2.setOnClickListener(this);
        this.batteryManagerLayout.setOnClickListener(this);
        this.allowDiscoverLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.transferLayout.setOnClickListener(this);
        this.timeLayout.setOnClickListener(this);

        // The LED row needs all three: NVR channel type other than 1, led positive, and control
        // allowed. The blue LED row can only appear inside this branch.
        if (this.cameraInfo.getNvrChannelType() != 1 && this.cameraInfo.getLed() > 0 && this.cameraInfo.isAllowControl()) {
            this.ledLayout.setVisibility(View.VISIBLE);
            if (this.cameraInfo.getBlf() > 0) {
                this.blueLedLayout.setVisibility(View.VISIBLE);
                this.blueLedSwitch.setOnCheckedChangeListener(new GeneralSettingCheckListener(this, 0));
                this.deviceParams = DeviceManager.getInstance().deviceParams;
                setSwitchChecked(this.blueLedSwitch, this.deviceParams.getBlueLed() == 1);
            } else {
                this.blueLedLayout.setVisibility(View.GONE);
            }

            this.ledSwitch.setOnCheckedChangeListener(new GeneralSettingCheckListener(this, 1));
            // refreshLedState decides the blue LED row again from ledEnable. The row shown just
            // above is hidden again when the LED is off.
            refreshLedState();
        } else {
            this.ledLayout.setVisibility(View.GONE);
        }
        this.subDeviceLayout.setVisibility(CameraInfoUtils.isDeviceType23(this.cameraInfo) ? View.VISIBLE : View.GONE);
        if (DeviceCapabilityUtils.supportsInstallGuide(this.cameraInfo)) {
            this.installGuideLayout.setVisibility(View.VISIBLE);
        } else {
            this.installGuideLayout.setVisibility(View.GONE);
        }
        // This check overrides the one above. The guide is hidden when isDeviceNotSet is true or
        // the device is type 23, even if the guide is supported.
        if (AppUtil.isDeviceNotSet() || CameraInfoUtils.isDeviceType23(this.cameraInfo)) {
            this.installGuideLayout.setVisibility(View.GONE);
        }
        if (this.cameraInfo.getSig() > 0) {
            this.sunInstallGuideLayout.setVisibility(View.VISIBLE);
        } else {
            this.sunInstallGuideLayout.setVisibility(View.GONE);
        }
        // Only shown for type 21; for any other type this row keeps the visibility the layout
        // gives it.
        if (this.cameraInfo.getDevTypeID() == 21) {
            this.jingleUnbindLayout.setVisibility(View.VISIBLE);
        }
        // The log row and its note text are shown or hidden together.
        if (this.cameraInfo.getDfs() > 0) {
            this.logLayout.setVisibility(View.VISIBLE);
            this.logText.setVisibility(View.VISIBLE);
            this.logSwitch.setOnCheckedChangeListener(new GeneralSettingCheckListener(this, 2));
            this.deviceParams = DeviceManager.getInstance().deviceParams;
            setSwitchChecked(this.logSwitch, this.deviceParams.getLogEnable() == 1);
        } else {
            this.logLayout.setVisibility(View.GONE);
            this.logText.setVisibility(View.GONE);
        }
        // Preview stop is offered on low-power devices, unless lmf is zero or less on a
        // special device type.
        boolean previewStopSupported = !(this.cameraInfo.getLmf() <= 0 && ApiConfig.isSpecialDeviceType(this.cameraInfo.getDevTypeID()))
                && FenrofenDeviceUtil.isLowPowerDevice(this.cameraInfo);
        // Example: a low-power device of a special type with lmf 0 hides the row; the same device
        // with lmf 1 shows it.
        if (previewStopSupported) {
            this.previewOutLayout.setVisibility(View.VISIBLE);
            this.previewOutText.setVisibility(View.VISIBLE);
            // The key is the prefix, the user ID, a dash, and then the serial number, which
            // StringFormatter appends.
            StringBuilder builder = new StringBuilder("SN_DEVICE_TIME_PREVIEW_STOP-");
            builder.append(CommonHelper.getUserInfo().getUserID()).append("-");
            this.previewStopKey = StringFormatter.appendSerialNumber(this.cameraInfo, builder);
            // Defaults to true when nothing is stored, so the switch starts on for a new user or
            // device.
            boolean z = PreferenceStore.defaultStore.getBoolean(this.previewStopKey, true);
            setSwitchChecked(this.previewOutSwitch, z);
            this.previewOutSwitch.setOnCheckedChangeListener(new BooleanSettingCallback(this, 3));
        } else {
            this.previewOutLayout.setVisibility(View.GONE);
            this.previewOutText.setVisibility(View.GONE);
        }
        // Needs tmpr positive. Type 3 devices are excluded only when tha is positive, so a type 3
        // device with tha 0 still shows the row.
        if (this.cameraInfo.getTmpr() > 0 && (this.cameraInfo.getDevTypeID() != 3 || this.cameraInfo.getTha() <= 0)) {
            this.tempUnitList = new ArrayList<>();
            this.tempUnitList.add(new SettingItemInfo(0, "\u2103"));
            this.tempUnitList.add(new SettingItemInfo(1, "\u2109"));
            StringBuilder stringBuilder = new StringBuilder();
            CommonHelper.appendUserId(stringBuilder);
            this.tempUnitKey = stringBuilder.append(this.cameraInfo.getSnNum()).append("TempUnit").toString();
            // The stored unit, or the device default from CommonUtils2, picks the preselected
            // entry, so it must be 0 or 1.
            this.tempUnitAdapter = new ItemSelectAdapter(this, this.tempUnitList.get(
                    PreferenceStore.defaultStore.decodeInt(this.tempUnitKey, CommonUtils2.getDefaultUnitType(this.cameraInfo))));
            this.recyclerView.setAdapter(this.tempUnitAdapter);
            androidx.core.provider.OooO0o_2.OooOoO0(this.recyclerView);
            this.tempUnitAdapter.setNewData(this.tempUnitList);
            this.tempUnitAdapter.setOnItemClickListener(new RgbLightModeCallback(this));
            this.temperatureUnitLayout.setVisibility(View.VISIBLE);
        } else {
            this.temperatureUnitLayout.setVisibility(View.GONE);
        }
        // Time format switch is offered for master devices with ttp support when the time setting mode is 1
        boolean timeFormatSupported = false;
        if (this.cameraInfo.isMaster()) {
            int mode = AppUtil.getTimeSettingMode(this);
            timeFormatSupported = this.cameraInfo.getTtp() > 0 && mode == 1;
        }
        // Both time rows are hidden only when neither the time-format switch nor time sync
        // applies.
        if (!timeFormatSupported && !isTimeSyncCapable(this.cameraInfo)) {
            this.timeSettingsLayout.setVisibility(View.GONE);
            this.timeSettingsLayout2.setVisibility(View.GONE);
        } else {
            if (timeFormatSupported) {
                TimeFormatStore.getInstance();
                // The store is initialised with this context before getTimeFormat is read.
                TimeFormatStore.init(this);
                boolean z = TimeFormatStore.getTimeFormat() == 1;
                this.timeFormatEnabled = z;
                setSwitchChecked(this.timeFormatSwitch, z);
                this.timeFormatSwitch.setOnCheckedChangeListener(new GeneralSettingCheckListener(this, 3));
                this.timeFormatLayout.setVisibility(View.VISIBLE);
            } else {
                this.timeFormatLayout.setVisibility(View.GONE);
            }
            if (isTimeSyncCapable(this.cameraInfo)) {
                this.timeLayout.setVisibility(View.VISIBLE);
            } else {
                this.timeLayout.setVisibility(View.GONE);
            }
            // Exactly one of the two time-settings rows shows: timeSettingsLayout2, which has a
            // click listener, for time-sync devices, and timeSettingsLayout otherwise.
            if (isTimeSyncCapable(this.cameraInfo)) {
                this.timeSettingsLayout.setVisibility(View.GONE);
                this.timeSettingsLayout2.setVisibility(View.VISIBLE);
            } else {
                this.timeSettingsLayout.setVisibility(View.VISIBLE);
                this.timeSettingsLayout2.setVisibility(View.GONE);
            }
        }
        // The battery row shows for low-power (battery) devices, or for master devices that support the
        // battery manager.
        if (!CameraInfoUtils.isPowerDevice(this.cameraInfo)
                && (!this.cameraInfo.isMaster() || !CameraInfoUtils.isPowerOrBattery(this.cameraInfo, this.deviceParams))) {
            this.batteryManagerLayout.setVisibility(View.GONE);
        } else {
            this.batteryManagerLayout.setVisibility(View.VISIBLE);
        }
        // A positive lwm3 overrides the rule above and always hides the battery row.
        if (this.cameraInfo.getLwm3() > 0) {
            this.batteryManagerLayout.setVisibility(View.GONE);
        }
        // Shown only for devices with cpn positive whose nvrChannelId is 0 or less.
        if (this.cameraInfo.getCpn() > 0 && this.cameraInfo.getNvrChannelId() <= 0) {
            this.allowDiscoverLayout.setVisibility(View.VISIBLE);
        } else {
            this.allowDiscoverLayout.setVisibility(View.GONE);
        }
        this.shareLayout.setVisibility(View.GONE);
        // Hidden for a device that can't be shared (CameraSettingNewActivity's rule, isMasterDevice).
        if (!CameraInfoUtils.isMasterDevice(this.cameraInfo)) {
            this.shareLayout.setVisibility(View.GONE);
        }
        // Shown only for master devices with flit positive; the return just skips the hide below.
        if (this.cameraInfo.isMaster() && this.cameraInfo.getFlit() > 0) {
            this.transferLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.transferLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Returns what Jzvd.backPress reports, which is true when the player handled the back
        // press, such as leaving fullscreen.
        return Jzvd.backPress();
    }

    /**
     * Sets the LED switch from ledEnable, where 1 means on. The blue LED row is shown only when
     * the LED is on and blf is positive. Both initView and LED updates can call this.
     */
    public final void refreshLedState() {
        this.deviceParams = DeviceManager.getInstance().deviceParams;
        setSwitchChecked(this.ledSwitch, this.deviceParams.getLedEnable() == 1);
        if (this.deviceParams.getLedEnable() == 1) {
            if (this.cameraInfo.getBlf() > 0) {
                this.blueLedLayout.setVisibility(View.VISIBLE);
            } else {
                this.blueLedLayout.setVisibility(View.GONE);
            }
        } else {
            this.blueLedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the current cameraInfo as a serializable extra under "cameraInfo".
     */
    public final void startTransferActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(this, TransferIllustrationActivity.class);
        bundle.putSerializable("cameraInfo", this.cameraInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * On success the stored state flips and is saved as 1 or 0; for example, false becomes true
     * and 1 is saved. On failure the switch is reset to the last confirmed value, undoing the
     * user's toggle, and a toast is shown.
     */
    public final void onTimeFormatResult(boolean success) {
        dismissLoading();
        if (success) {
            this.timeFormatEnabled = !this.timeFormatEnabled;
            setSwitchChecked(this.timeFormatSwitch, this.timeFormatEnabled);
            TimeFormatStore.getInstance();
            TimeFormatStore.setTimeFormat(this.timeFormatEnabled ? 1 : 0);
            return;
        }
        setSwitchChecked(this.timeFormatSwitch, this.timeFormatEnabled);
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public void onBackClick(View view) {
        // Back first closes fullscreen video, if the player handles it, before leaving the screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackClick(view);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Routing: for a device that is set up, with pet at most 1 or a picture guide, type 20
        // opens the lock guide flagged isGeneralSetting, and other types open the picture guide.
        // Otherwise the plain guide opens; for example, pet 2 without a picture guide opens
        // GuideRightPlaceActivity.
        if (id == R.id.layout_install_guide) {
            bundle.putSerializable("cameraInfo", this.cameraInfo);
            if (!AppUtil.isDeviceNotSet()
                    && (this.cameraInfo.getPet() <= 1 || DeviceCapabilityUtils.usesPicGuide(this.cameraInfo))) {
                if (this.cameraInfo.getDevTypeID() == 20) {
                    bundle.putBoolean("isGeneralSetting", true);
                    startActivityWithBundle(LockAddGuideActivity.class, bundle);
                    return;
                }
                startActivityWithBundle(GuideRightPlacePicActivity.class, bundle);
                return;
            }
            startActivityWithBundle(GuideRightPlaceActivity.class, bundle);
        } else if (id == R.id.layout_sub_device_management) {
            intent.setClass(this, BaseSubdeviceListActivity.class);
            // Passes the manager's current cameraInfo rather than the field copied in initData.
            bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.layout_time_settings2) {
            intent.setClass(this, TimeSettingActivity.class);
            bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.layout_time) {
            // isFastClick drops rapid repeat taps, so the time zone screen is not opened twice.
            if (!AppUtil.isFastClick()) {
                startActivityTo(TimeZoneSettingActivity.class);
            }
        } else if (id == R.id.layout_allow_discover) {
            bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
            startActivityWithBundle(AllowDiscoverActivity.class, bundle);
        } else if (id == R.id.layout_battery_manager) {
            intent.setClass(this, BatteryManagerTotalActivity.class);
            bundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.layout_share) {
            intent.setClass(this, DeviceSettingShareActivity.class);
            bundle.putSerializable("cameraInfo", this.cameraInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.layout_transfer) {
            UserInfo info = CommonHelper.getUserInfo();
            // Users whose login type is nonzero first go through an email check by user ID, with
            // the result going to FeedCallCallback tag 4. A null user or login type 0 opens the
            // transfer screen directly.
            if (info != null && info.getLoginType() != 0) {
                DeviceManager.getInstance().checkThirdLoginEmail("" + info.getUserID(), new FeedCallCallback(this, 4));
                return;
            }
            startTransferActivity();
        } else if (id == R.id.layout_jingle_unbind) {
            intent.setClass(this, JingleUnbindChannelActivity.class);
            bundle.putSerializable("cameraInfo", this.cameraInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.layout_sun_install_guide) {
            // Plays a local file from the app's video directory fullscreen, with an empty title.
            Jzvd.startFullscreenDirectly(
                    this, JzvdStd.class,
                    FileUtil.getVideoDir(this) + "/camera_4g_sun_guide.mp4", "");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_setting);
        AppUtil.initWindow(this);
        // initData must run before initView, because initView reads cameraInfo.
        initData();
        initView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops and releases every player, so no video keeps playing once the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
