/*
 * Loads a camera's alarm events for one selected day, page by page, and reports lists and errors
 * to an SdFileCallback. refresh and loadMore set the page, direction and cursor, then call
 * getData. getData sends the query to device alert messages when eventType is zero or less, to
 * DeviceManager.getEventList when hasHistory is false, and otherwise to getDataByType, which
 * compares the day with the camera's history timestamp. getRequestIndex turns the events already
 * listed into the cursor for the next query. Other methods fetch the day's AI summary and OSS/STS
 * tokens, and run AlarmMessageLoadTask on a three-thread pool that release shuts down along with
 * setting canceled.
 */
package com.dormelin.weeye.view.fragment;

import io.reactivex.Observable;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.AiSummary;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.config.ApiConfig;
import app.callback11.AppManager;
import app.callback11.CallbackDispatcher3;
import app.callback11.DeviceManager;
import app.callback11.ApiResponseHandler2;
import sdkcore.UserManager;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.SdkUtils;

import http.ApiRequest;
import http.HttpRequest;

import app.core.GsonUtil;

import schedulers.Schedulers;

import httpcallback.ResponseHandler;


import com.fenrofen.sdk.http.RequestParams;

import provider.SchedulerProvider;

import app.text2.MiscUtils;


import app.params.RequestParamsHelper;

import app.util.CommonUtils;

public final class AlarmLoader {
    /**
     * Static, so every AlarmLoader shares one set; refresh on any loader clears it for all of
     * them.
     */
    public static final HashSet seenItems = new HashSet<>();
    public AiSummary aiSummary;
    // Set once the selected day's AI summary has been fetched (ApiResponseHandler2, before the reload).
    public boolean summaryLoaded;

    public final SdFileCallback callback;
    public CameraInfo cameraInfo;
    // told of the camera once its cloud days have loaded; may be null
    public CameraInfoCallback listener;
    public final String deviceId;
    /**
     * 1 after refresh and 0 after loadMore; getRequestIndex can also flip it to 0, and the
     * event-list queries send 1 in its place whenever the cursor is "0".
     */
    public int direction;
    public final int eventType;
    public boolean hasHistory;
    public boolean isAlarmMode;
    public boolean isCloud;
    /**
     * Starts at 1, is reset to 1 by refresh and is incremented by loadMore before each further
     * query.
     */
    public int page = 1;
    /**
     * The current filters; updatePageData replaces the whole object rather than editing it, so a
     * query already started keeps the object it was handed.
     */
    public AlarmQueryParams pageData;
    public long requestTimestamp;
    public Date selectedDate;
    public String selectTime;
    public long selectTimeLong;
    public final int sourceType;
    /**
     * Fixed pool of three threads; once release calls shutdownNow, loadAlarmData and
     * startAlarmLoad see isShutdown and start nothing.
     */
    public final ExecutorService executor;
    /**
     * volatile so that release's write is seen by callbacks on other threads; refresh and
     * notifyError check it before calling the callback.
     */
    public volatile boolean canceled = false;
    public AlarmListHost host;

    /**
     * Read by loadAlarmData and startAlarmLoad when the camera's alarm-image OSS state is 1: this
     * client and ossBucket unless the cloud type is 2, in which case cloudImgUrl is used with no
     * client.
     */
    public OSSClient ossClient;
    public String ossBucket;
    public String ossRootPath;
    public String ossEndpoint;
    public String ossFolder;
    public String cloudImgBaseUrl;
    public String cloudImgUrl;
    /** The OSS STS credentials that OssTokenCallback stores (requestTimestamp: when they came). */
    public String accessKey;
    public String secretKey;
    public String securityToken;

    public boolean isRefreshing;

    /**
     * pageData starts with null eventTypes, so the event-list queries send event type 0 until
     * updatePageData installs filters.
     */
    public AlarmLoader(int eventType, String deviceId, int sourceType, SdFileCallback callback) {
        this.page = 1;
        this.canceled = false;
        this.pageData = new AlarmQueryParams(false);
        this.pageData.eventTypes = null;
        this.hasHistory = false;
        this.isAlarmMode = false;
        this.isCloud = false;
        this.isRefreshing = false;
        this.requestIndex = "0";
        this.deviceId = deviceId;
        this.sourceType = sourceType;
        this.callback = callback;
        this.eventType = eventType;
        this.executor = Executors.newFixedThreadPool(3);
    }

