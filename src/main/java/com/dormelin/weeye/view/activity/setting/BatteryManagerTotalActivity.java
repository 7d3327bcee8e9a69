/*
 * Drives a battery management settings screen for a camera: it reads capability flags from
 * CameraInfo and live state from DeviceParams, then shows, hides and fills the battery, solar,
 * heating, alarm and work-mode rows to match. onCreate inflates the layout and calls runAfterLoad,
 * which binds every view and writes the fixed mode descriptions before calling onBeforeLoad, so
 * the views exist before any of them is filled. onBeforeLoad decides visibility from bitmask
 * fields such as sti, lwm3 and spf, syncs the switches through syncSwitches and attaches the
 * switch and click listeners. Work mode changes go out through the static sendWorkMode, which
 * picks a transport by iotType, while sendCaptureInterval writes key "401" through
 * IotCloudManager.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.device.CameraInfoUtils;
import app.dispatch3.ThreadLocalHolder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;

import app.adddevice.BackgroundJobTask;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.IotCloudManager;
import app.callback11.ReleaseTask;
import app.callback11.RequestCallback;
import app.callback11.ResponseHandler2;
import app.callback11.UserRequestManager;
import app.devicesetup.adapter.CommonHelper;
import app.dialog2.BottomDialog;
import app.encoding.StringFormatter;
import http.HttpRequest;
import app.fenrofen.http.StringResponseHandler;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonObject;
import app.text2.MiscUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BatteryManagerTotalActivity extends BaseActivity {
    /**
     * Capability flags for the device, taken from the launching Intent's "cameraInfo" extra and
     * otherwise from DeviceManager's current camera.
     */
    public CameraInfo cameraInfo;
    /**
     * Live device state from DeviceManager; onBeforeLoad closes the screen when it is null, and
     * syncSwitches re-reads it on every call.
     */
    public DeviceParams deviceParams;
    /**
     * 低电量报警
     */
    public LinearLayout lowBatteryLayout;
    public SwitchButton lowBatterySwitch;

    /**
     * 低温保护
     */
    public RelativeLayout coldLayout;
    public SwitchButton coldSwitch;
    /**
     * Set to true only when ltp > 0; while it stays false, syncSwitches never changes the cold
     * row's visibility.
     */
    public boolean coldSupported;

    /**
     * 电池锁
     */
    public RelativeLayout batteryLockLayout;
    /**
     *太阳能板报警
     */
    public LinearLayout solarPanelAlarmLayout;
    public SwitchButton solarPanelAlarmSwitch;
    /**
     *加热充电
     */
    public RelativeLayout heatingStateLayout;
    public TextView heatingStateText;

    public RelativeLayout solarChargeLayout;
    public RelativeLayout solarConnectLayout;
    public TextView solarChargeText,solarConnectText;

    /**
     *加热
     */
    public RelativeLayout heatingLayout;
    /**
     * batteryLayout is shown by setModeLocked(true) and hidden by setModeLocked(false), so it
     * tracks whether modeAov4 is supported.
     */
    public RelativeLayout batteryLayout, modeAov3Layout,modeAov4Layout;
    public SwitchButton heatingSwitch;

    /**
     * 充电功率
     */
    public RelativeLayout rechargeWLayout;
    public TextView rechargeWText;

    /**
     * 工作模式
     */
    public LinearLayout modeLayout;
    /**
     * The four modeAov rows map to work modes 0 to 3 in selectMode: modeAov1 is mode 0 and
     * modeAov4 is mode 3.
     */
    public RelativeLayout modeAov1Layout, modeAov2Layout;
    public ImageView modeAov1Icon, modeAov2Icon, modeAov3Icon, modeAov4Icon;
    public LinearLayout modeAov1Container, modeAov2Container, modeAov3Container, modeAov4Container;
    public TextView modeAov1Desc, modeAov2Desc, modeAov3Desc, modeAov4Desc;
    public ItemSelectSecondAdapter captureIntervalAdapter;
    /**
     * Capture interval options built from the spf bits; each SettingItemInfo holds seconds per
     * frame as its value.
     */
    public ArrayList captureIntervalItems;
    /**
     * The option whose value equals deviceParams.getFullTimeFrameRate2(); it stays null when no
     * option matches, and then syncSwitches leaves captureIntervalText untouched.
     */
    public SettingItemInfo selectedCaptureInterval;

    public RelativeLayout batteryStyleLayout;
    public RelativeLayout batteryPercentLayout;
    public RelativeLayout batteryUseTotalLayout;
    public RelativeLayout rechargeTotalLayout;
    public RelativeLayout batteryGuideLayout;
    public TextView batteryPercentText,batteryPercentText2;
    public TextView batteryStyleText, batteryStyleText2;
    public ImageView batteryIcon,modeAov1Expand,modeAov2Expand,modeAov3Expand;
    public RelativeLayout captureIntervalLayout;
    public TextView captureIntervalText;

    public BottomDialog listener;
    /**
     * Work mode 0 to 3 last applied by selectMode; a value outside that range leaves it unchanged.
     */
    public int currentMode;

    public static void showConfirmDialog(BatteryManagerTotalActivity activity, String title, String message, String buttonText) {
        // Static and given the activity explicitly, so code that holds only a reference to this
        // screen can open the dialog; the button handler is ItemClickHandler with code 9.
        new MessageDialog(activity, title, message, buttonText, new ItemClickHandler(9)).show();
    }

    public static void sendWorkMode(BatteryManagerTotalActivity activity, int mode) {
        // The loading indicator goes on before the camera check and before the transport is
        // chosen.
        activity.setLoadingVisible(true);
        DeviceManager deviceManager = DeviceManager.getInstance();
        // The callback carries the activity and the requested mode; one ResultDispatcher wraps it
        // and is shared by all three transports below.
        SettingResultCallback3 resultCallback3 = new SettingResultCallback3(activity, mode, 1);
        // Nothing is sent unless DeviceManager.canUseCameraFeature accepts the current camera.
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String str2 = deviceManager.cameraInfo.getSnNum();
            ResultDispatcher resultDispatcher = new ResultDispatcher(deviceManager, mode, resultCallback3, 9);
            // For iotType 2 the mode is stored under key "369", the object built by OooOOO0 with
            // "desired" is put under "state", and the send runs through a BackgroundJobTask made
            // from ReleaseTask with code 9.
            if (iotType == 2) {
                JsonObjectWrapper jsonObjectWrapper = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                        StringFormatter.mapOf(mode, "369"));
                JsonObjectWrapper jsonObjectWrapper2 = new JsonObjectWrapper();
                jsonObjectWrapper2.put("state", jsonObjectWrapper);
                BackgroundJobTask backgroundJobTask = new BackgroundJobTask(new ReleaseTask(resultDispatcher, 9));
                Void[] voidArr = new Void[0];
                backgroundJobTask.execute(voidArr);
                return;
            }
            if (iotType == 3) {
                // For iotType 3 a flat object with the mode under key "369" goes to
                // IotCloudManager for this serial number; the cast needs mapOf to return a
                // SafeJsonObject, or a ClassCastException is thrown.
                JsonObjectWrapper jsonObjectWrapper3 = StringFormatter.mapOf(mode, "369");
                IotCloudManager iotCloudManager = IotCloudManager.getInstance();
                iotCloudManager.setDeviceConfigOfCurrent(str2, resultDispatcher, (SafeJsonObject) jsonObjectWrapper3);
                return;
            }
            // Every other iotType goes over HTTP; hashMap gathers the request parameters, with
            // token, user ID and country code added only when logged in, then app type, version
            // and language.
            HashMap hashMap = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                hashMap.put("phoneCode", CommonHelper.putUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(hashMap, "phoneType", "a", "appVer",
                    "appVerCode").application, hashMap, "lngType", "t");
            // putAndCreate adds sourceApp and builds the JSON body with key "369" set to the mode;
            // its string form is also stored in hashMap when it is not null.
            JsonObjectWrapper jsonObjectWrapper40 = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "369", mode);
            String jsonStr = jsonObjectWrapper40.toString();
            if (jsonStr != null) {
                hashMap.put("", jsonStr);
            }
            StringBuilder sb = com.google.android.gms.common.internal.OooOo00.OooOO0(jsonObjectWrapper40,
                    new StringBuilder("--->setWorkMode: "), "tag").append(AppConfig2.userId);
            // The serial number fills the %1$s slot of the set-model path, whose query fixes
            // iotType=4 whatever the camera's own iotType is.
            String url2 = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                    new Object[]{str2}, sb);
            HttpRequest request = new HttpRequest(url2);
            // hashMap2 is filled with the same user, app and language fields as hashMap and passed
            // to the OooOo00 helpers together with the request.
            HashMap hashMap2 = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                hashMap2.put("phoneCode", CommonHelper.putUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(hashMap2, "phoneType", "a", "appVer",
                    "appVerCode").application, hashMap2, "lngType", "t");
            com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2,
                    "请求参数:");
            com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, hashMap2, request, hashMap, "请求参数:");
            request.params(hashMap);
            request.tag = deviceManager;
            // The string reply goes through RequestCallback with code 2 into the same
            // ResultDispatcher used by the IoT branches.
            StringResponseHandler stringResponseHandler = new StringResponseHandler(new RequestCallback(resultDispatcher, 2));
            request.execute(stringResponseHandler);
        }
    }

    @Override
    public final void onBeforeLoad() {
        // A "cameraInfo" extra in the Intent wins; when there are no extras, or the extra is
        // absent, DeviceManager's current camera is used.
        if (getIntent().getExtras() != null) {
            this.cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (this.cameraInfo == null) {
            this.cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        this.deviceParams = DeviceManager.getInstance().deviceParams;
        // Without cached device params the screen cannot be filled, so it finishes, shows a wait
        // toast and returns before touching any view.
        if (this.deviceParams == null) {
            finish();
            showToast(getString(R.string.toast_wait));
            return;
        }
        int powerType = this.deviceParams.getPowerType();
        // isPowerOrBattery decides whether the percentage row is shown here; setModeLocked(true)
        // further down can still hide it.
        boolean isPowerOrBattery = CameraInfoUtils.isPowerOrBattery(this.cameraInfo, this.deviceParams);
        if (isPowerOrBattery) {
            this.batteryPercentLayout.setVisibility(View.VISIBLE);
            int batteryPercent = this.deviceParams.getBatteryPercent();
            // chargeStatus 1 sets the charging label; when eqv > 0 the text view is also passed to
            // OooOOOO with the percent and "%", turned green (#30B44F) and given a
            // wireless-charging drawable on its right.
            if (this.deviceParams.getChargeStatus() == 1) {
                this.batteryPercentText.setText(getString(R.string.device_charge));
                if (cameraInfo.getEqv() > 0){

                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(batteryPercent, this.batteryPercentText, "%");
                    this.batteryPercentText.setTextColor(Color.parseColor("#30B44F"));
                    ThreadLocal local = ThreadLocalHolder.threadLocal;
                    this.batteryPercentText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_wireless_charging_line, null), null);
                }

            } else if (this.deviceParams.getChargeStatus() == 2) {
                // chargeStatus 2 shows a fixed "100%" whatever percent the device reported.
                this.batteryPercentText.setText("100%");
            }else {
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(batteryPercent, this.batteryPercentText, "%");
            }
            // isCharging only chooses the icon set; status 2 counts as not charging.
            boolean isCharging = deviceParams.getChargeStatus() == 1;

            // The second label always shows the raw reported percent, even when the first shows
            // the charging label or "100%".
            batteryPercentText2.setText(batteryPercent + "%");
            // Maps the percent to an icon level from 1 to 10: truncate p / 10, add 1, then clamp.
            // Examples: 0 gives 1, 45 gives 5, 99 gives 10, 100 gives 11 which is clamped to 10,
            // and -15 gives (int) -1.5 = -1, plus 1 = 0, clamped to 1.
            int val = (int) (batteryPercent / 10f) + 1;
            if (val > 10) {
                val = 10;
            } else if (val < 1) {
                val = 1;
            }
            if (isCharging) {
                // The drawable is looked up by a name built from the level and the prefix, with
                // "ic_battery_manager_c_" for the charging set; getIdentifier returns 0 for a
                // missing name, and then the icon keeps its current image.
                int identifier = getResources().getIdentifier(MiscUtils.concatIntToString(val, "ic_battery_manager_c_"), "drawable", getPackageName());
                if (identifier != 0) {
                    batteryIcon.setImageResource(identifier);
                }
            } else {
                int identifier = getResources().getIdentifier(MiscUtils.concatIntToString(val, "ic_battery_manager_"), "drawable", getPackageName());
                if (identifier != 0) {
                    batteryIcon.setImageResource(identifier);
                }
            }
        } else {
            this.batteryPercentLayout.setVisibility(View.GONE);
        }
        // powerType 1 shows the power label and 3 shows solar charging; 0, 2 and any other value
        // fall back to the battery label. Both style labels always get the same text.
        if (powerType == 0){
            batteryStyleText.setText(getResources().getString(R.string.com_device_battery_style_battery));
            batteryStyleText2.setText(getResources().getString(R.string.com_device_battery_style_battery));
        }else if (powerType == 1){
            batteryStyleText.setText(getResources().getString(R.string.com_device_battery_style_power));
            batteryStyleText2.setText(getResources().getString(R.string.com_device_battery_style_power));
        }else if (powerType == 3){
            batteryStyleText.setText(getResources().getString(R.string.com_solar_charging));
            batteryStyleText2.setText(getResources().getString(R.string.com_solar_charging));
        }else {
            batteryStyleText.setText(getResources().getString(R.string.com_device_battery_style_battery));
            batteryStyleText2.setText(getResources().getString(R.string.com_device_battery_style_battery));
        }

        // sti is a bitmask: any of bits 0x01, 0x02 or 0x04 shows the battery-use row and bit 0x08
        // shows the recharge row. Example: sti = 9 (0x08 plus 0x01) shows both, sti = 8 shows only
        // recharge, and sti of 0 or less hides both.
        int sti = this.cameraInfo.getSti();
        if (sti > 0) {
            boolean supportBatteryUse = false;
            // The else-if chain amounts to "any of the three low bits"; the order of the branches
            // does not matter because each one sets the same flag.
            if (4 == (sti & 0x04)) {
                supportBatteryUse = true;
            } else if (2 == (sti & 0x02)) {
                supportBatteryUse = true;
            } else if (1 == (sti & 0x01)) {
                supportBatteryUse = true;
            }
            if (supportBatteryUse) {
                this.batteryUseTotalLayout.setVisibility(View.VISIBLE);
            } else {
                this.batteryUseTotalLayout.setVisibility(View.GONE);
            }
            if (8 == (sti & 0x08)) {
                this.rechargeTotalLayout.setVisibility(View.VISIBLE);
            } else {
                this.rechargeTotalLayout.setVisibility(View.GONE);
            }
        } else {
            this.batteryUseTotalLayout.setVisibility(View.GONE);
            this.rechargeTotalLayout.setVisibility(View.GONE);
        }

        // Only hiding happens here; with btl > 0 the lock row keeps the visibility it already has.
        if (cameraInfo.getBtl() <= 0) {
            this.batteryLockLayout.setVisibility(View.GONE);
        }

        // With sps > 0 the solar connection row is shown; status 0 or 1 sets its text, and any
        // other value leaves the text already in the view.
        if (cameraInfo.getSps() > 0) {
            solarConnectLayout.setVisibility(View.VISIBLE);
            if (deviceParams.getSolarConnectStatus() == 0){
                solarConnectText.setText(getString(R.string.com_not_connected));
            }else if (deviceParams.getSolarConnectStatus() == 1){
                solarConnectText.setText(getString(R.string.com_connected));
            }
        } else {
            solarConnectLayout.setVisibility(View.GONE);
        }

        // With pgs > 0 the solar charge row is shown, with status 1, 2 and 3 mapped to the low,
        // medium and high strings; other values leave the text as it is.
        if (cameraInfo.getPgs() > 0) {
            solarChargeLayout.setVisibility(View.VISIBLE);
            if (deviceParams.getSolarRechargeStatus() == 1){
                solarChargeText.setText(getString(R.string.device_setting_wifi_strength_low));
            }else if (deviceParams.getSolarRechargeStatus() == 2){
                solarChargeText.setText(getString(R.string.device_setting_motion_medium));
            }else if (deviceParams.getSolarRechargeStatus() == 3){
                solarChargeText.setText(getString(R.string.device_setting_wifi_strength_high));
            }
        } else {
            solarChargeLayout.setVisibility(View.GONE);
        }

        if (cameraInfo.getSas() > 0) {
            solarPanelAlarmLayout.setVisibility(View.VISIBLE);
            // syncSwitches runs before the listener is attached, so setting the initial state
            // cannot reach BatteryManagerSwitchListener. The listener codes are 0 for the solar
            // alarm, 1 for heating, 2 for low battery and 3 for cold.
            syncSwitches();
            this.solarPanelAlarmSwitch.setOnCheckedChangeListener(new BatteryManagerSwitchListener(this, 0));
        } else {
            solarPanelAlarmLayout.setVisibility(View.GONE);
        }
        if (cameraInfo.getCps() > 0) {
            rechargeWLayout.setVisibility(View.VISIBLE);
            // A reading of zero or below shows "0mW", so negative values never appear in the text.
            if (deviceParams.getSunRechargeW() > 0){
                rechargeWText.setText(deviceParams.getSunRechargeW() + "mW");
            }else {
                rechargeWText.setText("0mW");
            }
        } else {
            rechargeWLayout.setVisibility(View.GONE);
        }
        if (cameraInfo.getBhe() > 0) {
            heatingLayout.setVisibility(View.VISIBLE);
            syncSwitches();
            this.heatingSwitch.setOnCheckedChangeListener(new BatteryManagerSwitchListener(this, 1));
        } else {
            heatingLayout.setVisibility(View.GONE);
        }
        if (cameraInfo.getBhs() > 0) {
            heatingStateLayout.setVisibility(View.VISIBLE);
            // Only heating state 2 shows the heating label; any other state blanks the text but
            // keeps the row visible.
            if (deviceParams.getBatteryHeatingState() == 2){
                heatingStateText.setText(getString(R.string.device_heating));
            }else {
                heatingStateText.setText("");
            }
        } else {
            heatingStateLayout.setVisibility(View.GONE);
        }
        // lwm3 is a bitmask of supported work modes: 0x01 for modeAov1, 0x02 for modeAov2, 0x04
        // for modeAov3 and 0x08 for modeAov4. All four containers are hidden first so only the
        // supported ones reappear; lwm3 = 0x0B, for example, shows modes 1, 2 and 4.
        int lwm3 = cameraInfo.getLwm3();
        if (lwm3 > 0) {
            this.modeLayout.setVisibility(View.VISIBLE);
            this.modeAov1Container.setVisibility(View.GONE);
            this.modeAov2Container.setVisibility(View.GONE);
            this.modeAov3Container.setVisibility(View.GONE);
            this.modeAov4Container.setVisibility(View.GONE);
            if (1 == (0x01 & lwm3)) {
                this.modeAov1Container.setVisibility(View.VISIBLE);
            }
            if (2 == (0x02 & lwm3)) {
                this.modeAov2Container.setVisibility(View.VISIBLE);
            }
            if (4 == (0x04 & lwm3)) {
                this.modeAov3Container.setVisibility(View.VISIBLE);
            }
            if (8 == (0x08 & lwm3)) {
                this.modeAov4Container.setVisibility(View.VISIBLE);
                // Support for modeAov4 locks the mode list, which hides the style and percent rows
                // and so overrides the percent row visibility set earlier.
                setModeLocked(true);
                // spf bits map to seconds per frame: 1 to 1, 2 to 2, 4 to 3, 8 to 5, 16 to 10, 32
                // to 15, 64 to 20, 128 to 30 and 256 to 60. Example: spf = 0x0B (1 + 2 + 8) gives
                // [1, 2, 5]; bits above 256 are ignored.
                if (cameraInfo.getSpf() > 0){
                    captureIntervalLayout.setVisibility(View.VISIBLE);
                    ArrayList supportedIntervals = new ArrayList<>();
                    int spf = cameraInfo.getSpf();
                    if (1 == (spf & 1)) {
                        supportedIntervals.add(1);
                    }
                    if (2 == (spf & 2)) {
                        supportedIntervals.add(2);
                    }
                    if (4 == (spf & 4)) {
                        supportedIntervals.add(3);
                    }
                    if (8 == (spf & 8)) {
                        supportedIntervals.add(5);
                    }
                    if (16 == (spf & 16)) {
                        supportedIntervals.add(10);
                    }
                    if (32 == (spf & 32)) {
                        supportedIntervals.add(15);
                    }
                    if (64 == (spf & 64)) {
                        supportedIntervals.add(20);
                    }
                    if (128 == (spf & 128)) {
                        supportedIntervals.add(30);
                    }
                    if (256 == (spf & 256)) {
                        supportedIntervals.add(60);
                    }
                    if (this.captureIntervalItems == null) {
                        this.captureIntervalItems = new ArrayList<>();
                    }
                    // Each option is named as its seconds, then "s/", then the frame string, so 5
                    // becomes "5s/" followed by com_aov_frame; the option equal to
                    // getFullTimeFrameRate2 becomes selectedCaptureInterval.
                    for (int i = 0; i < supportedIntervals.size(); i++) {
                        SettingItemInfo settingItemInfo = new SettingItemInfo();
                        settingItemInfo.setValue((Integer) supportedIntervals.get(i));
                        settingItemInfo.setName(supportedIntervals.get(i) + "s/" + getString(R.string.com_aov_frame));
                        this.captureIntervalItems.add(settingItemInfo);
                        if (((Integer) supportedIntervals.get(i)).intValue() == this.deviceParams.getFullTimeFrameRate2()) {
                            this.selectedCaptureInterval = (SettingItemInfo) this.captureIntervalItems.get(i);
                        }
                    }
                }else {
                    // With spf at 0 the interval row is hidden, and selectMode(3) below keeps it
                    // hidden in that case.
                    captureIntervalLayout.setVisibility(View.GONE);
                }
            } else {
                // Without modeAov4 the list is unlocked: expand arrows show, descriptions and
                // batteryLayout hide, and the style and percent rows keep their earlier
                // visibility.
                setModeLocked(false);
            }

        }else {
            this.modeLayout.setVisibility(View.GONE);
        }
        if (cameraInfo.getLpp() > 0) {
            lowBatteryLayout.setVisibility(View.VISIBLE);
            syncSwitches();
            this.lowBatterySwitch.setOnCheckedChangeListener(new BatteryManagerSwitchListener(this, 2));
        } else {
            lowBatteryLayout.setVisibility(View.GONE);
        }

        if (cameraInfo.getLtp() > 0) {
            // coldSupported has to be true before this syncSwitches call, because the earlier
            // calls ran with it false; this call hides the cold row again when heating is already
            // on, undoing the VISIBLE set just above.
            coldSupported = true;
            coldLayout.setVisibility(View.VISIBLE);
            syncSwitches();
            this.coldSwitch.setOnCheckedChangeListener(new BatteryManagerSwitchListener(this, 3));
        } else {
            coldLayout.setVisibility(View.GONE);
        }
        // Work modes 0 to 3 select modeAov1 to modeAov4; any other value leaves all four icons as
        // they are.
        currentMode = deviceParams.getBatteryWorkMode();
        selectMode(currentMode);
        // Each clickable view gets its own BatteryManagerTotalClickListener with a distinct code;
        // the codes 0 to 11 do not follow view order (modeAov1Layout has 11, modeAov2Layout has
        // 0), so keep each pairing intact when editing. modeAov4 has no expand listener.
        this.batteryLockLayout.setOnClickListener(new BatteryManagerTotalClickListener(this, 7));
        this.batteryGuideLayout.setOnClickListener(new BatteryManagerTotalClickListener(this, 8));
        this.batteryUseTotalLayout.setOnClickListener(new BatteryManagerTotalClickListener(this, 9));
        this.rechargeTotalLayout.setOnClickListener(new BatteryManagerTotalClickListener(this, 10));
        this.modeAov1Layout.setOnClickListener(new BatteryManagerTotalClickListener(this, 11));
        this.modeAov2Layout.setOnClickListener(new BatteryManagerTotalClickListener(this, 0));
        this.modeAov3Layout.setOnClickListener(new BatteryManagerTotalClickListener(this, 1));
        this.modeAov4Layout.setOnClickListener(new BatteryManagerTotalClickListener(this, 2));
        this.captureIntervalLayout.setOnClickListener(new BatteryManagerTotalClickListener(this, 3));
        this.modeAov1Expand.setOnClickListener(new BatteryManagerTotalClickListener(this, 4));
        this.modeAov2Expand.setOnClickListener(new BatteryManagerTotalClickListener(this, 5));
        this.modeAov3Expand.setOnClickListener(new BatteryManagerTotalClickListener(this, 6));
    }

    @Override
    public final void runAfterLoad() {
        // Although onCreate runs it first, this method binds the views and then calls
        // onBeforeLoad, which needs every field assigned below.
        setTitle2(getResources().getString(R.string.com_camera_setting_battery_management));
        LinearLayout layout = (LinearLayout) findViewById(R.id.group1);

        this.batteryPercentLayout = (RelativeLayout) findViewById(R.id.layout_battery_percent);
        this.batteryPercentText = (TextView) findViewById(R.id.tv_battery_percent);
        this.batteryPercentText2 = (TextView) findViewById(R.id.tv_battery_percent2);
        this.batteryStyleLayout = (RelativeLayout) findViewById(R.id.layout_battery_style);
        this.batteryStyleText = (TextView) findViewById(R.id.tv_battery_style);
        this.batteryStyleText2 = (TextView) findViewById(R.id.tv_battery_style2);
        this.batteryUseTotalLayout = (RelativeLayout) findViewById(R.id.layout_battery_use_total);
        this.rechargeTotalLayout = (RelativeLayout) findViewById(R.id.layout_recharge_total);
        this.batteryGuideLayout = (RelativeLayout) findViewById(R.id.rl_battery_guide);
        this.batteryLockLayout = (RelativeLayout) findViewById(R.id.layout_battery_lock);
        this.solarPanelAlarmLayout = (LinearLayout) findViewById(R.id.ll_solar_panel_alarm);
        this.solarPanelAlarmSwitch = (SwitchButton) findViewById(R.id.switch_solar_panel_alarm);
        this.heatingStateLayout = (RelativeLayout) findViewById(R.id.layout_battery_heating_state);
        this.heatingStateText = (TextView) findViewById(R.id.tv_battery_heating_state);

        this.solarChargeLayout = (RelativeLayout) findViewById(R.id.layout_solar_panel_charge_state);
        this.solarConnectLayout = (RelativeLayout) findViewById(R.id.layout_solar_panel_connect_state);
        this.solarChargeText = (TextView) findViewById(R.id.tv_solar_panel_charge_state);
        this.heatingLayout = (RelativeLayout) findViewById(R.id.layout_heating);
        this.batteryLayout = (RelativeLayout) findViewById(R.id.rl_battery);
        this.solarConnectText = (TextView) findViewById(R.id.tv_solar_panel_connect_state);
        this.heatingSwitch = (SwitchButton) findViewById(R.id.switch_heating);
        this.rechargeWLayout = (RelativeLayout) findViewById(R.id.layout_recharge_w);
        this.rechargeWText = (TextView) findViewById(R.id.tv_recharge_w);
        this.lowBatteryLayout = (LinearLayout) findViewById(R.id.ll_low_bat);
        this.lowBatterySwitch = (SwitchButton) findViewById(R.id.switch_low_bat);
        this.modeLayout = (LinearLayout) findViewById(R.id.ll_mode);
        this.modeAov1Layout = (RelativeLayout) findViewById(R.id.rl_mode_aov1);
        this.modeAov1Expand = (ImageView) findViewById(R.id.iv_mode_aov1_expand);
        this.modeAov1Icon = (ImageView) findViewById(R.id.iv_mode_aov1);
        this.modeAov2Layout = (RelativeLayout) findViewById(R.id.rl_mode_aov2);
        this.modeAov2Expand = (ImageView) findViewById(R.id.iv_mode_aov2_expand);
        this.batteryIcon = (ImageView) findViewById(R.id.iv_battery);
        this.modeAov2Icon = (ImageView) findViewById(R.id.iv_mode_aov2);
        this.modeAov3Layout = (RelativeLayout) findViewById(R.id.rl_mode_aov3);
        this.modeAov3Expand = (ImageView) findViewById(R.id.iv_mode_aov3_expand);
        this.modeAov3Icon = (ImageView) findViewById(R.id.iv_mode_aov3);
        this.modeAov1Container = (LinearLayout) findViewById(R.id.ll_mode_aov1_container);
        this.modeAov1Desc = (TextView) findViewById(R.id.tv_mode_aov1_desc);
        this.modeAov4Container = (LinearLayout) findViewById(R.id.ll_mode_aov4_container);
        this.modeAov4Layout = (RelativeLayout) findViewById(R.id.rl_mode_aov4);
        this.modeAov4Icon = (ImageView) findViewById(R.id.iv_mode_aov4);
        this.modeAov4Desc = (TextView) findViewById(R.id.tv_mode_aov4_desc);
        this.captureIntervalLayout = (RelativeLayout) findViewById(R.id.layout_capture_interval);
        this.captureIntervalText = (TextView) findViewById(R.id.tv_capture_interval);
        this.modeAov2Container = (LinearLayout) findViewById(R.id.ll_mode_aov2_container);
        this.modeAov2Desc = (TextView) findViewById(R.id.tv_mode_aov2_desc);
        this.modeAov3Container = (LinearLayout) findViewById(R.id.ll_mode_aov3_container);
        this.modeAov3Desc = (TextView) findViewById(R.id.tv_mode_aov3_desc);
        this.coldLayout = (RelativeLayout) findViewById(R.id.layout_cold);
        this.coldSwitch = (SwitchButton) findViewById(R.id.switch_cold);
        // Each mode description is two resource strings joined by a newline; modeAov3's text is
        // built separately so that its last sentence can be coloured.
        modeAov1Desc.setText(getString(R.string.com_start_recording_only_event_detected) + "\n" + getString(R.string.com_lowest_power_consumption_maximizing_battery));
        modeAov4Desc.setText(getString(R.string.com_device_continuously_captures_low_frequency) + "\n" + getString(R.string.com_moderate_power_consumption_recommended_solar));
        modeAov2Desc.setText(getString(R.string.com_supports_24_7_continuous_recording) + "\n" + getString(R.string.com_high_power_consumption_detected_recommended));
        String content = getString(R.string.com_default_low_power_mode) + "\n" +
                getString(R.string.com_switch_smart_sensing_mode_external) + "\n" +
                getString(R.string.com_switch_full_power_mode_connected) + "\n";
        String content2 = getString(R.string.com_mode_does_not_support_changing);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // start1 and end1 bracket only content2, so only that sentence is painted orange
        // (#EF830E); SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        int start1 = builder.length();
        builder.append(content2);
        int end1 = builder.length();
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF830E")), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        modeAov3Desc.setText(builder);
        // Called last so that every findViewById result above is already assigned; moving it
        // earlier would make onBeforeLoad touch null views.
        onBeforeLoad();
    }

    public final void syncSwitches() {
        // Reads deviceParams again from DeviceManager so the switches follow the latest cached
        // state; an enable value of 1 means checked, and anything else means unchecked.
        this.deviceParams = DeviceManager.getInstance().deviceParams;
        SwitchButton switchButton = this.solarPanelAlarmSwitch;
        setSwitchStateSilently(switchButton, this.deviceParams.getSolarPanelAlarmEnable() == 1);
        SwitchButton switchButton2 = this.heatingSwitch;
        setSwitchStateSilently(switchButton2, this.deviceParams.getBatteryHeatingEnable() == 1);
        // With cold support, a checked heating switch hides the cold row and an unchecked one
        // shows it. heatingSwitch is read after it was set just above, so these steps have to stay
        // in this order.
        if (this.coldSupported) {
            if (this.heatingSwitch.checked) {
                this.coldLayout.setVisibility(View.GONE);
            } else {
                this.coldLayout.setVisibility(View.VISIBLE);
            }
        }
        SwitchButton switchButton3 = this.lowBatterySwitch;
        setSwitchStateSilently(switchButton3, this.deviceParams.getBatteryLowEnable() == 1);
        SwitchButton switchButton4 = this.coldSwitch;
        setSwitchStateSilently(switchButton4, this.deviceParams.getBatteryColdEnable() == 1);
        // The interval label is only refreshed when onBeforeLoad found an option matching the
        // device's frame rate.
        if (this.selectedCaptureInterval != null){
            com.google.android.gms.common.internal.OooOo00.OooOOOo(this.selectedCaptureInterval, captureIntervalText);
        }
    }


    public final void toggleSwitch2(SwitchButton switchButton) {
        // Flips the checked state while the switch is disabled around setChecked; the switch
        // always ends enabled, even if it was disabled before the call.
        boolean isChecked = switchButton.checked;
        if (isChecked) {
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
     * Sends property "401", the low-temperature protection switch (1 on, 0 off). Unlike
     * sendWorkMode, this always goes through IotCloudManager whatever the iotType, and it does not
     * show a loading indicator.
     */
    public final void sendCaptureInterval(int value) {
        // The value is wrapped in a DeviceParamCallback (code 24) around a BatteryManagerCallback
        // (code 3), which in turn sits inside a ResponseHandler2 (code 23), and is sent as key
        // "401" for the current camera's serial number.
        DeviceManager deviceManager = DeviceManager.getInstance();
        BatteryManagerCallback batteryManagerCallback = new BatteryManagerCallback(this, 3);
        UserRequestManager.getInstance();
        String sn = deviceManager.cameraInfo.getSnNum();
        DeviceParamCallback paramCallback = new DeviceParamCallback(deviceManager, value, batteryManagerCallback, 24);
        JsonObjectWrapper jsonObjectWrapper = StringFormatter.mapOf(value, "401");
        IotCloudManager iotCloudManager = IotCloudManager.getInstance();
        ResponseHandler2 responseHandler2 = new ResponseHandler2(paramCallback, 23);
        iotCloudManager.setDeviceConfigOfCurrent(sn, responseHandler2, (SafeJsonObject) jsonObjectWrapper);
    }

    public final void selectMode(int i) {
        // Logs the requested mode, then for 0 to 3 marks exactly one of the four mode icons as
        // selected; any other value changes nothing beyond the log.
        FileLogger.logInfo("iii----",i+"");
        if (i == 0) {
            currentMode = 0;
            modeAov1Icon.setImageResource(R.drawable.ic_mode_selected);
            modeAov2Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov3Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov4Icon.setImageResource(R.drawable.ic_mode_select);
            this.captureIntervalLayout.setVisibility(View.GONE);
        } else if (i == 1) {
            currentMode = 1;
            modeAov1Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov2Icon.setImageResource(R.drawable.ic_mode_selected);
            modeAov3Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov4Icon.setImageResource(R.drawable.ic_mode_select);
            this.captureIntervalLayout.setVisibility(View.GONE);
        } else if (i == 2) {
            currentMode = 2;
            modeAov1Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov2Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov3Icon.setImageResource(R.drawable.ic_mode_selected);
            modeAov4Icon.setImageResource(R.drawable.ic_mode_select);
            this.captureIntervalLayout.setVisibility(View.GONE);
        } else if (i == 3) {
            currentMode = 3;
            modeAov1Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov2Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov3Icon.setImageResource(R.drawable.ic_mode_select);
            modeAov4Icon.setImageResource(R.drawable.ic_mode_selected);
            // Only mode 3 can show the interval row, and only when spf > 0; the other modes always
            // hide it.
            this.captureIntervalLayout.setVisibility(cameraInfo.getSpf() > 0 ? View.VISIBLE:View.GONE);
        }
    }
    public final void setModeLocked(boolean b) {
        // When locked, the arrows of the first three modes hide and their descriptions and
        // batteryLayout show; unlocking reverses those. modeAov4 has no arrow or description that
        // this method toggles.
        modeAov1Expand.setVisibility(b ? View.GONE : View.VISIBLE);
        modeAov2Expand.setVisibility(b ? View.GONE : View.VISIBLE);
        modeAov3Expand.setVisibility(b ? View.GONE : View.VISIBLE);

        modeAov1Desc.setVisibility(b ? View.VISIBLE : View.GONE);
        modeAov2Desc.setVisibility(b ? View.VISIBLE : View.GONE);
        modeAov3Desc.setVisibility(b ? View.VISIBLE : View.GONE);
        batteryLayout.setVisibility(b ? View.VISIBLE : View.GONE);

        // Only the locked case touches the style and percent rows; unlocking does not bring them
        // back.
        if (b){
            batteryStyleLayout.setVisibility(View.GONE);
            batteryPercentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before runAfterLoad, or its findViewById calls would
        // return null.
        setContentView(R.layout.activity_battery_manager_total);
        runAfterLoad();
    }

}
