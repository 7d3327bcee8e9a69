package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ICloudAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.ICloudGetVideoCallback;
import com.fenrofen.sdk.callback.ICloudHaveVideoDaysCallback;
import com.fenrofen.sdk.callback.ICloudVideoTimeRecordCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.IDownloadFileCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.callback.FileCallback;
import com.fenrofen.sdk.utils.CloudPlaybackUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sends the SDK's user-level HTTP requests to FenrofenSmartSdk.apiServer and reports through the
 * given callbacks. A response counts as success only when its result code is 1001; every other
 * code goes to onError with the server's code and message. Each request carries the caller's tag
 * so cancelRequest can drop it.
 */
public class UserRequestManager {

    String TAG = "UserRequestManager";

    // -----------------------发送语音信箱消息-----------------------------------
    void uploadPetVoiceMail(String deviceId, String fileName, List<File> fileList, IStringResultCallback callback, Object tag) {
        String path = "/v2/app/voice/mail/put";

        // This request is built with RequestParams(5) and sent through getSignatureParams, unlike
        // the plain getParams used by most calls here. Keep the constructor and the getter paired
        // the same way when editing.
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceId);
        // fileName travels as its own field beside the files in voiceMailFile. Nothing here
        // derives it from fileList.
        requestParams.put("voiceMailData", fileName);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i(TAG, "--->uploadPetVoiceMail: " + url);
        OkGo.<String>post(url)
                .id(1)
                .tag(tag)
                .headers(SdkUtils.getOKHttpHeader(path))
                .addFileParams("voiceMailFile", fileList)
                .params(requestParams.getSignatureParams())
                .execute(new StringCallback((data, id) -> {
                    Logger.i(TAG, "--->uploadPetVoiceMail: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // On success the caller receives only the "result" object, serialized as a
                        // JSON string, not the whole response.
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------删除门铃录音消息-----------------------------------
    void deleteAudioWord(String deviceId, IResultCallback callback, Object tag) {
        String path = "/ppstrongs/delDoorBellVoice.action";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i(TAG, "--->deleteAudioWord: " + url);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .tag(tag)
                .id(0)
                .execute(new StringCallback((data, id) -> {
                    Logger.i(TAG, "--->deleteAudioWord: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------删除门铃消息-----------------------------------
    void deleteVoiceMail(String deviceId, String msgId, IResultCallback callback, Object tag) {
        String path = "/pps/device/bell/voice/remove";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("voiceId", msgId);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i(TAG, "--->deleteVoiceMail: " + url);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .tag(tag)
                .id(0)
                .execute(new StringCallback((data, id) -> {
                    Logger.i(TAG, "--->deleteVoiceMail: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------删除宠物信箱-----------------------------------
    void deletePetVoiceMail(String hubid, String petVoiceId, IResultCallback callback, Object tag) {
        String path = "/v2/app/voice/mail/remove";

        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", hubid);
        requestParams.put("voiceMaiID", petVoiceId);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i(TAG, "--->deletePetVoiceMail: " + url);
        // This delete goes out as GET with signed params, while the other deletes here use POST
        // with plain params.
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i(TAG, "--->deletePetVoiceMail: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------获取本地报警消息的时间点-----------------------------------
    void getDeviceAlarmMessageTimeForDate(String deviceId, String dayTime, int channel, IDeviceAlarmMessageTimeCallback callback, Object tag) {
        // Same endpoint as getCloudAlarmMessageTimeForDate. This variant sends the optional
        // channel and no sid.
        String path = "/ppstrongs/getAlertDatePoint.action";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("alertDate", dayTime);
        // A channel of 0 or less leaves the parameter out entirely rather than sending "0".
        if (channel > 0) {
            requestParams.put("channel", String.valueOf(channel));
        }

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getAlarmEvent:" + deviceId + "--" + dayTime);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .tag(tag)
                .execute(new StringCallback((data, id) -> {

                    Logger.i("tag", "--->getAlarmEvent:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        List<Long> aLongs = JsonUtil.getAlarmEventList(data.getJsonResult());
                        callback.onSuccess(aLongs);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------获取云有视频的天数-----------------------------------
    void getCloudHaveVideoDaysInMonth(int cloudType, String deviceId, int year, int month, String deviceBusiness, Object tag, ICloudHaveVideoDaysCallback callback) {
        // Type 1 queries only the Ali endpoint, 2 only the AWS endpoint, and 3 both. Any other
        // value sends nothing and never calls the callback.
        if (cloudType == 1) {
            getCloudHaveVideoDaysInMonthAli(1, null, deviceId, year, month, deviceBusiness, tag, callback);
        } else if (cloudType == 2) {
            getCloudHaveVideoDaysInMonthAWS(2, null, deviceId, year, month, deviceBusiness, tag, callback);
        } else if (cloudType == 3) {
            // 先查AWS，再合并阿里的结果
            getCloudHaveVideoDaysInMonthAWS(3, null, deviceId, year, month, deviceBusiness, tag, callback);
        }
    }

    /**
     * dayList carries days already found by an earlier query. They are appended after the days
     * decoded here, with no de-duplication, so a day present in both sources appears twice in the
     * list.
     */
    void getCloudHaveVideoDaysInMonthAli(int cloudType, ArrayList<Integer> dayList, String deviceId, int year, int month, String deviceBusiness, Object tag, ICloudHaveVideoDaysCallback callback) {
        String path = "/ppstrongs/cloudstorage/video/day";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        // Month is sent as year and two-digit month, so 2023 and 5 give "2023/05".
        requestParams.put("month", String.format(Locale.CHINA, "%d/%02d", year, month));
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudHaveVideoDaysInMonthAli--deviceID: " + deviceId + "; month: " + String.format(Locale.CHINA, "%d/%02d", year, month));
        OkGo.<String>post(url)
                .params(requestParams.getParams())
                .headers(SdkUtils.getOKHttpHeader(path))
                .tag(tag)
                .execute(new StringCallback((data, id) -> {

                    Logger.i("tag", "--->getCloudHaveVideoDaysInMonthAli: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        String responseMonth = data.getJsonResult().optString("month", "");

                        String v = data.getJsonResult().optBaseJSONObject("vedioDays").optString("v");
                        // The decoded string holds one character per bit. Each character must be a
                        // single decimal digit, because Integer.parseInt throws on anything else.
                        // Only a character equal to 1 marks a day.
                        String src = CloudPlaybackUtil.getFromBASE64(v);
                        ArrayList<Integer> alis = new ArrayList<>();
                        // 每个字节内按位倒序排列的日期
                        int p[] = {7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8,
                                23, 22, 21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24};
                        if (src != null && src.length() > 0) {
                            for (int i = 0; i < src.length(); i++) {
                                String onechar = src.substring(i, i + 1);
                                if (Integer.parseInt(onechar) == 1) {
                                    // Bits are stored highest-first within each group of eight, so
                                    // p maps a character's position to a day: a '1' at position 0
                                    // gives 7, at 7 gives 0, at 8 gives 15 and at 31 gives 24.
                                    // Characters past position 31 are ignored.
                                    if (i < 32) alis.add(p[i]);
                                }
                            }
                        }
                        if (dayList != null) alis.addAll(dayList);
                        // For type 3 this month string comes from the Ali response, which is the
                        // second of the two calls.
                        callback.onSuccess(responseMonth, alis);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloudHaveVideoDaysInMonthAWS(int cloudType, ArrayList<Integer> dayList, String deviceId, int year, int month, String deviceBusiness, Object tag, ICloudHaveVideoDaysCallback callback) {
        String path = "/pps/v2/cloudstorage/video/day";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("month", String.format(Locale.CHINA, "%d/%02d", year, month));
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudHaveVideoDaysInMonthAWS--deviceID: " + deviceId + "; month: " + String.format(Locale.CHINA, "%d/%02d", year, month));
        OkGo.<String>post(url)
                .params(requestParams.getParams())
                .headers(SdkUtils.getOKHttpHeader(path))
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudHaveVideoDaysInMonthAWS: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        String responseMonth = data.getJsonResult().optString("month", "");

                        String v = data.getJsonResult().optBaseJSONObject("vedioDays").optString("v");
                        String src = CloudPlaybackUtil.getFromBASE64(v);
                        ArrayList<Integer> alis = new ArrayList<>();
                        // 每个字节内按位倒序排列的日期
                        int p[] = {7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8,
                                23, 22, 21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24};
                        if (src != null && src.length() > 0) {
                            for (int i = 0; i < src.length(); i++) {
                                String onechar = src.substring(i, i + 1);
                                if (Integer.parseInt(onechar) == 1) {
                                    if (i < 32) alis.add(p[i]);
                                }
                            }
                        }

                        // For type 3 the AWS days are not reported here. They are handed to the
                        // Ali query, so the callback fires only once, after Ali answers. An Ali
                        // error then goes to onError and the AWS days are dropped.
                        if (cloudType == 3) {
                            getCloudHaveVideoDaysInMonthAli(3, alis, deviceId, year, month, deviceBusiness, tag, callback);
                        } else {
                            if (dayList != null) alis.addAll(dayList);
                            callback.onSuccess(responseMonth, alis);
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------获取云视频播放的时间记录-----------------------------------
    void getCloudVideoTimeRecordInDay(int cloudType, String deviceId, int year, int month, int day, String deviceBusiness, Object tag, ICloudVideoTimeRecordCallback callback) {

        // Same dispatch as the day lookup: 1 is Ali, 2 is AWS, and 3 is AWS first with a possible
        // follow-up. Other values do nothing and never answer.
        if (cloudType == 1) {
            getCloudVideoTimeRecordInDayAli(1, null, deviceId, year, month, day, deviceBusiness, tag, callback);
        } else if (cloudType == 2) {
            getCloudVideoTimeRecordInDayAWS(2, null, deviceId, year, month, day, deviceBusiness, tag, callback);
        } else if (cloudType == 3) {
            getCloudVideoTimeRecordInDayAWS(3, null, deviceId, year, month, day, deviceBusiness, tag, callback);
        }
    }

    void getCloudVideoTimeRecordInDayAli(int cloudType, ArrayList<VideoTimeRecord> dayList, String deviceId, int year, int month, int day, String deviceBusiness, Object tag, ICloudVideoTimeRecordCallback callback) {

        String path = "/ppstrongs/cloudstorage/video/min";
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        // The day is zero-padded, so 2023, 5, 7 give "2023/05/07".
        requestParams.put("day", String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudVideoTimeRecordInDayAli--deviceID: " + deviceId + "; day: " + String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(2)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudVideoTimeRecordInDayAli: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
                        //最大线程数和核心线程数都设置为1，这样这些线程池中线程只有一个，核心线程会一直存活，这时线程池中线程就不会被回收，assignment也就只有一个
                        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, taskQueue);
                        new GetVideoCloudDataTask(data.getJsonResult(), new GetVideoCloudDataTask.OnVideoCloudListener() {
                            @Override
                            public void onSuccess(ArrayList<VideoTimeRecord> list) {
                                if (dayList != null) list.addAll(dayList);
                                callback.onSuccess(list);
                            }

                            @Override
                            public void onError(String error) {
                                // Any parsing failure surfaces as code 0 with a null message,
                                // whatever the error string said.
                                callback.onError(0, null);
                            }
                        }).executeOnExecutor(executor);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloudVideoTimeRecordInDayAWS(int cloudType, ArrayList<VideoTimeRecord> dayList, String deviceId, int year, int month, int day, String deviceBusiness, Object tag, ICloudVideoTimeRecordCallback callback) {

        String path = "/pps/v2/cloudstorage/video/min";
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("day", String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudVideoTimeRecordInDayAWS--deviceID: " + deviceId + "; day: " + String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(2)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudVideoTimeRecordInDayAWS: " + data.getResult());
                    if (data.getResultCode() == 1001) {

                        LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
                        //最大线程数和核心线程数都设置为1，这样这些线程池中线程只有一个，核心线程会一直存活，这时线程池中线程就不会被回收，assignment也就只有一个
                        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, taskQueue);
                        new GetVideoCloudDataTask(data.getJsonResult(), new GetVideoCloudDataTask.OnVideoCloudListener() {
                            @Override
                            public void onSuccess(ArrayList<VideoTimeRecord> list) {
                                // Type 3 reports here only when AWS returned at least one record.
                                // A null or empty list leads to a further query instead of an
                                // empty success.
                                if (cloudType == 3) { //无录像文件时继续查找
                                    if (list == null || list.size() == 0) {
                                        getCloudVideoTimeRecordInDayAWS(2, dayList, deviceId, year, month, day, deviceBusiness, tag, callback);
                                    } else {
                                        // dayList is null when the chain starts from
                                        // getCloudVideoTimeRecordInDay, so nothing is merged
                                        // unless earlier records were passed in.
                                        if (dayList != null) list.addAll(dayList);
                                        callback.onSuccess(list);
                                    }
                                } else {
                                    if (dayList != null) list.addAll(dayList);
                                    callback.onSuccess(list);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // Parsing failures reach the caller as code 0 and a null message;
                                // the listener's error text is not passed on.
                                callback.onError(0, null);
                            }
                        }).executeOnExecutor(executor);

                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // ------------------取消请求--------------
    void cancelRequest(Object tag) {
        // Every follow-up request in a type 3 chain reuses the caller's tag, so one cancel covers
        // whichever step is in flight.
        OkGo.getInstance().cancelTag(tag);
    }

    // -----------------------根据时间记录获取云视频资源-----------------------------------
    void getCloudVideo(int cloudType, String deviceId, int index, int year, int month, int day, String deviceBusiness, Object tag, ICloudGetVideoCallback callback) {
        // Same 1/2/3 dispatch. For 3, the Ali endpoint is asked only when AWS returns no video
        // info.
        if (cloudType == 1) {
            getCloudVideoAli(1, deviceId, index, year, month, day, deviceBusiness, tag, callback);
        } else if (cloudType == 2) {
            getCloudVideoAWS(2, deviceId, index, year, month, day, deviceBusiness, tag, callback);
        } else if (cloudType == 3) {
            getCloudVideoAWS(3, deviceId, index, year, month, day, deviceBusiness, tag, callback);
        }
    }

    void getCloudVideoAli(int cloudType, String deviceId, int index, int year, int month, int day, String deviceBusiness, Object tag, ICloudGetVideoCallback callback) {
        // index selects the entry in CloudPlaybackUtil's shared record list whose start and end
        // times bound this request. It must be a valid position in that list, and the same index
        // is also sent to the server.
        VideoTimeRecord record = CloudPlaybackUtil.getVideoTimeRecord().get(index);

        String path = "/ppstrongs/cloudstorage/video/list";
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("index", String.valueOf(index));
        requestParams.put("sid", deviceBusiness);
        // Both times combine the requested date with the record's clock fields. For example, 2023,
        // 5, 7 with 9:05:03 becomes "2023/05/07/09/05/03".
        requestParams.put("endTime", String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, record.EndHour, record.EndMinute, record.EndSecond));
        requestParams.put("startTime", String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, record.StartHour, record.StartMinute, record.StartSecond));

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudVideoAli--deviceID: " + deviceId + "; index: " + index + "; time: " + year + month + day);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(3)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudVideoAli: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optString("vedioInfo"), data.getJsonResult().getString("startTime")
                                , data.getJsonResult().optString("endTime"));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloudVideoAWS(int cloudType, String deviceId, int index, int year, int month, int day, String deviceBusiness, Object tag, ICloudGetVideoCallback callback) {
        VideoTimeRecord record = CloudPlaybackUtil.getVideoTimeRecord().get(index);
        String path = "/pps/v2/cloudstorage/video/detail";
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("index", String.valueOf(index));
        requestParams.put("sid", deviceBusiness);
        requestParams.put("endTime", String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, record.EndHour, record.EndMinute, record.EndSecond));
        requestParams.put("startTime", String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, record.StartHour, record.StartMinute, record.StartSecond));

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudVideoAWS--deviceID: " + deviceId + "; index: " + index + "; time: " + year + month + day);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(3)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudVideoAWS: " + data.getResult());
                    if (data.getResultCode() == 1001) {

                        String videoInfo = data.getJsonResult().optString("vedioInfo");
                        String StartTime = data.getJsonResult().getString("startTime");
                        String endTime = data.getJsonResult().optString("endTime");
                        // Under type 3 an empty vedioInfo falls back to the Ali endpoint with the
                        // same record. Under type 2 the empty value is passed to onSuccess
                        // unchanged, so callers must handle it.
                        if (videoInfo == null || TextUtils.isEmpty(videoInfo)) {
                            if (cloudType == 3) {
                                getCloudVideoAli(3, deviceId, index, year, month, day, deviceBusiness, tag, callback);
                            } else {
                                callback.onSuccess(videoInfo, StartTime, endTime);
                            }
                        } else {
                            callback.onSuccess(videoInfo, StartTime, endTime);
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------获取云端数据报警消息的时间点-----------------------------------
    void getCloudAlarmMessageTimeForDate(String deviceId, String dayTime, String deviceBusiness, ICloudAlarmMessageTimeCallback callback, Object tag) {
        // Same endpoint as the device alarm lookup. It differs only by sending sid instead of
        // channel.
        String path = "/ppstrongs/getAlertDatePoint.action";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("alertDate", dayTime);
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudAlarmMessageTimeForDate--deviceID: " + deviceId + "; dayTime: " + dayTime);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(4)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudAlarmMessageTimeForDate: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        List<Long> aLongs = JsonUtil.getAlarmEventList(data.getJsonResult());
                        callback.onSuccess(aLongs);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------下载文件-----------------------------------
    void downloadFile(String url, String path, String fileName, IDownloadFileCallback callback, Object tag) {

        // No other query parameters are added, so anything the server needs must already be in
        // url.
        RequestParams params = new RequestParams(5);
        OkGo.<File>get(url)
                .tag(tag)
                .params(params.getSignatureParams())
                .execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(File file, Call call, Response response, int id) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // The super call keeps FileCallback's own progress handling before the
                        // caller is notified.
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        callback.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        super.onError(call, response, e, id);
                        // With no HTTP response at all the caller gets code 0 and an empty
                        // message. Otherwise it gets the HTTP status code and reason phrase, not a
                        // server result code like 1001.
                        if (response == null) {
                            callback.onError(0, "");
                        } else {
                            callback.onError(response.code(), response.message());
                        }
                    }
                });
    }

}
