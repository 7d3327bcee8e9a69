/*
 * Backs a device settings screen. initArgs fills a list of selectable entries and a current
 * selection for the setting kind picked by pageType, mostly from the device parameters cached in
 * the DeviceManager singleton. The setter methods push a chosen value back to the device. Each
 * setter first asks DeviceManager whether the camera feature route applies. If it does, the setter
 * picks one of three paths by the camera's iotType: a background job, an IoT cloud call, or an
 * HTTP request to the iot model endpoint. Otherwise it uses the local device controller. Results
 * come back through callback objects built around this page.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FoodShortageDetectionData;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.adddevice.BackgroundJobTask;
import app.callback11.SettingResponseHandler;
import app.callback11.CallbackDispatcher3;
import app.callback11.CallbackDispatcher6;
import app.callback11.CallbackRouter;
import app.callback11.AppConfig2;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.HttpResponseHolder;
import app.callback11.IotCloudManager;
import app.callback11.MultiCallbackAdapter;
import app.callback11.ParamSetCallback2;
import app.callback11.ResponseHandler3;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;
import app.devicesetup.adapter.CommonHelper;
import app.encoding.StringFormatter;
import app.hunting.listener.SettingMessageHandler;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.restore.SettingParamListener;
import dispatch6.EnableCallback;

public final class DeviceSettingPage extends CameraSettingBase {
    /**
     * Fixed at construction and used by initArgs to pick a branch. Values 0 to 5 have their own
     * branches, and any other value takes the sleep-delay branch.
     */
    public final int pageType;

    /**
     * Current selection. Most branches of initArgs make it a SettingItemInfo whose value is the
     * chosen entry. Branch 2 instead casts it to ArrayList and adds one minute list per hour, so
     * it must already hold a list before that branch runs.
     */
    public Serializable settingItem;
    /**
     * Choices offered to the user. It holds SettingItemInfo entries in most branches and two-digit
     * hour strings in branch 2. initArgs only appends to it and never clears it, so a second call
     * on the same instance adds the entries again.
     */
    public ArrayList itemList;
    /**
     * Set only by the activity constructor; the int constructor leaves handler and activity null.
     */
    public Handler handler;
    public BaseActivity activity;

    /**
     * Leaves settingItem and itemList null; every initArgs branch except 2 creates them when they
     * are missing.
     */
    public DeviceSettingPage(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Fixes pageType to 0 and builds a Handler whose callback is a SettingMessageHandler holding
     * this page, so messages posted to handler reach that callback.
     */
    public DeviceSettingPage(DecibelAlarmActivity activity) {
        this.pageType = 0;
        this.handler = new Handler(new SettingMessageHandler(this, 12));
        this.activity = activity;
    }

    /**
     * Every branch calls super.initArgs first. Branches that read the cached deviceParams return
     * early when none are cached, leaving itemList without new entries and the selection at its
     * defaults. The default branch instead queries the device and lets its listener fill the
     * selection later.
     */
    @Override
    public final void initArgs(Context context, Bundle bundle) {
        switch(pageType) {
            // Sound detection: one entry per name in com_setting_name, each carrying the current
            // sound detection enable flag. The selection takes the stored enable flag and
            // sensitivity.
            case 0:
                super.initArgs(context, bundle);
                if(settingItem == null){
                    this.settingItem = new SettingItemInfo();
                }
                if(itemList == null){
                    itemList = new ArrayList();
                }
                // The params are read once here, so later changes to them show only after initArgs
                // runs again.
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                if(deviceParams != null){
                    {
                        // Names and values are read with the same index, so com_setting_value
                        // needs at least as many entries as com_setting_name. For example, three
                        // names and three values give three entries, with name i paired with value
                        // i.
                        String[] names = context.getResources().getStringArray(R.array.com_setting_name);
                        int[] values = context.getResources().getIntArray(R.array.com_setting_value);
                        int i = 0;
                        while (i < names.length) {
                            SettingItemInfo localBean = new SettingItemInfo();
                            localBean.setEnable(deviceParams.getSoundDetEnable());
                            localBean.setName(names[i]);
                            localBean.setValue(values[i]);
                            itemList.add(localBean);
                            ++i;
                        }
                        ((SettingItemInfo)this.settingItem).setEnable(deviceParams.getSoundDetEnable());
                        ((SettingItemInfo)this.settingItem).setValue(deviceParams.getSoundDetSensitivity());
                        return;
                    }
                }
                return;
            // Same steps as branch 0, producing the same list and selection from the sound
            // detection fields.
            case 1:
                super.initArgs(context, bundle);
                if(settingItem == null){
                    this.settingItem = new SettingItemInfo();
                }
                if(itemList == null){
                    itemList = new ArrayList();
                }
                DeviceParams deviceParams2 = DeviceManager.getInstance().deviceParams;
                if(deviceParams2 != null){
                    {
                        String[] names = context.getResources().getStringArray(R.array.com_setting_name);
                        int[] values = context.getResources().getIntArray(R.array.com_setting_value);
                        int i = 0;
                        while (i < names.length) {
                            SettingItemInfo localBean = new SettingItemInfo();
                            localBean.setEnable(deviceParams2.getSoundDetEnable());
                            localBean.setName(names[i]);
                            localBean.setValue(values[i]);
                            itemList.add(localBean);
                            ++i;
                        }
                        ((SettingItemInfo)this.settingItem).setEnable(deviceParams2.getSoundDetEnable());
                        ((SettingItemInfo)this.settingItem).setValue(deviceParams2.getSoundDetSensitivity());
                        return;
                    }
                }
                return;
            // Time picker data: itemList gets the hour labels "00" to "23", and settingItem gets
            // the minute list added once per hour. All 24 additions refer to the same minuteList
            // object, so a change to it shows under every hour.
            case 2:
        {
            super.initArgs(context, bundle);
            {
                ArrayList minuteList = new ArrayList();
                int i = 0;
                int minute = 0;
                // fills the minute list "00".."59" and returns the next minute
                while (minute <= 59) {
                    minute = app.encoding.StringFormatter.addFormatted(Locale.CHINA, "%02d", new Object[]{minute}, minuteList, minute, 1);
                }
                while (i < 24) {
                    // The explicit Locale fixes the digits %02d produces, independent of the
                    // device's default locale.
                    this.itemList.add(String.format(Locale.CHINA, "%02d", i));
                    ((ArrayList) this.settingItem).add(minuteList);
                    ++i;
                }
            }
        }
            return;
            // PIR sensitivity: entries carry the double PIR status as their enable flag, and the
            // selection takes the stored PIR sensitivity. The selection's enable flag is not
            // touched here.
            case 3:
        {
            super.initArgs(context, bundle);
            if(settingItem == null){
                this.settingItem = new SettingItemInfo();
            }
            if(itemList == null){
                itemList = new ArrayList();
            }
            {
                DeviceParams params = DeviceManager.getInstance().deviceParams;
                if (params == null) {
                    return;
                }
                String[] names = context.getResources().getStringArray(R.array.com_setting_name);
                int[] values = context.getResources().getIntArray(R.array.com_setting_value);
                int i = 0;
                while (i < names.length) {
                    // cameraInfo comes from the base class. When pir is 2, no entry is added at
                    // all. When pir is 4, 5 or 6, only the entry at index 1 is dropped. For
                    // example, with three names and pir 5 the list holds the entries for indexes 0
                    // and 2; with pir 1 it holds all three.
                    int pir = cameraInfo.getPir();
                    if (pir != 2 && (pir != 4 && pir != 5 && pir != 6 || i != 1)) {
                        SettingItemInfo item = new SettingItemInfo();
                        item.setEnable(params.getDoublePirStatus());
                        item.setName(names[i]);
                        item.setValue(values[i]);
                        this.itemList.add(item);
                    }
                    ++i;
                }
                ((SettingItemInfo) this.settingItem).setValue(params.getPirDetSensitivity());
            }
        }
            return;
            // Sound and light alarm type: entries carry the sound-light enable flag, and the
            // selection takes that flag and the stored alarm type.
            case 4:
        {
            super.initArgs(context, bundle);
            if(settingItem == null){
                this.settingItem = new SettingItemInfo();
            }
            if(itemList == null){
                itemList = new ArrayList();
            }
            DeviceParams params = DeviceManager.getInstance().deviceParams;
            if (params == null) {
                return;
            }
            // The three arrays are read with one index, so alarm_type_des and com_setting_value
            // need at least as many entries as alarm_type_name.
            String[] names = context.getResources().getStringArray(R.array.alarm_type_name);
            String[] descriptions = context.getResources().getStringArray(R.array.alarm_type_des);
            int[] values = context.getResources().getIntArray(R.array.com_setting_value);
            int i = 0;
            while (i < names.length) {
                SettingItemInfo item = new SettingItemInfo();
                item.setEnable(params.getSoundLightEnable());
                item.setName(names[i]);
                item.setDes(descriptions[i]);
                item.setValue(values[i]);
                this.itemList.add(item);
                ++i;
            }
            ((SettingItemInfo) this.settingItem).setEnable(params.getSoundLightEnable());
            ((SettingItemInfo) this.settingItem).setValue(params.getSoundLightType());
        }
            return;
            // Wireless chime song: the selection's name is the stored selected song, and one entry
            // is made per song in the device's list, valued by its position.
            case 5:
        {
            super.initArgs(context, bundle);
            if(settingItem == null){
                this.settingItem = new SettingItemInfo();
            }
            if(itemList == null){
                itemList = new ArrayList();
            }
            DeviceParams params = DeviceManager.getInstance().deviceParams;
            if (params == null) {
                return;
            }
            String select_song = params.getWirelessChimeSelectSong();
            ((SettingItemInfo) this.settingItem).setName(select_song);
            ArrayList<String> songList = params.getWirelessChimeSongList();
            int i = 0;
            // An empty song list leaves itemList without new entries and the selection value
            // unchanged.
            while (i < songList.size()) {
                SettingItemInfo item = new SettingItemInfo();
                item.setName(songList.get(i));
                item.setValue(i);
                this.itemList.add(item);
                // The selection value becomes the index of the matching song. If several songs
                // share that name, the last one wins; if none match, the value keeps what it had.
                // For example, songs [A, B, C] with B selected give entries valued 0, 1 and 2 and
                // a selection value of 1.
                if (select_song.equals(songList.get(i))) {
                    ((SettingItemInfo) this.settingItem).setValue(i);
                }
                ++i;
            }
        }
                return;
            // Sleep delay: entries come from the two bell_sleep_delay arrays paired by index. The
            // delay array must be at least as long as the name array. This branch does not need
            // cached params, since the selection is filled by the query's listener.
            default:
                super.initArgs(context, bundle);
                if (settingItem == null) {
                    this.settingItem = new SettingItemInfo();
                }
                if (itemList == null) {
                    itemList = new ArrayList();
                }
                String[] delayNames = context.getResources().getStringArray(R.array.bell_sleep_delay_name);
                int[] delayValues = context.getResources().getIntArray(R.array.bell_sleep_delay_value);
                int i = 0;
                while (i < delayNames.length) {
                    SettingItemInfo item = new SettingItemInfo();
                    item.setName(delayNames[i]);
                    item.setValue(delayValues[i]);
                    this.itemList.add(item);
                    ++i;
                }
                // Asks for the device params; the listener shows the sleep delay they hold.
                DeviceManager.getInstance().queryDeviceState(new SettingParamListener(this));
        }
    }

    /**
     * Passes i to DeviceManager.setDoublePirStatus; the outcome goes to a CallbackRouter holding
     * this page.
     */
    public void refreshDeviceParams(int i) {DeviceManager.getInstance().setDoublePirStatus(i, new CallbackRouter(this, 27));
    }

    /**
     * Sends the food shortage detection schedule to the device, and only when DeviceManager
     * reports the camera feature usable. Otherwise nothing is sent and actionDispatcher is never
     * called. The enable, start_time and stop_time fields are packed into one JSON object, and its
     * string form is stored under key "331" on each path.
     */
    public void setFoodAlarmEnable(FoodShortageDetectionData foodShortageDetectionData) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        ActionDispatcher actionDispatcher = new ActionDispatcher(0, this, foodShortageDetectionData);
        UserRequestManager requestManager;
        if(DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)){
            requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            // One callback shared by all three iotType paths; it receives actionDispatcher, which
            // reports back to this page.
            ChimeSongCallback callback = new ChimeSongCallback(deviceManager, foodShortageDetectionData, actionDispatcher, 19);
            requestManager.getClass();
            SafeJsonObject settings = new SafeJsonObject();
            settings.put("enable", foodShortageDetectionData.getEnable());
            settings.put("start_time", foodShortageDetectionData.getStart_time());
            settings.put("stop_time", foodShortageDetectionData.getStop_time());
            // iotType 2 builds the state/desired nesting around the "331" entry and starts a
            // BackgroundJobTask whose result reaches the callback through CallbackDispatcher6.
            if(iotType == 2){
                SafeJsonObject settings2 = new SafeJsonObject();
                settings2.put("331", settings.toString());
                SafeJsonObject settings3 = new SafeJsonObject();
                settings3.put("desired", settings2);
                SafeJsonObject settings4 = new SafeJsonObject();
                settings4.put("state", settings3);
                BackgroundJobTask task = new BackgroundJobTask(new CallbackDispatcher6(callback, 0));
                task.execute(new Void[0]);
            } else {
                // iotType 3 sends the single "331" entry as a device command for this serial
                // number and returns.
                if(iotType == 3){
                    SafeJsonObject settingsItem = new SafeJsonObject();
                    settingsItem.put("331", settings.toString());
                    UserRequestManager.sendDeviceCommand(null, snNum, callback, settingsItem);
                    return;
                }
                // Any other iotType takes the HTTP path. params gets the user fields (phoneCode
                // only when checkFlag is true), the common app fields and a timestamp, and then
                // the JSON body under the empty-string key.
                HashMap params = new HashMap();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if(CommonHelper.checkFlag()) {
                    params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }
                FenrofenApplication app = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application;
                CommonHelper.putTimestampAndId(app, params, "lngType", "t");
                SafeJsonObject jsonObject4 = SettingsHelper.putAndCreateResult(params, "sourceApp", AppConfig2.deviceType);
                jsonObject4.put("331", settings.toString());
                String body = jsonObject4.toString();
                if(body != null) {
                    params.put("", body);
                }
                // The serial number fills %1$s. The countryCode slot %2$s is filled by a call
                // given the log builder, AppConfig2.userId and requestManager.
                String iotUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                String tag = "--->setPetFoodAlarmEnable: ";
                String tag2 = "tag";
                Object[] urlArgs = new Object[2];
                urlArgs[0] = snNum;
                StringBuilder logBuilder = OooOo00.OooOO0(jsonObject4, new StringBuilder(tag), tag2);
                urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager);
                String url = OooOo00.OooO0oo(iotUrl, urlArgs, logBuilder);
                HttpRequest2 httpRequest = new HttpRequest2(url);
                // A second map is built with the same user and app fields and passed with params
                // to the request setup. Only params becomes the request's parameters.
                HashMap commonParams = new HashMap();
                userInfo = CommonHelper.getUserInfo();
                String res2Str;
                if(CommonHelper.checkFlag()) {
                    res2Str = CommonHelper.fillUserParams(userInfo, commonParams, "userToken", "userID", "countryCode");
                    commonParams.put("phoneCode", res2Str);
                }
                app = (FenrofenApplication) CommonHelper.fillCommonParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application;
                CommonHelper.putTimestampAndId(app, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "请求参数:");
                OooOo00.OooOo0(requestManager, commonParams, httpRequest, params, "请求参数:");
                httpRequest.setParams(params);
                httpRequest.manager = deviceManager;
                // The string response goes through CallbackDispatcher3 to the shared callback.
                StringResponseHandler handler = new StringResponseHandler(new CallbackDispatcher3(callback, 3));
                httpRequest.send(handler);
            }

        }
    }

    /**
     * Sends the sound-light alarm type (the item's value) to the device under key "183". When the
     * camera feature is usable, it takes one of the three iotType paths. Otherwise it uses the
     * local device controller. Either way, results reach a ChannelHolder built from this page and
     * the item.
     */
    public void setSoundLightType(SettingItemInfo settingItemInfo) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        int value = settingItemInfo.getValue();
        ChannelHolder channelHolder = new ChannelHolder(5, this, settingItemInfo);
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            ParamSetCallback2 paramSetCallback2 = new ParamSetCallback2(deviceManager, value, channelHolder, 11);
        requestManager.getClass();
        // iotType 2 nests the "183" object under desired and then state, and starts a background
        // job whose result reaches paramSetCallback2 through MultiCallbackAdapter.
        if (iotType == 2) {
            SafeJsonObject valueJson = StringFormatter.mapOf(value, "183");
            SafeJsonObject desiredJson = OooOo00.OooOOO0("desired", valueJson);
            SafeJsonObject stateJson = new SafeJsonObject();
            stateJson.put("state", desiredJson);
            new BackgroundJobTask(new MultiCallbackAdapter(paramSetCallback2, 2)).execute(new Void[0]);
        }
        else {
            // iotType 3 passes the single-key object from mapOf to the IoT cloud manager for the
            // current device.
            if (iotType == 3) {
                SafeJsonObject valueJson = StringFormatter.mapOf(value, "183");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramSetCallback2, valueJson);
            }
            else {
                // Other iotTypes follow the same parameter-map and URL steps as the food alarm
                // request, with the "183" pair written into the body by putPairToJson.
                HashMap requestParams = new HashMap();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
                }
                FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").application;
                CommonHelper.putTimestampAndId(application, requestParams, "lngType", "t");
                String body = StringFormatter.putPairToJson(requestParams, "sourceApp", AppConfig2.deviceType, "183", value);
                if (body != null) {
                    requestParams.put("", body);
                }

                Object[] urlArgs = new Object[2];
                urlArgs[0] = snNum;
                StringBuilder logBuilder = StringFormatter.appendAndSend("--->setFlightSoundLightAlarmType--IOT: snNum: ", snNum, value, "; alarmType: ", "UserRequestManager");
                urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
                HttpRequest2 httpRequest2 = new HttpRequest2(url);
                HashMap commonParams = new HashMap();
                UserInfo commonUserInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    commonParams.put("phoneCode", CommonHelper.fillUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
                }
                FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application;
                CommonHelper.putTimestampAndId(application2, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "请求参数:");
                OooOo00.OooOo0(requestManager, commonParams, httpRequest2, requestParams, "请求参数:");
                httpRequest2.setParams(requestParams);
                httpRequest2.manager = deviceManager;
                // The HTTP response goes through SettingResponseHandler to paramSetCallback2.
                SettingResponseHandler apiResponseDispatcher = new SettingResponseHandler(1, requestManager, paramSetCallback2);
                httpRequest2.send(new StringResponseHandler(apiResponseDispatcher));
            }
        }
            return;
        }
        // Local path. A missing controller is reported to channelHolder as error 101. A ready
        // controller is called at once. Otherwise the call is queued with runWhenReady through a
        // ChimeClickListener carrying the controller, the value and the response holder.
        FenrofenDeviceController deviceController = deviceManager.deviceController;
        if(deviceController != null){
            HttpResponseHolder responseHolder = new HttpResponseHolder(deviceManager, value, channelHolder, 6);
        if (deviceController.isReady()) {
            deviceController.setSoundLightType(value, responseHolder);
            return;
        }
        deviceController.runWhenReady(new ChimeClickListener(deviceController, value, responseHolder, 26));
        } else {
            channelHolder.reportError(101, "FenrofenDeviceController is null");
        }
    }



    /**
     * Turns the sound-light alarm on or off by sending i under key "182". The route is chosen the
     * same way as in setSoundLightType, and results go to an EnableCallback holding this page.
     */
    public void setSoundLightAlarmEnable(int i) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        EnableCallback activityTask = new EnableCallback(this, 0);
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            ParamSetCallback2 paramSetCallback = new ParamSetCallback2(deviceManager, i, activityTask, 9);
            requestManager.getClass();
            // The three cloud paths mirror setSoundLightType with key "182". The HTTP path answers
            // through ResponseHandler3 instead of SettingResponseHandler.
            if (iotType == 2) {
                SafeJsonObject jsonObject = StringFormatter.mapOf(i, "182");
                SafeJsonObject jsonObject2 = OooOo00.OooOOO0("desired", jsonObject);
                SafeJsonObject jsonObject3 = new SafeJsonObject();
                jsonObject3.put("state", jsonObject2);
                new BackgroundJobTask(new MultiCallbackAdapter(paramSetCallback, 2)).execute(new Void[0]);
            }
            else {
                if (iotType == 3) {
                    SafeJsonObject jsonObject = StringFormatter.mapOf(i, "182");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramSetCallback, jsonObject);
                }
                else {
                    HashMap hashMap = new HashMap();
                    UserInfo userInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag()) {
                        hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
                    }
                    FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application;
                    CommonHelper.putTimestampAndId(fenrofenApplication, hashMap, "lngType", "t");
                    String body = StringFormatter.putPairToJson(hashMap, "sourceApp", AppConfig2.deviceType, "182", i);
                    if (body != null) {
                        hashMap.put("", body);
                    }
                    Object[] urlArgs = new Object[2];
                    urlArgs[0] = snNum;
                    StringBuilder logBuilder = StringFormatter.appendAndSend("--->setFlightSoundLightAlarmEnable--IOT: snNum: ", snNum, i, "; enable: ", "UserRequestManager");
                    urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager);
                    String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
                    HttpRequest2 httpRequest2 = new HttpRequest2(url);
                    HashMap params = new HashMap();
                    userInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag()) {
                        params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                    }
                    FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application;
                    CommonHelper.putTimestampAndId(application, params, "lngType", "t");
                    OooOo00.OooOOoo(params, "sourceApp", AppConfig2.deviceType, params, "请求参数:");
                    OooOo00.OooOo0(requestManager, params, httpRequest2, hashMap, "请求参数:");
                    httpRequest2.setParams(hashMap);
                    httpRequest2.manager = deviceManager;
                    ResponseHandler3 responseHandler3 = new ResponseHandler3(7, requestManager, paramSetCallback);
                    httpRequest2.send(new StringResponseHandler(responseHandler3));
                }
            }
            return;
        }
        // Same local fallback as setSoundLightType: error 101 when the controller is null, a
        // direct call when it is ready, and a call queued via runWhenReady otherwise.
        FenrofenDeviceController deviceController = deviceManager.deviceController;
        if (deviceController == null) {
            activityTask.reportError(101, "FenrofenDeviceController is null");
            return;
        }
        HttpResponseHolder responseHolder = new HttpResponseHolder(deviceManager, i, activityTask, 5);
        if (deviceController.isReady()) {
            deviceController.setSoundLightAlarmEnable(i, responseHolder);
            return;
        }
        deviceController.runWhenReady(new ChimeClickListener(deviceController, i, responseHolder, 25));
    }
}
