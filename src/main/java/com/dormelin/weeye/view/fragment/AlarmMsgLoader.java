/*
 * Loads one day's alarm messages for a device, page by page, and hands each page to a
 * LoadListener. The server query is image-only, video, or both merged. refresh or loadMore sets
 * the paging state and calls getData. For a positive evt, getData first learns the CameraInfo from
 * the video query, then getDataByType routes the load to postDeviceAlarmMessageData,
 * postDeviceAlarmMsgVideoData or postDeviceAlarmMsgOldAndNew. Each of those stores the CameraInfo,
 * fetches storage credentials when alarm images need signed URLs and the cached credentials are
 * older than twenty minutes, then runs a DealDataTask on a three-thread executor. The task merges
 * the batch into the local alarm database, reads the page back, fills image URLs and delivers the
 * page on the main thread. The static serverSet is shared by every loader; cancel drops all later
 * callbacks.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.SingleObserver;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.StringUtil;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraAlertInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class AlarmMsgLoader {
    private static final String TAG = "AlarmMsgLoader";

    /**
     * Volatile because cancel() may run on a different thread from the SDK callbacks and
     * onPostExecute that read it. Once it is true, both callback helpers discard every later
     * result, and nothing clears it again.
     */
    private volatile boolean isCanceled = false;

    private final int onePageDataSize = 20;//每页取20条数据
    private final LoadListener listener;
    private final ExecutorService executorService;
    /**
     * Kept as text and parsed to a long on every request, so it must hold a decimal number. The
     * video query, the merged query and postDeviceAlarmMsgVideoData send nothing when it parses to
     * zero or less.
     */
    private String deviceId = "";
    /**
     * One-based page number. refresh resets it to 1 and loadMore increments it before loading. The
     * task passes it to the paged database query and multiplies it by 20 for the end-of-data test.
     */
    private int pageNum = 1;
    /**
     * Holds the message IDs of server messages that carry an eventTime, added during dealDbData
     * and cleared by refresh. It is static, so all loaders share it, and it is also the lock that
     * serialises every dealDbData call and refresh's clear.
     */
    private static HashSet<Long> serverSet = new HashSet<>();//记录哪些报警是从服务器取到的
    /**
     * Cursor sent as the request index of the video query. refresh resets it to "0";
     * getRequestIndex overwrites it from the adapter list. A cursor of "0" makes the request go
     * out with direction 1, whatever the field below holds.
     */
    private String requestIndex = "0";
    /**
     * Set to 1 (LOAD_MORE_MODE + 1) by refresh and to 0 by loadMore. getRequestIndex takes the
     * first event time for 1 and the last for any other value.
     */
    private int direction;
    /**
     * Starts with a null msgTypeArr, meaning no type filter. The server gets msgType 0 and the
     * database query receives a null type array.
     */
    private RequestData data = new RequestData((int[]) null);
    /**
     * Day to load, set through setDate. refresh reports an empty, finished page when it is null;
     * loadMore does no such check.
     */
    private Date date;
    /**
     * Latest CameraInfo from a server reply. The DealDataTask constructor copies it, so every path
     * assigns it before calling bindAlertList.
     */
    private CameraInfo cameraInfo;
    private String ak;
    private String sk;
    private String token;
    private String endpoint;
    private String bucket;
    /**
     * Rebuilt by configOssData on each credential fetch. A task that is already running keeps the
     * client it was given.
     */
    private OSSClient oss;
    private static final int LOAD_MORE_MODE = 0;
    private DeviceInfoCallback deviceInfoCallback;
    /**
     * Time of the last successful credential fetch. One timestamp serves both the OSS and the S3
     * credentials, and zero means none has been fetched yet.
     */
    private long ossTokenStartTime;
    /**
     * 1000 * 60 * 20 = 1,200,000 ms.
     */
    private static final int OSS_TOKEN_VALID_TIME = 1000 * 60 * 20;//20分钟
    private String s3_endpoint;
    private String s3_region;
    private String s3_sk;
    private String s3_bucket;
    private String s3_ak;
    private String s3_token;
    /**
     * Written into each received CameraInfo through setNvrChannelId. The task later uses it to
     * offset device IDs by channel.
     */
    int channelId;
    /**
     * Becomes true after the first video reply in getData, and later getData calls then reuse the
     * cached cameraInfo. refresh never resets it.
     */
    private boolean isPull = false;
    private AmazonS3 amazonS3;

    /**
     * getData always uses the image-only query when this is zero or below. A positive value goes
     * through the camera-info routing, and only 1 lets a non-empty list skip the first video
     * request.
     */
    private int evt;

    /**
     * Replaces the whole filter, so aiTypeArr, tag and callType return to their defaults. The
     * change applies from the next getData.
     */
    public void setRequestData(int[] msgTypeArr) {
        data = new RequestData(msgTypeArr);
    }

    /**
     * Copies the four fields into a new holder, but both arrays stay shared with the caller's
     * object.
     */
    public void setRequestData(RequestData data) {
        this.data = new RequestData(data);
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * dayHaveMessage is passed down as the type that getDataByType switches on and that the
     * database queries receive.
     */
    public void refresh(int dayHaveMessage, List<DeviceAlarmMessage> adapterData) {
        if (date == null) {
            onSuccessCallback(false, true, data, Collections.emptyList());
            Log.e(TAG, "error! ... refresh: date null!");
            return;
        }
        Log.e(TAG, "refresh: ");
        // Resets the paging state before any request: page 1, cursor "0", refresh direction, and
        // an empty shared server set. getRequestIndex still replaces the cursor when adapterData
        // is non-empty.
        resetPage();
        requestIndex = "0";
        direction = LOAD_MORE_MODE + 1;
        // Locked because dealDbData iterates and fills the same set while holding this monitor.
        synchronized (serverSet) {
            serverSet.clear();
        }
        getData(date, data, false, pageNum, adapterData, dayHaveMessage);
    }

    /**
     * Increments the page before the request, so the first loadMore after a refresh asks for page
     * 2. The direction becomes 0, so the cursor is taken from the last message that has an event
     * time.
     */
    public void loadMore(int dayHaveMessage, List<DeviceAlarmMessage> adapterData) {
        pageNum += 1;
        Log.e(TAG, "loadMore: " + pageNum);
        direction = LOAD_MORE_MODE;
        getData(date, data, true, pageNum, adapterData, dayHaveMessage);
    }

    private void resetPage() {
        this.pageNum = 1;
    }

    public AlarmMsgLoader(int evt, String deviceId, int channelId, LoadListener listener) {
        this.deviceId = deviceId;
        this.channelId = channelId;
        this.listener = listener;
        this.evt = evt;
        // Fixed pool of three threads, so at most three DealDataTasks run at once for this loader.
        this.executorService = Executors.newFixedThreadPool(3);
    }

    /**
     * Irreversible. The executor cannot be restarted after shutdownNow, so a loader is single-use
     * once cancelled.
     */
    public void cancel() {
        isCanceled = true;
        // Requests issued with this loader as their tag, such as the image-only and credential
        // requests, are cancelled in the SDK. The untagged video query is not affected and is
        // handled by the flag check instead.
        FenrofenSdk.getInstance().cancelRequestByTag(this);
        // Interrupts running tasks and makes bindAlertList skip new ones, because it checks
        // isShutdown first.
        executorService.shutdownNow();
    }

    /**
     * Every failure path reports through here, so a cancelled loader never reaches the listener.
     */
    private void onErrorCallback(boolean isLoadMore, RequestData data, int requestCode, String error) {
        if (isCanceled) {
            Log.e(TAG, "onErrorCallback: loader [canceled]");
            return;
        }
        listener.onError(isLoadMore, data, requestCode, error);
    }

    private void onSuccessCallback(boolean isLoadMore, boolean isEnd, RequestData data, List<DeviceAlarmMessage> data1) {
        if (isCanceled) {
            Log.e(TAG, "onErrorCallback: loader [canceled]");
            return;
        }
        listener.onSuccess(isLoadMore, isEnd, data, data1);
    }


    /**
     * type is the dayHaveMessage value from refresh or loadMore. The branches below all end in
     * getDataByType, except the evt <= 0 case, which goes straight to the image-only query.
     */
    private void getData(Date date, RequestData data, boolean isLoadMore, int pageNum, List<DeviceAlarmMessage> adapterData,
                         int type) {

        Logger.i(TAG, "getData evt=" + evt);
        if (evt <= 0) {
            postDeviceAlarmMessageData(date, data, isLoadMore, pageNum, type);
        } else {

            // Formatting to whole seconds and parsing back drops the milliseconds. dateToStamp
            // then divides by 1000, so 123,456 ms gives 123.
            final SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String  dateStr2=sdf3.format(date);
            long listSelectTime = dateToStamp(dateStr2);
            // With evt 1, an existing list and a known camera, the load routes at once without
            // another server round trip.
            if (evt == 1 && adapterData.size() > 0 && isPull) {
                getDataByType(type, data, cameraInfo, listSelectTime, isLoadMore, adapterData, pageNum);
            } else if (!isPull) {
                final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                String dateStr = sdf2.format(date);
                int msgType = 0;
                int[] aiArr = null;
                if (data.msgTypeArr != null) {
                    // Picks the second element when the array has more than one entry, else the
                    // first. For example {2, 5} sends 5, {3} sends 3, and a null array sends 0.
                    if (data.msgTypeArr.length > 1) {
                        msgType = data.msgTypeArr[1];
                    } else {
                        msgType = data.msgTypeArr[0];
                    }
                }
                if (data.aiTypeArr != null) {
                    aiArr = data.aiTypeArr;
                }
                // getRequestIndex runs twice with the same list and direction, so both calls
                // return the same cursor. A "0" cursor forces direction 1.
                FenrofenUser.getInstance().getAlertMsgWithVideo(Long.valueOf(deviceId), dateStr, getRequestIndex(adapterData), getRequestIndex(adapterData).equals("0") ? 1 : direction, msgType, aiArr, new IDeviceAlarmMessagesCallback() {
                    @Override
                    public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessages, CameraInfo camera) {
                        isPull = true;
                        cameraInfo = camera;
                        getDataByType(type, data, camera, listSelectTime, isLoadMore, adapterData, pageNum);
                    }

                    @Override
                    public void onError(int requestCode, String error) {
                        onErrorCallback(isLoadMore, data, requestCode, error);
                    }
                });
            } else {
                // Reached when isPull is already true and the fast path above did not apply, for
                // example an evt other than 1 or an empty list. The cached cameraInfo is reused.
                getDataByType(type, data, cameraInfo, listSelectTime, isLoadMore, adapterData, pageNum);
            }
        }
    }

    /**
     * camera must be non-null, since the log line reads it first. Type 1 always uses the
     * image-only query. Any type other than 0 and 1 uses the video query. Type 0 compares the
     * selected second against the camera's getHistoryEventEnable value.
     */
    private void getDataByType(int type, RequestData data, CameraInfo camera, long listSelectTime, boolean isLoadMore, List<DeviceAlarmMessage> adapterData, int pageNum) {
        Logger.i(TAG, "getDataByType type=" + type + " listSelectTime=" + listSelectTime + " historyEventEnable=" + camera.getHistoryEventEnable());
        if (type == 0) {
            // When CommonDateUtils.isSameData accepts the two values as text, both queries run and
            // are merged. A later selected time uses the video query and an earlier one uses the
            // image-only query.
            if (CommonDateUtils.isSameData(String.valueOf(camera.getHistoryEventEnable()), String.valueOf(listSelectTime))) {
                postDeviceAlarmMsgOldAndNew(data, isLoadMore, adapterData, pageNum, type);
            } else if (listSelectTime > camera.getHistoryEventEnable()) {
                postDeviceAlarmMsgVideoData(data, isLoadMore, adapterData, pageNum, type);
            } else {
                // Passes the field date, not a parameter, to the image-only query.
                postDeviceAlarmMessageData(date, data, isLoadMore, pageNum, type);
            }
        } else if (type == 1) {
            postDeviceAlarmMessageData(date, data, isLoadMore, pageNum, type);
        } else {
            postDeviceAlarmMsgVideoData(data, isLoadMore, adapterData, pageNum, type);
        }
    }


    /**
     * Chooses the storage client for the task from the loader's cameraInfo. There is none unless
     * the alarm-image OSS state is 1; cloud type 2 takes the S3 client and bucket, and anything
     * else takes the OSS client.
     */
    private void bindAlertList(final List<DeviceAlarmMessage> deviceAlarmMessages, final Date date,
                               final RequestData data, final boolean isLoadMore, final int pageNum, int type) {
        try {
            // After cancel the executor is shut down, so no task starts and the listener hears
            // nothing.
            if (!executorService.isShutdown()) {
                String bucket1 = null;
                Object oss1 = null;
                if (cameraInfo.getAlarmImgOSSState() == 1) {
                    if (cameraInfo.getCloudType() == 2) {
                        oss1 = amazonS3;
                        bucket1 = s3_bucket;
                    } else {
                        oss1 = oss;
                        bucket1 = bucket;
                    }
                }
                // Any exception thrown here, including a rejected submission, is only printed. The
                // listener then receives no callback for this load.
                new DealDataTask(null, this, date, oss1,
                        bucket1, data, isLoadMore, pageNum, type)
                        .executeOnExecutor(executorService, deviceAlarmMessages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as bindAlertList, but the client is chosen by the CameraInfo from the image-only reply.
     * That CameraInfo is also handed to the task, which uses it instead of the loader's camera to
     * decide how to fill URLs.
     */
    private void bindAlertListOldAndNew(CameraInfo cameraInfoOld, final List<DeviceAlarmMessage> deviceAlarmMessages, final Date date,
                                        final RequestData data, final boolean isLoadMore, final int pageNum, int type) {
        try {
            if (!executorService.isShutdown()) {
                Object oss1 = null;
                String bucket1 = null;
                if (cameraInfoOld.getAlarmImgOSSState() == 1) {
                    if (cameraInfoOld.getCloudType() == 2) {
                        oss1 = amazonS3;
                        bucket1 = s3_bucket;
                    } else {
                        oss1 = oss;
                        bucket1 = bucket;
                    }
                }
                new DealDataTask(cameraInfoOld, this, date, oss1,
                        bucket1, data, isLoadMore, pageNum, type)
                        .executeOnExecutor(executorService, deviceAlarmMessages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取token
     */
    private void getOssToken(boolean b, CameraInfo cameraInfoOld, final List<DeviceAlarmMessage> deviceAlarmMessages, final Date date, RequestData data, final boolean isLoadMore, final int pageNum, int type) {
        // The boolean b picks the merged bind (true) or the plain bind (false) once the
        // credentials arrive. Both go through the same client rebuild and timestamp.
        FenrofenUser.getInstance().getOssImageToken(this, deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    BaseJSONObject returnObj = new BaseJSONObject(json);

                    // Reads the five credential fields from the "result" object, and optString
                    // yields an empty string for any missing key. The fields are written before
                    // configOssData so that later binds can read bucket.
                    BaseJSONObject result = returnObj.optBaseJSONObject("result");
                    ak = result.optString("ak");
                    sk = result.optString("sk");
                    token = result.optString("token");
                    endpoint = result.optString("endpoint");
                    bucket = result.optString("bucket");
                    configOssData(ak, sk, token, endpoint);
                    // Stamped only after the client is built, so checkOssTokenValid is true only
                    // when a client exists for the current twenty minutes.
                    saveOssTokenStartTime();
                    if (b) {
                        bindAlertListOldAndNew(cameraInfoOld, deviceAlarmMessages, date, data, isLoadMore, pageNum, type);
                    } else {
                        bindAlertList(deviceAlarmMessages, date, data, isLoadMore, pageNum, type);
                    }

                } catch (JSONException e1) {
                    // A malformed reply becomes error 1002, with the description looked up by
                    // CommonUtils.getRequestDesc.
                    System.err.println(e1.getMessage());
                    String requestDesc = CommonUtils.getRequestDesc(
                            AlarmMsgLoader.getApplicationContext(),
                            1002);
                    onErrorCallback(isLoadMore, data, 1002, requestDesc);

                }
            }

            @Override
            public void onError(int requestCode, String error) {
                onErrorCallback(isLoadMore, data, requestCode, error);
            }
        });
    }

    //配置oss
    private void configOssData(String ak, String sk, String token, String endpoint) {
        // Builds a new OSS client from ak, sk, token and the endpoint, replacing the previous one.
        // It uses 15 s connect and socket timeouts, at most 5 concurrent requests and 2 retries.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak, sk, token);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        // These settings are passed to the client when it is created.
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    }

    /**
     * 获取s3token
     */
    private void getS3Token(boolean b, CameraInfo cameraInfoOld, final List<DeviceAlarmMessage> deviceAlarmMessages, final Date date, RequestData data, final boolean isLoadMore, final int pageNum, int type) {
        // S3 counterpart of getOssToken. It fills the six s3_ fields, rebuilds the S3 client,
        // stamps the shared timestamp and then binds.
        FenrofenUser.getInstance().getS3DeviceToken(this, deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    BaseJSONObject returnObj = new BaseJSONObject(json);
                    BaseJSONObject result = returnObj.optBaseJSONObject("result");
                    s3_endpoint = result.optString("endpoint");
                    s3_region = result.optString("region");
                    s3_sk = result.optString("sk");
                    s3_bucket = result.optString("bucket");
                    s3_ak = result.optString("ak");
                    s3_token = result.optString("token");
                    configS3Data(s3_endpoint, s3_region, s3_sk, s3_bucket, s3_ak, s3_token);
                    saveOssTokenStartTime();
                    if (b) {
                        bindAlertListOldAndNew(cameraInfoOld, deviceAlarmMessages, date, data, isLoadMore, pageNum, type);
                    } else {
                        bindAlertList(deviceAlarmMessages, date, data, isLoadMore, pageNum, type);
                    }

                } catch (JSONException e1) {
                    System.err.println(e1.getMessage());
                    String requestDesc = CommonUtils.getRequestDesc(
                            AlarmMsgLoader.getApplicationContext(),
                            1002);
                    onErrorCallback(isLoadMore, data, 1002, requestDesc);

                }
            }

            @Override
            public void onError(int requestCode, String error) {
                onErrorCallback(isLoadMore, data, requestCode, error);
            }
        });
    }

    //配置s3
    private void configS3Data(String s3_endpoint, String s3_region, String s3_sk, String s3_bucket, String s3_ak, String s3_token) {
        // Session credentials come from s3_ak, s3_sk and s3_token. The client gets 15 s timeouts,
        // 5 connections and 2 retries.
        BasicSessionCredentials awsCredentials = new BasicSessionCredentials(s3_ak, s3_sk, s3_token);

        com.amazonaws.ClientConfiguration conf = new com.amazonaws.ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConnections(5);
        conf.setMaxErrorRetry(2);
        amazonS3 = new AmazonS3Client(awsCredentials, Region.getRegion(s3_region), conf);
        // The endpoint from the reply is set after the region, so requests go to that endpoint.
        amazonS3.setEndpoint(s3_endpoint);
    }

    // 保存oss最后一次更新时间
    private void saveOssTokenStartTime() {
        ossTokenStartTime = System.currentTimeMillis();
    }

    // 判断oss token是否有效
    private boolean checkOssTokenValid() {

        // Zero means no fetch has happened in this loader yet, so credentials are always requested
        // first.
        if (ossTokenStartTime == 0) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        // For example, a fetch 19 minutes ago gives 1,140,000 < 1,200,000 and counts as valid. At
        // exactly 20 minutes the credentials count as expired.
        return currentTime - ossTokenStartTime < OSS_TOKEN_VALID_TIME;
    }


    /**
     * Called on each successful server reply with the received CameraInfo, before any task starts.
     */
    public void setDeviceInfoCallback(DeviceInfoCallback deviceInfoCallback) {//设备信息回调
        this.deviceInfoCallback = deviceInfoCallback;
    }

    /**
     * Static so that the static DealDataTask can reach the application context without holding a
     * loader.
     */
    private static Context getApplicationContext() {
        return FenrofenApplication.getInstance();
    }

    /**
     * onSuccess comes from the task's onPostExecute, or directly from refresh when no date is set.
     * Neither method is called after cancel.
     */
    public interface LoadListener {
        void onError(boolean isLoadMore, RequestData requestData, int requestCode, String error);

        void onSuccess(boolean isLoadMore, boolean isEnd, RequestData requestData, List<DeviceAlarmMessage> deviceAlarmMessages);
    }

    /**
     * Takes the server batch as its single argument and returns the page with one extra marker
     * element appended. The loader reference is used only to deliver the result.
     */
    private static class DealDataTask extends AsyncTask<List<DeviceAlarmMessage>, Void, List<DeviceAlarmMessage>> {
        private final AlarmMsgLoader loader;
        private final int onePageDataSize;
        /**
         * Copied from the loader when the task is built, so a later server reply does not change
         * the camera this task works with.
         */
        private final CameraInfo cameraInfo;
        private final Date date;
        private final Object oss;
        private final String bucket;
        private final RequestData data;
        private final boolean isLoadMore;
        private final int pageNum;
        private int type;
        /**
         * Null on the image-only and video paths. doInBackground then falls back to cameraInfo
         * before deciding between signed and plain URLs.
         */
        private CameraInfo cameraInfoOld;


        public DealDataTask(CameraInfo cameraInfoOld1, AlarmMsgLoader loader, Date date, Object oss, String bucket, RequestData data, boolean isLoadMore, int pageNum, int type) {
            this.cameraInfoOld = cameraInfoOld1;
            this.loader = loader;
            this.onePageDataSize = 20;
            this.cameraInfo = loader.cameraInfo;
            this.date = date;
            this.oss = oss;
            this.bucket = bucket;
            this.data = data;
            this.isLoadMore = isLoadMore;
            this.pageNum = pageNum;
            this.type = type;
        }

        @SafeVarargs
        @Override
        protected final List<DeviceAlarmMessage> doInBackground(List<DeviceAlarmMessage>... lists) {
            // Runs on an executor thread. It merges the batch into the database, reads the page
            // back, marks the day in the calendar, fills image URLs, downloads the images, and
            // finally appends the end marker.
            final List<DeviceAlarmMessage> data1 = lists[0];
            final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // The database is keyed by yyyy-MM-dd, while the server requests use yyyyMMdd.
            String dateStr = sdf2.format(date);


            DealDbDataResult dealDbDataResult = dealDbData(data1, data, dateStr, pageNum, type);


            List<DeviceAlarmMessage> adapterShowData = dealDbDataResult.messageList;
            // Runs on the page read back from the database, not on the raw server batch.
            handleMsgDays(date, data, adapterShowData);
            //分开server／local／url
            List<DeviceAlarmMessage> fromServer = new ArrayList<>();
            List<DeviceAlarmMessage> wirelessDoorBellAlert = new ArrayList<>();
            // Messages with an event time get their first image from imageUrl. Messages without
            // one get their URLs from the URL list, signed when the camera requires it.
            for (int i = 0; i < adapterShowData.size(); i++) {
                if (!TextUtils.isEmpty(adapterShowData.get(i).getEventTime())) {
                    fromServer.add(adapterShowData.get(i));
                } else {
                    wirelessDoorBellAlert.add(adapterShowData.get(i));
                }
            }

            //处理json获取图片地址
            if (fromServer.size() > 0) {
                getImage1And2Url(fromServer);
            }
            //处理oss获取图片地址
            if (wirelessDoorBellAlert.size() > 0) {
                if (cameraInfoOld == null) {
                    cameraInfoOld = cameraInfo;
                }
                // Assumes oss matches the cloud type. Both were chosen by the same CameraInfo in
                // the bind methods, and the cast fails otherwise.
                if (cameraInfoOld.getAlarmImgOSSState() == 1) {
                    if (cameraInfoOld.getCloudType() == 2) {
                        toS3Url((AmazonS3) oss, bucket, wirelessDoorBellAlert);
                    } else {
                        toAliUrl((OSSClient) oss, bucket, wirelessDoorBellAlert);
                    }
                } else {
                    getImage1And2Url(wirelessDoorBellAlert);
                }

            }

            // Runs after the URLs are filled, so the download sees the signed or plain addresses
            // chosen above.
            FileUtil.syncDownloadAlertImage1AndImage2(getApplicationContext(), adapterShowData, cameraInfo.getSnNum());//本地path

            boolean isEnd = dealDbDataResult.isEnd;
            //为了父线程判断是否全部加载ok，把isEnd放在最后一项
            DeviceAlarmMessage deviceAlarmMessage = new DeviceAlarmMessage();
            // AsyncTask returns a single value, so isEnd travels as an empty message at the tail.
            // Any reader of this result other than onPostExecute would see one extra message.
            deviceAlarmMessage.setIssecret(isEnd);
            adapterShowData.add(deviceAlarmMessage);
            return adapterShowData;
        }

        @Override
        protected void onPostExecute(List<DeviceAlarmMessage> deviceAlarmMessages) {
            // The marker is always present because doInBackground appends it on every path. The
            // listener receives the page without it.
            DeviceAlarmMessage remove = deviceAlarmMessages.remove(deviceAlarmMessages.size() - 1);
            boolean isEnd = remove.isIssecret();
            Logger.i("dealDbData", "isEnd2=" + isEnd);
            loader.onSuccessCallback(isLoadMore, isEnd, data, deviceAlarmMessages);
        }

        //记录当天是否有报警消息
        private void handleMsgDays(Date date, RequestData data, List<DeviceAlarmMessage> serverData) {
            // Calls setDayMessage or setNoDayMessage for the loaded day. A non-empty page always
            // marks the day. An empty page clears it unless a type or AI filter is set, in which
            // case AlertMsgDb.existAlarmMsg decides for the whole day.
            boolean existAlarmMsg = false;
            if (serverData.size() > 0) {
                existAlarmMsg = true;
            } else if (data.msgTypeArr != null || (data.aiTypeArr != null && data.aiTypeArr.length > 0)) {
                //如果服务端没有数据，进行再次查询数据库
                final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateStr = sdf2.format(date);
                existAlarmMsg = AlertMsgDb.getInstance(FenrofenApplication.getInstance()).existAlarmMsg(Long.parseLong(cameraInfo.getDeviceID()), dateStr, cameraInfo.getUserID(), getUserIds());
            }
            //设置数据是否有报警信息
            if (existAlarmMsg) {
                final AlertMsgDb instance = AlertMsgDb.getInstance(getApplicationContext());
                final SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMM", Locale.CHINA);
                // The stored month key is the yyyyMM number plus one, so a formatted value ending
                // in 07 is stored as one ending in 08.
                int year_month = Integer.parseInt(sdf3.format(date)) + 1;
                final Calendar instance1 = Calendar.getInstance();
                instance1.setTime(date);
                //当月第几天
                int dayOfMonth = instance1.get(Calendar.DAY_OF_MONTH);
                instance.setDayMessage(Long.parseLong(cameraInfo.getDeviceID()), cameraInfo.getUserID(), getUserIds(), year_month, dayOfMonth);
            } else {
                final AlertMsgDb instance = AlertMsgDb.getInstance(getApplicationContext());
                final SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMM", Locale.CHINA);
                int year_month = Integer.parseInt(sdf3.format(date)) + 1;
                final Calendar instance1 = Calendar.getInstance();
                instance1.setTime(date);
                //当月第几天
                int dayOfMonth = instance1.get(Calendar.DAY_OF_MONTH);
                instance.setNoDayMessage(Long.parseLong(cameraInfo.getDeviceID()), cameraInfo.getUserID(), getUserIds(), year_month, dayOfMonth);
            }
        }

        /**
         * Signs up to two image URLs per message with the OSS client and writes them into
         * imageUrl1 and imageUrl2 when those are empty. The URL list itself is left unchanged, and
         * nothing happens without a client or bucket.
         */
        public void toAliUrl(OSSClient oss, String BUCKET_NAME, List<DeviceAlarmMessage> alertMsgBeans) {
            if (oss == null || BUCKET_NAME == null) {
                return;
            }
            if (alertMsgBeans == null || alertMsgBeans.size() <= 0) {
                return;
            }
            for (DeviceAlarmMessage alertMsgBean : alertMsgBeans) {
                String image1 = alertMsgBean.getImageUrl1();
                String image2 = alertMsgBean.getImageUrl2();
                List<String> urls = alertMsgBean.getUrList();
                // Entries that are empty or the literal text "null" are skipped, as are slots
                // whose image is already set. Entries past index 1 are signed but never stored.
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    if (TextUtils.isEmpty(url) || url.equals("null")) {
                        continue;
                    }
                    if (i == 0 && !TextUtils.isEmpty(image1)) {
                        continue;
                    }
                    if (i == 1 && !TextUtils.isEmpty(image2)) {
                        continue;
                    }
                    String url1 = url.split("//")[1];
                    //以meari-hz开头时改用imgUrl中对应的地址
                    if (url1.startsWith("fenrofen-hz")) {
                        // For this host prefix, the key comes from the i-th comma-separated entry
                        // of getImgUrl instead of the URL list.
                        String s = alertMsgBean.getImgUrl()
                                .split(",")[i];
                        url1 = s.split("//")[1];
                    }
                    String substring = url1.substring(url1.indexOf("/") + 1);
                    try {
                        // The signed URL expires after 60 seconds. If signing fails, the unsigned
                        // original is stored instead.
                        url = oss.presignConstrainedObjectURL(BUCKET_NAME, substring, 1 * 60);
                        Logger.i("toAliUrl:", "create_date=" + alertMsgBean.getCreateDate() + " url=" + url);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                    if (i == 0) {
                        if (StringUtil.isNull(alertMsgBean.getImageUrl1())) {
                            alertMsgBean.setImageUrl1(url);
                        }
                    } else if (i == 1) {
                        if (StringUtil.isNull(alertMsgBean.getImageUrl2())) {
                            alertMsgBean.setImageUrl2(url);
                        }
                    }
                }
            }
        }

        /**
         * S3 version of toAliUrl. The signed URLs last one hour (3,600,000 ms) and, unlike in
         * toAliUrl, are also written back into the URL list.
         */
        public void toS3Url(AmazonS3 client, String bucket, List<DeviceAlarmMessage> cameraAlarmMessageBeans) {
            if (client == null || bucket == null) {
                return;
            }
            if (cameraAlarmMessageBeans.size() <= 0) {
                return;
            }

            for (DeviceAlarmMessage alarmMessage : cameraAlarmMessageBeans) {
                List<String> urls = alarmMessage.getUrList();
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    if (!TextUtils.isEmpty(url) && !url.equals("null")) {
                        if (i == 0 && !TextUtils.isEmpty(alarmMessage.getImageUrl1())) {
                            continue;
                        }
                        if (i == 1 && !TextUtils.isEmpty(alarmMessage.getImageUrl2())) {
                            continue;
                        }
                        // Same key extraction as toAliUrl: the scheme is dropped, then everything
                        // after the host's first slash is kept.
                        String url1 = url.split("//")[1];
                        String substring = url1.substring(url1.indexOf("/") + 1);
                        try {
                            URL uri = client.generatePresignedUrl(bucket, substring, new Date(new Date().getTime() + 3600000));
                            url = uri.toURI().toString();
                        } catch (AmazonClientException | URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // On a signing failure url still holds the original text, so the unsigned
                        // address is written back.
                        urls.set(i, url);
                        if (i == 0) {
                            if (StringUtil.isNull(alarmMessage.getImageUrl1())) {
                                alarmMessage.setImageUrl1(url);
                            }
                        } else if (i == 1) {
                            if (StringUtil.isNull(alarmMessage.getImageUrl2())) {
                                alarmMessage.setImageUrl2(url);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Messages without an event time copy the first two non-empty URL list entries, unsigned,
         * into imageUrl1 and imageUrl2. Messages with an event time only fill a missing imageUrl1
         * from imageUrl.
         */
        public void getImage1And2Url(List<DeviceAlarmMessage> deviceAlarmMessages) {
            if (deviceAlarmMessages.size() > 0) {
                for (DeviceAlarmMessage deviceAlarmMessage : deviceAlarmMessages) {
                    if (TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
                        List<String> urls = deviceAlarmMessage.getUrList();
                        for (int i = 0; i < urls.size(); i++) {
                            String url = urls.get(i);
                            if (TextUtils.isEmpty(url) || url.equals("null")) {
                                continue;
                            }
                            if (i == 0 && !TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1())) {
                                continue;
                            }
                            if (i == 1 && !TextUtils.isEmpty(deviceAlarmMessage.getImageUrl2())) {
                                continue;
                            }
                            urls.set(i, url);
                            if (i == 0) {
                                deviceAlarmMessage.setImageUrl1(url);
                            } else if (i == 1) {
                                deviceAlarmMessage.setImageUrl2(url);
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1())) {//没有第一张图时用imageUrl代替
                            deviceAlarmMessage.setImageUrl1(deviceAlarmMessage.getImageUrl());
                        }
                    }
                }
            }
        }

        /**
         * Merges one batch of server messages into the local alarm table and then reads the
         * requested page back from the database; messages without an eventTime are always
         * inserted, while those with one are deduplicated by createDate. Synchronized on the shared
         * server set, so it serialises calls made by all tasks of all loaders.
         */
        private DealDbDataResult dealDbData(List<DeviceAlarmMessage> data, RequestData requestData, String dateStr, int pageNum, int type) {
            synchronized (serverSet) {
            long before = System.currentTimeMillis();
            Logger.i("dealDbData", "开始：" + before);
            Log.e(TAG, "dealDbData: deviceId=" + cameraInfo.getDeviceID());
            AlertMsgDb alertMsgDb = AlertMsgDb.getInstance(getApplicationContext());
            List<DeviceAlarmMessage> dataDeviceAlarmMessages = new ArrayList<>();
            List<DeviceAlarmMessage> dataWirelessDoorBellAlert = new ArrayList<>();

            List<DeviceAlarmMessage> dataNewAdd = new ArrayList<>();
            List<DeviceAlarmMessage> upNewAddDataNewAdd = new ArrayList<>();
            //顺便统计新增数量
            if (data != null && data.size() > 0) {
                // Adds the channel offset to the device ID of each message on a channel above
                // zero, so the rows are stored under the offset ID. The caller's message objects
                // are changed in place.
                dealNvr(data, true);
                // Messages without an event time are inserted without any duplicate check. Only
                // those with one go through the createDate comparison.
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.isEmpty(data.get(i).getEventTime())) {
                        dataWirelessDoorBellAlert.add(data.get(i));
                    } else {
                        dataDeviceAlarmMessages.add(data.get(i));
                    }
                }
            }
            //处理数据
            if (dataDeviceAlarmMessages.size() > 0) {
                //先把这一天的数据都取出来，再去重
                List<DeviceAlarmMessage> todayData = alertMsgDb.findNewAlertMsgByDataAll(Long.parseLong(cameraInfo.getDeviceID()), dateStr, cameraInfo.getUserID(), getUserIds());
                Logger.i("dealDbData", "数据库当天所有数据:" + todayData.size());
                //筛选出数据库没有的数据
                for (int i = 0; i < dataDeviceAlarmMessages.size(); i++) {
                    // Compares each incoming message against every stored message of that day,
                    // stopping at the first createDate match. A match updates that row; no match
                    // queues the message for insertion.
                    boolean isAdd = true;
                    DeviceAlarmMessage add = dataDeviceAlarmMessages.get(i);
                    int index = 0;
                    for (int j = 0; j < todayData.size(); j++) {
                        DeviceAlarmMessage dbDeviceAlarmMessage = todayData.get(j);
                        //筛选出数据库没有的数据,时间戳一致就合并数据
                        if (add.getCreateDate().equals(dbDeviceAlarmMessage.getCreateDate())) {
                            isAdd = false;
                            index = j;
                            break;
                        }
                    }
                    //全都不一样，就是新增的数据
                    if (isAdd) {
                        dataNewAdd.add(add);
                    } else {
                        //时间戳一致，数据库已有本地地址时用数据库的
                        String newSaveUrl = add.getImageUrl();
                        //取存储本地的地址
                        if (!TextUtils.isEmpty(todayData.get(index).getImageUrl1()) && todayData.get(index).getImageUrl1().contains("files")) {
                            // A stored imageUrl1 that contains "files" is kept; otherwise the
                            // server's imageUrl replaces it. The video URL and duration always
                            // come from the server message.
                            newSaveUrl = todayData.get(index).getImageUrl1();
                        }
                        alertMsgDb.updateAlertMsgImageUrlAndVideoUrl(todayData.get(index), newSaveUrl, add.getVideoUrl(), add.getVideoDuration());
                    }
                    // Recorded whether the message was new or merged, so both kinds are marked
                    // fromServer when read back.
                    serverSet.add(dataDeviceAlarmMessages.get(i).getMsgID());
                }
            }

            // Insert order is messages without an event time first, then the new ones.
            upNewAddDataNewAdd.addAll(dataWirelessDoorBellAlert);
            upNewAddDataNewAdd.addAll(dataNewAdd);

            if (upNewAddDataNewAdd.size() > 0) {
                alertMsgDb.addAlertMsg(upNewAddDataNewAdd);
            }
            List<DeviceAlarmMessage> deviceAlarmMessages = new ArrayList<>();

            //从数据库分页拿数据
            if (FenrofenUser.getInstance().getUserInfo().getUserID() != 0) {
                // Applies the camera's channel offset, matching the IDs that dealNvr wrote on
                // insert. For example, device 123 on channel 2 is queried as 20,000,123.
                long compatibleDeviceId = getCompatibleDeviceId(Long.parseLong(cameraInfo.getDeviceID()), cameraInfo.getNvrChannelId(), true);
                if (requestData.msgTypeArr != null) {
                    // A first type of 3 selects the call-message query. A callType of 0 passes 0,
                    // and any other value passes 1 (for example 5 becomes 1).
                    if (requestData.msgTypeArr[0] == 3) {//来电消息请求
                        int calType = 1;
                        if (requestData.callType == 0) {
                            calType = 0;
                        }
                        deviceAlarmMessages.addAll(alertMsgDb.findAlertCallMsg(type, requestData.aiTypeArr, calType, compatibleDeviceId, dateStr, cameraInfo.getUserID(), getUserIds(), pageNum));
                    } else {
                        deviceAlarmMessages.addAll(alertMsgDb.findAlertMsg1(type, requestData.msgTypeArr, requestData.aiTypeArr, compatibleDeviceId, dateStr, cameraInfo.getUserID(), getUserIds(), pageNum));
                    }
                } else {
                    Logger.i("dealDbData", "aiTypeArrdata=" + requestData.aiTypeArr);
                    deviceAlarmMessages.addAll(alertMsgDb.findAlertMsg1(type, null, requestData.aiTypeArr, compatibleDeviceId, dateStr, cameraInfo.getUserID(), getUserIds(), pageNum));
                }
            }
            Logger.i("dealDbData", "处理后新增新数据：" + dataNewAdd.size());
            Logger.i("dealDbData", "处理后新增旧数据：" + dataWirelessDoorBellAlert.size());
            Logger.i("dealDbData", "从数据库读出的数据：" + deviceAlarmMessages.size());
            // Removes the channel offset again, so the returned messages carry the original device
            // ID. For example, 20,000,123 on channel 2 becomes 123.
            dealNvr(deviceAlarmMessages, false);
            DealDbDataResult result = new DealDbDataResult();
            // The query result is compared with 20 times the page number. For example, 35 rows on
            // page 2 gives 35 < 40, so isEnd is true; 40 rows gives false. An empty read, as when
            // no user is logged in, is always the end.
            boolean isEnd = deviceAlarmMessages.size() < onePageDataSize * pageNum;
            result.isEnd = isEnd;
            Logger.i("dealDbData", "isEnd=" + isEnd);

            //设置哪些满足条件，并且是来自服务的报警数据
            for (int i = 0; i < deviceAlarmMessages.size(); i++) {
                // Only IDs added since the last refresh, by any loader, produce the fromServer
                // flag.
                if (serverSet.contains(deviceAlarmMessages.get(i).getMsgID()))
                    deviceAlarmMessages.get(i).setFromServer(true);
            }

            result.messageList = deviceAlarmMessages;
            Logger.i("dealDbData", "结束：" + (System.currentTimeMillis() - before) / 1000f + "s");
            return result;
            }
        }

        /**
         * Changes only messages whose channel is above zero, adding or removing the offset. It
         * returns the same list it was given.
         */
        private List<DeviceAlarmMessage> dealNvr(List<DeviceAlarmMessage> data, boolean isAdd) {
            for (DeviceAlarmMessage da :
                    data) {
                if (da.getChannel() > 0) {
                    da.setDeviceID(getCompatibleDeviceId(da.getDeviceID(), da.getChannel(), isAdd));
                }
            }
            return data;
        }

        /**
         * A non-master camera scopes the database queries to the current user's ID; a master
         * camera passes 0.
         */
        private long getUserIds() {
            if (!cameraInfo.isMaster()) {
                return FenrofenUser.getInstance().getUserInfo().getUserID();
            }
            return 0;
        }

        /**
         * Each channel shifts the ID by 10,000,000. For example, sn 123 on channel 3 becomes
         * 30,000,123 when adding and returns to 123 when subtracting. A channel of 0 or below
         * leaves sn unchanged.
         */
        private long getCompatibleDeviceId(long sn, int nvrChannel, boolean isAdd) {
            if (nvrChannel > 0) {
                if (isAdd) {
                    sn = (sn + nvrChannel * 10000000L);
                } else {
                    sn = (sn - nvrChannel * 10000000L);
                }
            }
            return sn;
        }

        /**
         * Non-static inner class, created only inside dealDbData to return the page together with
         * its end flag.
         */
        public class DealDbDataResult {
            public boolean isEnd;
            public List<DeviceAlarmMessage> messageList;
        }
    }


    /**
     * 请求参数类
     */
    public static class RequestData {
        /**
         * A null array means no type filter. The database receives the whole array, while the
         * server receives element 1 when there are several entries, else element 0. A first entry
         * of 3 switches to the call-message query.
         */
        public int[] msgTypeArr;
        /**
         * Sent unchanged to both the server and the database queries. The int[] constructors leave
         * it null.
         */
        public int[] aiTypeArr;
        /**
         * Never read by the loader, only copied and handed back to the listener with each result.
         */
        public int tag;
        /**
         * Read only for call-message queries: 0 stays 0, and any other value is sent as 1.
         */
        public int callType;

        public RequestData(int[] msgTypeArr) {
            this.msgTypeArr = msgTypeArr;
        }

        public RequestData(int tag, int[] msgTypeArr) {
            this.tag = tag;
            this.msgTypeArr = msgTypeArr;
        }

        public RequestData(int tag, int[] msgTypeArr, int callType) {
            this.tag = tag;
            this.msgTypeArr = msgTypeArr;
            this.callType = callType;
        }

        public RequestData(RequestData requestData) {
            this.msgTypeArr = requestData.msgTypeArr;
            this.aiTypeArr = requestData.aiTypeArr;
            this.tag = requestData.tag;
            this.callType = requestData.callType;
        }

    }

    /**
     * Updates the shared requestIndex as a side effect. With an empty list it returns the current
     * cursor unchanged. If no message has an event time, the previous cursor stays and "0" is
     * returned only when that cursor is empty.
     */
    private String getRequestIndex(List<DeviceAlarmMessage> deviceAlarmMessages) {
        if (deviceAlarmMessages.size() > 0) {
            Logger.i("getRequestIndex  来了", GsonUtil.toJson(deviceAlarmMessages.get(deviceAlarmMessages.size() - 1)).toString());
            // For a list [A "", B t2, C t3], refresh picks t2 (the first with an event time) and
            // load-more picks t3 (the last one).
            if (direction == 1) {//刷新
                for (int i = 0; i < deviceAlarmMessages.size(); i++) {
                    if (!TextUtils.isEmpty(deviceAlarmMessages.get(i).getEventTime())) {//数据库缓存的数据要过滤掉
                        requestIndex = deviceAlarmMessages.get(i).getEventTime();
                        break;
                    }
                }
                Logger.i("getRequestIndex  direction == 1", requestIndex + "");
            } else {//上拉
                for (int i = deviceAlarmMessages.size() - 1; i >= 0; i--) {//数据库缓存的数据要过滤掉
                    if (!TextUtils.isEmpty(deviceAlarmMessages.get(i).getEventTime())) {
                        requestIndex = deviceAlarmMessages.get(i).getEventTime();
                        break;
                    }
                }
                Logger.i("getRequestIndex  direction == 0", requestIndex + "");
            }
            return TextUtils.isEmpty(requestIndex) ? "0" : requestIndex;
        }
        Logger.i("getRequestIndex", requestIndex + "");
        return requestIndex;
    }

    /**
     * Emits one CameraAlertInfo per subscription. SDK errors become an empty info, so zip still
     * pairs it. When deviceId is not positive nothing is emitted, and the merged load then never
     * reaches its observer.
     */
    private Observable<CameraAlertInfo> getWithVideo(RequestData requestData, boolean isLoadMore, String dateStr, List<DeviceAlarmMessage> deviceAlarmMessages) {
        return Observable.create(new ObservableOnSubscribe<CameraAlertInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CameraAlertInfo> emitter) throws Exception {
                Logger.i("getWithVideo", Long.valueOf(deviceId) + "         ---");
                if (Long.valueOf(deviceId) > 0) {
                    // On load-more, a list whose last message has no event time emits an empty
                    // info without any request.
                    if (deviceAlarmMessages.size() > 0 && isLoadMore) {
                        Logger.i("getWithVideo", "11111111111");
                        String eventTime = deviceAlarmMessages.get(deviceAlarmMessages.size() - 1).getEventTime();
                        Logger.i("getWithVideo", "eventTime=" + eventTime);
                        if (TextUtils.isEmpty(eventTime)) {
                            emitter.onNext(new CameraAlertInfo());
                            Logger.i("getWithVideo", "2222222");
                            return;
                        }
                    }

                    // Same type selection as in getData: element 1 when there are several types,
                    // else element 0, else 0.
                    int msgType = 0;
                    int[] aiArr = null;
                    if (requestData.msgTypeArr != null) {
                        if (requestData.msgTypeArr.length > 1) {
                            msgType = requestData.msgTypeArr[1];
                        } else {
                            msgType = requestData.msgTypeArr[0];
                        }
                    }
                    if (requestData.aiTypeArr != null) {
                        aiArr = requestData.aiTypeArr;
                    }
                    // The reply's list parameter shadows the adapter list used for the cursor.
                    FenrofenUser.getInstance().getAlertMsgWithVideo(Long.valueOf(deviceId), dateStr, getRequestIndex(deviceAlarmMessages), getRequestIndex(deviceAlarmMessages).equals("0") ? 1 : direction, msgType, aiArr, new IDeviceAlarmMessagesCallback() {
                        @Override
                        public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessages, CameraInfo camera) {
                            CameraAlertInfo cameraAlertInfo = new CameraAlertInfo();
                            cameraAlertInfo.cameraInfo = camera;
                            cameraAlertInfo.deviceAlarmMessage.addAll(deviceAlarmMessages);
                            emitter.onNext(cameraAlertInfo);
                        }

                        @Override
                        public void onError(int requestCode, String error) {
                            emitter.onNext(new CameraAlertInfo());
                        }
                    });
                }
            }
        });

    }

    /**
     * Image-only counterpart of getWithVideo. It sets the channel on the received camera before
     * emitting, and turns errors into an empty info.
     */
    private Observable<CameraAlertInfo> getWithImage(String dateStr) {
        return Observable.create(new ObservableOnSubscribe<CameraAlertInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CameraAlertInfo> emitter) throws Exception {
                if (Long.valueOf(deviceId) > 0) {

                    FenrofenUser.getInstance().getAlertMsg(AlarmMsgLoader.this, Long.parseLong(deviceId), channelId,
                            dateStr, new IDeviceAlarmMessagesCallback() {
                                @Override
                                public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessages, CameraInfo camera) {
                                    CameraAlertInfo cameraAlertInfo = new CameraAlertInfo();
                                    cameraAlertInfo.cameraInfo = camera;
                                    camera.setNvrChannelId(channelId);
                                    cameraAlertInfo.deviceAlarmMessage.addAll(deviceAlarmMessages);
                                    emitter.onNext(cameraAlertInfo);
                                }

                                @Override
                                public void onError(int requestCode, String error) {
                                    emitter.onNext(new CameraAlertInfo());
                                }
                            });
                }
            }
        });

    }

    /**
     * 同时请求新老服务器
     */
    public void postDeviceAlarmMsgOldAndNew(RequestData data, boolean isLoadMore, List<DeviceAlarmMessage> deviceAlarmMessages, int pageNum, int type) {
        //按时间去获取新老接口数据
        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Both queries use the same yyyyMMdd string. zip waits until each has emitted once, then
        // hands the combined result to the main thread.
        String dateStr = sdf2.format(date);
        Observable<CameraAlertInfo> image = getWithImage(dateStr);
        Observable<CameraAlertInfo> video = getWithVideo(data, isLoadMore, dateStr, deviceAlarmMessages);
        // The image reply is the first argument and the video reply the second, and sortList
        // relies on that order.
        Observable.zip(image, video, (cameraAlertInfo, cameraAlertInfo2) -> sortList(cameraAlertInfo, cameraAlertInfo2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CameraAlertInfo>() {
                    @Override
                    public void onSuccess(CameraAlertInfo cameraAlertInfo) {
                        Logger.i("newOld", "onSuccess");
                        // Each camera fills in for the other when missing. Only when both replies
                        // failed does the load end with error 1002.
                        if (cameraAlertInfo.cameraInfo == null) {
                            cameraAlertInfo.cameraInfo = cameraAlertInfo.cameraInfoOld;
                        }
                        if (cameraAlertInfo.cameraInfoOld == null) {
                            cameraAlertInfo.cameraInfoOld = cameraAlertInfo.cameraInfo;
                        }
                        if (cameraAlertInfo.cameraInfo == null) {
                            onErrorCallback(isLoadMore, data, 1002, CommonUtils.getRequestDesc(getApplicationContext(), 1002));
                            return;
                        }
                        // The loader keeps the video reply's camera when there is one. Credential
                        // and URL decisions below use the image reply's camera.
                        cameraAlertInfo.cameraInfo.setNvrChannelId(channelId);
                        cameraInfo = cameraAlertInfo.cameraInfo;
                        if (deviceInfoCallback != null)
                            deviceInfoCallback.onDeviceInfoCallback(cameraAlertInfo.cameraInfo);

                        // Cloud type 2 fetches S3 credentials and type 1 fetches OSS credentials.
                        // Any other type ends the load with error 1002, unless the cached
                        // credentials are still valid.
                        if (cameraAlertInfo.cameraInfoOld.getAlarmImgOSSState() == 1) {
                            if (!checkOssTokenValid()) {
                                int cloudType = cameraAlertInfo.cameraInfoOld.getCloudType();
                                if (cloudType == 2) {
                                    getS3Token(true, cameraAlertInfo.cameraInfoOld, cameraAlertInfo.deviceAlarmMessage, date, data, isLoadMore, pageNum, type);
                                } else if (cloudType == 1) {
                                    getOssToken(true, cameraAlertInfo.cameraInfoOld, cameraAlertInfo.deviceAlarmMessage, date, data, isLoadMore, pageNum, type);
                                } else {
                                    Logger.e("DeviceAlarmMsg", "error cameraDeviceId=" + cameraInfo.getDeviceID() + " cloudType=" + cloudType);

                                    onErrorCallback(isLoadMore, data, 1002, CommonUtils.getRequestDesc(getApplicationContext(), 1002));
                                }
                            } else {
                                bindAlertListOldAndNew(cameraAlertInfo.cameraInfoOld, cameraAlertInfo.deviceAlarmMessage, date,
                                        data, isLoadMore, pageNum, type);
                            }
                        } else {
                            bindAlertListOldAndNew(cameraAlertInfo.cameraInfoOld, cameraAlertInfo.deviceAlarmMessage, date,
                                    data, isLoadMore, pageNum, type);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Logger.i("newOld", "onFailed");
                        onErrorCallback(isLoadMore, data, -1, e.getMessage());
                    }
                });
    }

    /**
     * Concatenates without reordering: image messages first, then video messages. cameraInfoOld
     * comes from the image reply and cameraInfo from the video reply.
     */
    private CameraAlertInfo sortList(CameraAlertInfo cameraAlertInfo, CameraAlertInfo cameraAlertInfo2) {
        CameraAlertInfo sort = new CameraAlertInfo();
        sort.deviceAlarmMessage.addAll(cameraAlertInfo.deviceAlarmMessage);
        sort.deviceAlarmMessage.addAll(cameraAlertInfo2.deviceAlarmMessage);
        sort.cameraInfoOld = cameraAlertInfo.cameraInfo;
        sort.cameraInfo = cameraAlertInfo2.cameraInfo;
        return sort;
    }


    /**
     * 获取老接口的消息记录
     */
    public void postDeviceAlarmMessageData(Date date, RequestData data, boolean isLoadMore, int pageNum, int type) {
        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Uses the date parameter here, unlike the video and merged paths, which read the field.
        String dateStr = sdf2.format(date);
        // Tagged with this loader, so cancel() can cancel it in the SDK.
        FenrofenUser.getInstance().getAlertMsg(this, Long.parseLong(deviceId), channelId,
                dateStr, new IDeviceAlarmMessagesCallback() {
                    @Override
                    public void onSuccess(final List<DeviceAlarmMessage> deviceAlarmMessages, final CameraInfo camera) {
                        Log.e(TAG, channelId + " onSuccess: " + camera.getNvrChannelId());
                        camera.setNvrChannelId(channelId);
                        cameraInfo = camera;
                        if (deviceInfoCallback != null)
                            deviceInfoCallback.onDeviceInfoCallback(camera);
                        // The credential step matches the merged path, but it binds with
                        // bindAlertList, so the task uses the loader's own cameraInfo.
                        if (camera.getAlarmImgOSSState() == 1) {
                            if (!checkOssTokenValid()) {
                                int cloudType = camera.getCloudType();
                                if (cloudType == 2) {
                                    getS3Token(false, null, deviceAlarmMessages, date, data, isLoadMore, pageNum, type);
                                } else if (cloudType == 1) {
                                    getOssToken(false, null, deviceAlarmMessages, date, data, isLoadMore, pageNum, type);
                                } else {
                                    Logger.e("DeviceAlarmMsg", "error cameraDeviceId=" + camera.getDeviceID() + " cloudType=" + cloudType);

                                    onErrorCallback(isLoadMore, data, 1002, CommonUtils.getRequestDesc(getApplicationContext(), 1002));
                                }
                            } else {
                                bindAlertList(deviceAlarmMessages, date, data, isLoadMore, pageNum, type);
                            }
                        } else {
                            bindAlertList(deviceAlarmMessages, date, data, isLoadMore, pageNum, type);
                        }
                    }

                    @Override
                    public void onError(int requestCode, String error) {
                        onErrorCallback(isLoadMore, data, requestCode, error);
                    }
                });
    }

    /**
     * 获取新接口的消息记录
     */
    public void postDeviceAlarmMsgVideoData(RequestData requestData, boolean isLoadMore, List<DeviceAlarmMessage> deviceAlarmMessages, int pageNum, int type) {
        // Has no credential step. The task gets whichever storage client the loader already holds,
        // which may be null.
        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String dateStr = sdf2.format(date);
        // With a non-positive deviceId nothing is requested and the listener gets no callback.
        if (Long.parseLong(deviceId) > 0) {
            int msgType = 0;
            int[] aiArr = null;
            if (requestData.msgTypeArr != null) {
                if (requestData.msgTypeArr.length > 1) {
                    msgType = requestData.msgTypeArr[1];
                } else {
                    msgType = requestData.msgTypeArr[0];
                }
            }
            if (requestData.aiTypeArr != null) {
                aiArr = requestData.aiTypeArr;
            }
            FenrofenUser.getInstance().getAlertMsgWithVideo(Long.valueOf(deviceId), dateStr, getRequestIndex(deviceAlarmMessages), getRequestIndex(deviceAlarmMessages).equals("0") ? 1 : direction, msgType, aiArr, new IDeviceAlarmMessagesCallback() {
                @Override
                public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessages, CameraInfo camera) {

                    camera.setNvrChannelId(channelId);
                    cameraInfo = camera;
                    if (deviceInfoCallback != null)
                        deviceInfoCallback.onDeviceInfoCallback(camera);
                    bindAlertList(deviceAlarmMessages, date, requestData, isLoadMore, pageNum, type);

                }

                @Override
                public void onError(int requestCode, String error) {
                    Logger.i("logtag", error + requestCode);
                    onErrorCallback(isLoadMore, requestData, requestCode, error);
                }
            });
        }
    }

    /**
     * Parses a yyyyMMddHHmmss string and returns whole seconds as an int. For example,
     * 1,700,000,000,000 ms gives 1,700,000,000.
     */
    public int dateToStamp(String s) {
        int ts = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time = date.getTime();
        ts = (int) (time / 1000);
        return ts;
    }


    /**
     * 设备信息回调
     */
    public interface DeviceInfoCallback {
        /**
         * Called on every successful server reply, after setNvrChannelId, with the camera the
         * loader has just stored.
         */
        void onDeviceInfoCallback(CameraInfo cameraInfo);
    }
}
