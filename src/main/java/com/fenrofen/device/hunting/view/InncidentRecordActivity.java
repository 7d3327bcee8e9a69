/*
 * Event-record settings screen for one camera. On creation it reads capability bit masks from
 * DeviceManager's shared cameraInfo and shows only the supported capture modes, photo resolutions,
 * photo counts and watermark rows. It then draws the current values from DeviceManager's
 * deviceParams through updateModeViews. Rows and switches report to TabClickListener and
 * MarkSwitchListener, each built with an index. setAlarmMode shows a loading indicator and sends
 * the chosen mode by a path picked from the device's IoT type. The answer returns through the
 * handler as message 2000 into showSettingItem, which hides the indicator and redraws.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.callback5.MultiListener;

import app.encoding.StringFormatter;

import maps.delegate.CallbackDispatcher;

import app.bridge.AlarmModeCallback;

import app.util.CommonUtils;

import app.dialog2.BottomDialog;

import app.hunting.listener.SettingMessageHandler;
import app.hunting.listener.TabClickListener;
import app.hunting.listener.MarkSwitchListener;

import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.callback11.AppConfig2;
import app.callback11.ParamSetCallback2;
import app.callback11.DeviceManager;
import app.callback11.SettingResponseHandler;

import http.HttpRequest2;

import app.json.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import app.fenrofen.http.StringResponseHandler;

public class InncidentRecordActivity extends BaseActivity {
    public RelativeLayout videoPicLayout;
    public RelativeLayout moonLayout;
    public RelativeLayout temperatureLayout;
    public RelativeLayout videoModeLayout;
    public LinearLayout picManagerLayout;
    public LinearLayout picInfoLayout;
    public ImageView videoPicModeIcon, picModeIcon, videoModeIcon;
    public CameraInfo cameraInfo;
    public SDCardInfo sdCardInfo;
    public RelativeLayout picResolutionLayout;
    public TextView picResolutionText;
    public BottomDialog picResolutionDialog;
    /**
     * The resolution row's current choice; it starts as an empty item so the label can be set even
     * when no listed value matches the device.
     */
    public SettingItemInfo selectedResolution = new SettingItemInfo();
    /**
     * Filled once in initData from the pwh JSON; each key parsed to an int becomes the item value
     * and each JSON value becomes its label.
     */
    public ArrayList resolutionList = new ArrayList();
    public ItemSelectSecondAdapter resolutionAdapter;

    public RelativeLayout picNumLayout;
    public TextView picNumText;
    public BottomDialog picNumDialog;
    public SettingItemInfo selectedPicNum = new SettingItemInfo();
    public ArrayList picNumList = new ArrayList();
    public ItemSelectSecondAdapter picNumAdapter;
    /**
     * Value given to any pwh key that does not parse as an integer.
     */
    public final static int defaultValue = 0;
    public SwitchButton timeSwitch, temperatureSwitch, moonSwitch;
    public RelativeLayout picTimeLayout,picModeLayout;
    /**
     * Mode last read from deviceParams; updateModeViews marks the photo icon for 0, the video icon
     * for 1 and the video-plus-photo icon for anything else.
     */
    public int alarmMode;
    /**
     * SettingMessageHandler bound to this activity dispatches this handler's messages.
     */
    public final Handler handler = new Handler(new SettingMessageHandler(this, 1));
    /**
     * The item the user just set in the resolution or picture-count list: ActionDispatcher kind 14
     * (the set's answer) writes it before it sends message 2000, which showSettingItem shows.
     */
    public SettingItemInfo settingItemInfo;

    /**
     * Message 2000: the screen shows the device's settings as the set left them (a mode picked
     * too); the item just set becomes its row's selection and its label; which row is told by the
     * list that holds it.
     */
    public final void showSettingItem() {
        // Hides the loading indicator before anything else, so it goes away even when no item was
        // set.
        dismissLoading();
        // Redraws from deviceParams first, so the item just set then overrides whatever selection
        // updateModeViews matched.
        updateModeViews();
        if (settingItemInfo == null) {
            return;
        }
        // contains relies on SettingItemInfo's equals; an item found in neither list changes no
        // row.
        if (resolutionList.contains(settingItemInfo)) {
            selectedResolution = settingItemInfo;
            picResolutionText.setText(selectedResolution.getName());
        } else if (picNumList.contains(settingItemInfo)) {
            selectedPicNum = settingItemInfo;
            picNumText.setText(selectedPicNum.getName());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView looks up any view id, or findViewById
        // returns nothing.
        setContentView(R.layout.activity_inncident_record);
        // initView must come first, because initData sets visibility and listeners on the views it
        // stores.
        initView();
        initData();
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.com_event_record));
        videoPicLayout = findViewById(R.id.rl_mode_video_pic);
        TextView videoPicText = findViewById(R.id.tv_mode_video_pic);
        videoPicModeIcon = findViewById(R.id.iv_mode_video_pic);
        videoModeLayout =  findViewById(R.id.rl_mode_video);
        TextView videoModeText = findViewById(R.id.tv_mode_video);
        videoModeIcon =  findViewById(R.id.iv_mode_video);
        picModeLayout = findViewById(R.id.rl_mode_pic);
        TextView picModeText = findViewById(R.id.tv_mode_pic);
        picModeIcon =   findViewById(R.id.iv_mode_pic);

        picManagerLayout = findViewById(R.id.ll_pic_manager);
        picResolutionLayout = findViewById(R.id.layout_pic_resolution);
        picResolutionText = findViewById(R.id.tv_pic_resolution);
        ImageView picResolutionIcon = findViewById(R.id.iv_pic_resolution);
        picNumLayout = findViewById(R.id.layout_pic_num);
        picNumText =findViewById(R.id.tv_pic_num);
        ImageView picNumIcon =  findViewById(R.id.iv_pic_num);
        picInfoLayout =findViewById(R.id.ll_pic_info);
        picTimeLayout =findViewById(R.id.layout_pic_time);
        timeSwitch =findViewById(R.id.switch_pic_time);
        temperatureLayout =findViewById(R.id.layout_pic_temperature);
        temperatureSwitch =findViewById(R.id.switch_pic_temperature);
        moonLayout =findViewById(R.id.layout_pic_moon);
        moonSwitch =findViewById(R.id.switch_pic_moon);

    }

    @Override
    public final void initData() {
        // cameraInfo is read from the shared DeviceManager singleton and is used below without a
        // null check.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        // arm, pno and osd are bit masks of the options the device supports
        int arm = cameraInfo.getArm();
        // Example: arm = 5 (binary 101) shows the video-plus-photo row (bit 1) and the photo row
        // (bit 4) and leaves the video row hidden. A value of zero or below closes the screen, but
        // the rest of this method still runs after finish().
        if (arm > 0) {
            videoPicLayout.setVisibility(View.GONE);
            videoModeLayout.setVisibility(View.GONE);
            picModeLayout.setVisibility(View.GONE);
            if (1 == (arm & 1)) {
                videoPicLayout.setVisibility(View.VISIBLE);
            }
            if (2 == (arm & 2)) {
                videoModeLayout.setVisibility(View.VISIBLE);
            }
            if (4 == (arm & 4)) {
                picModeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }

        // Both fields are set at declaration, so these guards matter only if something assigned
        // null to them beforehand.
        if (null == resolutionList){
            resolutionList = new ArrayList();
        }
        if (null == selectedResolution){
            selectedResolution = new SettingItemInfo();
        }
        // Example: a key "3" yields an item with value 3; a key such as "x" yields value 0 through
        // defaultValue.
        if (!CommonUtils.isEmptyJsonObject(cameraInfo.getPwh())) {
            picResolutionLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject(cameraInfo.getPwh());
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    SettingItemInfo settingItemInfo = new SettingItemInfo(CommonUtils.parseIntOrDefault(key,defaultValue), value.toString());
                    resolutionList.add(settingItemInfo);

                }
                // Reverses whatever order JSONObject.keys() produced, so the final row order
                // follows that iteration order.
                Collections.reverse(resolutionList);
            } catch (JSONException e) {
                // A malformed pwh string is rethrown unchecked and ends the activity with a crash.
                throw new RuntimeException(e);
            }
        } else {
            picResolutionLayout.setVisibility(View.GONE);
        }


        if (null == picNumList){
            picNumList = new ArrayList();
        }
        if (null == selectedPicNum){
            selectedPicNum = new SettingItemInfo();
        }
        int pnoValue = cameraInfo.getPno();
        // Bit n of pno adds an item with value n and label n+1. Example: pno = 6 (binary 110) adds
        // (1,"2") and (2,"3"). The items are appended, so running this twice would list them
        // twice.
        if (pnoValue > 0) {
            picNumLayout.setVisibility(View.VISIBLE);
            if (1 == (pnoValue & 1)) {
                picNumList.add(new SettingItemInfo(0,"1"));
            }
            if (2 == (pnoValue & 2)) {
                picNumList.add(new SettingItemInfo(1,"2"));
            }
            if (4 == (pnoValue & 4)) {
                picNumList.add(new SettingItemInfo(2,"3"));
            }
            if (8 == (pnoValue & 8)) {
                picNumList.add(new SettingItemInfo(3,"4"));
            }
            if (16 == (pnoValue & 16)) {
                picNumList.add(new SettingItemInfo(4,"5"));
            }
            if (32 == (pnoValue & 32)) {
                picNumList.add(new SettingItemInfo(5,"6"));
            }
            if (64 == (pnoValue & 64)) {
                picNumList.add(new SettingItemInfo(6,"7"));
            }
            if (128 == (pnoValue & 128)) {
                picNumList.add(new SettingItemInfo(7,"8"));
            }
        } else {
            picNumLayout.setVisibility(View.GONE);
        }

        int osdValue = cameraInfo.getOsd();
        // Bits 1, 2 and 4 of osd show the time, temperature and moon watermark rows.
        if (osdValue > 0) {
            picInfoLayout.setVisibility(View.VISIBLE);
            picTimeLayout.setVisibility(View.GONE);
            temperatureLayout.setVisibility(View.GONE);
            moonLayout.setVisibility(View.GONE);
            if (1 == (osdValue & 1)) {
                picTimeLayout.setVisibility(View.VISIBLE);
            }
            if (2 == (osdValue & 2)) {
                temperatureLayout.setVisibility(View.VISIBLE);
            }
            if (4 == (osdValue & 4)) {
                moonLayout.setVisibility(View.VISIBLE);
            }
        } else {
            picInfoLayout.setVisibility(View.GONE);
        }


        // Draws the current device state before any listeners are attached. At this point
        // deviceParams may still hold cached values.
        updateModeViews();
        // Indices 0 to 4 tell TabClickListener which row was tapped: photo, video, video plus
        // photo, resolution, photo count.
        picModeLayout.setOnClickListener(new TabClickListener(this,0));
        videoModeLayout.setOnClickListener(new TabClickListener(this,1));
        videoPicLayout.setOnClickListener(new TabClickListener(this,2));
        picResolutionLayout.setOnClickListener(new TabClickListener(this,3));
        picNumLayout.setOnClickListener(new TabClickListener(this,4));
        // Indices 0 to 2 tell MarkSwitchListener which watermark switch changed: time,
        // temperature, moon.
        timeSwitch.setOnCheckedChangeListener(new MarkSwitchListener(this,0));
        temperatureSwitch.setOnCheckedChangeListener(new MarkSwitchListener(this,1));
        moonSwitch.setOnCheckedChangeListener(new MarkSwitchListener(this,2));
        // Asks for the SD card info. The result arrives through MultiListener with selector
        // 14.
        DeviceManager.getInstance().connectDevice(new MultiListener(this,14));
    }


    /**
     * Sends the mode value enable under parameter key "313". paramSetCallback wraps resultCallback
     * (kind 10) so the device's answer reaches this activity. Nothing is sent when the camera is
     * not an IoT device.
     */
    public final void setAlarmMode(int enable){
        setLoadingVisible(true);
        DeviceManager deviceManager = DeviceManager.getInstance();
        AlarmModeCallback resultCallback = new AlarmModeCallback(this, 10);
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            ParamSetCallback2 paramSetCallback = new ParamSetCallback2(deviceManager, enable, resultCallback, 0);
            // IoT type 2 runs a BackgroundJobTask through CallbackDispatcher kind 23, type 3 goes
            // through IotCloudManager's config set, and any other IoT type falls through to the
            // HTTP request below.
            if (iotType == 2) {
                SafeJsonObject desiredState = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "313"));
                new SafeJsonObject().put("state", desiredState);
                new BackgroundJobTask(new CallbackDispatcher(paramSetCallback, 23)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject iotParams = StringFormatter.mapOf(enable, "313");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramSetCallback, iotParams);
                return;
            }
            // Body parameters for the HTTP request. The user token, id and country code are added
            // only when logged in, and app and language fields are always added.
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                requestParams.put("phoneCode", CommonHelper.putUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(requestParams, "phoneType", "a", "appVer", "appVerCode").application,
                    requestParams, "lngType", "t");
            // The mode pair is added under the device type and key "313"; a null result is not
            // added.
            String paramValue = StringFormatter.putPairToJson(requestParams, "sourceApp", AppConfig2.deviceType, "313", enable);
            if (paramValue != null) {
                requestParams.put("", paramValue);
            }
            StringBuilder urlBuilder = StringFormatter.appendAndSend("--->setAlarmMode--IOT: snNum: ", snNum, enable, "; enable: ",
                    "UserRequestManager").append(AppConfig2.userId);
            // The serial number and the user's country code fill %1$s and %2$s in the request
            // path.
            String url = OooOo00.OooO0oo("/vendorcam/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                    new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()}, urlBuilder);
            HttpRequest2 request = new HttpRequest2(url);
            // A second map is built the same way and passed, together with requestParams, to
            // OooOo00.OooOo0 before the body is set.
            HashMap signParams = new HashMap<>();
            UserInfo signUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                signParams.put("phoneCode", CommonHelper.putUserParams(signUserInfo, signParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(signParams, "phoneType", "a", "appVer", "appVerCode").application,
                    signParams, "lngType", "t");
            OooOo00.OooOOoo(signParams, "sourceApp", AppConfig2.deviceType, signParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, signParams, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(requestParams);
            // The DeviceManager instance is attached to the request as its tag.
            request.tag = deviceManager;
            // The reply is read as a string and then handed to SettingResponseHandler kind 13,
            // which receives paramSetCallback.
            request.enqueue(new StringResponseHandler(new SettingResponseHandler(13, requestManager, paramSetCallback)));
        }
    }

    /**
     * Redraws the whole screen from DeviceManager's deviceParams. Exactly one mode icon is marked
     * selected. Mode 1 hides the picture manager and picture info sections; the other modes show
     * the manager, and show info only when osd is above 0.
     */
    public final void updateModeViews() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        alarmMode = deviceParams.getAlarmMode();
        if (alarmMode == 0){
            picModeIcon.setImageResource(R.drawable.ic_mode_selected);
            videoModeIcon.setImageResource(R.drawable.ic_mode_select);
            videoPicModeIcon.setImageResource(R.drawable.ic_mode_select);
            picManagerLayout.setVisibility(View.VISIBLE);
            if (cameraInfo.getOsd() > 0){
                picInfoLayout.setVisibility(View.VISIBLE);
            }
        } else if (alarmMode == 1){
            picModeIcon.setImageResource(R.drawable.ic_mode_select);
            videoModeIcon.setImageResource(R.drawable.ic_mode_selected);
            videoPicModeIcon.setImageResource(R.drawable.ic_mode_select);
            picManagerLayout.setVisibility(View.GONE);
            picInfoLayout.setVisibility(View.GONE);

        } else {
            picModeIcon.setImageResource(R.drawable.ic_mode_select);
            videoModeIcon.setImageResource(R.drawable.ic_mode_select);
            videoPicModeIcon.setImageResource(R.drawable.ic_mode_selected);
            picManagerLayout.setVisibility(View.VISIBLE);
            if (cameraInfo.getOsd() > 0){
                picInfoLayout.setVisibility(View.VISIBLE);
            }
        }

        // Keeps the last item whose value equals the photo ratio; if none matches,
        // selectedResolution keeps its previous item, at first the empty one.
        for (SettingItemInfo settingItemInfo : (ArrayList<SettingItemInfo>)resolutionList){
            int id =settingItemInfo.getValue();
            if (id == deviceParams.getPhotoRatio()){
                selectedResolution = settingItemInfo;
            }
        }
        picResolutionText.setText(selectedResolution.getName());

        // Same matching for photo count. Example: photoNum 2 selects the item (2,"3") when pno bit
        // 4 was set.
        for (SettingItemInfo settingItemInfo : (ArrayList<SettingItemInfo>)picNumList){
            int id =settingItemInfo.getValue();
            if (id == deviceParams.getPhotoNum()){
                selectedPicNum = settingItemInfo;
            }
        }
        picNumText.setText(selectedPicNum.getName());

        //拍照水印
        setSwitchStateSilently(timeSwitch,deviceParams.getMarkTime() == 1);
        setSwitchStateSilently(temperatureSwitch,deviceParams.getMarkTemperature() == 1);
        setSwitchStateSilently(moonSwitch,deviceParams.getMarkMoon() == 1);
    }

}