    /**
     * Paging cursor for the event-list queries: "0" means start from the beginning, otherwise it
     * holds an event time taken from the listed messages or a time built from selectTimeLong.
     */
    public String requestIndex = "0";

    public final void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public final void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }


    /**
     * Setting canceled before cancelling requests means a response that still arrives reaches
     * refresh or notifyError only to be logged.
     */
    public final void release() {
        this.canceled = true;
        AppManager.getInstance().cancelRequests(this);
        // 关闭线程池
        executor.shutdownNow();
    }

    /**
     * With no selected date the caller gets an empty list at once (unless canceled) and no query
     * is sent.
     */
    public final void refresh(int evtPageSize, List existingEvents) {
        if (this.selectedDate == null) {
            // 回调错误
            if (canceled) {
                Log.e("o00Oo0", "onErrorCallback: loader [canceled]");
            } else {
                callback.onListResult(false, true, pageData, Collections.emptyList());
            }
            Log.e("o00Oo0", "error! ... refresh: date null!");
            return;
        }
        Log.e("o00Oo0", "refresh: ");
        // 刷新操作
        page = 1;
        direction = 1;
        requestIndex = "0";
        seenItems.clear();
        // The page counter is passed as getData's first argument and evtPageSize as its second;
        // isRetry is false for a refresh.
        getData(page, evtPageSize, pageData, selectedDate, existingEvents, false);
    }

    /**
     * No date check here, unlike refresh, so selectedDate is expected to have been set by an
     * earlier refresh; isRetry is passed as true.
     */
    public final void loadMore(int evtPageSize, List existingEvents) {
        // 加载更多操作
        page++;
        android.util.Log.e("o00Oo0", "loadMore: " + page);
        direction = 0;
        getData(page, evtPageSize, pageData, selectedDate, existingEvents, true);
    }

    /**
     * Copies each filter into a fresh object; when pushTypes is set it also becomes eventTypes,
     * e.g. pushTypes [4] with eventTypes [1, 2] leaves both fields as [4].
     */
    public final void updatePageData(AlarmQueryParams newPageData) {
        AlarmQueryParams pageData = new AlarmQueryParams(false);
        pageData.eventTypes = (int[]) newPageData.eventTypes;
        pageData.subEventTypes = (int[]) newPageData.subEventTypes;
        pageData.dateFilter = newPageData.dateFilter;
        pageData.timeFilter = newPageData.timeFilter;
        pageData.serviceTypes = (String[]) newPageData.serviceTypes;
        pageData.pushTypes = (int[]) newPageData.pushTypes;
        int[] pushTypes = (int[]) newPageData.pushTypes;
        if (pushTypes != null) {
            pageData.eventTypes = pushTypes;
        }
        this.pageData = pageData;
    }


    /**
     * Queries the summary overview for this device on selectedDate formatted as yyyyMMdd; the
     * result goes through ApiResponseHandler2 to an AiSummaryListCallback built on this loader.
     */
    public final void requestAiSummary() {
        String selectDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(selectedDate);
        DeviceManager deviceManager = DeviceManager.getInstance();
        AiSummaryListCallback summaryCallback = new AiSummaryListCallback(this, 5);
        UserManager userManager = UserManager.getInstance();
        RequestParams requestParams = androidx.core.provider.OooO0o_2.OooOo0O(userManager, 5, "deviceID", deviceId);
        requestParams.put("day", selectDate);
        FileLogger.logWarn("UserRequestManager", "--->getAiSummaryList: " + selectDate);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v1/app/ai/video/summary/getoverview", builder);
        ApiRequest request = new ApiRequest(url);
        request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/ai/video/summary/getoverview", request, requestParams));
        request.tag = deviceManager;
        request.execute(new ResponseHandler(new ApiResponseHandler2(17, userManager, summaryCallback)));
    }
    
    /**
     * Chooses where alarm images come from, then runs AlarmMessageLoadTask on the pool with
     * existingEvents; this variant passes a null CameraInfo to the task but still reads
     * this.cameraInfo to choose the source.
     */
    public final void loadAlarmData(int evtPageSize, int method, AlarmQueryParams pageDataParam, Date dateCalendar, List existingEvents, boolean isRetry) {
        try {
            if (!this.executor.isShutdown()) {
                // 创建线程池任务
                OSSClient ossClientToUse = null;
                String bucketNameToUse = null;
                
                // 如果云存储开启，优先使用
                if (cameraInfo.getAlarmImgOSSState() == 1) {
                    if (cameraInfo.getCloudType() == 2) {
                        ossClientToUse = null; // 使用直接URL访问
                        bucketNameToUse = cloudImgUrl;
                    } else {
                        ossClientToUse = ossClient;
                        bucketNameToUse = ossBucket;
                    }
                }
                
                new AlarmMessageLoadTask(
                    null,
                    this,
                    dateCalendar,
                    ossClientToUse,
                    bucketNameToUse,
                    pageDataParam,
                    isRetry,
                    evtPageSize,
                    method,
                    isAlarmMode
                ).executeOnExecutor(this.executor, existingEvents);
            }
        } catch (Exception e) {
            // Any exception while choosing the source or submitting, such as the pool refusing
            // work, is only printed, and no callback is made.
            e.printStackTrace();
        }
    }

    /**
     * Static form of loadAlarmData that takes the CameraInfo to test and passes it on to the task
     * instead of null.
     */
    public static void startAlarmLoad(AlarmLoader loader, CameraInfo cameraInfo, List existingEvents, Date dateCalendar, AlarmQueryParams pageDataParam, boolean isRetry, int evtPageSize, int method) {
        ExecutorService executor = loader.executor;
        try {
            if (!executor.isShutdown()) {
                // 创建线程池任务
                OSSClient ossClientToUse = null;
                String bucketNameToUse = null;
                
                // 如果云存储开启，优先使用
                if (cameraInfo.getAlarmImgOSSState() == 1) {
                    if (cameraInfo.getCloudType() == 2) {
                        ossClientToUse = null; // 使用直接URL访问
                        bucketNameToUse = loader.cloudImgUrl;
                    } else {
                        ossClientToUse = loader.ossClient;
                        bucketNameToUse = loader.ossBucket;
                    }
                }
                
                new AlarmMessageLoadTask(
                    cameraInfo,
                    loader,
                    dateCalendar,
                    ossClientToUse,
                    bucketNameToUse,
                    pageDataParam,
                    isRetry,
                    evtPageSize,
                    method,
                    loader.isAlarmMode
                ).executeOnExecutor(executor, existingEvents);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a failed query to the callback with its code and message unless the loader was
     * released.
     */
    public static void notifyError(AlarmLoader loader, boolean isRetry, AlarmQueryParams pageDataParam, int code, String msg) {
        if (loader.canceled) {
            Log.e("o00Oo0", "onErrorCallback: loader [canceled]");
            return;
        }
        loader.callback.onDeviceResult(isRetry, pageDataParam, code, msg);
    }



    /**
     * Builds the cursor from the events already listed: with no events it returns requestIndex
     * unchanged, e.g. "0" after a refresh; otherwise it picks an event time according to direction
     * and selectTimeLong.
     */
    public final String getRequestIndex(List existingEvents) {
        if (existingEvents.size() > 0) {
            FileLogger.logWarn("getRequestIndex  来了", GsonUtil.toJson(existingEvents.get(existingEvents.size() - 1)).toString());
            if (direction == 1) {
                // With a chosen time, the cursor becomes the selected day as yyyyMMdd, then the
                // formatted selectTimeLong, then "00"; direction is set to 0, so the next call
                // reads the list instead. getData and requestAlarmList call this twice in a row,
                // so the second call takes the direction 0 branch.
                if (selectTimeLong > 0) {
                    selectTime = MiscUtils.concat3(new java.text.SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(selectedDate),
                        CommonUtils.formatTimeHHmm(selectTimeLong), "00");
                    FileLogger.logError("getRequestIndexP", "getRequestIndex1 selectTimeLong = " + selectTimeLong + " selectTime = " + selectTime);
                    requestIndex = selectTime;
                    direction = 0;
                } else {
                    // Without a chosen time, the cursor is the first event in list order that has
                    // a non-empty event time.
                    for (int i = 0; i < existingEvents.size(); i++) {
                        if (!TextUtils.isEmpty(((DeviceAlarmMessage) existingEvents.get(i)).getEventTime())) {
                            requestIndex = ((DeviceAlarmMessage) existingEvents.get(i)).getEventTime();
                            break;
                        }
                    }
                    FileLogger.logWarn("getRequestIndex  direction == 1", requestIndex + "");
                }
            } else {
                if (selectTimeLong > 0) {
                    for (int i2 = 0; i2 < existingEvents.size(); i2++) {
                        if (!TextUtils.isEmpty(((DeviceAlarmMessage) existingEvents.get(i2)).getEventTime())) {
                            requestIndex = ((DeviceAlarmMessage) existingEvents.get(i2)).getEventTime();
                            break;
                        }
                    }
                } else {
                    // Paging onward without a chosen time takes the last event in the list that
                    // has a time, so the next page continues from the end.
                    for (int i3 = existingEvents.size() - 1; i3 >= 0; i3--) {
                        if (!TextUtils.isEmpty(((DeviceAlarmMessage) existingEvents.get(i3)).getEventTime())) {
                            requestIndex = ((DeviceAlarmMessage) existingEvents.get(i3)).getEventTime();
                            break;
                        }
                    }
                }
                FileLogger.logWarn("getRequestIndex  direction == 0", requestIndex + "");
            }
            
            // If no event had a time and requestIndex is still empty, "0" is returned, which makes
            // the caller query with direction 1.
            if (TextUtils.isEmpty(requestIndex)) {
                FileLogger.logWarn("getRequestIndexP", requestIndex + "");
                return "0";
            } else {
                FileLogger.logWarn("getRequestIndexP", requestIndex + "");
                return requestIndex;
            }
        } else {
            FileLogger.logWarn("getRequestIndexP", requestIndex + "");
            return requestIndex;
        }
    }


    /**
     * Asks for STS credentials for this device; OssTokenCallback is built with mode 1 and gets
     * every original argument, and the request is tagged with the loader, the object release
     * passes to cancelRequests.
     */
    public static void requestStsToken(AlarmLoader loader, boolean isRetry, CameraInfo cameraInfo, List existingEvents, Date dateCalendar, AlarmQueryParams pageDataParam, boolean isRefresh, int evtPageSize, int method) {
        DeviceManager.getInstance();
        String deviceId = loader.deviceId;
        OssTokenCallback tokenCallback = new OssTokenCallback(loader,
                isRetry,
                cameraInfo,
                existingEvents,
                dateCalendar,
                pageDataParam,
                isRefresh,
                evtPageSize,
                method,
                1);
        UserManager.getInstance();
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceId);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v1/app/s3/sts/token/device/get", builder);
        HttpRequest request = new ApiRequest(url);
        request.setHeaders(SdkUtils.buildPathHeaders("/v1/app/s3/sts/token/device/get"));
        request.tag = loader;
        request.setParams(requestParams.build());
        request.execute(new ResponseHandler(new CallbackDispatcher3(tokenCallback, 10)));
    }


    /**
     * Same flow as requestStsToken, with OssTokenCallback mode 0 and the alert-image
     * download-token endpoint; the request is tagged with DeviceManager rather than the loader.
     */
    public static void requestOssDownToken(AlarmLoader loader, boolean isRetry, CameraInfo cameraInfo, List existingEvents, Date dateCalendar, AlarmQueryParams pageDataParam, boolean isRefresh, int evtPageSize, int method) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        String deviceId = loader.deviceId;
        OssTokenCallback tokenCallback = new OssTokenCallback(loader, 
                isRetry,
                cameraInfo,
                existingEvents,
                dateCalendar,
                pageDataParam,
                isRefresh,
                evtPageSize,
                method,
                0);
        UserManager userManager = UserManager.getInstance();
        // Without a logged-in user the callback gets error 104 at once and no request is sent,
        // because the header needs the user token.
        if (userManager.getUserInfo() == null) {
            tokenCallback.onError(104, "UserInfo is null");
            return;
        }
        // deviceID goes in the query string here, whereas requestStsToken sends it as a request
        // parameter.
        String url = ApiConfig.baseUrl + "/cloud/app/alert-img/oss-down-token?deviceID=" + deviceId;
        HttpRequest request = new ApiRequest(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = RequestParamsHelper.getUserInfo();
        if (RequestParamsHelper.needsUserParams()) {
            map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        RequestParamsHelper.putLanguageParams((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                map, "lngType", "t");
        com.google.android.gms.common.internal.OooOo00.OooOOoo(map, "sourceApp", app.callback11.AppConfig2.deviceType, map,
                "\u8bf7\u6c42\u53c2\u6570:");
        request.setHeaders(SdkUtils.getOKHttpHeaderParams(map, userManager.getUserInfo().getUserToken()));
        request.tag = deviceManager;
        request.execute(new ResponseHandler(new CallbackDispatcher3(tokenCallback, 8)));
    }

    /**
     * deviceId must parse as a long; the day goes out as yyyyMMdd and AlarmMsgCallback carries the
     * date, filters, retry flag, page size and method back to this loader.
     */
    public final void requestDeviceData(Date dateCalendar, AlarmQueryParams pageDataParam, boolean isRetry, int evtPageSize, int method) {
        String selectDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(dateCalendar);
        DeviceManager.getAlertMessages(this, Long.parseLong(deviceId), sourceType, selectDate, new AlarmMsgCallback(this, dateCalendar, pageDataParam, isRetry, evtPageSize, method));

    }

    public final void getData(int evtPageSize, int method, final AlarmQueryParams pageDataParam, final Date dateCalendar, List existingEvents, final boolean isRetry) {
        StringBuilder builder = new StringBuilder("getData evt=");
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(builder, "o00Oo0", this.eventType);

        // An eventType of zero or less always uses the device alert-message query, whatever
        // hasHistory is.
        if (this.eventType <= 0) {
            requestDeviceData(dateCalendar, pageDataParam, isRetry, evtPageSize, method);
            return;
        }

        // 获取日期时间戳
        String dateStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(dateCalendar);
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long listSelectTime = date.getTime() / 1000;

        // The first and last branches make the same call, so in effect any loader with hasHistory
        // set goes to getDataByType and the rest query the event list directly.
        if (this.eventType == 1 && existingEvents.size() > 0 && hasHistory) {
            getDataByType(method, pageDataParam, cameraInfo, listSelectTime, isRetry, existingEvents, evtPageSize);
        } else if (!hasHistory) {
            final String apiDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(dateCalendar);
            int[] eventTypes = (int[]) pageDataParam.eventTypes;
            // Null eventTypes sends 0, two or more send the second entry, and one sends the first:
            // [3, 7] gives 7, [3] gives 3.
            int eventTypeValue = eventTypes != null ? eventTypes.length > 1 ? eventTypes[1] : eventTypes[0] : 0;
            int[] subEventTypes = (int[]) pageDataParam.subEventTypes;
            String[] serviceTypes = (String[]) pageDataParam.serviceTypes;
            int[] pushTypes = (int[]) pageDataParam.pushTypes;
            int hasUvd = CameraInfoUtils.hasUvdFeature(cameraInfo) ? 1 : 0;
            
            // 直接使用DeviceManager的API发起请求
            DeviceManager.getInstance().getEventList(
                isAlarmMode,
                isCloud,
                Long.valueOf(deviceId),
                apiDate, 
                getRequestIndex(existingEvents), // 请求索引
                getRequestIndex(existingEvents).equals("0") ? 1 : direction, // 查询方向
                eventTypeValue, // 事件类型
                subEventTypes, // 子事件类型
                serviceTypes, // 服务类型
                pushTypes, // 推送类型
                hasUvd, // 是否有UVD特性
                new CameraListCallback(this, method, pageDataParam, listSelectTime, isRetry, existingEvents, evtPageSize)
            );
        } else {
            getDataByType(method, pageDataParam, cameraInfo, listSelectTime, isRetry, existingEvents, evtPageSize);
        }
    }


    /**
     * requestType 0 picks a source by the camera's history timestamp, 1 always queries device
     * data, and any other value always queries the alarm list.
     */
    public final void getDataByType(int requestType, AlarmQueryParams pageDataParam, CameraInfo cameraInfo, long listSelectTime, boolean isRetry, List existingEvents, int evtPageSize) {
        FileLogger.logWarn("o00Oo0", "getDataByType type=" + requestType + " listSelectTime=" + listSelectTime + " historyEventEnable=" + cameraInfo.getHistoryEventEnable());
        
        if (requestType == 0) {
            String historyTimestampStr = String.valueOf(cameraInfo.getHistoryEventEnable());
            String filterTimestampStr = String.valueOf(listSelectTime);
            boolean isSameDay = false;
            
            try {
                // 获取日历实例
                Calendar historyCalendar = Calendar.getInstance();
                Calendar filterCalendar = Calendar.getInstance();
                
                // 定义日期格式
                SimpleDateFormat historyFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                SimpleDateFormat filterFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                
                // 解析时间戳
                Long historyTimestamp = Long.valueOf(historyTimestampStr);
                Long filterTimestamp = Long.valueOf(filterTimestampStr);
                
                // 转换为日期字符串（10位为秒级时间戳）
                String historyDate = historyFormat.format(Long.valueOf(historyTimestampStr.length() == 10 ? 
                        historyTimestamp.longValue() * 1000 : historyTimestamp.longValue()));
                String filterDate = filterFormat.format(Long.valueOf(filterTimestampStr.length() == 10 ? 
                        filterTimestamp.longValue() * 1000 : filterTimestamp.longValue()));

                // 转换为日期对象
                Date historyDateObj = historyFormat.parse(historyDate);
                Date filterDateObj = filterFormat.parse(filterDate);
                
                // 设置日历时间
                historyCalendar.setTime(historyDateObj);
                filterCalendar.setTime(filterDateObj);
                
                // 比较纪元、年份和日期
                isSameDay = historyCalendar.get(0) == filterCalendar.get(0)
                        && historyCalendar.get(1) == filterCalendar.get(1)
                        && historyCalendar.get(6) == filterCalendar.get(6);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            if (isSameDay) {
                // 同一天
                String selectDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(selectedDate);
                FragmentActionHandler summaryDateTask = new FragmentActionHandler(6, this, selectDate);
                Observable summarySource = Observable.create(summaryDateTask);
                androidx.camera.camera2.internal.o00_2 alarmListTask = new androidx.camera.camera2.internal.o00_2(this, pageDataParam, selectDate,
                        existingEvents, 4);
                // On the history day, two Observables built from the selected day run on the io
                // scheduler and are zipped, and the combined result reaches AlarmInfoSubscriber on
                // the main thread.
                Observable.zip(summarySource, Observable.create(alarmListTask), new CallbackDispatcher(this, 0)::apply)
                        .subscribeOn(SchedulerProvider.io)
                        .observeOn(Schedulers.mainThread())
                        .subscribe(new AlarmInfoSubscriber(this, pageDataParam, isRetry, evtPageSize, requestType));
                return;
            }
            
            // Days after the history timestamp use the alarm list, and days at or before it use
            // device data.
            if (listSelectTime > cameraInfo.getHistoryEventEnable()) {
                requestAlarmList(pageDataParam, isRetry, existingEvents, evtPageSize, requestType);
            } else {
                requestDeviceData(selectedDate, pageDataParam, isRetry, evtPageSize, requestType);
            }
            return;

        } else if (requestType == 1) {
            // 直接请求设备数据
            requestDeviceData(selectedDate, pageDataParam, isRetry, evtPageSize, requestType);
        } else {
            // 其他情况直接请求告警列表
            requestAlarmList(pageDataParam, isRetry, existingEvents, evtPageSize, requestType);
        }
    }

    /**
     * Does nothing, and calls no callback, unless deviceId parses to a number above zero;
     * otherwise it is the same event-list query as getData, answered through CameraLogCallback.
     */
    public final void requestAlarmList(AlarmQueryParams pageDataParam, boolean isRetry, List existingEvents, int evtPageSize, int method) {
        String selectDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(selectedDate);
        if (Long.parseLong(deviceId) > 0) {
            int[] eventTypes = (int[]) pageDataParam.eventTypes;
            int eventTypeValue = eventTypes != null ? eventTypes.length > 1 ? eventTypes[1] : eventTypes[0] : 0;
            int[] subEventTypes = (int[]) pageDataParam.subEventTypes;
            String[] serviceTypes = (String[]) pageDataParam.serviceTypes;
            int[] pushTypes = (int[]) pageDataParam.pushTypes;
            boolean hasUvd = CameraInfoUtils.hasUvdFeature(cameraInfo);
            DeviceManager.getInstance().getEventList(this.isAlarmMode, this.isCloud, Long.valueOf(deviceId), selectDate,
                    getRequestIndex(existingEvents), (getRequestIndex(existingEvents).equals("0") ? 1 : direction), eventTypeValue, subEventTypes, serviceTypes, pushTypes, hasUvd ? 1 : 0, new CameraLogCallback(this, pageDataParam, isRetry, evtPageSize, method));
        }
    }


}
