package app.callback11;

import app.text2.MiscUtils;
import android.text.TextUtils;
import androidx.core.provider.OooO0o_2;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import app.params.RequestParams;

import app.devicesetup.adapter.CommonHelper;
import app.core.GsonUtil;
import app.fenrofen.http.StringResponseHandler;

import app.request.HttpRequest;
import app.request.HttpRequestBase;
import app.request.HttpRequest2;
import app.device.SdkUtils;
import app.device.VideoPlaylistUtils;
import app.device.FileLogger;
import app.callback.device.ListenerHub;

/**
 * Builds and sends device, event, AI and cloud-video requests. Each one is tagged with this
 * instance, and its reply reaches the caller's callback through a StringResponseHandler.
 */
public final class DeviceManager2 {

    /**
     * This must be set before getMessageStatus or getCloudVideoByProvider is called. Both read it
     * through getCameraInfo() without a null check and would throw a NullPointerException.
     */
    public CameraInfo cameraInfo;

    /**
     * Fetches one page of events for a device and day. z picks the doorlock endpoint whatever z2
     * is; z2 only chooses between the history list and the current list when z is false.
     */
    public final void getEventList(boolean z, boolean z2, long deviceId, String day, String str, int direction, int eventType, int[] aiTypes, String[] tagNameList, int[] eventTypes, int eventTypeTotalSwitch, ListenerHub.CameraAndListCallback alertCallback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        newRequest.put("deviceID", String.valueOf(deviceId));
        newRequest.put("day", day);
        // String.valueOf on a null String returns the text "null", so a missing index is sent as
        // that word, not left out.
        newRequest.put("index", String.valueOf(str));
        newRequest.put("direction", String.valueOf(direction));
        // A non-empty eventTypes array takes precedence. The single eventType is sent only when
        // the array is null or empty and eventType is above zero, so the two keys never appear
        // together.
        if (eventTypes != null && eventTypes.length > 0) {
            FileLogger.logWarn("--->getAlertMsgWithVideo--tagName:", GsonUtil.toJson(eventTypes));
            newRequest.put("eventTypeList", GsonUtil.toJson(eventTypes));
        } else if (eventType > 0) {
            FileLogger.logWarn("--->getAlertMsgWithVideo--tagName:", String.valueOf(eventType));
            newRequest.put("eventType", String.valueOf(eventType));
        }
        // The optional filters below are left out entirely when their array is null or empty, or
        // the switch is zero or negative. None of them is ever sent as an empty value.
        if (aiTypes != null && aiTypes.length > 0) {
            FileLogger.logWarn("--->getAlertMsgWithVideo--aiType:", GsonUtil.toJson(aiTypes));
            newRequest.put("aiType", GsonUtil.toJson(aiTypes));
        }
        if (tagNameList != null && tagNameList.length > 0) {
            FileLogger.logWarn("--->getAlertMsgWithVideo--tagName:", GsonUtil.toJson(tagNameList));
            newRequest.put("tagNameList", GsonUtil.toJson(tagNameList));
        }
        if (eventTypeTotalSwitch > 0) {
            newRequest.put("eventTypeTotalSwitch", String.valueOf(eventTypeTotalSwitch));
        }
        String concat;
        if (z) {
            concat = "/v1/app/doorlock/event/list";
        } else {
            concat = z2 ? "/v3/app/event/list/history" : "/v3/app/event/list";
        }
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, concat, new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        // The endpoint path is passed here a second time after being used for the URL. The two
        // literals must change together in every method of this class.
        httpRequest.setParams(OooO0o_2.OooOo00(concat, httpRequest, newRequest));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new AlertMsgHandler(deviceId, alertCallback, 0)));
    }

    public final void getAiCapability(String deviceId, ListenerHub.AiCapabilityCallback aiCapabilityCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams = OooO0o_2.OooOo0(userRequestManager, 5);
        // An empty or null deviceId sends the request with no deviceID key at all.
        if (!TextUtils.isEmpty(deviceId)) {
            createParams.put("deviceID", deviceId);
        }
        FileLogger.logWarn("UserRequestManager", "--->getAiCapabilityStatus--deviceId: " + deviceId);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/capability/getTag", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/capability/getTag", httpRequest, createParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ResponseDispatcher3(userRequestManager, aiCapabilityCallback, 18)));
    }

    public final void getCloudTrial(String deviceId,ListenerHub.CompleteCallback aiCapabilityCallback) {
        UserRequestManager.getInstance();
        RequestParams registerCallback = new RequestParams(5);
        registerCallback.put("deviceID", deviceId);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/cloud/trial", new StringBuilder());
        HttpRequest2 httpRequest = new HttpRequest2(appendTwo);
        httpRequest.setParams(CommonHelper.sendAndGetMap("/v1/app/cloud/trial", httpRequest, registerCallback));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ShareRequestCallback(aiCapabilityCallback, 2)));
    }

    public final void getPackageInfo(String deviceId, ListenerHub.TextCallback packageInfoCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams = OooO0o_2.OooOo0(userRequestManager, 5);
        if (!TextUtils.isEmpty("")) {
            createParams.put("deviceID", "");
        } else {
            createParams.put("uuid", deviceId);
        }
        createParams.put("packageType", "2");
        createParams.put("versionFlag", "v3");
        createParams.put("supportOffers", "1");
        createParams.put("supportMoreCurrency", "1");
        FileLogger.logWarn("UserRequestManager", "--->get4GDeviceFlowV3: url--".concat(AppConfig2.userId + "/v1/app/package/info/get"));
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/package/info/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/package/info/get", httpRequest, createParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, packageInfoCallback, 10)));
    }

    public final void getTrafficInfo(String deviceId, String str, ListenerHub.TrafficCallback trafficCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams = OooO0o_2.OooOo0(userRequestManager, 5);
        // Exactly one identifier is sent. uuid is used when str is non-empty, otherwise deviceID;
        // never both.
        if (TextUtils.isEmpty(str)) {
            createParams.put("deviceID", deviceId);
        } else {
            createParams.put("uuid", str);
        }
        FileLogger.logWarn("UserRequestManager", "--->get4gTrafficInfo--deviceID: " + deviceId);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/4g/traffic/card/query", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/4g/traffic/card/query", httpRequest, createParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ErrorCallbackWrapper(20, userRequestManager, trafficCallback)));
    }

    public final void getAiProjects(String deviceId, ListenerHub.TextCallback aiProjectsCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParamsWith = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);
        FileLogger.logWarn("UserRequestManager", "--->getAiProjects: " + deviceId);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/alarm/projects/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/alarm/projects/get", httpRequest, createParamsWith));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ResultDispatcher2(userRequestManager, aiProjectsCallback, 8)));
    }

    public final void getAiSummaryDesc(String deviceId, String day, ListenerHub.AiSummaryCallback aiSummaryCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParamsWith = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);
        createParamsWith.put("day", day);
        FileLogger.logWarn("UserRequestManager", "--->getAiSummaryDesc: " + day);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/video/summary/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/video/summary/get", httpRequest, createParamsWith));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler2(3, userRequestManager, aiSummaryCallback)));
    }

    public final void getWarnEventList(String deviceId, String month, ListenerHub.ObjectCallback aiSummaryCallback) {
        RequestParams createWithPairs = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "month", month);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/event/list/warn", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/list/warn", httpRequest, createWithPairs));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new RequestResponseHandler2(aiSummaryCallback, 8)));
    }

    public final void getCloudStatus(long deviceId, ListenerHub.ObjectCallback aiSummaryCallback) {
        UserRequestManager.getInstance();
        UserRequestManager.requestAlertMessages(deviceId, 0, aiSummaryCallback, this);
    }

    public final void getNewEventList(ListenerHub.ObjectCallback aiSummaryCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams =  OooO0o_2.OooOo0(userRequestManager, 5);

        // listAllDevice is added for every deviceType except "39". equals is called on deviceType,
        // so it must not be null here.
        if (!AppConfig2.deviceType.equals("39")) {
            createParams.put("listAllDevice", "1");
        }
        String appendTwo =  MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/event/new/get", new StringBuilder());
        HttpRequestBase httpRequestBase = new HttpRequest(appendTwo);
        // Headers are built from the same path string as the URL, so the two literals must stay
        // identical.
        httpRequestBase.setHeaders( SdkUtils.buildSignedHeaders("/v3/app/event/new/get"));
        httpRequestBase.tag = this;
        httpRequestBase.setParams(createParams.build());
        httpRequestBase.send(new StringResponseHandler(new RequestResponseHandler2(userRequestManager, aiSummaryCallback, 2)));
    }

    public final void getLatestAlertList(ListenerHub.ObjectCallback aiSummaryCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams =  OooO0o_2.OooOo0(userRequestManager, 5);
        String appendTwo =  MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/msg/alert/latest/list", new StringBuilder());
        HttpRequestBase httpRequestBase = new HttpRequest(appendTwo);
        httpRequestBase.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/msg/alert/latest/list"));
        httpRequestBase.tag = this;
        httpRequestBase.setParams(createParams.build());
        httpRequestBase.send(new StringResponseHandler(new RequestResponseHandler2(userRequestManager, aiSummaryCallback, 3)));


    }

    public final void getServiceInfo(ListenerHub.AllDeviceServiceCallback aiSummaryCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParamsWith =  OooO0o_2.OooOo0O(userRequestManager, 5, "showServiceTime", "true");
        createParamsWith.put("showRefundOrder", "true");
        String appendTwo =  MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/service/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/user/service/get", httpRequest, createParamsWith));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ErrorCallbackWrapper(8, userRequestManager, aiSummaryCallback)));
    }

    public final void getBabyInfoList(ListenerHub.TextCallback babyInfoCallback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/baby/info/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/baby/info/list", httpRequest, newRequest));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(16, babyInfoCallback)));
    }


    public final void getMessageStatus(ListenerHub.TextCallback babyInfoCallback) {
        UserRequestManager.getInstance();
        // This throws a NullPointerException if cameraInfo was never set.
        String snNum = this.getCameraInfo().getSnNum();
        IotCloudManager.getInstance().getDeviceHistory(snNum, Collections.singletonList("214"), true, new FailRelay(3, babyInfoCallback));
    }







    public final CameraInfo getCameraInfo() {
        return cameraInfo;
    }


    /**
     * Asks for the alarm date points of one device on alertDate. The request is sent at priority
     * 4.
     */
    public final void getCloudAlarmDatePoints(String deviceId, String alertDate,ListenerHub.ServiceListCallback babyInfoCallback) {
        RequestParams createWithPairs = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "alertDate", alertDate);
        createWithPairs.put("sid", null);
        FileLogger.logWarn("tag", "--->getCloudAlarmMessageTimeForDate--deviceID: " + deviceId + "; dayTime: " + alertDate);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/msg/alert/date/point", new StringBuilder());
        HttpRequest2 httpRequest2 = new HttpRequest2(appendTwo);
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/msg/alert/date/point", httpRequest2, createWithPairs));
        httpRequest2.priority = 4;
        httpRequest2.tag = this;
        httpRequest2.send(new StringResponseHandler( new RequestResponseHandler(babyInfoCallback, 7)));
    }


    public final void getShortVideoDaysInMonth(String deviceId, int year, int month, ListenerHub.StringListCallback shortVideoDaysCallback) {
        UserRequestManager.getInstance();
        RequestParams newRequestParams = new RequestParams(5);
        newRequestParams.put("deviceID", deviceId);
        // The month is sent as year followed by a two-digit month, for example 2024 and 3 give
        // "202403". The fixed locale keeps the digits independent of the device locale.
        newRequestParams.put("month", String.format(Locale.CHINA, "%d%02d", Integer.valueOf(year), Integer.valueOf(month)));
        FileLogger.logWarn("tag", "--->getCloudHaveShortVideoDaysInMonth--deviceID: " + deviceId + "; month: " + String.format(Locale.CHINA, "%d/%02d", Integer.valueOf(year), Integer.valueOf(month)));
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/cloud/video/oss/day", new StringBuilder());
        HttpRequestBase httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(newRequestParams.build());
        httpRequest.setHeaders(SdkUtils.buildSignedHeaders("/v3/app/cloud/video/oss/day"));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new DaysInMonthCallback(shortVideoDaysCallback, year, month, 0)));


    }


    /**
     * Picks the cloud-video day query from the camera's awsCloudCompat value. Values 2 and 3 both
     * use the Aws variant and pass that value on.
     */
    public final void getCloudVideoByProvider(String deviceId, int year, int month, ListenerHub.StringListCallback requestCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        // This throws a NullPointerException if cameraInfo was never set.
        int awsCloudCompat = this.getCameraInfo().getAwsCloudCompat();
        // Any other awsCloudCompat value sends no request
        if (awsCloudCompat == 1) {
            UserRequestManager.requestCloudVideoDaysAli(null, deviceId, year, month, this, requestCallback);
        } else if (awsCloudCompat == 2) {
            userRequestManager.requestCloudVideoDaysAws(2, deviceId, year, month, this, requestCallback);
        } else if (awsCloudCompat == 3) {
            userRequestManager.requestCloudVideoDaysAws(3, deviceId, year, month, this, requestCallback);
        }
    }

    public final void getStsToken(ListenerHub.TextCallback requestCallback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        String appendTwo =  MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/face/sts/token/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/face/sts/token/get", httpRequest, newRequest));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(9, requestCallback)));
    }

    /**
     * Fetches the short-video info for one 20-minute slot of a day. shortVideoType is that slot's
     * index and must be in 0..71.
     */
    public final void getShortVideoInfo(String deviceId, int shortVideoType, int year, int month, int day, ListenerHub.ListWithStringsCallback shortVideoInfoCallback) {
        UserRequestManager.getInstance();
        // This shared list is cleared and rebuilt on every call, so anything else holding
        // VideoPlaylistUtils.timeRecords sees the new 72 entries.
        ArrayList<VideoTimeRecord> timeRecords = VideoPlaylistUtils.timeRecords;
        timeRecords.clear();
        // The day is split into 72 slots of 20 minutes; the last slot ends at 23:59:59
        for (int slot = 0; slot < 72; slot++) {
            VideoTimeRecord record = new VideoTimeRecord();
            // Worked example: slot 5 ends at 120 minutes, which is 2:00. It starts at 100 minutes,
            // which is 1:40.
            int endMinutes = (slot + 1) * 20;
            int endHour = endMinutes / 60;
            record.EndHour = endHour;
            // Only slot 71 reaches 72 * 20 = 1440 minutes, which gives endHour 24. That is not a
            // valid hour, so it is clamped.
            if (endHour == 24) {
                record.EndHour = 23;
                record.EndMinute = 59;
                record.EndSecond = 59;
            } else {
                record.EndHour = endHour;
                record.EndMinute = endMinutes % 60;
            }
            int startMinutes = slot * 20;
            record.StartHour = startMinutes / 60;
            record.StartMinute = startMinutes % 60;
            FileLogger.logWarn("--->getCloudShortVideo--getShortVideoTimeRecord:", slot + "  " + record.StartHour + ":" + record.StartMinute);
            timeRecords.add(record);
        }
        // ArrayList.get throws IndexOutOfBoundsException when shortVideoType is below 0 or above
        // 71.
        VideoTimeRecord videoTimeRecord = timeRecords.get(shortVideoType);
        RequestParams newRequestParams = new RequestParams(5);
        newRequestParams.put("deviceID", deviceId);
        // The index is the date plus the slot's start time as yyyyMMddHHmm. For example 2024-03-07
        // with slot 3 (start 60 minutes) gives "202403070100".
        newRequestParams.put("index", String.format(Locale.CHINA, "%04d%02d%02d%02d%02d", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute));
        FileLogger.logWarn("tag", "--->getCloudShortVideo--deviceID: " + deviceId + "; index: " + shortVideoType + "; time: " + year + month + day + " " + videoTimeRecord.StartHour + ":" + videoTimeRecord.StartMinute);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/cloud/video/oss/info", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/cloud/video/oss/info", httpRequest, newRequestParams));
        httpRequest.priority = 3;
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new CloudShortVideoCallback(shortVideoInfoCallback, year, month, day, videoTimeRecord)));
    }

    public final void getCloudInfoNew(String deviceId, ListenerHub.CloudServiceCallback shortVideoInfoCallback) {
        UserRequestManager.getInstance();
        HashMap hashMap = new HashMap();
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        // Only when checkFlag() is true are the user token, user ID, country code and phone code
        // added.
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
        hashMap.put("sourceApp", AppConfig2.deviceType);
        // Only a null deviceId leaves out deviceID. Unlike the TextUtils checks elsewhere, an
        // empty string is still sent.
        if (deviceId != null) {
            hashMap.put("deviceID", deviceId);
        }
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/ppstrongs/selectCloudInfoNew.action", new StringBuilder());
        HttpRequestBase httpRequest = new HttpRequest2(appendTwo);
        httpRequest.setHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/selectCloudInfoNew.action"));
        // The user token is kept out of the log
        HashMap loggedParams = new HashMap(hashMap);
        // The token is removed from the copy only. hashMap still carries userToken and is the map
        // sent as the request params below.
        loggedParams.remove("userToken");
        FileLogger.logWarn("请求参数:", GsonUtil.toJson(loggedParams));
        httpRequest.setParams(hashMap);
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler4(shortVideoInfoCallback, 12)));

    }

    /**
     * Fetches one day's cloud short-video time records with alarm types included. The request is
     * sent at priority 2.
     */
    public final void getShortVideoTimeRecordInDay(String deviceId, int year, int month, int day, ListenerHub.DetailCallback shortVideoTimeRecordCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParamsWith = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);

        // The day is zero-padded as yyyyMMdd, for example 2024, 3, 7 gives "20240307". The log
        // line below uses slashes instead.
        createParamsWith.put("day", String.format(Locale.CHINA, "%04d%02d%02d", year, month, day));
        createParamsWith.put("showAlarmType", "true");
        FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay--deviceID: " + deviceId + "; day: " + String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/cloud/video/oss/min", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/cloud/video/oss/min", httpRequest, createParamsWith));
        httpRequest.priority = 2;
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new CloudTimeRecordCallback2(userRequestManager, year, month, day, shortVideoTimeRecordCallback)));


    }
}
