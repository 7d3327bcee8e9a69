/*
 * Lets the user pick the camera's anti-flicker mode among the close, 50Hz, 60Hz and auto rows. It
 * shows only the rows whose bits are set in the camera's flk value and marks the current mode with
 * a selected icon. onCreate sets the layout and calls runAfterLoad, which looks up every view and
 * then calls onBeforeLoad; onBeforeLoad uses those views, so that order must hold. A choice goes
 * through setAntiflicker, which swaps the icons at once, shows loading, and hands the new mode to
 * an IoT cloud path or to the device controller. antiflickerMode is the state shared by the icon
 * helpers.
 */
package com.dormelin.weeye.view.activity.setting;

import app.json.SafeJsonObject;
import app.devicesetup.adapter.CommonHelper;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;

import app.callback11.AntiflickerListener;
import app.callback11.AppConfig2;
import app.callback11.CallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.HttpResponseHolder;
import app.callback11.IotCloudManager;
import app.callback11.ResponseDispatcher2;
import app.callback11.UserRequestManager;
import app.encoding.StringFormatter;
import http.HttpRequest2;
import app.fenrofen.http.StringResponseHandler;
import app.json.JsonObjectWrapper;
import app.params.RequestParamsHelper;
import app.adddevice.BackgroundJobTask;

import java.util.HashMap;

public class NoGlitterActivity extends BaseActivity {
    /**
     * Same value as the mode that refreshSelection and getSelectedIcon map to the close row.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Starts at -1, which matches no branch: refreshSelection then does nothing and
     * getSelectedIcon returns the auto icon.
     */
    public int antiflickerMode = -1;

    public CameraInfo cameraInfo;
    public RelativeLayout closeLayout;
    public RelativeLayout layout50Hz;
    public RelativeLayout layout60Hz;
    public RelativeLayout layoutAuto;

    public ImageView selectCloseIcon;
    public ImageView select50HzIcon;
    public ImageView select60HzIcon;
    public ImageView selectAutoIcon;

    /**
     * These flags record which rows onBeforeLoad made visible. They are checked in bit order so
     * that a divider appears only between two visible rows.
     */
    public boolean hasCloseOption = false;
    public boolean has50HzOption = false;
    public boolean has60HzOption = false;

    public View dividerClose;
    public View divider50Hz;
    public View divider60Hz;

