package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.HumitureView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.dormelin.weeye.view.activity.setting.ValviViaTimeActivity;
import com.dormelin.weeye.view.activity.setting.ValviViaTimeAddActivity;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackToolFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.dormelin.weeye.view.pop.SpeedPopup;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.callback11.DeviceManager;
import app.callback11.StringJoinUtils;

import app.guide.GuidePage;

import app.control.view.PlayControlViews;

import api.config.ApiConfig;

import app.json.SafeJsonArray;

import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.DeviceJsonParser;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.dispatch.ApiCallback;

import app.devicesetup.adapter.CommonHelper;

import app.state.StringSetStore;

import app.text2.MiscUtils;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

import app.event.EventSubscriber;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {

    public CameraPlayPresenter deviceController;

    @BindView()
    TextView tv_mode;


    public boolean autoFollowTime = true;

    public boolean isVideoVisible = true;

    public boolean canRotate;
    public boolean isCloudEnabled;
    public boolean isCloudPending;
    public boolean isPtzStopped;
    public String pendingErrorText;
    public String lastDeviceId;
    public int retryCount;
    public int lastPlayState;
    public int dotCount;
    public final StringBuilder statusBuilder;

    public final Handler uiHandler;

    public Timer refreshTimer;
    public Dialog dialog;

    @BindView
    TextView tvSleep;

    @BindView()
    PTZRoundView rv_cloud;

    @BindView()
    TextView tv_temp;

    @BindView()
    TextView tv_hum;

    @BindView()
    TextView tv_temp_baby;

    @BindView()
    TextView tv_tool_title;

    @BindView()
    CheckBox chk_playback_playing;

    public boolean isBabyDevice;

    public CameraLiveToolFragment liveToolFragment;

    public CameraPlaybackToolFragment playbackToolFragment;

    public CameraPlaybackCloudToolFragment playbackCloudToolFragment;

    @BindView()
    View interceptMediaToolClickView;

    public CameraPlayTimerTask delayedShowTask;

    public SpeedPopup infoPop;

    public int playMode;
    public EventSubscriber controlHelper;

    @Override
    public final void requestPermissions() {
        ConfigUtils.setDefaultStatusBar(this);
    }

    @Override
    public final void runAfterLoad() {
        initCameraPage();
        initControls();
    }

    /**
     * Does nothing until the presenter has camera info; the tool fragment and play mode both
     * follow the presenter's current position.
     */
    public final void initControls() {
        if (deviceController.cameraInfo != null) {
            int i = deviceController.currentPosition;
            switchFragment(i, i);
            switchPlayMode(deviceController.currentPosition);
            CameraInfo cameraInfo = deviceController.cameraInfo;
            if (cameraInfo != null) {
                int ptzValue = CameraInfoUtils.getPtzValue(cameraInfo);
                boolean z = false;
                if (deviceController.cameraInfo.getPtza() > 0) {
                    z = true;
                }
                rv_cloud.setAngle(z);
                // four PTZ direction segments, each built from the previous one
                GuidePage guidePage = new GuidePage();
                guidePage.pressedColor = getColor(R.color.ptz_press);
                guidePage.selectedColor = getColor(R.color.ptz_press);
                guidePage.arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
                guidePage.backgroundColor = getColor(R.color.ptz_bg);
                guidePage.pressListener = new CameraPlayListener(this, 8);
                guidePage.releaseListener = new CameraPlayListener(this, 9);
                // The angle listener is attached only when the camera reports a positive ptza.
                if (z) {
                    guidePage.angleListener = new CameraPlayClickListener(this, 2);
                }
                // Segments one and three are enabled for ptz values 1 and 2, segments two and four
                // for 1 and 3; any other value leaves all four disabled.
                if (ptzValue == 1 || ptzValue == 2) {
                    guidePage.enabled = true;
                } else {
                    guidePage.enabled = false;
                }
                // Each following segment comes from rv_cloud and the previous segment, so the four
                // must be built in this order.
                GuidePage secondSegment = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, guidePage);
                secondSegment.pressedColor = getColor(R.color.ptz_press);
                secondSegment.selectedColor = getColor(R.color.ptz_press);
                secondSegment.arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
                secondSegment.backgroundColor = getColor(R.color.ptz_bg);
                secondSegment.pressListener = new CameraPlayListener(this, 10);
                secondSegment.releaseListener = new CameraPlayListener(this, 11);
                if (z) {
                    secondSegment.angleListener = new CameraPlayClickListener(this, 3);
                }
                if (ptzValue == 1 || ptzValue == 3) {
                    secondSegment.enabled = true;
                } else {
                    secondSegment.enabled = false;
                }
                GuidePage thirdSegment = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, secondSegment);
                thirdSegment.pressedColor = getColor(R.color.ptz_press);
                thirdSegment.selectedColor = getColor(R.color.ptz_press);
                thirdSegment.arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
                thirdSegment.backgroundColor = getColor(R.color.ptz_bg);
                thirdSegment.pressListener = new CameraPlayListener(this, 12);
                thirdSegment.releaseListener = new CameraPlayListener(this, 13);
                if (z) {
                    thirdSegment.angleListener = new CameraPlayClickListener(this, 4);
                }
                if (ptzValue == 1 || ptzValue == 2) {
                    thirdSegment.enabled = true;
                } else {
                    thirdSegment.enabled = false;
                }
                GuidePage fourthSegment = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, thirdSegment);
                fourthSegment.pressedColor = getColor(R.color.ptz_press);
                fourthSegment.selectedColor = getColor(R.color.ptz_press);
                fourthSegment.arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
                fourthSegment.backgroundColor = getColor(R.color.ptz_bg);
                fourthSegment.pressListener = new CameraPlayListener(this, 14);
                fourthSegment.releaseListener = new CameraPlayListener(this, 15);
                if (z) {
                    fourthSegment.angleListener = new CameraPlayClickListener(this, 5);
                }
                if (ptzValue == 1 || ptzValue == 3) {
                    fourthSegment.enabled = true;
                } else {
                    fourthSegment.enabled = false;
                }
                // Only the last segment is added explicitly here.
                rv_cloud.addSegment(fourthSegment);
                rv_cloud.setCenterButton(getColor(R.color.bg_color_white), getColor(R.color.gray_bg), getColor(R.color.gray_bg), BitmapFactory.decodeResource(getResources(), R.drawable.ic_cloud_control), new CameraPlayClickListener2(this, 7), new ActivityLongClickListener(this, 0));
            }
            deviceController.refreshDevice();
            initDeviceListeners();
            chk_playback_playing.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            BaseDeviceInfo basicInfo = deviceController.cameraInfo;
            // Temperature and humidity views become visible only for positive tmpr and hmd values;
            // they are not hidden again here.
            if (basicInfo != null && basicInfo.getTmpr() > 0) {
                tv_temp.setVisibility(0);
            }
            if (basicInfo != null && basicInfo.getHmd() > 0) {
                tv_hum.setVisibility(0);
            }
        }
    }

    public final void activateToolView(int i) {
        if (!isFinishing()) {
            // Only activates when the requested mode matches the current play mode, and never
            // while the activity is finishing.
            if (playMode == i) {
                StringJoinUtils.appendStringInt(new StringBuilder("CameraPlayActivity activationView getCurrentPosition = "), "tag", playMode);
                // Assumes fl_tools_l currently holds a BasePlayToolFragment; a different fragment
                // there would fail the cast.
                deviceController.fragmentHolder.getFragment(playMode).activate();
                ((BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l)).activationView();
            }
        }
    }

    /**
     * Both tasks are nulled after cancelling, so calling this twice is harmless.
     */
    public final void cancelTimers() {
        CameraPlayTimerTask cameraPlayTimerTask = this.delayedShowTask;
        if (cameraPlayTimerTask != null) {
            cameraPlayTimerTask.cancel();
            this.delayedShowTask = null;
        }
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
            // purge drops the cancelled tasks from the timer queue before the reference is
            // released.
            this.refreshTimer.purge();
            this.refreshTimer = null;
        }
    }

    /**
     * A null direction is ignored; message 1002 is posted 200 ms later with the same direction
     * while the PTZ start is requested at once.
     */
    public final void startPtzContinue(String str) {
        if (str != null) {
            FileLogger.logWarn("continueStartPtz", "CameraPlayActivity=" + str);
            this.isPtzStopped = true;
            this.isCloudPending = false;
            Message obtain = Message.obtain();
            obtain.what = 1002;
            obtain.obj = str;
            this.uiHandler.sendMessageDelayed(obtain, 200L);
            deviceController.startPtz(str);
        }
    }

    /**
     * Disabling shows the intercept view over the media tools so their clicks are blocked;
     * enabling hides it.
     */
    public final void setToolsEnabled(boolean isEnabled) {
        this.isVideoVisible = isEnabled;
        this.canRotate = isEnabled;
        this.autoFollowTime = isEnabled;
        this.interceptMediaToolClickView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Reuses one shared StringBuilder, so the returned text must be used before the next call;
     * state 0 picks the first label, any other state the second.
     */
    public final String buildPlayStateText(int state) {
        StringBuilder sb = this.statusBuilder;
        int length = sb.length();
        if (length != 0) {
            sb.delete(0, length);
        }
        String str;
        if (state == 0) {
            // The labels are loaded lazily on first use and cached in these fields for later
            // calls.
            if (this.pendingErrorText == null) {
                this.pendingErrorText = getString(R.string.video_play_state_1_desc);
            }
            // A change of play state resets the dot cycle and the record progress once; repeated
            // calls in the same state leave them alone.
            if (this.lastPlayState != 0) {
                this.dotCount = 0;
                this.lastPlayState = 0;
                setRecordProgress(0);
            }
            str = this.pendingErrorText;
        } else {
            if (this.lastDeviceId == null) {
                this.lastDeviceId = getString(R.string.video_play_state_2_desc);
            }
            if (this.lastPlayState != 1) {
                this.dotCount = 0;
                this.lastPlayState = 1;
                setRecordProgress(1);
            }
            str = this.lastDeviceId;
        }
        sb.append(str).append(" ");
        int i = this.dotCount + 1;
        this.dotCount = i;
        if (i > 3) {
            this.dotCount = 0;
        }
        // The suffix is the retry count plus "%", e.g. retryCount 42 gives "<state text> 42%";
        // dotCount cycles 1,2,3 then resets to 0 but is not appended here.
        return MiscUtils.appendStringInt(sb, "%", this.retryCount);
    }

    public final void checkCloudService() {
        CameraInfo cameraInfo = deviceController.cameraInfo;
        if (cameraInfo != null) {
            // Cloud status 3 is the only value that clears this flag; when isCloudEnabled is set,
            // the flag instead means the cloud end time is already past.
            boolean z = cameraInfo.getCloudStatus() == 3 ? false : true;
            if (this.isCloudEnabled) {
                if (deviceController.cameraInfo.getCloudEndTime() < System.currentTimeMillis()) {
                    z = true;
                } else {
                    z = false;
                }
            }
            int evt = deviceController.cameraInfo.getEvt();
            int lem = deviceController.cameraInfo.getLem();
            int evt2 = deviceController.cameraInfo.getEvt2();
            // A positive lem always triggers the query; otherwise evt and evt2 must both be at
            // least 1, the flag must be set and the per-device tips key must not be stored yet.
            if (lem > 0 || (evt >= 1 && z && evt2 >= 1 && !PreferenceStore.getBoolean(PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY + deviceController.cameraInfo.getDeviceID()))) {
                // The camera is published on the shared DeviceManager before the query so the
                // callback sees the same device.
                DeviceManager.getInstance().currentCameraInfo = deviceController.cameraInfo;
                DeviceManager.getInstance().queryCloudStatus(new ApiCallback(this, z, 5));
            }
        }
    }

    /**
     * Positions 0, 1 and 2 map to live, local playback and cloud playback tools; any other
     * position gives null.
     */
    public final BasePlayToolFragment getToolFragment(int i) {
        if (i == 0) {
            return liveToolFragment;
        }
        if (i == 1) {
            return playbackToolFragment;
        }
        if (i == 2) {
            return playbackCloudToolFragment;
        }
        return null;
    }

    public final void reportDeviceStatus(int level) {
        // Only for non-special device types with a level below 70.
        if (!ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()) && 70 > level) {
            StringSetStore.contains(1, deviceController.cameraInfo.getDeviceID());
        }
    }

    public final TextView getModeTextView() {
        return tv_mode;
    }

    /**
     * Returns true only if the popup was showing and has now been dismissed.
     */
    public final boolean dismissPopup() {
        SpeedPopup speedPopup = this.infoPop;
        if (speedPopup == null || !speedPopup.isShowing()) {
            return false;
        }
        this.infoPop.dismiss();
        return true;
    }

    @Override
    public final void onPlayToggled(boolean z) {
        BasePlayFragment cameraInputParams = deviceController.fragmentHolder.getFragment(playMode);
        if (cameraInputParams instanceof ControlLiveFragment) {
            BasePlayControlView controlView = PlayControlViews.findControlView("HumitureView", ((ControlLiveFragment) cameraInputParams).controlViews);
            if (controlView instanceof HumitureView) {
                ((HumitureView) controlView).setSwitchState(true, z);
            }
        }
    }

    @Override
    public final void onScaleChanged(float f) {
        BasePlayFragment cameraInputParams = deviceController.fragmentHolder.getFragment(playMode);
        if (cameraInputParams instanceof ControlLiveFragment) {
            ((ControlLiveFragment) cameraInputParams).setTemperatureValue(f);
        }
        // Temperature text shows only when the device reports a positive tmpr; otherwise both
        // temperature views are hidden.
        BaseDeviceInfo basicInfo = deviceController.cameraInfo;
        if (basicInfo != null && basicInfo.getTmpr() > 0) {
            tv_temp.setVisibility(View.VISIBLE);
            if (isBabyDevice) {
                tv_temp_baby.setVisibility(View.VISIBLE);
            }
            String str = "";
            // Without a logged-in user the key stays empty, so the unit lookup uses an empty key.
            if (CommonHelper.getUserInfo() != null) {
                StringBuilder sb = new StringBuilder();
                DeviceManager.getInstance();
                sb.append(DeviceManager.getLoginUser().getUserID());
                sb.append(basicInfo.getSnNum());
                sb.append("TempUnit");
                str = sb.toString();
            }
            String str3;
            // a stored unit of 1 means Fahrenheit
            if (PreferenceStore.PasswordKeyHasher.getInt(CommonUtils2.getPlanRegionFlag(deviceController.cameraInfo), str) == 1) {
                // Celsius to Fahrenheit as f * 1.8 + 32, e.g. 25.0 gives "77.0°F"; both branches
                // show one decimal.
                str3 = String.format("%.1f", Float.valueOf((float) ((f * 1.8d) + 32.0d))).concat("\u00b0F");
            } else {
                str3 = String.format("%.1f", Float.valueOf(f)).concat("\u00b0C");
            }
            tv_temp.setText(str3);
            if (isBabyDevice) {
                tv_temp_baby.setText(str3);
                return;
            }
            return;
        }
        tv_temp.setVisibility(View.GONE);
        if (isBabyDevice) {
            tv_temp_baby.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFocusChanged(boolean z) {
        // Always looks at the fragment at position 0, not the current play mode.
        BasePlayFragment cameraInputParams = deviceController.fragmentHolder.getFragment(0);
        if (cameraInputParams instanceof ControlLiveFragment) {
            BasePlayControlView controlView = PlayControlViews.findControlView("RgbLightSwitchView", ((ControlLiveFragment) cameraInputParams).controlViews);
            if (controlView != null && (controlView instanceof RgbLightSwitchView)) {
                ((RgbLightSwitchView) controlView).setSwitchState(true, z);
            }
        }
    }

    @Override
    public final void onBrightnessChanged(int i) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceController.cameraInfo);
        List<SingleTimeInfo> arrayList = new ArrayList<>();
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            String valviViaPlanList = deviceParams.getValviViaPlanList();
            if (!TextUtils.isEmpty(valviViaPlanList)) {
                // A malformed plan list is logged and treated as empty, which leads to the add
                // screen.
                try {
                    arrayList = DeviceJsonParser.parseSingleTimeCountList(new SafeJsonArray(valviViaPlanList, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // With i 0 or an existing feed plan the list screen opens; otherwise the add screen opens
        // with a disabled "00:00" entry of count 1, result code 28.
        if (i == 0) {
            startActivity(ValviViaTimeActivity.class);
        } else if (arrayList.size() > 0) {
            startActivity(ValviViaTimeActivity.class);
        } else {
            SingleTimeInfo singleTimeInfo = new SingleTimeInfo();
            singleTimeInfo.setTime("00:00");
            singleTimeInfo.setEnable(false);
            singleTimeInfo.setCount(1);
            singleTimeInfo.setMsg_enable(false);
            Intent intent = new Intent();
            intent.setClass(this, ValviViaTimeAddActivity.class);
            bundle.putSerializable("SleepTimeInfo", singleTimeInfo);
            bundle.putBoolean("isAddMode", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, 28);
        }
    }

    @Override
    public final void onCloudDisconnected() {
        if (!isFinishingOrDestroyed()) {
            if (!isDestroyed() && !isFinishing()) {
                CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.com_reset_add_tip), getString(R.string.add_device), new CameraPlayDialogListener(this, 1), null, null, false);
            }
        }
    }

    @Override
    public final void setTitle2(String str) {
        super.setTitle2(str);
        tv_tool_title.setText(str);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Only landscape (orientation 2) is handled, by switching back to portrait and returning
        // true.
        if (orientation != 2) {
            return false;
        }
        setRequestedOrientation(1);
        return true;
    }

    @Override
    public final void onSpeedSet(int i) {
        if (!isFinishing()) {
            if (this.tvSleep != null) {
                // Values 6, 7 and 8 select the sleep text; any other value keeps the previous text
                // but still shows the view.
                if (i != 6) {
                    if (i != 7) {
                        if (i == 8) {
                            tvSleep.setText(R.string.device_preview_sleep);
                        }
                    } else {
                        tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_geog);
                    }
                } else {
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_time);
                }
                tvSleep.setVisibility(View.VISIBLE);
            }
            // The stream change to 6 is sent even when tvSleep is null.
            onStreamChanged(6);
        }
    }
}
