package com.dormelin.weeye.view.activity.device;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.behavior.NoInterceptBehavior;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.ScaleLinearLayout;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OperationPointInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.HashMap;

import app.encoding.StringFormatter;

import app.callback11.DeviceManager;

import api.config.ApiConfig;

import player.DeviceController;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.PreferenceStore;

import app.messaging.RequestTask;

import util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.OperationPointHelper;
import app.util.SettingsStore;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {

    public final int defaultLayoutMode;

    @BindView(R.id.layout_main)
    View layout_main;

    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;

    @BindView(R.id.ll_left_info)
    View ll_left_info;

    @BindView(R.id.video_view)
    IjkVideoView video_view;

    public boolean deviceTimeShown;
    public boolean dataPlanPending;

    @BindView(R.id.ll_video_view)
    ScaleLinearLayout ll_video_view;

    @BindView(R.id.v_hunt_top)
    View v_hunt_top;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    public View layoutCalendar;
    public View controlView;
    public TextView snopButton;
    public TextView recordButton;
    public TextView pronunciationButton;
    public TextView extraTextView;
    public TextView calendarButton;

    @BindView(R.id.ll_data_plan_date)
    LinearLayout ll_data_plan_date;

    @BindView(R.id.iv_nvr_entry_list)
    ImageView ivNvrEntryList;
    @BindView(R.id.iv_4g_traffic_manager)
    ImageView iv_4g_traffic_manager;

    @BindView(R.id.float_toolbar)
    View floatToolbar;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.float_title)
    TextView floatTitle;
    public boolean needsRefresh;
    public String currentDeviceId;

    public final Handler delayedHandler;

    public ScaleRulePop scaleRulePop;
    public boolean bitrateVisible;
    public boolean batteryTextVisible;
    public boolean isLiveMode;
    public boolean hideBottomLayout;
    public DeviceController deviceController;
    public PPSGLSurfaceView glSurfaceView;
    public int stopPreviewCode;
    public boolean hasCloudRecord;

    public final void initCameraPage() {
        if (deviceController.cameraInfo == null) return;
        int toolbarAlpha;
        // Pet-control mode turns on when control is allowed and getPet is positive, or whenever
        // the helper reports pet mode support; both flags are only ever set to true here, never
        // cleared.
        if (deviceController.cameraInfo.isAllowControl() && deviceController.cameraInfo.getPet() > 0
                || CameraInfoUtils.supportsPetMode(deviceController.cameraInfo)) {
            isLiveMode = true;
            bitrateVisible = true;
        }
        if (deviceController.cameraInfo.getSfi() > 0
                || deviceController.cameraInfo.getBat() == 2)
            batteryTextVisible = true;
        if (deviceController.huntMode)
            v_hunt_top.setVisibility(View.VISIBLE);
        // 16 dp is converted to pixels for the offset listener, e.g. 48 px on a screen with
        // density 3.0.
        toolbarAlpha = DisplayUtils.dpToPx(this, 16);
        ViewGroup.LayoutParams layoutParams = app_bar.getLayoutParams();
        // The header exclusion is added only when the app bar uses NoInterceptBehavior inside a
        // CoordinatorLayout; other parents or behaviors are left untouched.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) layoutParams;
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            if (behavior instanceof NoInterceptBehavior) {
                NoInterceptBehavior ni = (NoInterceptBehavior) behavior;
                ni.excludedViews.add(findViewById(R.id.rl_v));
            }
        }
        app_bar.addOnOffsetChangedListener(new AppBarOffsetListener(this, toolbarAlpha));
        // When the bottom layout is hidden its buttons are never looked up, so those fields stay
        // null and later code has to check for that.
        if (hideBottomLayout) {
            ((LinearLayout) findViewById(R.id.bottomLayout)).setVisibility(View.GONE);
        } else {
            snopButton = findViewById(R.id.bottom_snop);
            recordButton = findViewById(R.id.bottom_record);
            pronunciationButton = findViewById(R.id.bottom_pronunciation);
            extraTextView = findViewById(R.id.bottom_voice);
            calendarButton = findViewById(R.id.bottom_calendar);
            controlView = findViewById(R.id.layout_call);
            layoutCalendar = findViewById(R.id.layout_calendar);
            snopButton.setOnClickListener(new CameraPlayClickListener2(this, 8));
            recordButton.setOnClickListener(new CameraPlayClickListener2(this, 9));
            // A getVtk of 4 makes the talk button a plain tap toggle; any other value uses
            // press-and-hold through the long-click and touch listeners.
            if (deviceController.cameraInfo.getVtk() == 4) {
                pronunciationButton.setOnClickListener(new CameraPlayClickListener2(this, 10));
            } else {
                pronunciationButton.setOnLongClickListener(new ActivityLongClickListener(this, 1));
                pronunciationButton.setOnTouchListener(new ActivityTouchListener(this, 1));
            }
            extraTextView.setOnClickListener(new CameraPlayClickListener2(this, 11));
            calendarButton.setOnClickListener(new CameraPlayClickListener2(this, 12));
        }
        if (CommonUtils2.useFloatToolbar(deviceController.cameraInfo)) {
            floatToolbar.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.GONE);
            floatBack.setOnClickListener(new CameraPlayClickListener2(this, 3));
            if (CameraInfoUtils.isNvrChannel(deviceController.cameraInfo)) {
                floatTitle.setText(CommonUtils2.getNvrTitle(this, deviceController.cameraInfo));
            } else {
                floatTitle.setText(deviceController.cameraInfo.getDeviceName());
            }
        } else {
            floatToolbar.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            if (CameraInfoUtils.isNvrChannel(deviceController.cameraInfo)) {
                setTitle2(CommonUtils2.getNvrTitle(this, deviceController.cameraInfo));
                // The NVR list icon gets a click listener but is hidden on both branches, so the
                // listener has no visible effect.
                ivNvrEntryList.setVisibility(View.GONE);
                ivNvrEntryList.setOnClickListener(new CameraPlayClickListener2(this, 4));
            } else {
                ivNvrEntryList.setVisibility(View.GONE);
                setTitle2(deviceController.cameraInfo.getDeviceName());
            }
        }
        // 判断离线设备缓存的时间是否是同一台设备
        MMKV mmkv = PreferenceStore.mmkv;
        // The stored value is matched with contains on the serial number, so one entry can hold
        // several serials and a serial that is a substring of another also counts as a match.
        String deviceTimeKey = mmkv.decodeString("SN_DEVICE_TIME_SUN");
        if (!TextUtils.isEmpty(deviceTimeKey) && deviceTimeKey.contains(deviceController.cameraInfo.getSnNum())) {
            deviceTimeShown = true;
        }
        // The device time is requested only when no cached entry covers this serial, the device
        // status is 2 and getSps is positive; the callback receives it through the shared
        // DeviceManager instance, which is set first.
        if (!deviceTimeShown) {
            // The null check on cameraInfo comes after its getters are called, so it never guards
            // them; the earlier return at the top of the method is what keeps cameraInfo non-null
            // here.
            if (deviceController.cameraInfo.getStatus() == 2 && deviceController.cameraInfo.getSps() > 0 && deviceController.cameraInfo != null) {
                DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
                DeviceManager.getInstance()
                        .requestDeviceTime(new CameraPlayCallbacks(this, 12));
            }
        }

        // This same four-part condition is repeated below for the 4G title icon; the two blocks
        // must be kept in step or the two icons will disagree.
        if (ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()) &&
                deviceController.cameraInfo.isMaster() &&
                !CommonUtils.isEmpty(deviceController.cameraInfo.getSimID()) &&
                deviceController.cameraInfo.getFme() == 0) {
            iv_4g_traffic_manager.setVisibility(View.VISIBLE);
            iv_4g_traffic_manager.setOnClickListener(new CameraPlayClickListener(this, 1));
            String deviceID = deviceController.cameraInfo.getDeviceID();
            // The data-plan date row stays hidden and the pending flag false until loadDataPlan
            // calls back.
            dataPlanPending = false;
            ll_data_plan_date.setVisibility(View.GONE);
            DeviceManager.getInstance().loadDataPlan(deviceID, new DeviceRequestCallback(this, 1));
        } else {
            iv_4g_traffic_manager.setVisibility(View.GONE);
        }
        // Cloud recording is flagged only for special device types whose getCqr is positive.
        if (ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()))
            if (deviceController.cameraInfo.getCqr() > 0)
                this.hasCloudRecord = true;

        if (CameraInfoUtils.hasPreviewTimeout(deviceController.cameraInfo)
                || CameraInfoUtils.hasPreviewStopSetting(deviceController.cameraInfo)) {
            needsRefresh = true;
            if (CameraInfoUtils.hasPreviewStopSetting(deviceController.cameraInfo)) {
                StringBuilder keyBuilder = new StringBuilder("SN_DEVICE_TIME_PREVIEW_STOP-");
                keyBuilder.append(DeviceManager.getInstance().getUserInfo().getUserID()).append("-");
                currentDeviceId = StringFormatter.buildDeviceKey(deviceController.cameraInfo, keyBuilder);
                // When a preview-stop setting exists, the per-user, per-device flag stored in MMKV
                // replaces the earlier true, defaulting to true when the key was never written;
                // the key starts with "SN_DEVICE_TIME_PREVIEW_STOP-" followed by the user ID and a
                // dash.
                needsRefresh = mmkv.OooO0OO(currentDeviceId, true);
            }
            if (needsRefresh) {
                // stopPreviewCode is reset to defaultLayoutMode only when the timed refresh is
                // actually scheduled.
                stopPreviewCode = defaultLayoutMode;
                // Pending 4113 messages are removed before posting so repeated page setup leaves a
                // single timer one second out instead of several.
                delayedHandler.removeMessages(4113);
                final int delay = 1000;
                delayedHandler.sendEmptyMessageDelayed(4113, delay);
            }
        }
        scaleRulePop = new ScaleRulePop(this, this);
        scaleRulePop.setFocusable(true);
        //深色模式
        if (deviceController.darkMode) {
            AppUtils.setContentBackground(this, R.color.color_preview_black_2);
            setLightStatusBar(false);
            setWindowBackground(R.color.black);
            setTransparentToolbar(R.color.black);
            findViewById(R.id.rl_time).setBackgroundColor(getResources().getColor(R.color.color_preview_black_1));
            findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.color_preview_black_2));
            findViewById(R.id.ll_camera_info).setBackgroundColor(getResources().getColor(R.color.color_preview_black_1));
            findViewById(R.id.v_btn).setBackground(getResources().getDrawable(R.drawable.shape_dark_line_radius188));
            RulerView view = findViewById(R.id.tr_line);
            view.selectedColor = Color.rgb(0, 0, 0);
            view.handleColor = Color.parseColor("#202124");
            ((ImageView) findViewById(R.id.iv_back)).setImageResource(R.drawable.ic_back_w);
            ((ImageView) findViewById(R.id.iv_submit)).setImageResource(R.drawable.btn_camera_setting_baby_d);
            ((TextView) findViewById(R.id.tv_title)).setTextColor(Color.WHITE);
            final TextView bitrateText = findViewById(R.id.tv_bitrate);
            bitrateText.setTextColor(getResources().getColor(R.color.text_font_gray));
            findViewById(R.id.cl_main).setBackgroundColor(getResources().getColor(R.color.dark));
            coordinator.setBackgroundColor(getResources().getColor(R.color.dark));
            layout_main.setBackgroundColor(getResources().getColor(R.color.dark));
            ImageView bar4G = findViewById(R.id.iv4GBar);
            // The 4G and cloud title icons may be absent from some layouts, so each lookup is
            // null-checked.
            if (bar4G != null) {
                bar4G.setImageResource(R.drawable.data_plan_title_new_dark);
            }
            ImageView barCloud = findViewById(R.id.ivCloudBar);
            if (barCloud != null) {
                barCloud.setImageResource(R.drawable.cloud_plan_title_new_dark);
            }
        }

        //设备wifi
        if (deviceController.cameraInfo.getNst() != 1) {
            iv_wifi.setVisibility(View.GONE);
            ll_left_info.setVisibility(View.GONE);
        }

        int w = DisplayUtils.getScreenWidth(this);
        int h = DisplayUtils.getScreenHeight(this);
        // The GL view is created at full screen size and then set to MATCH_PARENT, so it fills
        // ll_video_view; it is handed to the controller's videoMode so playback can render into
        // it.
        glSurfaceView = new PPSGLSurfaceView(this, w, h);
        glSurfaceView.setKeepScreenOn(true);
        ll_video_view.addView(glSurfaceView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) glSurfaceView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        glSurfaceView.setLayoutParams(params);
        deviceController.videoMode.surfaceView = glSurfaceView;

        if (CameraInfoUtils.isFishEye(deviceController.cameraInfo)) {
            glSurfaceView.setFishEye(CameraInfoUtils.getFishEyeMode(deviceController.cameraInfo));
            // Fisheye mode is applied to both surfaces so the live view and the IjkVideoView
            // render the same way.
            video_view.ppsglSurfaceView.setFishEye(CameraInfoUtils.getFishEyeMode(deviceController.cameraInfo));
        }

        updateScreenLayout(screenMode);
        // Switching to the first tab and play mode 0 happens only when the tab adapter has items,
        // because switching with an empty list has no tab to show.
        if (!deviceController.tabAdapter.items.isEmpty()) {
            switchFragment(0, 0);
            switchPlayMode(0);
        }
        updatePlayModeUi(deviceController.playMode);
        // For device type 3 the LED tip dialog is shown at most once per serial, since the flag is
        // stored before the dialog opens.
        if (deviceController.cameraInfo.getDevTypeID() == 3) {
            String key = PreferenceStore.KEY_BABY_LED_TIP + deviceController.cameraInfo.getSnNum();
            if (!PreferenceStore.getBoolean(key)) {
                PreferenceStore.putBoolean(key, true);
                CommonUtils2.showDialog(this, getString(R.string.alert_tips), getString(R.string.alert_baby_led_tips),
                        getString(R.string.com_ok), new CameraPlayDialogListener(this, 4), getString(R.string.com_cancel),
                        new SceneDialogClickListener(7), false);
            }
        }
        ll_video_view.setOnLayoutClickListener(new CameraPlayCallbacks(this, 1));
        if (!ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID())) {
            checkCloudService();
        }
        CameraInfo cameraInfo = deviceController.cameraInfo;
        // Operation-point lookups and the cloud info query run only for the master account.
        if (cameraInfo != null && cameraInfo.isMaster()) {
            ArrayList list = OperationPointHelper.getSinglePointList(16);
            if (!list.isEmpty()) {
                OperationPointInfo info = (OperationPointInfo) list.get(0);
                DeviceManager.getInstance()
                        .getActivityInfo(info.getActivityId(), new ActivityActionListener(this, info, 2));
            }
            ArrayList<CameraInfo> cameraList = new ArrayList<>();
            cameraList.add(deviceController.cameraInfo);
            DeviceManager.getInstance().queryCloudInfo(cameraList, new CameraPlayCallbacks(this, 3));
        }
        //判断是否显示云存或4G图标
        if (CameraInfoUtils.supportsCloudStorage(deviceController.cameraInfo) ||
                (CommonUtils.isCloudSupported(deviceController.cameraInfo))) {
            // The cloud entry is shown only in play mode 0, but the title icon is shown whenever
            // cloud storage is supported.
            if (deviceController.playMode == 0) setCloudEntryVisible(true);
            ImageView ivCloudBar = findViewById(R.id.ivCloudBar);
            if (ivCloudBar != null) {
                TextView tv_title = findViewById(R.id.tv_title);
                // The title is capped at 200 dp so that it leaves room for the title-bar icons.
                tv_title.setMaxWidth(DisplayUtils.dpToPx(this, 200));

                ivCloudBar.setVisibility(View.VISIBLE);
                setTitleLayout();

                ivCloudBar.setOnClickListener(new CameraPlayClickListener2(this, 6));
            }
        }
        // setTitleLayout is called again after each icon change so the title re-measures against
        // whichever icons end up visible.
        setTitleLayout();
        if (ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()) &&
                deviceController.cameraInfo.isMaster() &&
                !CommonUtils.isEmpty(deviceController.cameraInfo.getSimID()) &&
                deviceController.cameraInfo.getFme() == 0) {
            ImageView iv4GBar = findViewById(R.id.iv4GBar);
            if (iv4GBar != null) {
                iv4GBar.setVisibility(View.VISIBLE);
                iv4GBar.setOnClickListener(new CameraPlayClickListener2(this, 5));
                setTitleLayout();
            }
        }

        if (!CommonUtils2.shouldSkipCardTip()) {
            if (ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID())) {
                final String deviceId = deviceController.cameraInfo.getDeviceID();
                final String simId = deviceController.cameraInfo.getSimID();
                SettingsStore.getInstance();
                final String tipKey = CommonUtils2.getDeviceKey(deviceId);
                final int tipCount = SettingsStore.preferences.getInt(tipKey + "NonStandardCardTip", 0);
                final Boolean isTipShown = (Boolean) ((HashMap) SettingsStore.getInstance().tipShownMap)
                        .get(CommonUtils2.getDeviceKey(deviceId));
                // The non-standard card tip is checked fewer than 3 times per device and skipped
                // once the in-memory map marks it shown; devices with a positive getSdc query
                // parameter "270", the others "221".
                if (tipCount < 3 && !Boolean.TRUE.equals(isTipShown)) {
                    if (deviceController.cameraInfo.getSdc() > 0) {
                        DeviceManager.getInstance().requestDeviceParam(deviceController.cameraInfo, "270",
                                new SimCardCheckCallback(this, simId, deviceId, tipCount));
                    } else {
                        DeviceManager.getInstance().requestDeviceParam(deviceController.cameraInfo, "221",
                                new RequestTask(this, simId, deviceId, tipCount, 3));
                    }
                }
            }
        }
    }


}