    /**
     * Built during construction, so it uses the looper of the thread creating the activity; its
     * messages go to an ActivityMessageHandler made with this activity and index 14.
     */
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 14));


    /**
     * Updates the UI before any reply arrives. The old icon is reset while antiflickerMode still
     * holds the previous mode, so the reset must come before the assignment.
     */
    public static void setAntiflicker(NoGlitterActivity act, int newAntiflicker) {
        act.refreshSelection();
        act.antiflickerMode = newAntiflicker;
        ImageView selectedIcon = act.getSelectedIcon();
        selectedIcon.setImageResource(R.drawable.ic_mode_selected);
        // Loading stays visible until a callback from the chosen path reacts; every path reports
        // through callbackDispatcher2, directly or wrapped.
        act.setLoadingVisible(true);
        DeviceManager manager = DeviceManager.getInstance();
        int antiflicker = act.antiflickerMode;
        SettingCallbackDispatcher2 callbackDispatcher2 = new SettingCallbackDispatcher2(act, 18);
        // The IoT check uses DeviceManager's cameraInfo, not this activity's field, so both must
        // describe the same camera.
        if (DeviceManager.isIotDevice(manager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = manager.cameraInfo.getIotType();
            manager.cameraInfo.getAwsThingName();
            String snNum = manager.cameraInfo.getSnNum();
            ResultDispatcher resultDispatcher = new ResultDispatcher(manager, antiflicker, callbackDispatcher2, 10);
            requestManager.getClass();
            // For iotType 2 the mode, paired with "202", is wrapped under "desired" and then
            // "state", and a BackgroundJobTask is started with index 1 around resultDispatcher.
            if (iotType == 2) {
                JsonObjectWrapper desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(antiflicker, "202"));
                JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
                jsonObjectWrapper.put("state", desired);
                new BackgroundJobTask(new CallbackDispatcher(resultDispatcher, 1)).execute(new Void[0]);
            } else if (iotType == 3) {
                JsonObjectWrapper property = StringFormatter.mapOf(antiflicker, "202");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultDispatcher, (SafeJsonObject) property);
            } else {
                HashMap map = new HashMap();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLogin()) {
                    map.put("phoneCode", CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                }
                FenrofenApplication myApplication = (FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application;
                CommonHelper.putLanguageParams(myApplication, map, "lngType", "t");
                JsonObjectWrapper params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "202", antiflicker);
                String paramsText = params.toString();
                // The serialized parameters join the map that setParams sends later; the check
                // keeps a null value out of it.
                if (paramsText != null) {
                    map.put("", paramsText);
                }
                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;
                StringBuilder builder = com.google.android.gms.common.internal.OooOo00.OooOO0(params, new StringBuilder("--->setAntiflicker: "), "tag");
                formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(builder, AppConfig2.userId, requestManager);
                // %1$s takes snNum and %2$s takes formatArgs[1]. For sn "ABC" the URL becomes
                // /fenrofen/app/iot/model/set?sn=ABC&iotType=4&countryCode= followed by that
                // value.
                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
                HttpRequest2 httpRequest2 = new HttpRequest2(url);
                HashMap hashMap = new HashMap();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.isLogin()) {
                    hashMap.put("phoneCode", CommonHelper.putUserParams(userInfo2, hashMap, "userToken", "userID", "countryCode"));
                }
                FenrofenApplication application = (FenrofenApplication) RequestParamsHelper.putAppParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application;
                CommonHelper.putLanguageParams(application, hashMap, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap, "sourceApp", AppConfig2.deviceType, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, hashMap, httpRequest2, map, "\u8bf7\u6c42\u53c2\u6570:");
                httpRequest2.setParams(map);
                httpRequest2.tag = manager;
                httpRequest2.execute(new StringResponseHandler(new ResponseDispatcher2(resultDispatcher, 2)));
            }
        } else {
            FenrofenDeviceController deviceController = manager.deviceController;
            if (deviceController == null) {
                // Error 101 is reported when there is no controller, after the icons already show
                // the new mode.
                callbackDispatcher2.onError2(101, "FenrofenDeviceController is null");
            } else {
                HttpResponseHolder httpResponseHolder = new HttpResponseHolder(manager, antiflicker, callbackDispatcher2, 0);
                // A connected controller takes the mode at once; otherwise runWhenReady defers the
                // same call with the same response holder.
                if (deviceController.isConnected()) {
                    deviceController.setAntiflicker(antiflicker, httpResponseHolder);
                } else {
                    deviceController.runWhenReady(new AntiflickerListener(deviceController, antiflicker, httpResponseHolder));
                }
            }
        }
    }

    @Override
    public final void onBeforeLoad() {
        this.cameraInfo = DeviceManager.getInstance().cameraInfo;

        if (this.cameraInfo == null) {
            finish();
            return;
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        int flk = this.cameraInfo.getFlk();
        if (flk > 0) {
            // Bit 8 is the close row, 1 is 50Hz, 2 is 60Hz and 4 is auto. For example, flk 5 shows
            // 50Hz and auto but no dividers, because neither close nor 60Hz is present. A flk of 0
            // or less shows no rows.
            if (8 == (flk & 8)) {
                this.hasCloseOption = true;
                this.closeLayout.setVisibility(View.VISIBLE);
            }
            if (1 == (flk & 1)) {
                this.has50HzOption = true;
                this.layout50Hz.setVisibility(View.VISIBLE);
                if (this.hasCloseOption) {
                    this.dividerClose.setVisibility(View.VISIBLE);
                }
            }
            if (2 == (flk & 2)) {
                this.has60HzOption = true;
                this.layout60Hz.setVisibility(View.VISIBLE);
                if (this.has50HzOption) {
                    this.divider50Hz.setVisibility(View.VISIBLE);
                }
            }
            if (4 == (flk & 4)) {
                this.layoutAuto.setVisibility(View.VISIBLE);
                if (this.has60HzOption) {
                    this.divider60Hz.setVisibility(View.VISIBLE);
                }
            }
        }
        // The stored mode is read from the device params whatever flk is, so a mode outside 0 to 2
        // checks the auto icon.
        this.antiflickerMode = deviceParams.getAntiflicker();
        this.getSelectedIcon().setImageResource(R.drawable.ic_mode_selected);

        // The listener indexes 0 to 3 follow the same order as the mode numbers used by
        // getSelectedIcon.
        this.closeLayout.setOnClickListener(new NoGlitterClickListener(this, 0));
        this.layout50Hz.setOnClickListener(new NoGlitterClickListener(this, 1));
        this.layout60Hz.setOnClickListener(new NoGlitterClickListener(this, 2));
        this.layoutAuto.setOnClickListener(new NoGlitterClickListener(this, 3));
    }

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getResources().getString(R.string.com_device_shine_setting));

        this.dividerClose = this.findViewById(R.id.v_close);
        this.divider50Hz = this.findViewById(R.id.v_50Hz);
        this.divider60Hz = this.findViewById(R.id.v_60Hz);

        this.closeLayout = (RelativeLayout) this.findViewById(R.id.rl_close);
        this.selectCloseIcon = (ImageView) this.findViewById(R.id.iv_select_close);

        this.layout50Hz = (RelativeLayout) this.findViewById(R.id.rl_50Hz);
        this.select50HzIcon = (ImageView) this.findViewById(R.id.iv_select_50Hz);

        this.layout60Hz = (RelativeLayout) this.findViewById(R.id.rl_60Hz);
        this.select60HzIcon = (ImageView) this.findViewById(R.id.iv_select_60Hz);

        this.layoutAuto = (RelativeLayout) this.findViewById(R.id.rl_auto);
        this.selectAutoIcon = (ImageView) this.findViewById(R.id.iv_select_auto);

        this.onBeforeLoad();
    }


    /**
     * Resets only the icon of the current mode to the unselected drawable; a mode outside 0 to 3
     * changes nothing.
     */
    public final void refreshSelection() {
        if (this.antiflickerMode == 0) {
            this.selectCloseIcon.setImageResource(R.drawable.ic_mode_select);

        } else if (this.antiflickerMode == 1) {
            this.select50HzIcon.setImageResource(R.drawable.ic_mode_select);


        } else if (this.antiflickerMode == 2) {
            this.select60HzIcon.setImageResource(R.drawable.ic_mode_select);


        } else if (this.antiflickerMode == 3) {
            this.selectAutoIcon.setImageResource(R.drawable.ic_mode_select);
        }
    }

    /**
     * Maps mode 0, 1 and 2 to the close, 50Hz and 60Hz icons; every other value, including 3 and
     * -1, falls through to the auto icon.
     */
    public final ImageView getSelectedIcon() {
        if (this.antiflickerMode == 0) {
            return this.selectCloseIcon;
        }
        if (this.antiflickerMode == 1) {
            return this.select50HzIcon;
        }
        if (this.antiflickerMode == 2) {
            return this.select60HzIcon;
        }
        return this.selectAutoIcon;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.setContentView(R.layout.activity_no_glitterctivity);
        this.runAfterLoad();
    }

}
